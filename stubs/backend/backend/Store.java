// Stand-in for the facility backend: the in-memory store, loaded from seed.json, and JSON helpers.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {
    static final Gson GSON = new Gson();
    static final Path SEED_DIR = Path.of(System.getProperty("backend.seed.dir", "stubs/backend"));
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public List<JsonObject> facilities, users, residents, links, messages, events, customSlots, announcements,
            wellbeingStatuses, activities, rewards, redemptions, charges, orders, tangoAccounts, tokens, resets,
            ephemeralKeys;
    public final Map<String, byte[]> files = new HashMap<>();

    Store() throws Exception {
        JsonObject seed = JsonParser.parseString(new String(seedFile("seed.json"), "UTF-8")).getAsJsonObject();
        for (Field f : Store.class.getFields()) {
            if (f.getType() != List.class) continue;
            List<JsonObject> l = new ArrayList<>();
            if (seed.has(f.getName())) seed.getAsJsonArray(f.getName()).forEach(e -> l.add(e.getAsJsonObject()));
            f.set(this, l);
        }
    }

    /** A file of the seed data folder: from the class path, else from stubs/backend (or -Dbackend.seed.dir). */
    static byte[] seedFile(String name) throws Exception {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(name)) {
            if (in != null) return in.readAllBytes();
        }
        Path p = SEED_DIR.resolve(name).normalize();
        return p.startsWith(SEED_DIR) && Files.isRegularFile(p) ? Files.readAllBytes(p) : null;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static JsonObject find(List<JsonObject> l, String k, Object v) {
        for (JsonObject o : l) if (s(o, k).equals(String.valueOf(v))) return o;
        return null;
    }

    static List<JsonObject> where(List<JsonObject> l, Predicate<JsonObject> p) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : l) if (p.test(o)) r.add(o);
        return r;
    }

    static int nextId(List<JsonObject> l) {
        int max = 0;
        for (JsonObject o : l) max = Math.max(max, i(o, "id"));
        return max + 1;
    }

    static ZoneId zone(JsonObject facility) {
        return ZoneId.of(s(facility, "timezone").isEmpty() ? "UTC" : s(facility, "timezone"));
    }

    static String now(JsonObject facility) {
        return ZonedDateTime.now(zone(facility)).format(STAMP);
    }

    static String name(JsonObject o) {
        return (s(o, "first_name") + " " + s(o, "last_name")).trim();
    }

    public JsonObject facility(Object id) {
        return find(facilities, "id", id);
    }

    public JsonObject user(Object id) {
        return find(users, "id", id);
    }

    public JsonObject resident(Object id) {
        return find(residents, "id", id);
    }
}
