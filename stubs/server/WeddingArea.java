/*
 * Answers the wedding endpoints that register binds, from a Wedding object that wedding() loads
 * once per State from wedding.json; that first load also appends the seed's shops and goods to
 * Life's lists and rewrites each invitation reply's createtime through State.date. Handlers look
 * up cities and shops in Life's lists, and keep per-member tasks, per-member budget plans and
 * submitted requests in the shared Wedding object. Invitations belong to a member when their phone
 * equals the member's member_name.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Wedding services and planning tools: the wedding-services page of a city
 * (ecshop/get_shopclass) and its shop lists, the banquet menu and hotels of the city's feast
 * (Feastb), free-design and planner requests, the wedding budget (Weddingbudget/*), wedding tasks
 * and auspicious days (task/*), e-invitations with their guest replies and the marriage
 * registration steps (information/*). Seed: wedding.json. Cities (with their feast ids), shops and
 * goods are the life tab's (Life): the wedding shops and goods of the seed join them, so the shop
 * and goods pages find them.
 */
public class WeddingArea implements Area {

    /** Everything this area keeps. */
    public static class Wedding {
        /**
         * The wedding service classes ("closed": not open yet, shown without shops); their shops
         * and goods are Life's.
         */
        public List<JsonObject> classes;
        public List<Life.Shop> shops;
        public List<Life.Goods> goods;
        public List<JsonObject> adverts;
        public List<String> posts;
        public List<JsonObject> taobao;
        public List<JsonObject> hotels;
        /** Feast id → the parts of its banquet menu. */
        public Map<String, JsonArray> banquets;
        public JsonObject budget;
        public JsonArray marriprocess;
        /** Days of every month that are auspicious for a wedding. */
        public List<Integer> auspicious_days;
        /** The tasks every member starts with. */
        public List<JsonObject> tasks;
        /** Invitations with their owner's phone and their replies. */
        public List<JsonObject> invitations;
        /** Member id → their tasks. */
        public Map<String, List<JsonObject>> member_tasks = new HashMap<>();
        /** Member id → the budget plans they sent. */
        public Map<String, Set<String>> budget_plans = new HashMap<>();
        /** Free-design and planner requests, oldest first. */
        public List<JsonObject> requests = new ArrayList<>();
    }

    public static Wedding wedding(State state) {
        return state.area("wedding", () -> {
            Wedding wedding = Data.read("wedding.json", Wedding.class);
            Life life = Life.of(state);
            life.shops.addAll(wedding.shops);
            life.goods.addAll(wedding.goods);
            for (JsonObject invitation : wedding.invitations) {
                for (JsonElement reply : invitation.getAsJsonArray("replies")) {
                    JsonObject r = reply.getAsJsonObject();
                    r.addProperty("createtime", State.date(r.get("createtime").getAsString()));
                }
            }
            return wedding;
        });
    }

    @Override
    public void register(Backend b) {
        b.on("ecshop", "get_shopclass", this::shopClass);
        b.on("ecshop", "get_shops", this::shops);
        b.on("Feastb", "banquet", "banquetdetail", this::banquet);
        b.on("Feastb", "hotel", "hotellist", this::hotels);
        b.on("ecshop", "freedesign_post", r -> request(r, "design"));
        b.on("ecshop", "getweddingservice", this::services);
        b.on("ecshop", "postweddingservice", r -> request(r, "planner"));
        b.on("Weddingbudget", "index", this::budget);
        b.on("Weddingbudget", "plan_submit", this::budgetSubmit);
        b.on("task", "get_tasks_date", this::tasks);
        b.on("task", "edit_task_android", this::editTask);
        b.on("task", "add_task", this::addTask);
        b.on("task", "auspicious_days", this::auspiciousDays);
        b.on("information", "infocontentlist", this::invitations);
        b.on("information", "infocontentdel", this::deleteInvitation);
        b.on("information", "feedback", this::replies);
        b.on("information", "delfeedback", this::deleteReply);
        b.on("information", "marriprocess", r -> Reply.ok("").with("info", wedding(r.backend().state()).marriprocess));
    }

    private static Life.City city(State state, String cityid) {
        for (Life.City city : Life.of(state).cities) {
            if (city.cityid.equals(cityid)) {
                return city;
            }
        }
        return null;
    }

