package server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The life tab's activities (group D): the city list, the home page (Index/index, the activity
 * list), categories and filters (screen_activity_list), search, the activity page with collect,
 * poster and messages, sign-up and payment with coupons (Activity/ticket, ask_pay; coupons from
 * CouponArea), the free form (registration), the activity code and "my activities". Paying goes
 * through WeChat, which is not here: a sign-up with something to pay stays unpaid. Data: Life.
 */
public class ActivityArea implements Area {

    private final Random random = new Random();

    @Override
    public void register(Backend b) {
        b.on("city", "getCityList", r -> Reply.ok("获取成功").with("data", life(r).cities));
        b.on("Index", "index", this::home);
        b.on("Activity", "activity_list", this::activityList);
        b.on("Activity", "screen_activity_list", this::screenList);
        b.on("Activity", "search_activity_list", this::search);
        b.on("Activity", "activity_info", this::info);
        b.on("Activity", "collect", this::collect);
        b.on("Poster", "index", this::poster);
        b.on("Activity", "massage_list", this::messages);
        b.on("Activity", "massage_child_list", this::replies);
        b.on("Activity", "massage_post", r -> post(r, r.get("id"), null));
        b.on("Activity", "massage_child_post", r -> post(r, r.get("activity_id"), r.get("id")));
        b.on("Activity", "ticket", this::tickets);
        b.on("Activity", "ask_pay", this::askPay);
        b.on("Activity", "registration", this::registration);
        b.on("goods", "activity_number", this::code);
        b.on("Activity", "my_activity", this::myActivities);
    }

    static Life life(Request r) {
        return Life.of(r.backend().state());
    }

    private static String city(Request r) {
        return r.get("cityname", "西安");
    }

    /** Activities in progress first, then by start date. */
    private static List<Life.Activity> sorted(List<Life.Activity> activities) {
        List<Life.Activity> list = new ArrayList<>(activities);
        list.sort(Comparator.comparing((Life.Activity a) -> "进行中".equals(Life.status(a)) ? 0 : 1)
                .thenComparing(a -> a.start));
        return list;
    }

    private Object home(Request r) {
        Life life = life(r);
        Backend b = r.backend();
        List<Object> ads = new ArrayList<>();
        for (Life.Ad ad : life.ads) {
            ads.add(Life.map("typeid", ad.typeid, "obid", ad.obid, "title", ad.title, "url", "",
                    "picurl", b.imageUrl(750, 360, "ad-" + ad.typeid + "-" + ad.obid)));
        }
        List<Object> shops = new ArrayList<>();
        for (Life.Shop shop : Life.inCity(life.shops, s -> s.city, city(r))) {
            if ("1".equals(shop.store_state)) {
                shops.add(life.shopView(b, shop, r.member()));
            }
        }
        List<Object> featured = new ArrayList<>();
        for (Life.Activity a : sorted(Life.inCity(life.activities, x -> x.city, city(r)))) {
            if (a.featured) {
                featured.add(life.activityView(b, a, r.member()));
            }
        }
        return Reply.ok("获取成功").with("ad_data", ads).with("shop_data", shops).with("activity_data", featured);
    }

    /** The home list (activities; goods/goodslist is MallArea's) with the city and categories. */
    private Object activityList(Request r) {
        Life life = life(r);
        Map<String, Object> page = Life.map();
        List<Object> data = new ArrayList<>();
        for (Life.Activity a : Life.page(r, sorted(Life.inCity(life.activities, x -> x.city, city(r))), x -> x.addtime, page)) {
            data.add(life.activityView(r.backend(), a, r.member()));
        }
        return homeList(r, life, page).with("data", data);
    }

    static Reply homeList(Request r, Life life, Map<String, Object> page) {
        List<Object> classes = new ArrayList<>();
        for (Life.Category c : life.classes) {
            classes.add(Life.map("sc_id", c.sc_id, "sc_name", c.sc_name, "sc_url", r.backend().imageUrl(96, 96, "class-" + c.sc_id)));
        }
        List<Object> cities = new ArrayList<>();
        for (Life.City c : life.cities) {
            cities.add(Life.map("city", c.city));
        }
        return Reply.ok("获取成功").with("cityname", city(r)).with("settingfeast_src", cities)
                .with("storeClasses_tmp", classes).with("pagedefault", page);
    }

