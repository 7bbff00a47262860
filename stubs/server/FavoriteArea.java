package server;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's favourites (ecshop/favorites_userlist: type "1" shops, "2" goods, "3" cases), goods
 * appointments (ecshop/appointment_list: type "1" the shop has called back, "0" not yet, else all;
 * Ecshop/appointment_detail) and the blessings collected for an invitation (bless/blesscount).
 * Data: Life.
 */
public class FavoriteArea implements Area {

    @Override
    public void register(Backend b) {
        b.on("ecshop", "favorites_userlist", this::favorites);
        b.on("ecshop", "appointment_list", this::appointments);
        b.on("Ecshop", "appointment_detail", this::appointment);
        b.on("bless", "blesscount", this::blessings);
    }

    private Object favorites(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        List<Object> data = new ArrayList<>();
        for (Life.Favorite f : ActivityArea.life(r).favorites) {
            if (f.member_id.equals(member.member_id) && f.type.equals(r.get("type", "1"))) {
                data.add(Life.map("id", f.id, "name", f.name, "intro", f.intro, "image", r.backend().imageUrl(160, 160, f.image)));
            }
        }
        return Reply.ok("获取成功").with("data", data);
    }

    private static Object view(Request r, Life.Appointment a) {
        boolean fed = !a.appointment_feedtime.isEmpty();
        return Life.map("appointment_id", a.appointment_id, "store_name", a.store_name,
                "store_avatar", r.backend().imageUrl(100, 100, a.store_avatar), "goods_name", a.goods_name,
                "goods_image", r.backend().imageUrl(300, 300, a.goods_image), "appointment_time", a.appointment_time,
                "appointment_code", a.appointment_code, "appointment_feedtime", a.appointment_feedtime,
                "appointment_isfeed", fed ? "已使用" : "未使用");
    }

    private Object appointments(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        String type = r.get("type", "");
        List<Object> data = new ArrayList<>();
        for (Life.Appointment a : ActivityArea.life(r).appointments) {
            boolean fed = !a.appointment_feedtime.isEmpty();
            if (a.member_id.equals(member.member_id) && (type.isEmpty() || "1".equals(type) == fed)) {
                data.add(view(r, a));
            }
        }
        return Reply.ok("获取成功").with("data", data);
    }

    private Object appointment(Request r) {
        for (Life.Appointment a : ActivityArea.life(r).appointments) {
            if (a.appointment_id.equals(r.get("appointment_id")) && r.member() != null
                    && a.member_id.equals(r.member().member_id)) {
                return Reply.ok("获取成功").with("appointment", view(r, a));
            }
        }
        return Reply.fail("预约单不存在");
    }

    private Object blessings(Request r) {
        List<Life.Blessing> info = new ArrayList<>();
        for (Life.Blessing bless : ActivityArea.life(r).blessings) {
            if (bless.id.equals(r.get("id"))) {
                info.add(bless);
            }
        }
        return Reply.ok("获取成功").with("info", info);
    }
}
