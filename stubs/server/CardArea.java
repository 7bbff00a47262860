package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Member cards of shops: the member's cards (Credits/credits_list) and one card's history
 * (Credits/detail): points, spending and red-packet entries (iscreprice "1", "2", other) and
 * top-ups. Seed: cards.json.
 */
public class CardArea implements Area {

    public static class Card {
        public String id;
        public String member_id;
        public String superid;
        public String super_name;
        public String cardnumber;
        public String credits;
        public String totalprice;
        public String red_price;
        public List<Map<String, String>> creditslog = new ArrayList<>();
        public List<Map<String, String>> credits_recharge_tmp = new ArrayList<>();
    }

    public static List<Card> cards(State state) {
        return state.area("cards", () -> Data.list("cards.json", Card.class));
    }

    @Override
    public void register(Backend b) {
        b.on("Credits", "credits_list", this::list);
        b.on("Credits", "detail", this::detail);
    }

    /** The cards of member_name (a phone), or of the logged-in member. */
    private Object list(Request r) {
        State state = r.backend().state();
        Member member = r.has("member_name") ? state.memberByPhone(r.get("member_name")) : r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        List<Map<String, String>> data = new ArrayList<>();
        for (Card card : cards(state)) {
            if (card.member_id.equals(member.member_id)) {
                Map<String, String> view = new LinkedHashMap<>();
                view.put("id", card.id);
                view.put("superid", card.superid);
                view.put("super_name", card.super_name);
                view.put("cardnumber", card.cardnumber);
                view.put("credits", card.credits);
                view.put("totalprice", card.totalprice);
                view.put("red_price", card.red_price);
                data.add(view);
            }
        }
        return Reply.ok("获取成功").with("data", data);
    }

    /** id and super_id of one of the member's cards. */
    private Object detail(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        for (Card card : cards(r.backend().state())) {
            if (card.id.equals(r.get("id")) && card.superid.equals(r.get("super_id"))
                    && card.member_id.equals(member.member_id)) {
                return Reply.ok("获取成功").with("creditslog", card.creditslog)
                        .with("credits_recharge_tmp", card.credits_recharge_tmp);
            }
        }
        return Reply.fail("会员卡不存在");
    }
}