    /**
     * Filters: sc_id, cityname, ticketid (the coupon kind accepted); type 1 order (types 2
     * newest), 2 price (1 free, 2 high to low, 3 low to high), 3 distance from lat/lon (2 within
     * 3 km), 4 time (1 today, 2 tomorrow, 3 this week, 4 this month).
     */
    private Object screenList(Request r) {
        Life life = life(r);
        Backend b = r.backend();
        String type = r.get("type", "0");
        String types = r.get("types", "0");
        double lat = Double.parseDouble(r.get("lat", "0"));
        double lon = Double.parseDouble(r.get("lon", "0"));
        List<Life.Activity> list = new ArrayList<>();
        for (Life.Activity a : sorted(Life.inCity(life.activities, x -> x.city, r.get("cityname")))) {
            if (r.has("sc_id") && !r.get("sc_id").equals(a.sc_id)
                    || r.has("ticketid") && !a.tickets.contains(r.get("ticketid"))
                    || "2".equals(type) && "1".equals(types) && Double.parseDouble(a.registration_fee) > 0
                    || "3".equals(type) && "2".equals(types) && distance(lat, lon, a) > 3
                    || "4".equals(type) && !inTime(a.start, types)) {
                continue;
            }
            list.add(a);
        }
        if ("1".equals(type) && "2".equals(types)) {
            list.sort(Comparator.comparing((Life.Activity a) -> a.addtime).reversed());
        } else if ("2".equals(type) && !"1".equals(types)) {
            Comparator<Life.Activity> byPrice = Comparator.comparing(a -> Double.parseDouble(a.registration_fee));
            list.sort("2".equals(types) ? byPrice.reversed() : byPrice);
        } else if ("3".equals(type)) {
            list.sort(Comparator.comparing(a -> distance(lat, lon, a)));
        }
        Map<String, Object> page = Life.map();
        List<Object> data = new ArrayList<>();
        for (Life.Activity a : Life.page(r, list, null, page)) {
            data.add(life.activityView(b, a, r.member()));
        }
        List<Object> shops = new ArrayList<>();
        for (Life.Shop shop : Life.inCity(life.shops, s -> s.city, r.get("cityname"))) {
            if ((!r.has("sc_id") || r.get("sc_id").equals(shop.sc_id)) && "1".equals(shop.store_state)) {
                shops.add(life.shopView(b, shop, r.member()));
            }
        }
        return Reply.ok("获取成功").with("pagedefault", page).with("data", data).with("shop_data", shops);
    }

    /** Kilometres, on a flat earth (good enough within a city). */
    private static double distance(double lat, double lon, Life.Activity a) {
        double dy = (a.lat - lat) * 111.0;
        double dx = (a.lon - lon) * 111.0 * Math.cos(Math.toRadians(lat));
        return Math.sqrt(dx * dx + dy * dy);
    }

    private static boolean inTime(String start, String types) {
        String today = State.today();
        switch (types) {
            case "1":
                return start.equals(today);
            case "2":
                return start.equals(State.date("@+1"));
            case "3": {
                Calendar c = Calendar.getInstance();
                int fromMonday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
                return start.compareTo(today) >= 0 && start.compareTo(State.date("@+" + (6 - fromMonday))) <= 0;
            }
            case "4":
                return start.compareTo(today) >= 0 && start.substring(0, 7).equals(today.substring(0, 7));
            default:
                return true;
        }
    }

    private Object search(Request r) {
        Life life = life(r);
        String keyword = r.get("keyword", "").trim();
        List<Life.Activity> found = new ArrayList<>();
        for (Life.Activity a : sorted(life.activities)) {
            if (a.title.contains(keyword)) {
                found.add(a);
            }
        }
        Map<String, Object> page = Life.map();
        List<Object> data = new ArrayList<>();
        for (Life.Activity a : Life.page(r, found, null, page)) {
            data.add(life.activityView(r.backend(), a, r.member()));
        }
        return Reply.ok("获取成功").with("pagedefault", page).with("data", data);
    }

