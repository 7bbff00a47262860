package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The life tab's goods (group D): the goods list, the goods page, the VIP page (goods/member),
 * buying (OrderGoods/order_check, ask_pay) with the shipping addresses, the goods recommended
 * after paying, and the member's orders (OrderGoods/order_list and the Cartshop order lists, pay,
 * cancel, confirm receipt). An order is a payment (pay_sn) of one or more shop orders; WeChat is
 * not here, so a payment with something to pay stays unpaid. Data: Life.
 */
public class MallArea implements Area {

    @Override
    public void register(Backend b) {
        b.on("goods", "goodslist", this::goodsList);
        b.on("goods", "good_info", this::goodsInfo);
        b.on("goods", "member", this::vip);
        b.on("goods", "pay_success", this::recommended);
        b.on("OrderGoods", "order_check", this::orderCheck);
        b.on("OrderGoods", "ask_pay", this::askPay);
        b.on("OrderGoods", "get_address_list", this::addresses);
        b.on("OrderGoods", "add_address", this::addAddress);
        b.on("OrderGoods", "order_list", this::orderList);
        b.on("Cartshop", "myorderlist", this::payments);
        b.on("Cartshop", "payorderdetail", this::payment);
        b.on("Cartshop", "payorder", this::payAgain);
        b.on("Cartshop", "cancel_order", this::cancel);
        b.on("Cartshop", "confirm_order", this::confirm);
    }

    private static Life life(Request r) {
        return ActivityArea.life(r);
    }

    private Object goodsList(Request r) {
        Life life = life(r);
        Map<String, Object> page = Life.map();
        List<Object> list = new ArrayList<>();
        for (Life.Goods g : Life.page(r, Life.inCity(life.goods, x -> x.city, r.get("cityname", "西安")), null, page)) {
            list.add(life.goodsView(r.backend(), g));
        }
        return ActivityArea.homeList(r, life, page).with("goodslist", list);
    }

