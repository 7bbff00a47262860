package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The community ("circle"): circles and their labels, topics with pictures, likes, collections
 * and replies, the member's own and collected topics, the nickname-and-avatar check before a
 * first post (ProfileArea saves them: usermessage/save_user), and the circle messages
 * (replies to and likes of one's topics) with their unread count. Seed: circle.json.
 */
public class CircleArea implements Area {

    public static class Label {
        public String thclass_id;
        public String thclass_name;
    }

    /** An advert: typeid/obid say what a tap opens; picurl is a picture label. */
    public static class Ad {
        public String typeid;
        public String obid;
        public String title;
        public String picurl;
        public String url = "";
    }

    public static class Circle {
        public String circle_id;
        public String circle_name;
        public String circle_desc;
        public String color;
        /** Picture label of the circle's small and big image. */
        public String img;
        public List<Label> thclasses = new ArrayList<>();
        public List<Ad> adv = new ArrayList<>();
    }

    /** A picture as the app posts it (url a full address, or a picture label in the seed). */
    public static class Affix {
        public String url;
        public String name;
        public String size;
        public String width;
        public String height;
        public String isindex;
    }

    public static class Comment {
        public String reply_id;
        public String member_id;
        public String reply_content;
        public String reply_addtime;
        public String reply_replyname = "";
        public String reply_img = "";
    }

    public static class Topic {
        public String theme_id;
        public String circle_id;
        public String thclass_id;
        public String member_id;
        public String theme_name;
        public String theme_content;
        public String theme_addtime;
        public int is_digest;
        /** 1: pinned at the top of its circle. */
        public int stick;
        public List<Affix> affix = new ArrayList<>();
        /** Members who liked it. */
        public List<String> likes = new ArrayList<>();
        /** Members who collected it, with the time. */
        public Map<String, String> collects = new LinkedHashMap<>();
        public List<Comment> replys = new ArrayList<>();
    }

    /** A message to member_id: typeid "1" a reply, "2" a like, by from_id on theme_id. */
    /**
     * One of a member's messages. A circle message names its topic (theme_id) and who wrote it
     * (from_id); typeid "1" is a reply, any other a like. An order-progress message has no topic; its
     * typeid ("1".."12") is the order step, and title and content are its text.
     */
    public static class Message {
        public String id;
        public String member_id;
        public String from_id;
        public String typeid;
        public String theme_id;
        public String title = "";
        public String content = "";
        public String addtime;
        public String isread = "0";
    }

    public static class Circles {
        public List<Circle> circles = new ArrayList<>();
        public List<Topic> topics = new ArrayList<>();
        public List<Message> messages = new ArrayList<>();
        /** The top banner of the circle page, and the small ad strip under its circles. */
        public List<Ad> banner = new ArrayList<>();
        public List<Ad> strip = new ArrayList<>();
    }

    public static Circles circles(State state) {
        return state.area("circle", () -> Data.read("circle.json", Circles.class));
    }

    @Override
    public void register(Backend b) {
        b.on("circle", "circleindex", this::circleIndex);
        b.on("circle", "index", this::circleList);
        b.on("theme", "index", this::themeIndex);
        b.on("theme", "post", this::labels);
        b.on("theme", "detail", this::detail);
        b.on("theme", "zantheme", this::like);
        b.on("theme", "collect", this::collect);
        b.on("theme", "checknickname", this::checkNickname);
        b.on("theme", "post_add", r -> post(r, null));
        b.on("theme", "edit_post", r -> post(r, r.get("theme_id", "")));
        b.on("theme", "postreply_post", this::reply);
        b.on("mytheme", "index", this::myTopics);
        b.on("mytheme", "mycollectindex", this::myCollects);
        b.on("thememessage", "messagenumber", this::messageNumber);
        b.on("usermessage", "messagexms", this::messages);
        b.on("usermessage", "messagereadtype", this::read);
    }

    // ---- paging ----

    /**
     * One page of all: pagenumber items, page 1 for "up", the asked page for "down"; fills the
     * PageDefault answer (count, pagetime, page, pagenumber) into page.
     */
    static <T> List<T> page(Request r, List<T> all, Map<String, Object> page) {
        int size = Math.max(1, r.getInt("pagenumber", 10));
        int number = "down".equals(r.get("pagetype")) ? Math.max(1, r.getInt("page", 1)) : 1;
        int from = Math.min(all.size(), (number - 1) * size);
        page.put("count", all.size());
        page.put("pagetime", r.get("pagetime", State.now()));
        page.put("page", number);
        page.put("pagenumber", size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---- views (the shapes of the app's beans) ----

    private static String name(State state, String memberId) {
        Member member = state.member(memberId);
        return member == null ? "" : member.member_nickname;
    }

    private static String avatar(Backend b, String memberId) {
        Member member = b.state().member(memberId);
        return member == null ? "" : b.url(member.member_avatar);
    }

    private static String picture(Backend b, String url, int width, int height) {
        return url == null || url.isEmpty() || url.contains("/") ? url : b.imageUrl(width, height, url);
    }

    private static Circle circle(Circles data, String id) {
        for (Circle circle : data.circles) {
            if (circle.circle_id.equals(id)) {
                return circle;
            }
        }
        return null;
    }

    private static Topic topic(Circles data, String id) {
        for (Topic topic : data.topics) {
            if (topic.theme_id.equals(id)) {
                return topic;
            }
        }
        return null;
    }

    /** CircleForm.Circle */
    private static JsonObject view(Backend b, Circles data, Circle circle) {
        int count = 0;
        for (Topic topic : data.topics) {
            if (topic.circle_id.equals(circle.circle_id)) {
                count++;
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("circle_id", circle.circle_id);
        json.addProperty("circle_name", circle.circle_name);
        json.addProperty("circle_desc", circle.circle_desc);
        json.addProperty("circle_thcount", String.valueOf(count));
        json.addProperty("circle_smallimg", b.imageUrl(180, 180, circle.img));
        json.addProperty("circle_bigimg", b.imageUrl(720, 340, circle.img + "-big"));
        return json;
    }

    /** TopicForm.Theme as member sees it. */
    private static JsonObject view(Backend b, Circles data, Topic topic, Member member) {
        Circle circle = circle(data, topic.circle_id);
        String cover = "";
        for (Affix affix : topic.affix) {
            if (cover.isEmpty() || "1".equals(affix.isindex)) {
                cover = picture(b, affix.url, 360, 240);
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("theme_id", topic.theme_id);
        json.addProperty("theme_name", topic.theme_name);
        json.addProperty("theme_content", topic.theme_content);
        json.addProperty("theme_addtime", topic.theme_addtime);
        json.addProperty("theme_likecount", String.valueOf(topic.likes.size()));
        json.addProperty("theme_commentcount", String.valueOf(topic.replys.size()));
        json.addProperty("have_like", member != null && topic.likes.contains(member.member_id) ? "1" : "0");
        json.addProperty("has_affix", topic.affix.isEmpty() ? 0 : 1);
        json.addProperty("has_affix_url", cover);
        json.addProperty("is_digest", topic.is_digest);
        json.addProperty("circle_id", topic.circle_id);
        json.addProperty("circle_name", circle == null ? "" : circle.circle_name);
        json.addProperty("color", circle == null ? "" : circle.color);
        json.addProperty("member_id", topic.member_id);
        json.addProperty("member_name", name(b.state(), topic.member_id));
        json.addProperty("member_avatar", avatar(b, topic.member_id));
        if (member != null && topic.collects.containsKey(member.member_id)) {
            json.addProperty("collecttime", topic.collects.get(member.member_id));
        }
        return json;
    }

    private static JsonArray views(Backend b, Circles data, List<Topic> topics, Member member) {
        JsonArray array = new JsonArray();
        for (Topic topic : topics) {
            array.add(view(b, data, topic, member));
        }
        return array;
    }

    /** RecommendForm.RecommendAdv / MarriageCircleForm.AdDataBean */
    private static List<Ad> ads(Backend b, List<Ad> ads) {
        List<Ad> answer = new ArrayList<>();
        for (Ad ad : ads) {
            Ad copy = new Ad();
            copy.typeid = ad.typeid;
            copy.obid = ad.obid;
            copy.title = ad.title;
            copy.picurl = b.imageUrl(720, 340, ad.picurl);
            copy.url = ad.url;
            answer.add(copy);
        }
        return answer;
    }

    /** Newest first. */
    private static List<Topic> newest(List<Topic> topics) {
        List<Topic> sorted = new ArrayList<>(topics);
        sorted.sort(Comparator.comparing((Topic t) -> t.theme_addtime)
                .thenComparing(t -> Integer.parseInt(t.theme_id)).reversed());
        return sorted;
    }

    // ---- circles and topic lists ----

    private Object circleIndex(Request r) {
        Backend b = r.backend();
        Circles data = circles(b.state());
        JsonArray circles = new JsonArray();
        for (Circle circle : data.circles) {
            circles.add(view(b, data, circle));
        }
        List<Topic> topics = newest(data.topics);
        JsonObject answer = new JsonObject();
        answer.add("themesindex", views(b, data, topics.subList(0, Math.min(10, topics.size())), r.member()));
        answer.add("circlesindex", circles);
        answer.add("adv", b.gson().toJsonTree(ads(b, data.strip)));
        return Reply.ok("获取成功").with("adv", ads(b, data.banner)).with("data", answer);
    }

    private Object circleList(Request r) {
        Backend b = r.backend();
        Circles data = circles(b.state());
        Map<String, Object> pagedefault = new LinkedHashMap<>();
        JsonArray circles = new JsonArray();
        for (Circle circle : page(r, data.circles, pagedefault)) {
            circles.add(view(b, data, circle));
        }
        return Reply.ok("获取成功").with("pagedefault", pagedefault).with("data", circles);
    }

    /** A circle's topics, of one label (thclass_id, "0" or none for all); pinned ones apart. */
    private Object themeIndex(Request r) {
        Backend b = r.backend();
        Circles data = circles(b.state());
        Circle circle = circle(data, r.get("circle_id", ""));
        if (circle == null) {
            return Reply.fail("圈子不存在");
        }
        String label = r.get("thclass_id", "0");
        List<Topic> themes = new ArrayList<>();
        List<Topic> stick = new ArrayList<>();
        for (Topic topic : newest(data.topics)) {
            if (topic.circle_id.equals(circle.circle_id)) {
                if (topic.stick == 1) {
                    stick.add(topic);
                } else if ("0".equals(label) || label.equals(topic.thclass_id)) {
                    themes.add(topic);
                }
            }
        }
        Map<String, Object> pagedefault = new LinkedHashMap<>();
        JsonObject answer = new JsonObject();
        answer.add("circle", view(b, data, circle));
        answer.add("thclasses", b.gson().toJsonTree(circle.thclasses));
        answer.add("themes", views(b, data, page(r, themes, pagedefault), r.member()));
        answer.add("stick_themes", views(b, data, stick, r.member()));
        answer.add("adv", b.gson().toJsonTree(ads(b, circle.adv)));
        return Reply.ok("获取成功").with("pagedefault", pagedefault).with("data", answer);
    }

    private Object labels(Request r) {
        Circle circle = circle(circles(r.backend().state()), r.get("circle_id", ""));
        if (circle == null) {
            return Reply.fail("圈子不存在");
        }
        return Reply.ok("获取成功").with("data", circle.thclasses);
    }

    private Object myTopics(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        Circles data = circles(r.backend().state());
        List<Topic> mine = new ArrayList<>();
        for (Topic topic : newest(data.topics)) {
            if (topic.member_id.equals(member.member_id)) {
                mine.add(topic);
            }
        }
        return topicPage(r, data, mine, member);
    }

    /** The topics the member collected, the last collected first. */
    private Object myCollects(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        Circles data = circles(r.backend().state());
        List<Topic> collected = new ArrayList<>();
        for (Topic topic : data.topics) {
            if (topic.collects.containsKey(member.member_id)) {
                collected.add(topic);
            }
        }
        collected.sort(Comparator.comparing((Topic t) -> t.collects.get(member.member_id)).reversed());
        return topicPage(r, data, collected, member);
    }

    private Object topicPage(Request r, Circles data, List<Topic> topics, Member member) {
        Map<String, Object> pagedefault = new LinkedHashMap<>();
        JsonObject answer = new JsonObject();
        answer.add("themes", views(r.backend(), data, page(r, topics, pagedefault), member));
        return Reply.ok("获取成功").with("pagedefault", pagedefault).with("data", answer);
    }

    // ---- one topic ----

    /**
     * The topic, its circle carrying the topic's editable fields (theme_id, theme_name,
     * theme_content, thclass_id, affix as CircleForm.Affix), a page of replies (oldest first) and
     * have_collect.
     */
    private Object detail(Request r) {
        Backend b = r.backend();
        Circles data = circles(b.state());
        Topic topic = topic(data, r.get("theme_id", ""));
        if (topic == null) {
            return Reply.fail("话题不存在");
        }
        Member member = r.member();
        JsonObject circle = view(b, data, circle(data, topic.circle_id));
        circle.addProperty("theme_id", topic.theme_id);
        circle.addProperty("theme_name", topic.theme_name);
        circle.addProperty("theme_content", topic.theme_content);
        circle.addProperty("thclass_id", topic.thclass_id);
        JsonArray affixes = new JsonArray();
        for (Affix affix : topic.affix) {
            JsonObject json = new JsonObject();
            json.addProperty("affix_filethumb", picture(b, affix.url, 720, 480));
            json.addProperty("affix_filename", affix.name);
            json.addProperty("affix_filesize", affix.size);
            json.addProperty("width", affix.width);
            json.addProperty("height", affix.height);
            json.addProperty("isindex", "1".equals(affix.isindex) ? 1 : 0);
            affixes.add(json);
        }
        circle.add("affix", affixes);
        Map<String, Object> pagedefault = new LinkedHashMap<>();
        JsonArray replys = new JsonArray();
        for (Comment reply : page(r, topic.replys, pagedefault)) {
            JsonObject json = b.gson().toJsonTree(reply).getAsJsonObject();
            json.remove("member_id");
            json.addProperty("theme_id", topic.theme_id);
            json.addProperty("member_name", name(b.state(), reply.member_id));
            json.addProperty("member_avatar", avatar(b, reply.member_id));
            json.addProperty("floor_number", topic.replys.indexOf(reply) + 1);
            json.addProperty("reply_img", picture(b, reply.reply_img, 240, 240));
            replys.add(json);
        }
        JsonObject answer = new JsonObject();
        answer.add("theme", view(b, data, topic, member));
        answer.add("circle", circle);
        answer.add("replys", replys);
        answer.addProperty("have_collect", member != null && topic.collects.containsKey(member.member_id) ? "1" : "0");
        return Reply.ok("获取成功").with("pagedefault", pagedefault).with("data", answer);
    }

    /** typeid "0" likes, "1" takes the like back; a like counts once per member. */
    private Object like(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        Circles data = circles(r.backend().state());
        Topic topic = topic(data, r.get("theme_id", ""));
        if (topic == null) {
            return Reply.fail("话题不存在");
        }
        boolean liked = topic.likes.contains(member.member_id);
        if ("1".equals(r.get("typeid"))) {
            if (!liked) {
                return Reply.fail("您还没有赞过");
            }
            topic.likes.remove(member.member_id);
            return Reply.ok("已取消");
        }
        if (liked) {
            return Reply.fail("您已经赞过了");
        }
        topic.likes.add(member.member_id);
        message(r.backend().state(), data, topic.member_id, member, "2", topic, "");
        return Reply.ok("点赞成功");
    }

    /** typeid "0" collects, "1" takes the topic out of the collection. */
    private Object collect(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        Topic topic = topic(circles(r.backend().state()), r.get("theme_id", ""));
        if (topic == null) {
            return Reply.fail("话题不存在");
        }
        if ("1".equals(r.get("typeid"))) {
            topic.collects.remove(member.member_id);
            return Reply.ok("已取消收藏");
        }
        topic.collects.put(member.member_id, State.now());
        return Reply.ok("收藏成功");
    }

    private static void message(State state, Circles data, String to, Member from, String typeid, Topic topic, String content) {
        if (to.equals(from.member_id)) {
            return;
        }
        Message message = new Message();
        message.id = state.nextId("message");
        message.member_id = to;
        message.from_id = from.member_id;
        message.typeid = typeid;
        message.theme_id = topic.theme_id;
        message.content = content;
        message.addtime = State.now();
        data.messages.add(message);
    }

    // ---- posting ----

    /** Code 1 when the member has a nickname and an avatar; 1000 (with the avatar, if any) when not. */
    private Object checkNickname(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        if (!member.member_nickname.isEmpty() && !member.member_avatar.isEmpty()) {
            return Reply.ok("可以发布");
        }
        JsonObject data = new JsonObject();
        data.addProperty("avatar", member.member_avatar.isEmpty() ? null : r.backend().url(member.member_avatar));
        return Reply.of(1000, "请先设置昵称和头像").with("data", data);
    }

    /** The pictures of an affix parameter (a JSON array); entries without a url are left out. */
    private static List<Affix> affixes(Request r) {
        List<Affix> affixes = new ArrayList<>();
        if (!r.has("affix")) {
            return affixes;
        }
        for (JsonElement element : JsonParser.parseString(r.get("affix")).getAsJsonArray()) {
            Affix affix = r.backend().gson().fromJson(element, Affix.class);
            if (affix.url != null && !affix.url.isEmpty()) {
                affixes.add(affix);
            }
        }
        return affixes;
    }

    /** A new topic (themeId null) or the member's own topic changed: its circle may change too. */
    private Object post(Request r, String themeId) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        Circles data = circles(r.backend().state());
        Circle circle = circle(data, r.get("circle_id", ""));
        if (circle == null) {
            return Reply.fail("圈子不存在");
        }
        if (!r.has("theme_name") || !r.has("theme_content")) {
            return Reply.fail("请输入标题和正文");
        }
        boolean labelOfCircle = false;
        for (Label label : circle.thclasses) {
            labelOfCircle |= label.thclass_id.equals(r.get("thclass_id"));
        }
        if (!labelOfCircle) {
            return Reply.fail("请选择标签");
        }
        Topic topic;
        if (themeId == null) {
            topic = new Topic();
            topic.theme_id = r.backend().state().nextId("theme");
            topic.member_id = member.member_id;
            topic.theme_addtime = State.now();
            data.topics.add(topic);
        } else {
            topic = topic(data, themeId);
            if (topic == null || !topic.member_id.equals(member.member_id)) {
                return Reply.fail("只能编辑自己的话题");
            }
        }
        topic.circle_id = circle.circle_id;
        topic.thclass_id = r.get("thclass_id");
        topic.theme_name = r.get("theme_name");
        topic.theme_content = r.get("theme_content");
        topic.affix = affixes(r);
        JsonObject answer = new JsonObject();
        answer.addProperty("theme_id", topic.theme_id);
        answer.addProperty("theme_commentcount", String.valueOf(topic.replys.size()));
        return Reply.ok(themeId == null ? "发布成功" : "修改成功").with("data", answer);
    }

    /** A reply to theme_id, to one of its replies when reply_replyname is given. */
    private Object reply(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        Circles data = circles(r.backend().state());
        Topic topic = topic(data, r.get("theme_id", ""));
        if (topic == null) {
            return Reply.fail("话题不存在");
        }
        if (!r.has("reply_content")) {
            return Reply.fail("请输入正文");
        }
        Comment reply = new Comment();
        reply.reply_id = r.backend().state().nextId("reply");
        reply.member_id = member.member_id;
        reply.reply_content = r.get("reply_content");
        reply.reply_addtime = State.now();
        reply.reply_replyname = r.get("reply_replyname", "");
        List<Affix> affixes = affixes(r);
        reply.reply_img = affixes.isEmpty() ? "" : affixes.get(0).url;
        topic.replys.add(reply);
        message(r.backend().state(), data, topic.member_id, member, "1", topic, reply.reply_content);
        JsonObject answer = new JsonObject();
        answer.addProperty("theme_id", topic.theme_id);
        answer.addProperty("theme_commentcount", String.valueOf(topic.replys.size()));
        return Reply.ok("回复成功").with("data", answer);
    }

    // ---- messages ----

    /** Unread circle replies and likes, and whether any message is unread; a guest has none. */
    private Object messageNumber(Request r) {
        Member member = r.member();
        int replies = 0;
        int likes = 0;
        int unread = 0;
        if (member != null) {
            for (Message message : circles(r.backend().state()).messages) {
                if (message.member_id.equals(member.member_id) && "0".equals(message.isread)) {
                    unread++;
                    if (message.theme_id == null) {
                        continue;
                    }
                    if ("1".equals(message.typeid)) {
                        replies++;
                    } else {
                        likes++;
                    }
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("count_thememessage", replies);
        data.addProperty("count_zanmessage", likes);
        data.addProperty("appear", unread > 0 ? 1 : 0);
        return Reply.ok("获取成功").with("data", data);
    }

    /** All the member's messages, newest first. A circle message reads as who replied or liked. */
    private Object messages(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        Backend b = r.backend();
        Circles data = circles(b.state());
        JsonArray answer = new JsonArray();
        for (int i = data.messages.size() - 1; i >= 0; i--) {
            Message message = data.messages.get(i);
            if (!message.member_id.equals(member.member_id)) {
                continue;
            }
            JsonObject json = new JsonObject();
            json.addProperty("id", message.id);
            json.addProperty("isread", message.isread);
            json.addProperty("createtime", message.addtime);
            if (message.theme_id == null) {
                json.addProperty("typeid", message.typeid);
                json.addProperty("title", message.title);
                json.addProperty("message", message.content);
            } else {
                Topic topic = topic(data, message.theme_id);
                boolean reply = "1".equals(message.typeid);
                json.addProperty("title", name(b.state(), message.from_id) + (reply ? " 回复了你的话题" : " 赞了你的话题"));
                json.addProperty("message", reply ? message.content : "话题：" + (topic == null ? "" : topic.theme_name));
            }
            answer.add(json);
        }
        return Reply.ok("获取成功").with("list", answer);
    }

    /** Marks one of the member's messages read. */
    private Object read(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        for (Message message : circles(r.backend().state()).messages) {
            if (message.member_id.equals(member.member_id) && message.id.equals(r.get("id", ""))) {
                message.isread = "1";
                return Reply.ok("已读");
            }
        }
        return Reply.fail("消息不存在");
    }
}