    private static Life.Shop shop(State state, String storeId) {
        for (Life.Shop shop : Life.of(state).shops) {
            if (shop.store_id.equals(storeId)) {
                return shop;
            }
        }
        return null;
    }

    private static String string(JsonObject o, String key) {
        return o != null && o.has(key) ? o.get(key).getAsString() : "";
    }

    /**
     * cityid: the city's services page. Every class, with the goods its shops in the city sell;
     * the city's adverts; the hot posts; the planners (wedding shops) in the city; the city's
     * feast id ("0": no banquet service there).
     */
    private Object shopClass(Request r) {
        Backend b = r.backend();
        Wedding w = wedding(b.state());
        Life.City city = city(b.state(), r.get("cityid", ""));
        String name = city == null ? "" : city.city;
        JsonArray classes = new JsonArray();
        int planners = 0;
        for (JsonObject c : w.classes) {
            JsonObject row = c.deepCopy();
            row.remove("closed");
            row.addProperty("logo", b.imageUrl(96, 96, "class-" + string(c, "sc_id")));
            JsonArray goods = new JsonArray();
            row.add("goods_commend", goods);
            classes.add(row);
            if (c.has("closed")) {
                continue;
            }
            for (Life.Goods g : Life.of(b.state()).goods) {
                Life.Shop shop = shop(b.state(), g.store_id);
                if (shop != null && shop.sc_id.equals(string(c, "sc_id")) && shop.city.equals(name)) {
                    JsonObject card = new JsonObject();
                    card.addProperty("goodid", g.goods_id);
                    card.addProperty("goodsname", g.goods_name);
                    card.addProperty("goodsprice", Life.money(g.goods_price));
                    card.addProperty("goodsmarketprice", g.goods_marketprice);
                    card.addProperty("picurl", b.imageUrl(620, 388, "goods-" + g.goods_id));
                    card.addProperty("storename", shop.store_name);
                    card.addProperty("storepicurl", b.imageUrl(80, 80, "shop-" + shop.store_id));
                    goods.add(card);
                }
            }
            for (Life.Shop shop : Life.of(b.state()).shops) {
                planners += shop.sc_id.equals(string(c, "sc_id")) && shop.city.equals(name) ? 1 : 0;
            }
        }
        JsonArray adverts = new JsonArray();
        for (JsonObject a : w.adverts) {
            if (string(a, "city").equals(name)) {
                JsonObject adv = a.deepCopy();
                adv.addProperty("picurl", b.imageUrl(1080, 509, "adv-" + city.cityid));
                adv.addProperty("url", b.url(string(a, "url")));
                adverts.add(adv);
            }
        }
        JsonArray posts = new JsonArray();
        for (String title : w.posts) {
            JsonObject post = new JsonObject();
            post.addProperty("post_title", title);
            posts.add(post);
        }
        JsonArray taobao = new JsonArray();
        for (int i = 0; i < w.taobao.size(); i++) {
            JsonObject product = w.taobao.get(i).deepCopy();
            product.addProperty("pic_url", b.imageUrl(300, 300, "taobao-" + i));
            taobao.add(product);
        }
        return Reply.ok("").with("feastid", city == null ? "0" : city.feastid)
                .with("store_count", String.valueOf(planners)).with("ecshop", classes)
                .with("recommend_adv", adverts).with("posts", posts).with("taobaoke_goods", taobao);
    }

    /** sc_id, cityid: the shops of a class in a city. */
    private Object shops(Request r) {
        Backend b = r.backend();
        wedding(b.state());
        Life.City city = city(b.state(), r.get("cityid", ""));
        JsonArray data = new JsonArray();
        for (Life.Shop shop : Life.of(b.state()).shops) {
            if (city != null && shop.sc_id.equals(r.get("sc_id", "")) && shop.city.equals(city.city)) {
                JsonObject row = new JsonObject();
                row.addProperty("store_id", shop.store_id);
                row.addProperty("store_name", shop.store_name);
                row.addProperty("store_alias", shop.store_alias);
                row.addProperty("area_name", shop.area_name);
                row.addProperty("store_avatar", b.imageUrl(120, 120, "shop-" + shop.store_id));
                data.add(row);
            }
        }
        return Reply.ok("").with("data", data);
    }

