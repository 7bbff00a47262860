package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The developer test page MytestActivity: comments on the LAN test server
 * (g=home comment/add_comment, query, delete), kept in memory, newest last.
 */
public class TestPagesArea implements Area {

    public static List<JsonObject> comments(State state) {
        return state.area("test-comments", () -> new ArrayList<JsonObject>());
    }

    @Override
    public void register(Backend b) {
        b.on("home", "comment", "add_comment", this::add);
        b.on("home", "comment", "query", r -> Reply.ok("").with("msg", comments(r.backend().state())));
        b.on("home", "comment", "delete", this::delete);
    }

    /** name, content, honey. */
    private Object add(Request r) {
        if (r.get("content", "").trim().isEmpty()) {
            return Reply.fail("内容不能为空");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", r.backend().state().nextId("comment"));
        comment.addProperty("name", r.get("name", ""));
        comment.addProperty("content", r.get("content"));
        comment.addProperty("honey", r.get("honey", ""));
        comment.addProperty("time", State.now());
        comments(r.backend().state()).add(comment);
        return Reply.ok("提交成功");
    }

    /** id. */
    private Object delete(Request r) {
        List<JsonObject> comments = comments(r.backend().state());
        for (JsonObject comment : comments) {
            if (comment.get("id").getAsString().equals(r.get("id", ""))) {
                comments.remove(comment);
                return Reply.ok("删除成功");
            }
        }
        return Reply.fail("没有这条内容");
    }
}
