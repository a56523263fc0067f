// Stand-in for the facility backend: login, user, facilities, password, tokens, profile, preferences, payments.
package backend;

import static backend.BackendServer.*;
import static backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Map;
import java.util.UUID;

final class Accounts {
    private Accounts() {}

    static void routes() {
        route("POST", "/api/login_custom", Accounts::login);
        route("GET", "/api/user", Accounts::user);
        route("POST", "/api/get_facilities_new", r -> {
            JsonArray out = new JsonArray();
            String role = r.p("type").equals("family") ? "family" : "nurse";
            for (JsonObject u : where(r.s.users, u -> s(u, "email").equalsIgnoreCase(r.p("email")) && s(u, "role").equals(role)))
                for (JsonElement id : u.getAsJsonArray("facilities")) out.add(r.s.facility(id.getAsString()));
            return obj("resource", out);
        });
        route("POST", "/api/forgot", r -> {
            String role = r.j("roleid").equals("1") ? "nurse" : "family";
            JsonObject u = find(where(r.s.users, x -> s(x, "role").equals(role)), "email", r.j("email"));
            String msg = "No account was found for this email address.";
            if (u != null) {
                r.s.resets.add(obj("user_id", i(u, "id"), "email", r.j("email"), "token", UUID.randomUUID().toString(),
                        "facility_id", r.j("facility_id"), "created_at", now(null)));
                msg = "We have emailed your password reset link.";
            }
            return obj("resource", new JsonObject[] {obj("message", msg)});
        });
        route("PUT", "/api/password-update", r -> {
            String pw = r.j("password");
            if (!pw.matches("(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[^A-Za-z0-9]).{8,}"))
                return obj("message", "The password must have at least 8 characters, a digit, a special character, an upper case and a lower case letter.");
            r.user.addProperty("password", pw);
            r.user.addProperty("update_pass", 0);
            return obj("message", "success");
        });
        route("PUT", "/api/mobile-token", r -> {
            String t = r.j("mobile_token");
            r.user.addProperty("mobile_token", t.equals("-") ? "" : t);
            r.user.addProperty("app_device_type", r.j("app_device_type"));
            r.user.addProperty("app_last_login", r.j("app_last_login"));
            return obj("message", "Mobile token updated");
        });
        route("POST", "/api/app_version", r -> {
            r.user.addProperty("app_version", r.p("app_version"));
            return obj("message", "App version updated");
        });
        route("GET", "/api/live_status", r -> {
            r.user.addProperty("live_status", 1);
            r.user.addProperty("last_live_status", now(r.s.facility(s(r.token, "facility_id"))));
            return obj("message", "Live status updated");
        });
        route("POST", "/api/updatefamily", Accounts::updateProfile);
        route("POST", "/api/updatenurse", Accounts::updateProfile);
        route("GET", "/api/preferences", r -> {
            JsonObject f = r.s.facility(r.p("facility_id"));
            if (f == null) return reply(404, obj("message", "Facility not found"));
            return obj("resource", new JsonObject[] {obj("id", s(f, "id"), "rewards_program_sub", i(f, "rewards_program_sub"),
                    "video_chat_sub", i(f, "video_chat_sub"), "push_notification_sub", i(f, "push_notification_sub"))});
        });
        route("POST", "/api/chargepayment", r -> {
            JsonObject f = r.s.facility(r.j("facility_id"));
            double amount = r.j("amount").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(r.j("amount")) : 0;
            String status = amount > 0 && !r.j("source").isEmpty() && !s(f, "stripe_secret_key").isEmpty() ? "succeeded" : "failed";
            JsonObject c = r.json().deepCopy();
            c.addProperty("id", nextId(r.s.charges));
            c.addProperty("status", status);
            c.addProperty("created_at", now(f));
            r.s.charges.add(c);
            return obj("id", "ch_" + i(c, "id"), "status", status);
        });
        route("POST", EPHEMERAL_KEYS, r -> {
            long t = System.currentTimeMillis() / 1000;
            if (s(r.user, "stripe_customer_id").isEmpty()) r.user.addProperty("stripe_customer_id", "cus_" + s(r.user, "id"));
            JsonObject key = obj("id", "ephkey_" + (r.s.ephemeralKeys.size() + 1), "object", "ephemeral_key",
                    "associated_objects", new JsonObject[] {obj("id", s(r.user, "stripe_customer_id"), "type", "customer")},
                    "created", t, "expires", t + 3600, "livemode", false, "secret", "ek_test_" + UUID.randomUUID().toString().replace("-", ""));
            r.s.ephemeralKeys.add(key);
            return key;
        });
    }