    /** The feast id asked for; none (no city saved) means the first city's. */
    private static String feastId(Request r) {
        String feastid = r.get("feastid", "");
        return feastid.isEmpty() ? Life.of(r.backend().state()).cities.get(0).feastid : feastid;
    }

    /** feastid: the banquet with its menu (cookbook.assembly); none for a feast without one. */
    private Object banquet(Request r) {
        Wedding w = wedding(r.backend().state());
        JsonArray menu = w.banquets.get(feastId(r));
        if (menu == null) {
            return Reply.fail("该城市暂未开通婚宴");
        }
        JsonObject cookbook = new JsonObject();
        cookbook.add("assembly", menu);
        return Reply.ok("").with("cookbook", cookbook);
    }

    /** feastid: the banquet hotels of the feast. */
    private Object hotels(Request r) {
        Backend b = r.backend();
        Wedding w = wedding(b.state());
        String feastid = feastId(r);
        JsonArray info = new JsonArray();
        for (JsonObject hotel : w.hotels) {
            if (string(hotel, "feastid").equals(feastid)) {
                JsonObject row = hotel.deepCopy();
                row.addProperty("hotelimg", b.imageUrl(120, 120, "hotel-" + string(hotel, "hotelid")));
                info.add(row);
            }
        }
        return Reply.ok("").with("info", info);
    }

    /** The services a planner can be asked for: every open class but the banquet. */
    private Object services(Request r) {
        JsonArray ecshop = new JsonArray();
        for (JsonObject c : wedding(r.backend().state()).classes) {
            if (!"10".equals(string(c, "sc_id")) && !c.has("closed")) {
                ecshop.add(c);
            }
        }
        return Reply.ok("").with("ecshop", ecshop);
    }

    /** name, phone, remark (and sc_ids for a planner): kept as a request of the given kind. */
    private Object request(Request r, String kind) {
        if (r.get("name", "").trim().isEmpty() || !State.isMobile(r.get("phone"))) {
            return Reply.fail("请填写称呼和正确的手机号码");
        }
        if ("planner".equals(kind) && r.get("sc_ids", "").isEmpty()) {
            return Reply.fail("请选择需要的服务");
        }
        JsonObject request = new JsonObject();
        request.addProperty("kind", kind);
        for (Map.Entry<String, String> param : r.params().entrySet()) {
            request.addProperty(param.getKey(), param.getValue());
        }
        wedding(r.backend().state()).requests.add(request);
        return Reply.ok("提交成功，顾问会尽快联系您");
    }

    /** The budget plans; the ones the member sent have plan_submit_status 1. */
    private Object budget(Request r) {
        Wedding w = wedding(r.backend().state());
        Member member = r.member();
        Set<String> sent = member == null ? null : w.budget_plans.get(member.member_id);
        JsonArray info = new JsonArray();
        for (JsonElement p : w.budget.getAsJsonArray("plans")) {
            JsonObject plan = p.getAsJsonObject().deepCopy();
            plan.addProperty("plan_submit_status", sent != null && sent.contains(string(plan, "plan_id")) ? 1 : 0);
            info.add(plan);
        }
        JsonObject baseinfo = new JsonObject();
        baseinfo.addProperty("content", string(w.budget, "content"));
        baseinfo.addProperty("imgsrc", r.backend().imageUrl(720, 300, "budget"));
        return Reply.ok("").with("baseinfo", baseinfo).with("info", info);
    }

    /** plan_ids (comma-separated), plan_member_tel: the member's budget plans, replacing earlier ones. */
    private Object budgetSubmit(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        if (!State.isMobile(r.get("plan_member_tel"))) {
            return Reply.fail("请填写正确的手机号码");
        }
        Set<String> plans = new LinkedHashSet<>();
        for (String id : r.get("plan_ids", "").split(",")) {
            if (!id.trim().isEmpty()) {
                plans.add(id.trim());
            }
        }
        if (plans.isEmpty()) {
            return Reply.fail("请选择预算项目");
        }
        wedding(r.backend().state()).budget_plans.put(member.member_id, plans);
        return Reply.ok("提交成功，婚礼顾问会尽快联系您");
    }

