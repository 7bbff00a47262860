package server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request as the stand-in received it: the path, the query and body parameters merged (the
 * body wins, as PHP's $_REQUEST does) and the uploaded files. The Backend keeps every Request it
 * received, so tests can read what the app sent.
 */
public final class Request {

    /** A file part of a multipart body. */
    public static final class Upload {
        public final String field;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Upload(String field, String filename, String contentType, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String method;
    public final String path;
    public final long time = System.currentTimeMillis();
    private final Map<String, String> params;
    private final Map<String, Upload> files;
    private final Backend backend;

    Request(Backend backend, String method, String path, Map<String, String> params, Map<String, Upload> files) {
        this.backend = backend;
        this.method = method;
        this.path = path;
        this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
        this.files = Collections.unmodifiableMap(new LinkedHashMap<>(files));
    }

    /** All parameters, query and body merged. */
    public Map<String, String> params() {
        return params;
    }

    /** A parameter, or null when the request has none by that name. */
    public String get(String name) {
        return params.get(name);
    }

    /** A parameter, or def when it is missing or empty. */
    public String get(String name, String def) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? def : value;
    }

    public boolean has(String name) {
        String value = params.get(name);
        return value != null && !value.isEmpty();
    }

    public int getInt(String name, int def) {
        try {
            return Integer.parseInt(get(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The g, m and a of the query ("" when missing). */
    public String g() {
        return get("g", "");
    }

    public String m() {
        return get("m", "");
    }

    public String a() {
        return get("a", "");
    }

    /** The logged-in member the app sent (the uid the app's request layer adds), or null. */
    public String uid() {
        return has("uid") ? get("uid").trim() : null;
    }

    /** The logged-in member, or null when the request has no uid or an unknown one. */
    public Member member() {
        String uid = uid();
        return uid == null ? null : backend.state().member(uid);
    }

    public Map<String, Upload> files() {
        return files;
    }

    /** The first uploaded file, or null. */
    public Upload file() {
        return files.isEmpty() ? null : files.values().iterator().next();
    }

    public Backend backend() {
        return backend;
    }

    @Override
    public String toString() {
        return method + " " + path + " " + params + (files.isEmpty() ? "" : " files=" + files.keySet());
    }
}