    /** ActDetailBean: the goods (its pictures, shop and pick-up shops) in data; code is text. */
    private Object goodsInfo(Request r) {
        Life life = life(r);
        Backend b = r.backend();
        Life.Goods g = life.goods(r.get("goods_id", ""));
        if (g == null) {
            return Reply.fail("商品不存在").with("code", "0");
        }
        Map<String, Object> data = life.shopView(b, life.shop(g.store_id), r.member());
        data.putAll(life.goodsView(b, g));
        List<Object> pictures = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            pictures.add(Life.map("picurl", b.imageUrl(750, 750, "goods-" + g.goods_id + "-" + i)));
        }
        data.put("goods_banne", pictures);
        data.put("price", data.remove("vipgoodprice"));
        data.put("explain", g.explain);
        data.put("ems", g.ems);
        data.put("isquality", g.isquality);
        data.put("isshiti", g.isshiti);
        data.put("isfibaa", g.isfibaa);
        data.put("servicetel", life.shop(g.store_id).servicetel);
        data.put("shops", g.shops);
        data.put("details", b.url("/files/advert.html"));
        return Reply.ok("获取成功").with("code", "1").with("data", data)
                .with("share", Life.map("title", g.goods_name, "intro", g.explain, "url",
                        b.url("/index.php?g=Portal&m=XmsArticle&a=goods&id=" + g.goods_id),
                        "img", b.imageUrl(200, 200, "goods-" + g.goods_id)));
    }

    /** A VIP buys one goods free (postage only) until the first goods order. */
    private static boolean firstBuy(Life life, Member member) {
        if (!Life.isVip(member)) {
            return false;
        }
        for (Life.Payment p : life.payments) {
            if (p.member_id.equals(member.member_id) && p.paid) {
                return false;
            }
        }
        return true;
    }

    /** HomeMoreActBean: the member's VIP state and texts, VIP goods (type "0") and VIP-free activities. */
    private Object vip(Request r) {
        Life life = life(r);
        Backend b = r.backend();
        Member member = r.member();
        Map<String, String> dates = member == null ? null : life.vip.get(member.member_id);
        Map<String, Object> view = Life.map("is_vip", Life.isVip(member) ? "1" : "0",
                "nickname", member == null ? "" : member.member_nickname,
                "img", member == null || member.member_avatar.isEmpty() ? "" : b.url(member.member_avatar),
                "vip_time", dates == null ? "" : dates.get("vip_time"),
                "vip_expire_time", dates == null ? "" : dates.get("vip_expire_time"),
                "kt_explain", life.vip_text.get("kt_explain"), "xf_explain", life.vip_text.get("xf_explain"),
                "tq_explain", b.url(life.vip_text.get("tq_explain")));
        List<Object> rows = new ArrayList<>();
        for (Life.Goods g : Life.inCity(life.goods, x -> x.city, r.get("cityname"))) {
            if ("1".equals(g.isvipgood)) {
                rows.add(life.goodsView(b, g));
            }
        }
        for (Life.Activity a : Life.inCity(life.activities, x -> x.city, r.get("cityname"))) {
            if (a.vipfree) {
                rows.add(Life.map("goods_id", a.id, "goods_name", a.title, "goods_price", a.registration_fee,
                        "goods_marketprice", a.registration_fee, "vipgoodprice", "会员免费",
                        "picurl", b.imageUrl(400, 400, "act-" + a.id), "shoudanmian", "0", "type", "1"));
            }
        }
        Map<String, Object> page = Life.map();
        return Reply.ok("获取成功").with("member", view).with("imgurl", b.imageUrl(750, 300, "vip-banner"))
                .with("goods", Life.page(r, rows, null, page)).with("pagedefault", page);
    }

    private Object recommended(Request r) {
        Life life = life(r);
        Map<String, Object> page = Life.map();
        List<Object> rows = new ArrayList<>();
        for (Life.Goods g : Life.page(r, Life.inCity(life.goods, x -> x.city, "西安"), null, page)) {
            rows.add(life.goodsView(r.backend(), g));
        }
        return Reply.ok("获取成功").with("imgurl", r.backend().imageUrl(750, 300, "pay-success"))
                .with("goods", rows).with("pagedefault", page);
    }

    // ---- buying ----

    private static Life.Address defaultAddress(Life life, Member member) {
        Life.Address found = null;
        for (Life.Address a : life.addresses) {
            found = a.member_id.equals(member.member_id) ? a : found;
        }
        return found;
    }

    private static Life.Address address(Life life, Member member, String id) {
        for (Life.Address a : life.addresses) {
            if (a.member_id.equals(member.member_id) && a.address_id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    /**
     * AiAiBean: the goods, the member (is_vip, is_vip_first_buy), the price one piece costs this
     * member (order.goods_pay_price: 0 on a VIP's first buy), the limit, the default address (the
     * newest; address_id "" when none) and the picked pick-up shop.
     */
    private Object orderCheck(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        Life life = life(r);
        Life.Goods g = life.goods(r.get("goods_id", ""));
        if (g == null) {
            return Reply.fail("商品不存在");
        }
        boolean first = firstBuy(life, member);
        double unit = first ? 0 : Life.unitPrice(g, member);
        Life.Address address = defaultAddress(life, member);
        Map<String, Object> shop = Life.map("id", "", "shopname", "");
        for (Map<String, String> s : g.shops) {
            if (s.get("id").equals(r.get("shop_id"))) {
                shop = Life.map("id", s.get("id"), "shopname", s.get("name"));
            }
        }
        return Reply.ok("获取成功")
                .with("good", Life.map("goods_id", g.goods_id, "goods_name", g.goods_name, "goods_price", g.goods_price,
                        "goods_image", r.backend().imageUrl(400, 400, "goods-" + g.goods_id), "ems", g.ems,
                        "emsprice", g.emsprice, "explain", g.explain, "store_name", life.shop(g.store_id).store_name,
                        "store_id", g.store_id, "isems", g.emsprice > 0 ? "1" : "0", "vipgoodprice", g.vipgoodprice,
                        "isvipgood", g.isvipgood))
                .with("member", Life.map("is_vip", Life.isVip(member) ? "1" : "0", "is_vip_first_buy", first ? "1" : "0"))
                .with("order", Life.map("buy_num_max", first ? 1 : g.buy_num_max, "goods_pay_price", unit,
                        "sum_price", Life.money(unit + g.emsprice)))
                .with("address", address == null ? Life.map("address_id", "") : Life.map("address_id", address.address_id,
                        "true_name", address.true_name, "mob_phone", address.mob_phone,
                        "address", address.area_info + address.address))
                .with("shop", shop);
    }

    /**
     * A new payment of one shop order: goods_num pieces at this member's price plus postage, to
     * the member's address address_id. Nothing to pay: paid at once, code 2. Else code 1 with the
     * WeChat order, and the order waits unpaid.
     */
    private Object askPay(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        Life life = life(r);
        Life.Goods g = life.goods(r.get("goods_id", ""));
        if (g == null) {
            return Reply.fail("商品不存在");
        }
        if (address(life, member, r.get("address_id", "")) == null) {
            return Reply.fail("请选择收货地址");
        }
        boolean first = firstBuy(life, member);
        int num = r.getInt("goods_num", 0);
        if (num < 1 || num > (first ? 1 : g.buy_num_max)) {
            return Reply.fail("购买数量超出限制");
        }
        State state = r.backend().state();
        Life.Line line = new Life.Line();
        line.goods_id = g.goods_id;
        line.goods_num = num;
        line.goods_price = first ? 0 : Life.unitPrice(g, member);
        Life.Order order = new Life.Order();
        order.order_id = state.nextId("order");
        order.store_id = g.store_id;
        order.lines.add(line);
        Life.Payment p = new Life.Payment();
        p.pay_sn = "P" + state.nextId("payment");
        p.member_id = member.member_id;
        p.addtime = State.now();
        p.ems = g.emsprice;
        p.orders.add(order);
        life.payments.add(p);
        if (p.total() == 0) {
            paid(p);
            return Reply.of(2, "下单成功");
        }
        order.order_state = "10";
        return Reply.ok("下单成功").with("app_result", ActivityArea.wechatOrder(state));
    }

    private static void paid(Life.Payment p) {
        p.paid = true;
        for (Life.Order o : p.orders) {
            o.order_state = "20";
        }
    }

    private Object addresses(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        List<Life.Address> found = new ArrayList<>();
        for (Life.Address a : life(r).addresses) {
            if (a.member_id.equals(member.member_id)) {
                found.add(0, a);
            }
        }
        return Reply.ok("获取成功").with("data", found);
    }

    /** A new address becomes the default one. */
    private Object addAddress(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        if (!State.isMobile(r.get("mob_phone"))) {
            return Reply.fail("请输入正确的手机号");
        }
        if (!r.has("true_name") || !r.has("area_info") || !r.has("address")) {
            return Reply.fail("请填写完整的收货地址");
        }
        Life.Address a = new Life.Address();
        a.address_id = r.backend().state().nextId("address");
        a.member_id = member.member_id;
        a.true_name = r.get("true_name").trim();
        a.mob_phone = r.get("mob_phone").trim();
        a.area_info = r.get("area_info").trim();
        a.address = r.get("address").trim();
        life(r).addresses.add(a);
        return Reply.ok("添加成功");
    }

    // ---- my orders ----

    private static String stateText(String state) {
        switch (state) {
            case "10":
                return "待付款";
            case "20":
                return "待发货";
            case "30":
                return "待收货";
            default:
                return "已完成";
        }
    }

    private static List<Life.Payment> mine(Life life, Member member) {
        List<Life.Payment> found = new ArrayList<>();
        for (Life.Payment p : life.payments) {
            if (p.member_id.equals(member.member_id)) {
                found.add(0, p);
            }
        }
        return found;
    }

    /** ActFollowShopBean.Orders: one row per shop order, newest first (data stays empty). */
    private Object orderList(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        Life life = life(r);
        List<Object[]> rows = new ArrayList<>();
        for (Life.Payment p : mine(life, member)) {
            for (Life.Order o : p.orders) {
                rows.add(new Object[]{p, o});
            }
        }
        Map<String, Object> page = Life.map();
        List<Object> orders = new ArrayList<>();
        for (Object[] row : Life.page(r, rows, x -> ((Life.Payment) x[0]).addtime, page)) {
            Life.Payment p = (Life.Payment) row[0];
            Life.Order o = (Life.Order) row[1];
            Life.Line line = o.lines.get(0);
            Life.Goods g = life.goods(line.goods_id);
            double amount = 0;
            for (Life.Line l : o.lines) {
                amount += l.goods_price * l.goods_num;
            }
            orders.add(Life.map("order_sn", o.order_id, "goods_id", g.goods_id, "goods_name", g.goods_name,
                    "goods_image", r.backend().imageUrl(400, 400, "goods-" + g.goods_id),
                    "goods_num", String.valueOf(line.goods_num), "finnshed_time", p.addtime,
                    "explain", stateText(o.order_state), "order_amount", Life.money(amount), "isstore", "",
                    "tip", "订单号：" + p.pay_sn + "，" + stateText(o.order_state)));
        }
        return Reply.ok("获取成功").with("page", page).with("data", new ArrayList<>()).with("orders", orders);
    }

    /** MyGoodsOrderBean.MyorderBean, with the shop orders in state (null: all). */
    private static Map<String, Object> paymentView(Request r, Life life, Life.Payment p, String state) {
        List<Object> orders = new ArrayList<>();
        for (Life.Order o : p.orders) {
            if (state != null && !state.equals(o.order_state)) {
                continue;
            }
            List<Object> lines = new ArrayList<>();
            for (Life.Line l : o.lines) {
                Life.Goods g = life.goods(l.goods_id);
                lines.add(Life.map("goods_image", r.backend().imageUrl(200, 200, "goods-" + g.goods_id),
                        "goods_name", g.goods_name, "goods_price", Life.money(l.goods_price), "goods_num", String.valueOf(l.goods_num)));
            }
            orders.add(Life.map("order_id", o.order_id, "order_state", o.order_state, "cartlist", lines));
        }
        return Life.map("buyer_id", p.member_id, "api_pay_state", p.paid ? "1" : "0", "pay_id", p.pay_sn.substring(1),
                "pay_sn", p.pay_sn, "total_price", Life.money(p.total()), "order", orders);
    }

    /** order_state "20" / "30": only paid payments with shop orders in that state. */
    private Object payments(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        Life life = life(r);
        String state = r.get("order_state", null);
        List<Object> rows = new ArrayList<>();
        for (Life.Payment p : mine(life, member)) {
            Map<String, Object> view = paymentView(r, life, p, state);
            if (!((List<?>) view.get("order")).isEmpty()) {
                rows.add(view);
            }
        }
        return Reply.ok("获取成功").with("myorder", rows);
    }

    private Life.Payment mine(Request r) {
        Life.Payment p = life(r).payment(r.get("pay_sn", ""));
        return p != null && r.member() != null && p.member_id.equals(r.member().member_id) ? p : null;
    }

    private Object payment(Request r) {
        Life.Payment p = mine(r);
        if (p == null) {
            return Reply.fail("订单不存在");
        }
        List<Object> rows = new ArrayList<>();
        rows.add(paymentView(r, life(r), p, null));
        return Reply.ok("获取成功").with("myorder", rows);
    }

    private Object payAgain(Request r) {
        Life.Payment p = mine(r);
        if (p == null || p.paid) {
            return Reply.fail(p == null ? "订单不存在" : "订单已支付");
        }
        return Reply.ok("下单成功").with("app_result", ActivityArea.wechatOrder(r.backend().state()));
    }

    private Object cancel(Request r) {
        Life.Payment p = mine(r);
        if (p == null || p.paid) {
            return Reply.fail(p == null ? "订单不存在" : "已支付的订单不能取消");
        }
        life(r).payments.remove(p);
        return Reply.ok("订单已取消");
    }

    /** Confirms receipt of a shipped shop order (order_id). */
    private Object confirm(Request r) {
        Member member = r.member();
        for (Life.Payment p : member == null ? new ArrayList<Life.Payment>() : mine(life(r), member)) {
            for (Life.Order o : p.orders) {
                if (o.order_id.equals(r.get("order_id")) && "30".equals(o.order_state)) {
                    o.order_state = "40";
                    return Reply.ok("确认收货成功");
                }
            }
        }
        return Reply.fail("订单不能确认收货");
    }
}
