package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiPredicate;

/**
 * The backend stand-in: a small HTTP server on 127.0.0.1 answering the app's API.
 * <p>
 * API calls are {@code /index.php?g=…&m=…&a=…}; they are dispatched on the lower-cased "m/a" pair
 * (or "g/m/a" when a handler is registered for that g) to the Handler an {@link Area} registered
 * with {@link #on(String, String, Handler)}. Other paths (upload.php, …) have their own handlers
 * ({@link #onPath(String, Handler)}). Files kept by the stand-in are served under
 * {@code /files/<name>}; {@code /img/<w>x<h>/<label>.png} serves a generated picture.
 * Every request is recorded for tests ({@link #requests()}, {@link #lastRequest(String, String)}).
 */
public class Backend {

    /** Every area of the stand-in, one line each. */
    static List<Area> areas() {
        return Arrays.<Area>asList(
                new FilesArea(),
                new StartArea(),
                new StudioArea(),
                new ProfileArea(),
                new CircleArea(),
                new CouponArea(),
                new CardArea(),
                new GoodsArea(),
                new ActivityArea(),
                new ShopArea(),
                new MallArea(),
                new FavoriteArea(),
                new WeddingArea(),
                new RouteArea(),
                new TestPagesArea(),
                new BabyArea(),
                new ToolsArea(),
                new AccountArea()
        );
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Object lock = new Object();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Handler> overrides = new HashMap<>();
    private final Map<String, Handler> pathHandlers = new HashMap<>();
    private final Map<String, BiPredicate<State, Member>> checks = new HashMap<>();
    private final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private final AtomicInteger inProgress = new AtomicInteger();
    private final Set<String> failOnce = new HashSet<>();
    private State state;
    private int fileCounter;

    private static final class StoredFile {
        final String contentType;
        final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        state = new State();
        for (Area area : areas()) {
            area.register(this);
        }
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a stand-in on 127.0.0.1:port (0: any free port). */
    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in cannot listen on port " + port, e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Backend backend = start(port);
        System.out.println(backend.baseUrl());
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** "http://127.0.0.1:<port>" */
    public String baseUrl() {
        return baseUrl;
    }

    /** An address on this stand-in for "/path" (other strings are returned as they are). */
    public String url(String pathOrUrl) {
        if (pathOrUrl == null || pathOrUrl.isEmpty() || !pathOrUrl.startsWith("/")) {
            return pathOrUrl;
        }
        return baseUrl + pathOrUrl;
    }

    /** The address of a generated w×h PNG picture; label picks its colour. */
    public String imageUrl(int width, int height, String label) {
        return baseUrl + "/img/" + width + "x" + height + "/" + label + ".png";
    }

    public Gson gson() {
        return gson;
    }

    public State state() {
        synchronized (lock) {
            return state;
        }
    }

    /** Whether no request is being received or answered right now. */
    public boolean idle() {
        return inProgress.get() == 0;
    }

    /** Forgets everything: state from the seed files again, no requests recorded. */
    public void reset() {
        synchronized (lock) {
            state = new State();
            requests.clear();
            failOnce.clear();
            overrides.clear();
        }
    }

    /** The next request for m/a answers HTTP 503 without reaching its handler: for tests. */
    public void failNext(String m, String a) {
        synchronized (lock) {
            failOnce.add(key(m, a));
        }
    }

    // ---- registration ----

    /** Handles /index.php?m=…&a=… (any g). Registering the same pair twice is an error. */
    public void on(String m, String a, Handler handler) {
        put(handlers, key(m, a), handler);
    }

    /** Handles /index.php?g=…&m=…&a=…, for a pair that means something else under another g. */
    public void on(String g, String m, String a, Handler handler) {
        put(handlers, key(g, m, a), handler);
    }

    /** Handles a path, for example "/upload.php". */
    public void onPath(String path, Handler handler) {
        put(pathHandlers, path, handler);
    }

    /** Replaces (or adds) the handler of m/a until the next reset: for tests. */
    public void override(String m, String a, Handler handler) {
        synchronized (lock) {
            overrides.put(key(m, a), handler);
        }
    }

    /**
     * A yes/no question about a member that one area answers for another, for example
     * "app_confirm" (has an order to confirm). Unregistered questions answer no.
     */
    public void check(String name, BiPredicate<State, Member> check) {
        synchronized (lock) {
            if (checks.containsKey(name)) {
                throw new IllegalStateException("stand-in: check " + name + " registered twice");
            }
            checks.put(name, check);
        }
    }

    public boolean check(String name, Member member) {
        synchronized (lock) {
            BiPredicate<State, Member> check = checks.get(name);
            return check != null && member != null && check.test(state, member);
        }
    }

    private void put(Map<String, Handler> map, String key, Handler handler) {
        synchronized (lock) {
            if (map.containsKey(key)) {
                throw new IllegalStateException("stand-in: " + key + " registered twice");
            }
            map.put(key, handler);
        }
    }

    private static String key(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append(part == null ? "" : part.trim().toLowerCase(Locale.ROOT));
        }
        return sb.toString();
    }

    // ---- files ----

    /** Keeps bytes under /files/&lt;name&gt; and returns their address. */
    public String putFile(String name, String contentType, byte[] bytes) {
        files.put(name, new StoredFile(contentType != null ? contentType : guessType(name), bytes));
        return baseUrl + "/files/" + name;
    }

    /** Keeps an uploaded file under a new unique name and returns that name. */
    public String keepUpload(Request.Upload upload) {
        String original = upload.filename == null || upload.filename.isEmpty() ? "file" : upload.filename;
        String safe = original.replaceAll("[^A-Za-z0-9._-]", "_");
        String name;
        synchronized (lock) {
            name = (++fileCounter) + "-" + safe;
        }
        putFile(name, upload.contentType, upload.bytes);
        return name;
    }

    /** The bytes kept under /files/&lt;name&gt;, or null. */
    public byte[] file(String name) {
        StoredFile file = files.get(name);
        return file == null ? null : file.bytes;
    }

    // ---- records ----

    /** Every request received, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests for m/a (case-insensitive), oldest first. */
    public List<Request> requests(String m, String a) {
        List<Request> found = new ArrayList<>();
        for (Request r : requests()) {
            if (r.m().equalsIgnoreCase(m) && r.a().equalsIgnoreCase(a)) {
                found.add(r);
            }
        }
        return found;
    }

    /** The last request for m/a, or null. */
    public Request lastRequest(String m, String a) {
        List<Request> found = requests(m, a);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** The last request for a path such as "/upload.php", or null. */
    public Request lastRequest(String path) {
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.equals(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    public void clearRequests() {
        requests.clear();
    }

    // ---- serving ----

    private void serve(HttpExchange exchange) throws IOException {
        inProgress.incrementAndGet();
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/files/") || path.startsWith("/img/")) {
                Map<String, String> query = new LinkedHashMap<>();
                parseForm(exchange.getRequestURI().getRawQuery(), query);
                requests.add(new Request(this, exchange.getRequestMethod(), path, query,
                        Collections.<String, Request.Upload>emptyMap()));
            }
            if (path.startsWith("/files/")) {
                serveFile(exchange, path.substring("/files/".length()));
                return;
            }
            if (path.startsWith("/img/")) {
                serveImage(exchange, path.substring("/img/".length()));
                return;
            }
            Request request = read(exchange, path);
            requests.add(request);
            Object answer;
            synchronized (lock) {
                Handler handler = pathHandlers.get(path);
                if (handler == null && !request.m().isEmpty()) {
                    handler = handlers.get(key(request.g(), request.m(), request.a()));
                    if (handler == null) {
                        handler = overrides.getOrDefault(key(request.m(), request.a()), handlers.get(key(request.m(), request.a())));
                    }
                }
                if (failOnce.remove(key(request.m(), request.a()))) {
                    answer = Raw.json(503, gson.toJson(Reply.fail("stand-in: failed on request")));
                } else if (handler == null) {
                    System.out.println("[stand-in] no handler: " + request);
                    answer = Raw.json(404, gson.toJson(Reply.fail("stand-in: no handler for "
                            + (request.m().isEmpty() ? path : request.m() + "/" + request.a()))));
                } else {
                    try {
                        answer = handler.handle(request);
                    } catch (Exception | AssertionError e) {
                        System.out.println("[stand-in] handler failed: " + request);
                        e.printStackTrace(System.out);
                        answer = Raw.json(500, gson.toJson(Reply.fail("stand-in: " + e)));
                    }
                }
            }
            send(exchange, answer);
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            send(exchange, Raw.json(500, gson.toJson(Reply.fail("stand-in: " + e))));
        } finally {
            exchange.close();
            inProgress.decrementAndGet();
        }
    }

    private Request read(HttpExchange exchange, String path) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, Request.Upload> uploads = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String lowerType = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (lowerType.startsWith("multipart/form-data")) {
            String boundary = Multipart.boundary(type);
            if (boundary != null) {
                Multipart.parse(body, boundary, params, uploads);
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        return new Request(this, exchange.getRequestMethod(), path, params, uploads);
    }

    private static void parseForm(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                into.put(name, value);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void send(HttpExchange exchange, Object answer) throws IOException {
        Raw raw;
        if (answer instanceof Raw) {
            raw = (Raw) answer;
        } else if (answer instanceof String) {
            String text = (String) answer;
            String trimmed = text.trim();
            raw = trimmed.startsWith("{") || trimmed.startsWith("[")
                    ? Raw.json(200, text) : Raw.text(200, "text/html; charset=utf-8", text);
        } else if (answer == null) {
            raw = Raw.json(500, gson.toJson(Reply.fail("stand-in: the handler answered nothing")));
        } else {
            raw = Raw.json(200, gson.toJson(answer));
        }
        exchange.getResponseHeaders().set("Content-Type", raw.contentType);
        boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
        exchange.sendResponseHeaders(raw.status, head || raw.body.length == 0 ? -1 : raw.body.length);
        if (!head && raw.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(raw.body);
            }
        }
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        StoredFile file = files.get(name);
        if (file == null && !name.contains("..") && !name.isEmpty()) {
            File onDisk = new File(Data.file("files"), name);
            if (onDisk.isFile()) {
                file = new StoredFile(guessType(name), Files.readAllBytes(onDisk.toPath()));
            }
        }
        if (file == null) {
            send(exchange, Raw.text(404, "text/plain; charset=utf-8", "no file " + name));
        } else {
            send(exchange, new Raw(200, file.contentType, file.bytes));
        }
    }

    private void serveImage(HttpExchange exchange, String spec) throws IOException {
        int slash = spec.indexOf('/');
        String size = slash < 0 ? spec : spec.substring(0, slash);
        String label = slash < 0 ? "" : spec.substring(slash + 1);
        int width = 100;
        int height = 100;
        int x = size.indexOf('x');
        try {
            if (x > 0) {
                width = Math.max(1, Math.min(2000, Integer.parseInt(size.substring(0, x))));
                height = Math.max(1, Math.min(2000, Integer.parseInt(size.substring(x + 1))));
            }
        } catch (NumberFormatException ignored) {
            // the default size
        }
        send(exchange, new Raw(200, "image/png", Pictures.png(width, height, label)));
    }

    static String guessType(String name) {
        String type = URLConnection.guessContentTypeFromName(name);
        if (type != null) {
            return type;
        }
        if (name.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }
}
