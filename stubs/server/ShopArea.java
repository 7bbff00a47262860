package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The life tab's shops (group D): the shop page with its activities or goods (Shop/shop_info,
 * goods/store_goods), following (Shop/follow, Shop/my_follow_list), the shop list with its advert
 * (Shop/shop_list) and the organiser search (Shop/search_shop_list). Data: Life.
 */
public class ShopArea implements Area {

    @Override
    public void register(Backend b) {
        b.on("Shop", "shop_info", r -> shopPage(r, false));
        b.on("goods", "store_goods", r -> shopPage(r, true));
        b.on("Shop", "follow", this::follow);
        b.on("Shop", "my_follow_list", this::myFollows);
        b.on("Shop", "shop_list", this::shopList);
        b.on("Shop", "search_shop_list", this::search);
    }

    /** ActShopDetailsBean: the shop (data) and a page of its activities, or of its goods. */
    private Object shopPage(Request r, boolean goods) {
        Life life = ActivityArea.life(r);
        Backend b = r.backend();
        Life.Shop shop = life.shop(r.get("store_id", ""));
        if (shop == null) {
            return Reply.fail("店铺不存在");
        }
        Map<String, Object> page = Life.map();
        List<Object> rows = new ArrayList<>();
        if (goods) {
            List<Life.Goods> list = new ArrayList<>();
            for (Life.Goods g : life.goods) {
                if (g.store_id.equals(shop.store_id)) {
                    list.add(g);
                }
            }
            for (Life.Goods g : Life.page(r, list, null, page)) {
                rows.add(life.goodsView(b, g));
            }
        } else {
            List<Life.Activity> list = new ArrayList<>();
            for (Life.Activity a : life.activities) {
                if (a.store_id.equals(shop.store_id)) {
                    list.add(0, a);
                }
            }
            for (Life.Activity a : Life.page(r, list, null, page)) {
                rows.add(life.activityView(b, a, r.member()));
            }
        }
        return Reply.ok("获取成功").with("pagedefault", page).with("data", life.shopView(b, shop, r.member()))
                .with(goods ? "goodslist" : "shop_activity_data", rows);
    }

    /** type: the current state, "0" not followed (follow) or "1" (stop following). */
    private Object follow(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        Life life = ActivityArea.life(r);
        Life.Shop shop = life.shop(r.get("store_id", ""));
        if (shop == null) {
            return Reply.fail("店铺不存在");
        }
        if (!"1".equals(shop.store_state)) {
            return Reply.fail(shop.store_state_msg);
        }
        boolean follow = "0".equals(r.get("type", "0"));
        Life.set(life.follows, member, shop.store_id, follow);
        return Reply.ok(follow ? "关注成功" : "已取消关注");
    }

    /** ActFollowShopBean: the followed shops, the newest first; the paging is under "page". */
    private Object myFollows(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        Life life = ActivityArea.life(r);
        List<Life.Shop> shops = new ArrayList<>();
        for (Life.Pair pair : life.follows) {
            if (pair.member_id.equals(member.member_id)) {
                shops.add(life.shop(pair.id));
            }
        }
        Map<String, Object> page = Life.map();
        List<Object> data = new ArrayList<>();
        for (Life.Shop shop : Life.page(r, shops, null, page)) {
            data.add(life.shopView(r.backend(), shop, member));
        }
        return Reply.ok("获取成功").with("page", page).with("data", data);
    }

    /** ActFindShopListBean: the open shops, recommended first, with an advert for an activity. */
    private Object shopList(Request r) {
        Life life = ActivityArea.life(r);
        List<Life.Shop> shops = new ArrayList<>();
        for (Life.Shop shop : life.shops) {
            if ("1".equals(shop.store_state)) {
                shops.add(shop);
            }
        }
        shops.sort((x, y) -> y.store_recommend.compareTo(x.store_recommend));
        Map<String, Object> page = Life.map();
        List<Object> data = new ArrayList<>();
        for (Life.Shop shop : Life.page(r, shops, null, page)) {
            data.add(life.shopView(r.backend(), shop, r.member()));
        }
        Life.Ad ad = life.ads.get(0);
        return Reply.ok("获取成功").with("pagedefault", page).with("data", data).with("ad_data",
                Life.map("obid", ad.obid, "picurl", r.backend().imageUrl(750, 300, "ad-" + ad.typeid + "-" + ad.obid)));
    }

    /** ActSearchShopBean: shops whose name, alias or business has the keyword, each with one activity. */
    private Object search(Request r) {
        Life life = ActivityArea.life(r);
        String keyword = r.get("keyword", "").trim();
        List<Life.Shop> found = new ArrayList<>();
        for (Life.Shop shop : life.shops) {
            if (shop.store_name.contains(keyword) || shop.store_alias.contains(keyword) || shop.store_zy.contains(keyword)) {
                found.add(shop);
            }
        }
        Map<String, Object> page = Life.map();
        List<Object> data = new ArrayList<>();
        for (Life.Shop shop : Life.page(r, found, null, page)) {
            Map<String, Object> view = life.shopView(r.backend(), shop, r.member());
            for (Life.Activity a : life.activities) {
                if (a.store_id.equals(shop.store_id) && "进行中".equals(Life.status(a)) && !view.containsKey("activity")) {
                    view.put("activity", life.activityView(r.backend(), a, r.member()));
                }
            }
            data.add(view);
        }
        return Reply.ok("获取成功").with("pagedefault", page).with("data", data);
    }
}
