package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Studio (photo) orders: the order, its steps (Menu/shop_menu) and the date
 * of each step (Order/make_photo, make_sample, see_refinement, see_version_date, pickup_date), the
 * service team and online photographers (Cameraman/Onlinecamer), the goods to collect and the
 * cloud-drive links, reviews of a step (Remark/*), orders to confirm (the "app_confirm" check)
 * and red packets (Red/*). Seed: studio.json; a member's current order is members.json order_id.
 */
public class StudioArea implements Area {

    /** A saved review of one step: scores by remarkid, the suggestion, when it was written. */
    public static class Review {
        public Map<String, Integer> scores = new LinkedHashMap<>();
        public String message;
        public String createtime;
    }

    /** A studio order; order/comboinfo/shopinfo/combo_goods are sent as the app's beans read them. */
    public static class Order {
        public String id;
        public String member_id = "";
        public boolean confirmed = true;
        public int current_position;
        public JsonObject order;
        public JsonObject comboinfo;
        public JsonObject shopinfo;
        public List<JsonObject> combo_goods = new ArrayList<>();
        /** make_photo: shotdate, starttime, startmin, isphoto, type; make_sample: is_sampledate… */
        public JsonObject photo;
        public JsonObject sample;
        /** [date, hour, minute] of the retouch viewing, the proof viewing and the pickup ("" date: not set). */
        public String[] refinement;
        public String[] version;
        public String[] pickup;
        public List<JsonObject> disks = new ArrayList<>();
        public String role1 = "";
        public String role2 = "";
        public String servicelevel = "";
        public JsonObject online_camer;
        /** Reviews by type "1".."5". */
        public Map<String, Review> reviews = new HashMap<>();
        /** Online photographer bookings, newest first. */
        public List<JsonObject> bookings = new ArrayList<>();
    }

    /** Everything this area keeps. */
    public static class Studio {
        public List<String> steps;
        /** Review type → index of its step in steps: the review opens once the order got there. */
        public Map<String, Integer> review_steps;
        public Map<String, List<JsonObject>> remark_items;
        public List<Order> orders;
        /** Member id → red packets waiting. */
        public Map<String, Integer> red_packets = new HashMap<>();
        public List<JsonObject> cameras;
        public List<JsonObject> music;
        public List<JsonObject> albums = new ArrayList<>();

        public Order order(String id) {
            for (Order order : orders) {
                if (order.id.equals(id)) {
                    return order;
                }
            }
            return null;
        }
    }

    public static Studio studio(State state) {
        return state.area("studio", () -> {
            Studio studio = Data.read("studio.json", Studio.class);
            for (Order order : studio.orders) {
                dates(order.order);
                dates(order.photo);
                dates(order.sample);
                order.refinement[0] = State.date(order.refinement[0]);
                order.version[0] = State.date(order.version[0]);
                order.pickup[0] = State.date(order.pickup[0]);
                for (JsonObject disk : order.disks) {
                    dates(disk);
                }
                for (Review review : order.reviews.values()) {
                    review.createtime = State.date(review.createtime);
                }
            }
            return studio;
        });
    }

    private static void dates(JsonObject json) {
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().startsWith("@")) {
                e.setValue(new com.google.gson.JsonPrimitive(State.date(e.getValue().getAsString())));
            }
        }
    }

    @Override
    public void register(Backend b) {
        b.check("app_confirm", (state, member) -> {
            for (Order order : studio(state).orders) {
                if (!order.confirmed && order.member_id.equals(member.member_id)) {
                    return true;
                }
            }
            return false;
        });
        b.on("Order", "order_info", r -> withOrder(r, o -> Reply.ok("获取成功")
                .with("order", orderView(r.backend(), o))
                .with("comboinfo", o.comboinfo)
                .with("combo_goods", o.combo_goods)
                .with("shopinfo", o.shopinfo)));
        b.on("Menu", "shop_menu", r -> withOrder(r, o -> {
            Studio studio = studio(r.backend().state());
            JsonArray steps = new JsonArray();
            for (int i = 0; i < studio.steps.size(); i++) {
                JsonObject step = new JsonObject();
                step.addProperty("name", studio.steps.get(i));
                step.addProperty("is_show", i <= o.current_position ? 1 : 0);
                steps.add(step);
            }
            return Reply.ok("获取成功").with("current_position", o.current_position).with("data", steps);
        }));
        b.on("Order", "make_photo", r -> withOrder(r, o -> Reply.ok("获取成功").with("code", "1")
                .with("data", new JsonObject[]{o.photo})));
        b.on("Order", "make_sample", r -> withOrder(r, o -> Reply.ok("获取成功").with("data", o.sample)));
        b.on("Order", "service_team", r -> withOrder(r, o -> {
            JsonObject team = new JsonObject();
            team.addProperty("role1", o.role1);
            team.addProperty("role2", o.role2);
            return Reply.ok("获取成功").with("code", "1").with("data", team)
                    .with("photodate", o.photo.get("shotdate").getAsString())
                    .with("servicelevel", o.servicelevel).with("online_camer", o.online_camer);
        }));
        // The pages read data.checktruing / data.comparedate (a day); the old screens read
        // seven.checktruing / eight.compareDate ("yyyy-MM-dd-HH-mm", "未安排" when not set).
        b.on("Order", "see_refinement", r -> withOrder(r, o -> Reply.ok("获取成功")
                .with("data", one("checktruing", o.refinement[0]))
                .with("seven", one("checktruing", dayTime(o.refinement, "未安排")))));
        b.on("Order", "see_version_date", r -> withOrder(r, o -> Reply.ok("获取成功")
                .with("data", one("comparedate", o.version[0]))
                .with("eight", one("compareDate", dayTime(o.version, "未安排")))));
        b.on("Order", "pickup_date", r -> withOrder(r, o -> {
            Reply reply = Reply.ok("获取成功").with("getphotodate", dayTime(o.pickup, "暂无时间"));
            if (!o.pickup[0].isEmpty()) {
                JsonObject data = one("pickuptime", o.pickup[0]);
                data.addProperty("starttime", o.pickup[1]);
                data.addProperty("startmin", o.pickup[2]);
                reply.with("data", data);
            }
            if (!o.disks.isEmpty()) {
                JsonObject disk = one("content", o.disks.get(0).get("content").getAsString());
                disk.addProperty("order_photo_id", o.id);
                reply.with("disk_make_push_info", disk);
            }
            return reply;
        }));
        b.on("Order", "disk_make_push_list", r -> withOrder(r, o -> Reply.ok("获取成功").with("data", o.disks)));
        b.on("Order", "order_goods", r -> withOrder(r, o -> Reply.ok("获取成功").with("code", "1").with("info", o.combo_goods)));
        b.on("Order", "order_list", r -> orders(r, true));
        b.on("Order", "unconfirmed_order_list", r -> orders(r, false));
        b.on("Order", "unconfirmed_order_info", this::unconfirmedInfo);
        b.on("Order", "confirm", this::confirm);
        b.on("Remark", "shoot_status", r -> withOrder(r, o -> Reply.ok("获取成功")
                .with("status", remarkStatus(r.backend().state(), o, r.get("type", "")))));
        b.on("Remark", "remark_info", this::remarkInfo);
        b.on("Remark", "remark_post", this::remarkPost);
        b.on("Red", "is_red_packet", r -> r.member() == null ? Reply.notLoggedIn()
                : Reply.ok("获取成功").with("count", redPackets(r)));
        b.on("Red", "shake", this::shake);
        b.on("Cameraman", "camera_list", this::cameraList);
        b.on("Onlinecamer", "reserve", this::reserve);
        b.on("Onlinecamer", "reserve_list", r -> withOrder(r, o -> Reply.ok("获取成功").with("info", o.bookings)));
        b.on("Albumphoto", "musiclist", r -> {
            List<JsonObject> music = new ArrayList<>();
            for (JsonObject m : studio(r.backend().state()).music) {
                JsonObject copy = m.deepCopy();
                copy.addProperty("musictview", r.backend().url(m.get("musictview").getAsString()));
                music.add(copy);
            }
            return Reply.ok("获取成功").with("data", music);
        });
        b.on("albumphoto", "albumadd", this::albumAdd);
        b.on("ecshop", "get_shopgoods", r -> Reply.ok("获取成功").with("store_id", r.get("store_id", "")));
    }

    // ---- orders ----

    private interface OrderHandler {
        Object handle(Order order);
    }

    /** The order of order_photo_id (the pages) or orderid (the old screens), or a failure. */
    private Object withOrder(Request r, OrderHandler handler) {
        Order order = studio(r.backend().state()).order(r.get("order_photo_id", r.get("orderid", "")));
        return order == null ? Reply.fail("订单不存在") : handler.handle(order);
    }

    private static JsonObject orderView(Backend b, Order o) {
        JsonObject view = o.order.deepCopy();
        view.addProperty("id", o.id);
        view.addProperty("order_photo_id", o.id);
        view.addProperty("combo_pic", b.url(view.get("combo_pic").getAsString()));
        return view;
    }

    private static JsonObject one(String key, String value) {
        JsonObject json = new JsonObject();
        json.addProperty(key, value);
        return json;
    }

    /** "yyyy-MM-dd-HH-mm", or none when the date is not set. */
    private static String dayTime(String[] when, String none) {
        return when[0].isEmpty() ? none : when[0] + "-" + when[1] + "-" + when[2];
    }

    /** The member's confirmed (order_list) or waiting (unconfirmed_order_list) orders. */
    private Object orders(Request r, boolean confirmed) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        List<JsonObject> list = new ArrayList<>();
        for (Order o : studio(r.backend().state()).orders) {
            if (o.confirmed == confirmed && o.member_id.equals(member.member_id)) {
                list.add(orderView(r.backend(), o));
            }
        }
        return Reply.ok("获取成功").with("data", list);
    }

    /** The contract of a waiting order: the order, its terms and its package by service time. */
    private Object unconfirmedInfo(Request r) {
        Member member = r.member();
        Order o = studio(r.backend().state()).order(r.get("orderid", ""));
        if (member == null || o == null || o.confirmed || !o.member_id.equals(member.member_id)) {
            return Reply.fail("订单不存在或已确认");
        }
        JsonObject group = new JsonObject();
        group.addProperty("servicetimes", o.comboinfo.get("servicetime").getAsString());
        group.addProperty("servicetimes_title", "第" + o.comboinfo.get("servicetime").getAsString() + "次拍摄");
        group.add("order_combo_info_data", o.comboinfo);
        group.add("combo_goods", r.backend().gson().toJsonTree(o.combo_goods));
        return Reply.ok("获取成功").with("order", orderView(r.backend(), o))
                .with("terms_of_service", o.order.get("terms_of_service").getAsString())
                .with("order_photo_data", new JsonObject[]{group});
    }

    /** Confirms a waiting order; a member without a current order gets this one. */
    private Object confirm(Request r) {
        Member member = r.member();
        Order o = studio(r.backend().state()).order(r.get("orderid", ""));
        if (member == null || o == null || !o.member_id.equals(member.member_id)) {
            return Reply.fail("订单不存在");
        }
        if (o.confirmed) {
            return Reply.fail("订单已确认");
        }
        o.confirmed = true;
        if (member.order_id == null || member.order_id.isEmpty()) {
            member.order_id = o.id;
        }
        return Reply.ok("确认成功");
    }

    // ---- reviews ----

    /** 0: the step is done and can be reviewed, 1: reviewed, 2: not done yet. */
    private static int remarkStatus(State state, Order o, String type) {
        Integer step = studio(state).review_steps.get(type);
        if (o.reviews.containsKey(type)) {
            return 1;
        }
        return step != null && o.current_position >= step ? 0 : 2;
    }

    /** The score items of a step (with the saved scores once reviewed) and the saved suggestion. */
    private Object remarkInfo(Request r) {
        return withOrder(r, o -> {
            String type = r.get("type", "");
            List<JsonObject> items = studio(r.backend().state()).remark_items.get(type);
            if (items == null) {
                return Reply.fail("评价类型错误");
            }
            Review review = o.reviews.get(type);
            JsonArray status = new JsonArray();
            for (JsonObject item : items) {
                JsonObject bean = item.deepCopy();
                bean.addProperty("order_photo_info_id", o.id);
                Integer score = review == null ? null : review.scores.get(item.get("remarkid").getAsString());
                bean.addProperty("value", score == null ? 0 : score);
                status.add(bean);
            }
            Reply reply = Reply.ok("获取成功").with("status", status);
            if (review != null) {
                Member owner = r.backend().state().member(o.member_id);
                JsonObject info = one("creatorid", owner == null ? "" : owner.member_nickname);
                info.addProperty("createtime", review.createtime);
                info.addProperty("message", review.message);
                reply.with("message_info", info);
            }
            return reply;
        });
    }

    /** Saves a review once: every item scored 1–5 and a suggestion. */
    private Object remarkPost(Request r) {
        return withOrder(r, o -> {
            String type = r.get("type", "");
            int status = remarkStatus(r.backend().state(), o, type);
            if (status != 0) {
                return Reply.fail(status == 1 ? "您已评价过了" : "暂时无法评价");
            }
            if (!r.has("message")) {
                return Reply.fail("请填写建议");
            }
            Review review = new Review();
            JsonArray scores = r.backend().gson().fromJson(r.get("remark_score", "[]"), JsonArray.class);
            for (JsonObject item : studio(r.backend().state()).remark_items.get(type)) {
                String id = item.get("remarkid").getAsString();
                int score = 0;
                for (JsonElement e : scores) {
                    if (id.equals(e.getAsJsonObject().get("remarkid").getAsString())) {
                        score = Integer.parseInt(e.getAsJsonObject().get("score").getAsString());
                    }
                }
                if (score < 1 || score > 5) {
                    return Reply.fail("请完成所有评分");
                }
                review.scores.put(id, score);
            }
            review.message = r.get("message");
            review.createtime = State.now();
            o.reviews.put(type, review);
            return Reply.ok("评价成功");
        });
    }

    // ---- red packets ----

    private static int redPackets(Request r) {
        Integer count = studio(r.backend().state()).red_packets.get(r.member().member_id);
        return count == null ? 0 : count;
    }

    /** Opens one waiting red packet: 1.00–9.99 yuan, fixed by how many are left. */
    private Object shake(Request r) {
        if (r.member() == null) {
            return Reply.notLoggedIn();
        }
        int count = redPackets(r);
        if (count == 0) {
            return Reply.fail("暂无可拆的红包").with("count", 0);
        }
        studio(r.backend().state()).red_packets.put(r.member().member_id, count - 1);
        String money = String.format("%d.%02d", 1 + count * 7 % 9, count * 37 % 100);
        return Reply.ok("恭喜你获得" + money + "元红包").with("count", count - 1);
    }

    // ---- online photographers ----

    /** Photographers by ids (cameraids "3,7") and gender ("1", "2", "1,2"), in pages. */
    private Object cameraList(Request r) {
        Backend b = r.backend();
        List<String> ids = r.has("cameraids") ? java.util.Arrays.asList(r.get("cameraids").split(",")) : null;
        String gender = r.get("gender", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject camera : studio(b.state()).cameras) {
            if ((ids == null || ids.contains(camera.get("id").getAsString()))
                    && (gender.isEmpty() || gender.contains(camera.get("sex").getAsString()))) {
                JsonObject view = camera.deepCopy();
                view.addProperty("avatar", b.url(camera.get("avatar").getAsString()));
                found.add(view);
            }
        }
        int size = Math.max(1, r.getInt("pagenumber", 10));
        int page = "down".equals(r.get("pagetype")) ? Math.max(1, r.getInt("page", 1)) : 1;
        List<JsonObject> rows = found.subList(Math.min(found.size(), (page - 1) * size), Math.min(found.size(), page * size));
        JsonObject pagedefault = new JsonObject();
        pagedefault.addProperty("count", found.size());
        pagedefault.addProperty("page", page);
        pagedefault.addProperty("pagenumber", size);
        pagedefault.addProperty("pagetime", r.get("pagetime", State.now()));
        return Reply.ok("获取成功").with("info", rows).with("pagedefault", pagedefault);
    }

    /** Books a photographer for the order's photo date; the team shows them as its photographer. */
    private Object reserve(Request r) {
        return withOrder(r, o -> {
            JsonObject camera = null;
            for (JsonObject c : studio(r.backend().state()).cameras) {
                if (c.get("id").getAsString().equals(r.get("cameraid"))) {
                    camera = c;
                }
            }
            if (camera == null) {
                return Reply.fail("摄影师不存在");
            }
            JsonObject booking = one("nickname", camera.get("nickname").getAsString());
            booking.addProperty("photodate", r.get("photodate", o.photo.get("shotdate").getAsString()));
            booking.addProperty("createtime", State.now());
            booking.addProperty("status", "已预约");
            o.bookings.add(0, booking);
            o.role1 = camera.get("nickname").getAsString();
            o.online_camer = camera.deepCopy();
            o.online_camer.addProperty("avatar", r.backend().url(camera.get("avatar").getAsString()));
            return Reply.ok("预约成功");
        });
    }

    // ---- albums ----

    /** Saves an album (a new one, or the one of "id"): name, music, cover and photos. */
    private Object albumAdd(Request r) {
        if (r.member() == null) {
            return Reply.notLoggedIn();
        }
        if (!r.has("albumname") || !r.has("coverimg")) {
            return Reply.fail("请填写相册名称并上传封面");
        }
        List<JsonObject> albums = studio(r.backend().state()).albums;
        String id = r.has("id") ? r.get("id") : r.backend().state().nextId("album");
        albums.removeIf(a -> a.get("id").getAsString().equals(id));
        JsonObject album = new JsonObject();
        for (String key : new String[]{"albumname", "musictypeid", "shopid", "typeid", "coverimg", "imgset"}) {
            album.addProperty(key, r.get(key, ""));
        }
        album.addProperty("id", id);
        album.addProperty("member_id", r.member().member_id);
        albums.add(album);
        return Reply.ok("保存成功");
    }
}