    /** The member's tasks, made from the seed the first time. */
    private static List<JsonObject> tasksOf(State state, Member member) {
        Wedding w = wedding(state);
        List<JsonObject> tasks = w.member_tasks.get(member.member_id);
        if (tasks == null) {
            tasks = new ArrayList<>();
            for (JsonObject seed : w.tasks) {
                JsonObject task = seed.deepCopy();
                task.addProperty("id", state.nextId("task"));
                task.addProperty("date", State.date(string(seed, "date")));
                tasks.add(task);
            }
            w.member_tasks.put(member.member_id, tasks);
        }
        return tasks;
    }

    private Object tasks(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        return Reply.ok("").with("info", tasksOf(r.backend().state(), member));
    }

    /** id, status ("1" done, "0" to do). */
    private Object editTask(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        for (JsonObject task : tasksOf(r.backend().state(), member)) {
            if (string(task, "id").equals(r.get("id", ""))) {
                task.addProperty("status", "1".equals(r.get("status")) ? "1" : "0");
                return Reply.ok("修改成功");
            }
        }
        return Reply.fail("任务不存在");
    }

    /** title: a new task to do, dated today. */
    private Object addTask(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        String title = r.get("title", "").trim();
        if (title.isEmpty()) {
            return Reply.fail("请输入任务内容");
        }
        JsonObject task = new JsonObject();
        task.addProperty("id", r.backend().state().nextId("task"));
        task.addProperty("title", title);
        task.addProperty("date", State.today());
        task.addProperty("status", "0");
        tasksOf(r.backend().state(), member).add(task);
        return Reply.ok("添加成功");
    }

    /** month (yyyy-MM): its auspicious days as yyyy-MM-dd. */
    private Object auspiciousDays(Request r) {
        String month = r.get("month", "");
        if (!month.matches("\\d{4}-\\d{2}")) {
            return Reply.fail("月份格式不对");
        }
        JsonArray info = new JsonArray();
        for (int day : wedding(r.backend().state()).auspicious_days) {
            JsonObject date = new JsonObject();
            date.addProperty("date", String.format("%s-%02d", month, day));
            info.add(date);
        }
        return Reply.ok("").with("info", info);
    }

    private static List<JsonObject> invitationsOf(Wedding w, Member member) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject invitation : w.invitations) {
            if (string(invitation, "phone").equals(member.member_name)) {
                mine.add(invitation);
            }
        }
        return mine;
    }

    /** The member's invitations (pictures by label). */
    private Object invitations(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        Backend b = r.backend();
        JsonArray info = new JsonArray();
        for (JsonObject invitation : invitationsOf(wedding(b.state()), member)) {
            JsonObject row = invitation.deepCopy();
            row.remove("replies");
            row.addProperty("imgbgurl", b.imageUrl(600, 300, string(invitation, "imgbgurl")));
            if (!string(invitation, "logoimg").isEmpty()) {
                row.addProperty("logoimg", b.imageUrl(80, 80, string(invitation, "logoimg")));
            }
            info.add(row);
        }
        return Reply.ok("").with("info", info);
    }

    private Object deleteInvitation(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        Wedding w = wedding(r.backend().state());
        for (JsonObject invitation : invitationsOf(w, member)) {
            if (string(invitation, "id").equals(r.get("id", ""))) {
                w.invitations.remove(invitation);
                return Reply.ok("删除成功");
            }
        }
        return Reply.fail("请柬不存在");
    }

    /** id: the replies to one of the member's invitations. */
    private Object replies(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        for (JsonObject invitation : invitationsOf(wedding(r.backend().state()), member)) {
            if (string(invitation, "id").equals(r.get("id", ""))) {
                return Reply.ok("").with("info", invitation.getAsJsonArray("replies"));
            }
        }
        return Reply.fail("请柬不存在");
    }

    /** id: a reply to one of the member's invitations. */
    private Object deleteReply(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        for (JsonObject invitation : invitationsOf(wedding(r.backend().state()), member)) {
            Iterator<JsonElement> replies = invitation.getAsJsonArray("replies").iterator();
            while (replies.hasNext()) {
                if (string(replies.next().getAsJsonObject(), "id").equals(r.get("id", ""))) {
                    replies.remove();
                    return Reply.ok("删除成功");
                }
            }
        }
        return Reply.fail("回复不存在");
    }
}
