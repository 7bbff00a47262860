package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Seed data of the stand-in: JSON files in one folder, by default {@code stubs/server/data}
 * relative to the working directory (or one of its parents); the system property
 * {@code aiyouma.server.data} names another folder. Each area reads its own files.
 */
public final class Data {

    public static final String PROPERTY = "aiyouma.server.data";
    private static final String DEFAULT_DIR = "stubs" + File.separator + "server" + File.separator + "data";
    private static final Gson GSON = new Gson();

    private Data() {
    }

    public static File dir() {
        String configured = System.getProperty(PROPERTY);
        if (configured != null && !configured.trim().isEmpty()) {
            return new File(configured.trim());
        }
        File start = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (File at = start; at != null; at = at.getParentFile()) {
            File candidate = new File(at, DEFAULT_DIR);
            if (candidate.isDirectory()) {
                return candidate;
            }
        }
        return new File(start, DEFAULT_DIR);
    }

    public static File file(String name) {
        return new File(dir(), name);
    }

    public static boolean exists(String name) {
        return file(name).isFile();
    }

    /** The parsed file; a missing or broken file is an error naming it. */
    public static JsonElement load(String name) {
        File file = file(name);
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("stand-in data file " + file.getAbsolutePath() + ": " + e, e);
        }
    }

    /** The file read as the given type. */
    public static <T> T read(String name, Type type) {
        return GSON.fromJson(load(name), type);
    }

    public static <T> T read(String name, Class<T> cls) {
        return GSON.fromJson(load(name), cls);
    }

    /** The file (a JSON array) as a mutable list of cls. */
    public static <T> List<T> list(String name, Class<T> cls) {
        List<T> list = GSON.fromJson(load(name), TypeToken.getParameterized(List.class, cls).getType());
        return list == null ? new ArrayList<T>() : new ArrayList<>(list);
    }
}
