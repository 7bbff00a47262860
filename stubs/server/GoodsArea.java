package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wedding goods (Taobao affiliate): the goods home page (taobaokeindex/index: banner, subject
 * picture, categories, hot posts, goods), keyword search (a title or a category name), the
 * featured subject's goods, and the cases of a wedding hotel (Ecshop/get_hotelcases). Seed:
 * goods.json.
 */
public class GoodsArea implements Area {

    public static class Goods {
        public String title;
        public String category;
        public String pic;
        public String price;
        public String promotion_price;
        public String freight_payer;
        public String shop_type;
        /** Part of the featured subject. */
        public boolean subject;
    }

    public static class Seed {
        public List<CircleArea.Ad> banner = new ArrayList<>();
        public String subject;
        public List<Map<String, String>> types = new ArrayList<>();
        public List<String> posts = new ArrayList<>();
        public List<Goods> goods = new ArrayList<>();
        public Map<String, List<Map<String, String>>> hotelcases = new LinkedHashMap<>();
    }

    public static Seed goods(State state) {
        return state.area("goods", () -> Data.read("goods.json", Seed.class));
    }

    @Override
    public void register(Backend b) {
        b.on("taobaokeindex", "index", this::index);
        b.on("taobaokeindex", "searchtaobao", this::search);
        b.on("taobaokeindex", "subject", r -> list(r, null));
        b.on("Ecshop", "get_hotelcases", this::hotelCases);
    }

    /** ShopClassBean.TaoBaoProduct */
    private static Map<String, String> view(Backend b, Goods goods) {
        Map<String, String> view = new LinkedHashMap<>();
        view.put("pic_url", b.imageUrl(360, 360, goods.pic));
        view.put("title", goods.title);
        view.put("price", goods.price);
        view.put("promotion_price", goods.promotion_price);
        view.put("freight_payer", goods.freight_payer);
        view.put("shop_type", goods.shop_type);
        return view;
    }

    private Object index(Request r) {
        Backend b = r.backend();
        Seed seed = goods(b.state());
        List<Map<String, String>> types = new ArrayList<>();
        for (Map<String, String> type : seed.types) {
            Map<String, String> view = new LinkedHashMap<>(type);
            view.put("logo", b.imageUrl(96, 96, type.get("logo")));
            types.add(view);
        }
        List<Map<String, String>> posts = new ArrayList<>();
        for (String post : seed.posts) {
            Map<String, String> view = new LinkedHashMap<>();
            view.put("post_title", post);
            posts.add(view);
        }
        List<Map<String, String>> goods = new ArrayList<>();
        for (Goods item : seed.goods) {
            goods.add(view(b, item));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        List<CircleArea.Ad> banner = new ArrayList<>();
        for (CircleArea.Ad ad : seed.banner) {
            CircleArea.Ad copy = new CircleArea.Ad();
            copy.typeid = ad.typeid;
            copy.obid = ad.obid;
            copy.title = ad.title;
            copy.picurl = b.imageUrl(720, 340, ad.picurl);
            banner.add(copy);
        }
        data.put("recommend_adv", banner);
        Map<String, String> pic = new LinkedHashMap<>();
        pic.put("picurl", b.imageUrl(720, 240, seed.subject));
        data.put("pic", pic);
        data.put("taobaoke_goodtypes", types);
        data.put("posts", posts);
        data.put("taobaoke_goods", goods);
        return Reply.ok("获取成功").with("data", data);
    }

    private Object search(Request r) {
        return list(r, r.get("keyword", "").trim());
    }

    /** Goods whose title holds keyword or whose category is keyword; the subject's when null. */
    private Object list(Request r, String keyword) {
        List<Map<String, String>> data = new ArrayList<>();
        for (Goods goods : goods(r.backend().state()).goods) {
            boolean found = keyword == null ? goods.subject
                    : !keyword.isEmpty() && (goods.title.contains(keyword) || goods.category.equals(keyword));
            if (found) {
                data.add(view(r.backend(), goods));
            }
        }
        return Reply.ok("获取成功").with("data", data);
    }

    private Object hotelCases(Request r) {
        List<Map<String, String>> cases = new ArrayList<>();
        List<Map<String, String>> seed = goods(r.backend().state()).hotelcases.get(r.get("hotelid", ""));
        if (seed != null) {
            for (Map<String, String> item : seed) {
                Map<String, String> view = new LinkedHashMap<>(item);
                view.put("img", r.backend().imageUrl(720, 400, item.get("img")));
                cases.add(view);
            }
        }
        return Reply.ok("获取成功").with("caselist", cases);
    }
}
