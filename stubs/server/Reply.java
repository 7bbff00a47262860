package server;

import java.util.LinkedHashMap;

/**
 * A JSON object answer built in order: {@code Reply.ok("done").with("savepath", url)}.
 * Code 1 is success for the app; other codes carry the message the app shows.
 */
public class Reply extends LinkedHashMap<String, Object> {

    public static Reply of(int code, String message) {
        Reply reply = new Reply();
        reply.put("code", code);
        reply.put("message", message);
        return reply;
    }

    public static Reply ok(String message) {
        return of(1, message);
    }

    public static Reply fail(String message) {
        return of(0, message);
    }

    /** The answer to a member call without a known uid. */
    public static Reply notLoggedIn() {
        return of(0, "请先登录");
    }

    public Reply with(String key, Object value) {
        put(key, value);
        return this;
    }
}
