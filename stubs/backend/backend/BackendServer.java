// Stand-in for the facility backend: JDK HttpServer on 127.0.0.1, route table and request plumbing.
package backend;

import static backend.Store.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    interface Handler { Object run(Req r) throws Exception; }

    /** A non-JSON or non-200 answer; handlers return a JsonElement for a plain 200. */
    record Reply(int code, Object body, String type) {}

    record Part(String filename, String type, byte[] data) {
        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    static final String EPHEMERAL_KEYS = "/api/ephemeral_keys";
    static final Set<String> OPEN = Set.of("/api/login_custom", "/api/forgot", "/api/get_facilities_new");
    static final Map<String, Handler> ROUTES = new HashMap<>();
    static final Map<String, Handler> PREFIXES = new HashMap<>();
    private static volatile Store store;

    static {
        Accounts.routes();
        Family.routes();
        Events.routes();
        Nurse.routes();
        Pages.routes();
    }

    private final HttpServer server;

    private BackendServer(HttpServer server) {
        this.server = server;
    }

    public static BackendServer start(int port) throws Exception {
        Store s = new Store();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ex -> handle(s, ex));
        store = s;
        server.start();
        return new BackendServer(server);
    }

    public void stop() {
        server.stop(0);
    }

    /** The store of the server started last. */
    public static Store state() {
        return store;
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("backend listening on 127.0.0.1:" + (args.length > 0 ? args[0] : "18080"));
    }

    static void route(String method, String path, Handler h) {
        ROUTES.put(method + " " + path, h);
    }

    static void prefix(String method, String path, Handler h) {
        PREFIXES.put(method + " " + path, h);
    }

    static Reply reply(int code, Object body) {
        return new Reply(code, body, "application/json; charset=utf-8");
    }

    private static void handle(Store s, HttpExchange ex) {
        Object out;
        synchronized (s) {
            try {
                Req r = new Req(s, ex);
                Handler h = ROUTES.get(r.method + " " + r.path);
                for (Map.Entry<String, Handler> e : PREFIXES.entrySet())
                    if (h == null && (r.method + " " + r.path).startsWith(e.getKey())) h = e.getValue();
                if (h == null) out = reply(404, obj("message", "Not found"));
                else if (r.path.startsWith("/api/") && !OPEN.contains(r.path) && r.token == null)
                    out = r.path.equals(EPHEMERAL_KEYS) ? new Reply(401, "Error: Unauthenticated.", "text/plain")
                            : reply(401, obj("message", "Unauthenticated."));
                else out = h.run(r);
            } catch (Exception e) {
                out = reply(500, obj("message", String.valueOf(e)));
            }
        }
        Reply rep = out instanceof Reply x ? x : reply(200, out);
        try (ex) {
            byte[] b = rep.body instanceof byte[] raw ? raw
                    : (rep.body instanceof String str ? str : GSON.toJson((JsonElement) rep.body)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", rep.type);
            ex.sendResponseHeaders(rep.code, b.length == 0 ? -1 : b.length);
            if (b.length > 0) ex.getResponseBody().write(b);
        } catch (Exception ignored) {
        }
    }

    static final class Req {
        final Store s;
        final HttpExchange ex;
        final String method, path, base;
        final byte[] body;
        final Map<String, String> params = new HashMap<>();
        final JsonObject token, user;
        private JsonObject json;

        Req(Store s, HttpExchange ex) throws Exception {
            this.s = s;
            this.ex = ex;
            method = ex.getRequestMethod();
            String raw = ex.getRequestURI().toString(), rawPath = raw.split("\\?", 2)[0];
            path = URI.create(rawPath.replaceAll("/{2,}", "/")).getPath();
            base = "http://" + ex.getRequestHeaders().getFirst("Host");
            body = ex.getRequestBody().readAllBytes();
            parseForm(raw.length() > rawPath.length() ? raw.substring(rawPath.length() + 1) : null);
            if (header("Content-Type").startsWith("application/x-www-form-urlencoded"))
                parseForm(new String(body, StandardCharsets.UTF_8));
            String auth = header("Authorization").trim();
            token = auth.isEmpty() ? null : find(s.tokens, "access_token", auth.substring(auth.lastIndexOf(' ') + 1));
            user = token == null ? null : s.user(i(token, "user_id"));
        }

        String header(String k) {
            String v = ex.getRequestHeaders().getFirst(k);
            return v == null ? "" : v;
        }

        private void parseForm(String q) {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int eq = kv.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }

        String p(String k) {
            return params.getOrDefault(k, "");
        }

        /** The JSON body; a {"resource":[{...}]} wrapper is unwrapped to its first object. */
        JsonObject json() {
            if (json == null) {
                JsonElement e = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                if (json.has("resource") && json.get("resource").isJsonArray() && json.getAsJsonArray("resource").size() > 0)
                    json = json.getAsJsonArray("resource").get(0).getAsJsonObject();
            }
            return json;
        }

        String j(String k) {
            return s(json(), k);
        }

        /** The parts of a multipart/form-data body, by name. */
        Map<String, Part> parts() {
            Map<String, Part> parts = new HashMap<>();
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(header("Content-Type"));
            if (!m.find()) return parts;
            byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length + 2, next = indexOf(body, delim, start);
                if (next < 0) break;
                int hEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
                Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                Matcher type = Pattern.compile("(?i)content-type: *([^\r\n]+)").matcher(head);
                if (name.find()) parts.put(name.group(1), new Part(file.find() ? file.group(1) : null,
                        type.find() ? type.group(1) : "", Arrays.copyOfRange(body, hEnd + 4, next - 2)));
                pos = next;
            }
            return parts;
        }

        /** Stores an uploaded file and returns the URL this server serves it at. */
        String store(String prefix, Part part) {
            String fn = part.filename(), ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.')) : ".jpg";
            String name = prefix + "_" + (s.files.size() + 1) + ext.toLowerCase();
            s.files.put(name, part.data());
            return base + "/uploads/" + name;
        }

        private static int indexOf(byte[] b, byte[] n, int from) {
            outer:
            for (int i = from; i <= b.length - n.length; i++) {
                for (int k = 0; k < n.length; k++) if (b[i + k] != n[k]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