    /** ActDetailBean: the activity, its shop, two more of the shop's activities, the newest message. */
    private Object info(Request r) {
        Life life = life(r);
        Backend b = r.backend();
        Member member = r.member();
        Life.Activity a = life.activity(r.get("id", ""));
        if (a == null) {
            return Reply.fail("活动不存在").with("code", "0");
        }
        Life.Shop shop = life.shop(a.store_id);
        Map<String, Object> data = life.activityView(b, a, member);
        data.put("end_hour", a.end_hour);
        data.put("end_min", a.end_min);
        data.put("servicetel", shop.servicetel);
        data.put("collect", Life.has(life.collects, member, a.id) ? "1" : "0");
        Life.SignUp signUp = life.signUp(member, a.id);
        data.put("registration", signUp != null && signUp.paid ? "1" : "0");
        data.put("registration_sum", a.registration_sum);
        data.put("registration_count", a.registration_count);
        List<Object> more = new ArrayList<>();
        for (Life.Activity other : sorted(life.activities)) {
            if (other.store_id.equals(a.store_id) && !other.id.equals(a.id) && more.size() < 2) {
                more.add(life.activityView(b, other, member));
            }
        }
        int usable = usableCoupons(r, a).size();
        Reply reply = Reply.ok("获取成功").with("code", "1")
                .with("iszero", Life.fee(a, member) == 0 && a.vipfree ? "1" : "0")
                .with("registration_fee", a.registration_fee)
                .with("isticket", usable > 0 ? "1" : "0").with("countuse", String.valueOf(usable))
                .with("share", Life.map("title", a.title, "intro", a.address, "img", b.imageUrl(200, 200, "act-" + a.id),
                        "url", b.url("/index.php?g=Portal&m=XmsArticle&a=activity&id=" + a.id)))
                .with("data", data).with("shop_data", life.shopView(b, shop, member))
                .with("shop_activity_data", more);
        List<Life.Message> top = messagesOf(life, a.id, null);
        if (!top.isEmpty()) {
            Map<String, Object> message = messageView(r, life, top.get(0));
            message.put("count", String.valueOf(top.size()));
            message.put("isshangjia", top.get(0).store ? 1 : 0);
            reply.with("shop_activity_massage_info", message);
        }
        return reply;
    }

