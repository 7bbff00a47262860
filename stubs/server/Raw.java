/*
 * Holds an answer's status, content type and bytes; a null body becomes empty.
 */
package server;

import java.nio.charset.StandardCharsets;

/**
 * An answer written as given: status, content type and bytes.
 */
public final class Raw {
    public final int status;
    public final String contentType;
    public final byte[] body;

    public Raw(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body == null ? new byte[0] : body;
    }

    public static Raw text(int status, String contentType, String body) {
        return new Raw(status, contentType, body == null ? null : body.getBytes(StandardCharsets.UTF_8));
    }

    public static Raw html(String html) {
        return text(200, "text/html; charset=utf-8", html);
    }

    public static Raw json(int status, String json) {
        return text(status, "application/json; charset=utf-8", json);
    }
}
