package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shooting routes: a route with its scenes (Raidersnew/linedetail), a scene's page and
 * collecting a scene (Raidersnew/collectscene). A route shows as collected while one of its scenes
 * is. Seed: route.json.
 */
public class RouteArea implements Area {

    /** Everything this area keeps. */
    public static class Routes {
        public List<JsonObject> lines;
        /** Member id → the scene ids they collected. */
        public Map<String, Set<String>> collected = new HashMap<>();
    }

    public static Routes routes(State state) {
        return state.area("routes", () -> Data.read("route.json", Routes.class));
    }

    @Override
    public void register(Backend b) {
        b.on("Raidersnew", "linedetail", this::line);
        b.on("Raidersnew", "collectscene", this::collect);
        b.on("Raidersnew", "scenepage", this::page);
    }

    private static JsonObject line(Routes routes, String lineid) {
        for (JsonObject line : routes.lines) {
            if (line.get("lineid").getAsString().equals(lineid)) {
                return line;
            }
        }
        return null;
    }

    private static JsonObject scene(Routes routes, String sceneid) {
        for (JsonObject line : routes.lines) {
            for (JsonElement scene : line.getAsJsonArray("scenes")) {
                if (scene.getAsJsonObject().get("sceneid").getAsString().equals(sceneid)) {
                    return scene.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** uid, lineid (orderid, shopid): the route and its scenes, collected marks for the member. */
    private Object line(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        Backend b = r.backend();
        Routes routes = routes(b.state());
        JsonObject line = line(routes, r.get("lineid", ""));
        if (line == null) {
            return Reply.fail("线路不存在");
        }
        Set<String> mine = routes.collected.getOrDefault(member.member_id, new HashSet<String>());
        JsonArray scenes = new JsonArray();
        boolean any = false;
        for (JsonElement element : line.getAsJsonArray("scenes")) {
            JsonObject scene = element.getAsJsonObject().deepCopy();
            String id = scene.get("sceneid").getAsString();
            scene.remove("text");
            scene.addProperty("pic", b.imageUrl(300, 300, "scene-" + id));
            scene.addProperty("url", b.url("/index.php?g=cgapij&m=Raidersnew&a=scenepage&sceneid=" + id));
            scene.addProperty("iscollect", mine.contains(id) ? "1" : "0");
            any |= mine.contains(id);
            scenes.add(scene);
        }
        JsonObject view = new JsonObject();
        view.addProperty("name", line.get("name").getAsString());
        view.addProperty("text", line.get("text").getAsString());
        view.addProperty("pic", b.imageUrl(720, 400, "line-" + line.get("lineid").getAsString()));
        view.addProperty("iscollect", any ? "1" : "0");
        return Reply.ok("").with("line", view).with("linescenes", scenes);
    }

    /** sceneid: collects the scene, or takes it back when it is collected. */
    private Object collect(Request r) {
        Member member = r.member();
        if (member == null) {
            return Reply.notLoggedIn();
        }
        Routes routes = routes(r.backend().state());
        String id = r.get("sceneid", "");
        if (scene(routes, id) == null) {
            return Reply.fail("场景不存在");
        }
        Set<String> mine = routes.collected.computeIfAbsent(member.member_id, k -> new HashSet<String>());
        if (mine.remove(id)) {
            return Reply.ok("已取消收藏");
        }
        mine.add(id);
        return Reply.ok("收藏成功");
    }

    /** sceneid: the scene's page. */
    private Object page(Request r) {
        JsonObject scene = scene(routes(r.backend().state()), r.get("sceneid", ""));
        if (scene == null) {
            return Raw.text(404, "text/html; charset=utf-8", "<html><body>场景不存在</body></html>");
        }
        return "<html><body><h3>" + scene.get("name").getAsString() + "</h3><p>"
                + scene.get("text").getAsString() + "</p></body></html>";
    }
}