    /** type: the current state, "0" not collected (collect it) or "1" (take it away). */
    private Object collect(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn().with("code", "0");
        }
        Life life = life(r);
        Life.Activity a = life.activity(r.get("id", ""));
        if (a == null) {
            return Reply.fail("活动不存在").with("code", "0");
        }
        boolean collect = "0".equals(r.get("type", "0"));
        Life.set(life.collects, member, a.id, collect);
        return Reply.ok(collect ? "收藏成功" : "取消收藏成功").with("code", "1");
    }

    /** type "1" an activity, "2" a goods. */
    private Object poster(Request r) {
        Life life = life(r);
        String id = r.get("id", "");
        boolean known = "2".equals(r.get("type")) ? life.goods(id) != null : life.activity(id) != null;
        if (!known) {
            return Reply.fail("海报生成失败").with("code", "0");
        }
        return Reply.ok("生成成功").with("code", "1")
                .with("img", r.backend().imageUrl(750, 1334, "poster-" + r.get("type") + "-" + id));
    }

    // ---- messages ----

    /** The messages on an activity (parent null) or the replies to one, newest first. */
    private static List<Life.Message> messagesOf(Life life, String activityId, String parent) {
        List<Life.Message> found = new ArrayList<>();
        for (Life.Message m : life.messages) {
            if ((activityId == null || m.activity_id.equals(activityId))
                    && (parent == null ? m.parent == null : parent.equals(m.parent))) {
                found.add(m);
            }
        }
        found.sort(Comparator.comparing((Life.Message m) -> m.addtime).thenComparing(m -> Integer.parseInt(m.id)).reversed());
        return found;
    }

    private static Map<String, Object> author(Request r, Life life, Life.Message m) {
        Member writer = m.store ? null : r.backend().state().member(m.member_id);
        Life.Activity a = life.activity(m.activity_id);
        String name = m.store ? life.shop(a.store_id).store_name : writer == null ? "" : writer.member_nickname;
        String avatar = m.store ? r.backend().imageUrl(160, 160, "store-" + a.store_id)
                : writer == null || writer.member_avatar.isEmpty() ? "" : r.backend().url(writer.member_avatar);
        return Life.map("id", m.id, "activity_id", m.activity_id, "store_id", a.store_id, "member_nickname", name,
                "member_avatar", avatar, "massage", m.massage, "addtime", m.addtime, "isshangjia", m.store ? "1" : "0");
    }

    private Map<String, Object> messageView(Request r, Life life, Life.Message m) {
        Map<String, Object> view = author(r, life, m);
        List<Life.Message> replies = messagesOf(life, null, m.id);
        view.put("child_massage_count", String.valueOf(replies.size()));
        if (!replies.isEmpty()) {
            view.put("child_massage", author(r, life, replies.get(replies.size() - 1)));
        }
        return view;
    }

    private Object messages(Request r) {
        Life life = life(r);
        Map<String, Object> page = Life.map();
        List<Object> data = new ArrayList<>();
        for (Life.Message m : Life.page(r, messagesOf(life, r.get("activity_id"), null), x -> x.addtime, page)) {
            data.add(messageView(r, life, m));
        }
        return Reply.ok("获取成功").with("pagedefault", page).with("data", data);
    }

    private Object replies(Request r) {
        Life life = life(r);
        List<Life.Message> all = messagesOf(life, null, r.get("massageid", ""));
        Map<String, Object> page = Life.map();
        List<Object> data = new ArrayList<>();
        for (Life.Message m : Life.page(r, all, x -> x.addtime, page)) {
            data.add(author(r, life, m));
        }
        return Reply.ok("获取成功").with("count", all.size()).with("pagedefault", page).with("data", data);
    }

    /** A message on the activity, or (parent given) a reply to one of its messages. */
    private Object post(Request r, String activityId, String parent) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        Life life = life(r);
        Life.Activity a = life.activity(activityId == null ? "" : activityId);
        if (a == null || parent != null && messagesOf(life, a.id, null).stream().noneMatch(m -> m.id.equals(parent))) {
            return Reply.fail("留言不存在");
        }
        if (r.get("massage", "").trim().isEmpty()) {
            return Reply.fail("请输入留言内容");
        }
        Life.Message m = new Life.Message();
        m.id = r.backend().state().nextId("message");
        m.activity_id = a.id;
        m.parent = parent;
        m.member_id = member.member_id;
        m.massage = r.get("massage").trim();
        m.addtime = State.now();
        life.messages.add(m);
        return Reply.ok(parent == null ? "留言成功" : "回复成功");
    }

    // ---- sign-up and payment ----

    /** The member's usable coupons (CouponArea) of the kinds the activity accepts. */
    static List<CouponArea.Coupon> usableCoupons(Request r, Life.Activity a) {
        List<CouponArea.Coupon> found = new ArrayList<>();
        if (r.member() != null) {
            for (CouponArea.Coupon c : CouponArea.usable(r.backend().state(), r.member())) {
                if (a.tickets.contains(c.ticketid)) {
                    found.add(c);
                }
            }
        }
        return found;
    }

    /** type "1": coupons usable for the activity; "2": the member's other coupons. */
    private Object tickets(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        Life.Activity a = life(r).activity(r.get("activity_id", ""));
        List<CouponArea.Coupon> usable = a == null ? new ArrayList<>() : usableCoupons(r, a);
        List<CouponArea.Coupon> others = new ArrayList<>();
        for (CouponArea.Coupon c : CouponArea.coupons(r.backend().state()).coupons) {
            if (c.member_id.equals(member.member_id) && !usable.contains(c)) {
                others.add(c);
            }
        }
        Map<String, Object> page = Life.map();
        List<Object> data = new ArrayList<>();
        for (CouponArea.Coupon c : Life.page(r, "2".equals(r.get("type")) ? others : usable, null, page)) {
            data.add(CouponArea.view(r.backend(), c));
        }
        return Reply.ok("获取成功").with("pagedefault", page).with("data", data)
                .with("usecount", String.valueOf(usable.size())).with("uncount", String.valueOf(others.size()))
                .with("count", usable.size() + others.size());
    }

    /** Can the member still sign up for the activity with num places? null when yes. */
    private static String refusal(Life life, Life.Activity a, Member member, int num) {
        if (a == null) {
            return "活动不存在";
        }
        Life.SignUp done = life.signUp(member, a.id);
        if (done != null && done.paid) {
            return "您已报名该活动";
        }
        if (!"进行中".equals(Life.status(a))) {
            return "活动" + Life.status(a);
        }
        if (a.registration_sum - a.registration_count < num) {
            return "名额不足";
        }
        return null;
    }

    private Life.SignUp signUp(Request r, Life.Activity a, String name, String ticketid, int num, double total) {
        Life.SignUp s = new Life.SignUp();
        s.member_id = r.member().member_id;
        s.activity_id = a.id;
        s.name = name;
        s.wx = r.get("wx", "");
        s.phone = r.get("phone", r.member().member_name);
        s.ticketid = ticketid;
        s.num = num;
        s.total_fee = Life.money(total);
        s.code = newCode();
        s.addtime = State.now();
        life(r).signups.add(s);
        return s;
    }

    /** Registers the places taken and uses the coupon. */
    private static void complete(Request r, Life.Activity a, Life.SignUp s) {
        s.paid = true;
        a.registration_count += s.num;
        if (s.ticketid != null && !s.ticketid.isEmpty()) {
            CouponArea.use(r.backend().state(), r.member(), s.ticketid);
        }
    }

    /**
     * Pay = fee × num, less the coupon (type "0" free, else × discount / 10). Nothing to pay:
     * signed up at once, code 2. Else code 1 with the WeChat order; the sign-up waits unpaid.
     */
    private Object askPay(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        Life life = life(r);
        Life.Activity a = life.activity(r.get("activity_id", ""));
        int num = Math.max(1, r.getInt("num", 1));
        String refusal = refusal(life, a, member, num);
        if (refusal != null) {
            return Reply.fail(refusal);
        }
        double pay = Life.fee(a, member);
        String ticketid = r.get("ticketid", "");
        if (!ticketid.isEmpty()) {
            CouponArea.Coupon coupon = null;
            for (CouponArea.Coupon c : usableCoupons(r, a)) {
                coupon = c.id.equals(ticketid) ? c : coupon;
            }
            if (coupon == null) {
                return Reply.fail("优惠券不可用");
            }
            pay = "0".equals(coupon.type) ? 0 : pay * Double.parseDouble(coupon.discount) / 10;
        }
        double total = Math.round(pay * num * 100) / 100.0;
        Life.SignUp s = signUp(r, a, r.get("name", ""), ticketid, num, total);
        if (total == 0) {
            complete(r, a, s);
            return Reply.of(2, "报名成功");
        }
        return Reply.ok("下单成功").with("app_result", wechatOrder(r.backend().state()));
    }

    /** The order WeChat Pay would be asked to pay (nothing here pays it). */
    static Map<String, Object> wechatOrder(State state) {
        String id = state.nextId("prepay");
        // WeChat Pay's app payment needs a prepayid from WeChat's unified order and a sign
        // computed over these fields with the merchant key. Here both are made locally and the
        // sign is a fixed string, so the WeChat client would not accept this order.
        return Life.map("appid", "YOUR_WX_APP_ID", "partnerid", "1900000109", "prepayid", "wx" + id,
                "noncestr", "n" + id, "timestamp", String.valueOf(new Date().getTime() / 1000),
                "sign", "stand-in", "packageValue", "Sign=WXPay");
    }

    /** The free form: name and WeChat id, for an activity with nothing to pay. */
    private Object registration(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        Life life = life(r);
        Life.Activity a = life.activity(r.get("shop_activity_id", ""));
        String refusal = refusal(life, a, member, 1);
        if (refusal != null) {
            return Reply.fail(refusal);
        }
        if (Life.fee(a, member) > 0) {
            return Reply.fail("该活动需在线支付报名费");
        }
        complete(r, a, signUp(r, a, r.get("member_truename", ""), "", 1, 0));
        return Reply.ok("报名成功");
    }

    private String newCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            code.append(letters.charAt(random.nextInt(letters.length())));
        }
        return code.toString();
    }

    /** AiAiBean.Data: the member's sign-up for the activity with its 6-character code. */
    private Object code(Request r) {
        Life life = life(r);
        Life.Activity a = life.activity(r.get("activity_id", ""));
        Life.SignUp s = a == null ? null : life.signUp(r.member(), a.id);
        if (s == null) {
            return Reply.fail("暂无报名信息");
        }
        return Reply.ok("获取成功").with("data", Life.map("banner", r.backend().imageUrl(750, 354, "act-" + a.id),
                "title", a.title, "address", a.address,
                "start_date", a.start + " " + twoDigits(a.start_hour) + ":" + twoDigits(a.start_min),
                "end_date", a.end + " " + twoDigits(a.end_hour) + ":" + twoDigits(a.end_min), "number", s.code,
                "name", s.name, "phone", s.phone, "registration_fee", a.registration_fee, "total_fee", s.total_fee,
                "enddate", a.end));
    }

    private static String twoDigits(String value) {
        return value.length() == 1 ? "0" + value : value;
    }

    /** type "1": the activities the member signed up for (paid); "2": collected ones. */
    private Object myActivities(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        Life life = life(r);
        List<Life.Activity> found = new ArrayList<>();
        if ("2".equals(r.get("type"))) {
            for (Life.Pair pair : life.collects) {
                if (pair.member_id.equals(member.member_id)) {
                    found.add(life.activity(pair.id));
                }
            }
        } else {
            for (int i = life.signups.size() - 1; i >= 0; i--) {
                Life.SignUp s = life.signups.get(i);
                if (s.paid && s.member_id.equals(member.member_id) && !found.contains(life.activity(s.activity_id))) {
                    found.add(life.activity(s.activity_id));
                }
            }
        }
        Map<String, Object> page = Life.map();
        List<Object> data = new ArrayList<>();
        for (Life.Activity a : Life.page(r, found, null, page)) {
            data.add(life.activityView(r.backend(), a, member));
        }
        return Reply.ok("获取成功").with("pagedefault", page).with("data", data);
    }
}
