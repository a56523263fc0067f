// Stand-in for the facility backend: loved ones, family set-up, chat threads, announcements.
package backend;

import static backend.BackendServer.*;
import static backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Family {
    private Family() {}

    static void routes() {
        route("POST", "/api/lovedones", r -> lovedOnes(r, false));
        route("POST", "/api/lovedonesforuser", r -> lovedOnes(r, true));
        route("POST", "/api/lovedonesave", r -> {
            JsonObject l = link(r.s, r.j("appuserid"), r.j("resident_id"));
            if (l == null) r.s.links.add(l = obj("appuserid", i(r.json(), "appuserid"), "resident_id", i(r.json(), "resident_id")));
            l.addProperty("selected", i(r.json(), "status"));
            return obj("resource", obj("message", i(l, "selected") == 1 ? "Loved one added" : "Loved one removed"));
        });
        route("POST", "/api/family", Family::setUp);
        route("GET", "/api/notifyfamily", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject l : where(r.s.links, l -> s(l, "appuserid").equals(r.p("appuserid")) && i(l, "selected") == 1)) {
                List<JsonObject> thread = thread(r.s, r.p("appuserid"), s(l, "resident_id"), null);
                String last = thread.isEmpty() ? "" : s(thread.get(thread.size() - 1), "message");
                out.add(obj("resident_id", i(l, "resident_id"), "last_message", last.equals("-") ? "Photo" : last,
                        "resident_name", name(r.s.resident(s(l, "resident_id")))));
            }
            return obj("message", "success", "notification_status", out);
        });
        route("GET", "/api/notification", r -> {
            JsonArray out = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject m : where(r.s.messages, m -> s(m, "facility_id").equals(r.p("facility_id"))))
                if (!seen.contains(s(m, "appuserid") + "/" + s(m, "resident_id"))) {
                    seen.add(s(m, "appuserid") + "/" + s(m, "resident_id"));
                    out.add(obj("resident_id", i(m, "resident_id"), "resident_name", name(r.s.resident(s(m, "resident_id"))),
                            "family_id", i(m, "appuserid"), "family_name", name(r.s.user(s(m, "appuserid")))));
                }
            return obj("message", "success", "notification_status", out);
        });
        route("POST", "/api/threads", Family::send);
        route("GET", "/api/threads", r -> obj("resource", thread(r.s, r.p("appuserid"), r.p("resident_id"), r.p("facility_id"))));
        route("POST", "/api/events/approve-message", r -> r.j("action").equals("videochat") ? Events.approve(r) : moderate(r, "approved"));
        route("POST", "/api/events/reject-message", r -> moderate(r, "rejected"));
        route("POST", "/api/familyannouncements", r -> obj("resource", announcements(r, "family")));
        route("POST", "/api/nurseannouncements", r -> {
            List<JsonObject> l = announcements(r, "nurse");
            return obj("resource", l.isEmpty() ? List.of(obj("message", "No records Found")) : l);
        });
    }

    static JsonObject link(Store s, String family, String resident) {
        for (JsonObject l : s.links) if (s(l, "appuserid").equals(family) && s(l, "resident_id").equals(resident)) return l;
        return null;
    }

    /** All residents of the facility flagged by the family link, or (linkedOnly) just the linked ones. */
    private static Object lovedOnes(Req r, boolean linkedOnly) {
        JsonArray out = new JsonArray();
        for (JsonObject res : where(r.s.residents, x -> s(x, "facility_id").equals(r.j("facility_id")))) {
            int selected = i(link(r.s, r.j("appuserid"), s(res, "id")), "selected");
            if (linkedOnly && selected == 0) continue;
            JsonObject o = res.deepCopy();
            o.addProperty("resident_id", i(res, "id"));
            o.addProperty("selected", selected);
            out.add(o);
        }
        return obj("resource", out);
    }

    private static Object setUp(Req r) {
        if (find(where(r.s.users, u -> s(u, "role").equals("family")), "email", r.j("email")) != null)
            return reply(422, obj("resource", List.of(obj("message", "The email has already been taken."))));
        int id = nextId(r.s.users);
        JsonObject u = r.json().deepCopy();
        for (String k : new String[] {"user_id", "user_type", "facility_id"}) u.remove(k);
        u.addProperty("id", id);
        u.addProperty("role", "family");
        u.addProperty("password", "");
        u.add("facilities", GSON.toJsonTree(List.of(i(r.json(), "facility_id"))));
        for (String k : new String[] {"nick_name", "gender", "dob", "photo"}) u.addProperty(k, "");
        r.s.users.add(u);
        for (JsonObject l : where(r.s.links, l -> s(l, "appuserid").equals(r.j("user_id")) && i(l, "selected") == 1))
            r.s.links.add(obj("appuserid", id, "resident_id", i(l, "resident_id"), "selected", 1));
        return obj("resource", List.of(obj("message", "Family member added. An invitation was sent to " + r.j("email"))));
    }

    static List<JsonObject> thread(Store s, String family, String resident, String facility) {
        List<JsonObject> l = where(s.messages, m -> s(m, "appuserid").equals(family) && s(m, "resident_id").equals(resident)
                && (facility == null || s(m, "facility_id").equals(facility)));
        l.sort(Comparator.comparingInt(m -> i(m, "id")));
        return l;
    }

    private static Object send(Req r) throws Exception {
        Map<String, Part> p = r.parts();
        Part image = p.get("image");
        JsonObject f = r.s.facility(p.get("facility_id").text());
        JsonObject m = obj("id", nextId(r.s.messages), "facility_id", Integer.parseInt(p.get("facility_id").text()),
                "appuserid", Integer.parseInt(p.get("appuserid").text()), "resident_id", Integer.parseInt(p.get("resident_id").text()),
                "message", p.get("message").text(), "image", image == null || image.filename() == null ? "-" : r.store("chat", image),
                "chat_align", p.containsKey("chat_align") ? p.get("chat_align").text() : "right",
                "usertype", p.containsKey("usertype") ? p.get("usertype").text() : "2", "view_status", "0", "created_at", now(f));
        r.s.messages.add(m);
        return obj("message", "Message sent", "resource", List.of(m));
    }

    private static Object moderate(Req r, String verdict) {
        JsonObject m = find(r.s.messages, "id", r.j("thread_id"));
        if (m == null) return reply(404, obj("message", "Message not found"));
        m.addProperty("view_status", "1");
        m.addProperty("moderation", verdict);
        m.addProperty("moderated_by", i(r.json(), "appuserid"));
        if (verdict.equals("approved")) Nurse.credit(r.s, r.j("appuserid"), s(m, "facility_id"), s(m, "resident_id"), "message_update");
        return obj("message", verdict.equals("approved") ? "Message approved" : "Message rejected");
    }

    private static List<JsonObject> announcements(Req r, String audience) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject f = r.s.facility(r.j("facility_id"));
        for (JsonObject a : where(r.s.announcements, a -> s(a, "audience").equals(audience) && s(a, "facility_id").equals(r.j("facility_id"))
                && (s(a, "appuserid").isEmpty() || s(a, "appuserid").equals(r.j("appuserid"))))) {
            JsonObject o = a.deepCopy();
            o.addProperty("facility_name", s(f, "name"));
            o.addProperty("resident_name", name(r.s.resident(s(a, "resident_id"))));
            out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject a) -> s(a, "created_at")).thenComparingInt(a -> i(a, "id")).reversed());
        return out;
    }
}
