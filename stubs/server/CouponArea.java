package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Coupons: the member's coupons by status (Ticket/ticketlist: "1" usable, "2" used, "3" expired)
 * and the coupon rules (Ticket/explain). Listing them claims new ones, which the start check
 * "isticket" (Index/is_confirm) asks about. Paying for an activity with a coupon
 * ({@link #use}) takes it out of the usable list. Seed: coupons.json.
 */
public class CouponArea implements Area {

    /** A coupon of one member; dates are seed dates ("@+30"). used/claimed are "0" or "1". */
    public static class Coupon {
        public String id;
        public String member_id;
        /** The kind of coupon; activities name the kinds they accept. */
        public String ticketid;
        public String store_id;
        public String store_name;
        /** A picture label. */
        public String store_avatar;
        /** "0" a free-entry coupon, otherwise a discount (discount, e.g. "8.5"). */
        public String type;
        public String discount;
        public String number;
        public String name;
        public String activitys;
        public String addtime;
        public String start_date;
        public String end_date;
        public String used = "0";
        public String claimed = "0";
    }

    public static class Question {
        public String type;
        public String q;
        public String a;
    }

    public static class Coupons {
        public List<Coupon> coupons = new ArrayList<>();
        public List<Question> explain = new ArrayList<>();
    }

    public static Coupons coupons(State state) {
        return state.area("coupons", () -> {
            Coupons data = Data.read("coupons.json", Coupons.class);
            for (Coupon coupon : data.coupons) {
                coupon.addtime = State.date(coupon.addtime);
                coupon.start_date = State.date(coupon.start_date);
                coupon.end_date = State.date(coupon.end_date);
            }
            return data;
        });
    }

    @Override
    public void register(Backend b) {
        b.on("Ticket", "ticketlist", this::ticketList);
        b.on("Ticket", "explain", r -> Reply.ok("获取成功").with("data", coupons(r.backend().state()).explain));
        b.check("isticket", (state, member) -> {
            for (Coupon coupon : usable(state, member)) {
                if ("0".equals(coupon.claimed)) {
                    return true;
                }
            }
            return false;
        });
    }

    public static boolean expired(Coupon coupon) {
        return coupon.end_date.compareTo(State.today()) < 0;
    }

    /** The member's unused coupons that have not expired, the one expiring first first. */
    public static List<Coupon> usable(State state, Member member) {
        List<Coupon> usable = new ArrayList<>();
        for (Coupon coupon : coupons(state).coupons) {
            if (coupon.member_id.equals(member.member_id) && "0".equals(coupon.used) && !expired(coupon)) {
                usable.add(coupon);
            }
        }
        usable.sort(Comparator.comparing((Coupon c) -> c.end_date).thenComparing(c -> c.id));
        return usable;
    }

    /** Uses the member's usable coupon with this id; false when there is none. */
    public static boolean use(State state, Member member, String id) {
        for (Coupon coupon : usable(state, member)) {
            if (coupon.id.equals(id)) {
                coupon.used = "1";
                return true;
            }
        }
        return false;
    }

    /**
     * CouponBean.Data: sort "1" used; sort_type "1" expired, "2" expiring within 3 days, "0"
     * otherwise.
     */
    public static Map<String, Object> view(Backend b, Coupon coupon) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("id", coupon.id);
        view.put("ticketid", coupon.ticketid);
        view.put("store_id", coupon.store_id);
        view.put("store_name", coupon.store_name);
        view.put("store_avatar", b.imageUrl(120, 120, coupon.store_avatar));
        view.put("type", coupon.type);
        view.put("discount", coupon.discount);
        view.put("number", coupon.number);
        view.put("name", coupon.name);
        view.put("activitys", coupon.activitys);
        view.put("addtime", coupon.addtime);
        view.put("start_date", coupon.start_date);
        view.put("end_date", coupon.end_date);
        view.put("sort", coupon.used);
        String soon = State.date("@+3");
        view.put("sort_type", expired(coupon) ? "1" : coupon.end_date.compareTo(soon) <= 0 ? "2" : "0");
        return view;
    }

    /** type "1" usable (expiring first first), "2" used, "3" expired (both newest first). */
    private Object ticketList(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        State state = r.backend().state();
        String type = r.get("type", "1");
        List<Coupon> list = new ArrayList<>();
        int used = 0;
        int unused = 0;
        if ("1".equals(type)) {
            list.addAll(usable(state, member));
        }
        for (Coupon coupon : coupons(state).coupons) {
            if (coupon.member_id.equals(member.member_id)) {
                coupon.claimed = "1";
                boolean isUsed = "1".equals(coupon.used);
                used += isUsed ? 1 : 0;
                unused += isUsed ? 0 : 1;
                if ("2".equals(type) && isUsed || "3".equals(type) && !isUsed && expired(coupon)) {
                    list.add(coupon);
                }
            }
        }
        if (!"1".equals(type)) {
            list.sort(Comparator.comparing((Coupon c) -> c.end_date).reversed());
        }
        Map<String, Object> pagedefault = new LinkedHashMap<>();
        List<Map<String, Object>> data = new ArrayList<>();
        for (Coupon coupon : CircleArea.page(r, list, pagedefault)) {
            data.add(view(r.backend(), coupon));
        }
        return Reply.ok("获取成功").with("pagedefault", pagedefault).with("data", data)
                .with("usecount", String.valueOf(used)).with("uncount", String.valueOf(unused))
                .with("count", used + unused);
    }
}