    private static Object login(Req r) {
        if (r.j("username").isEmpty() || r.j("password").isEmpty())
            return reply(422, obj("message", "The username and password fields are required."));
        String role = r.j("provider").equals("family") ? "family" : "nurse";
        JsonObject u = null;
        for (JsonObject x : r.s.users)
            if (s(x, "email").equalsIgnoreCase(r.j("username")) && s(x, "role").equals(role)) u = x;
        if (u == null || !s(u, "password").equals(r.j("password")) || s(u, "password").isEmpty())
            return reply(401, obj("message", "Invalid credentials"));
        JsonArray fs = u.getAsJsonArray("facilities");
        if (r.j("facility_id").isEmpty())
            return fs.size() > 1 ? reply(400, obj("message", "Choose facility")) : reply(400, obj("message", "Facility Id", "id", fs.get(0).getAsInt()));
        if (!fs.contains(JsonParser.parseString(r.j("facility_id"))))
            return reply(403, obj("message", "This user does not belong to the facility"));
        return issue(r, u, r.j("facility_id"));
    }

    private static JsonObject issue(Req r, JsonObject u, String facilityId) {
        JsonObject t = obj("token_type", "Bearer", "expires_in", 86400, "access_token", UUID.randomUUID().toString(),
                "refresh_token", UUID.randomUUID().toString());
        JsonObject stored = t.deepCopy();
        stored.addProperty("user_id", i(u, "id"));
        stored.addProperty("facility_id", facilityId);
        stored.addProperty("provider", s(u, "role"));
        r.s.tokens.add(stored);
        return t;
    }

    private static Object user(Req r) {
        JsonObject u = r.user.deepCopy();
        for (String k : new String[] {"password", "facilities", "role"}) u.remove(k);
        String fid = s(r.token, "facility_id");
        u.addProperty("facility_id", Integer.parseInt(fid));
        StringBuilder ids = new StringBuilder();
        for (JsonObject l : where(r.s.links, l -> s(l, "appuserid").equals(s(r.user, "id")) && i(l, "selected") == 1))
            if (s(r.s.resident(i(l, "resident_id")), "facility_id").equals(fid)) ids.append(ids.length() > 0 ? "," : "").append(s(l, "resident_id"));
        u.addProperty("resident_ids", ids.toString());
        return u;
    }

    /** updatefamily / updatenurse: multipart parts (JSON-quoted values) or, without a photo, query values. */
    private static Object updateProfile(Req r) {
        Map<String, Part> parts = r.parts();
        for (Map.Entry<String, Part> e : parts.entrySet())
            if (e.getValue().filename() == null) {
                String v = e.getValue().text();
                r.params.put(e.getKey(), v.startsWith("\"") ? JsonParser.parseString(v).getAsString() : v);
            }
        JsonObject u = r.s.user(r.p("id"));
        if (u == null) return obj("error", true, "message", "User not found");
        JsonObject other = find(where(r.s.users, x -> s(x, "role").equals(s(u, "role")) && x != u), "email", r.p("typed_email"));
        if (other != null) return obj("error", true, "message", "The email has already been taken.");
        if (!r.p("typed_email").isEmpty()) u.addProperty("email", r.p("typed_email"));
        if (!r.p("phone").isEmpty()) u.addProperty("phone", r.p("phone"));
        Part photo = parts.get("photo");
        if (photo != null && photo.filename() != null) u.addProperty("photo", r.store("photo", photo));
        return obj("error", false, "message", "Profile updated successfully", "data", i(u, "id"));
    }
}
