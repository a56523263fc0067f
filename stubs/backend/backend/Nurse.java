// Stand-in for the facility backend: residents, well-being, reward points, redemptions, gift-card orders.
package backend;

import static backend.BackendServer.*;
import static backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Nurse {
    private static final Map<String, String> MULTIPLIER = Map.of("message_update", "multiplier_msg", "video_chat", "multiplier_videochat",
            "wellbeing_update", "multiplier_wellbeing");
    private static final Map<String, String> DESCRIPTION = Map.of("message_update", "Message approved", "video_chat", "Video chat accepted",
            "wellbeing_update", "Well-being update");

    private Nurse() {}

    static void routes() {
        prefix("GET", "/api/get_lovedonesfornurse/", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject res : where(r.s.residents, x -> s(x, "facility_id").equals(r.path.substring(r.path.lastIndexOf('/') + 1))))
                out.add(obj("resident_id", i(res, "id"), "first_name", s(res, "first_name"), "facility_id", i(res, "facility_id"),
                        "last_name", s(res, "last_name"), "photo", s(res, "photo")));
            return obj("resource", out);
        });
        route("GET", "/api/wellbeing-statuses", r -> GSON.toJsonTree(where(r.s.wellbeingStatuses, w -> s(w, "facility_id").equals(r.p("facility_id")))));
        route("POST", "/api/wellbeing-update", Nurse::wellbeing);
        route("GET", "/api/residentactivities", r -> {
            List<JsonObject> l = where(r.s.activities, a -> s(a, "resident_id").equals(r.p("resident_id")));
            Comparator<JsonObject> c = Comparator.comparing(a -> s(a, r.p("order_col").isEmpty() ? "created_at" : r.p("order_col")));
            l.sort(r.p("order_dir").equals("asc") ? c : c.reversed());
            return obj("resource", l);
        });
        route("GET", "/api/myrewards", r -> obj("resource", where(r.s.rewards, w -> s(w, "nurse_id").equals(r.p("appuserid"))
                && s(w, "facility_id").equals(r.p("facility_id")))));
        route("GET", "/api/getRewards", r -> {
            JsonObject f = r.s.facility(s(r.token, "facility_id"));
            return obj("resource", List.of(obj("reward_points", d(r.s.user(r.p("appuserid")), "reward_points"),
                    "redeem_points", String.valueOf(d(f, "gift_card_point")))));
        });
        route("GET", "/api/redeemRewards", r -> {
            JsonObject f = r.s.facility(r.p("facility_id"));
            int cards = cards(r.s.user(r.p("appuserid")), f);
            return obj("resource", List.of(obj("number_of_giftcards", cards, "currency_value", cards * i(f, "gift_card_amt"),
                    "customerIdentifier", s(f, "customer_identifier"), "accountIdentifier", s(f, "account_identifier"),
                    "facility_email", s(f, "contact_email"))));
        });
        route("POST", "/api/usedRewards", r -> {
            JsonObject f = r.s.facility(r.j("facility_id")), u = r.s.user(r.j("appuserid"));
            int n = i(r.json(), "number_of_giftcards");
            if (n <= 0 || n > cards(u, f)) return obj("resource", List.of(obj("message", "Not enough points to redeem a gift card")));
            double used = n * d(f, "gift_card_point");
            u.addProperty("reward_points", d(u, "reward_points") - used);
            r.s.redemptions.add(obj("id", nextId(r.s.redemptions), "facility_id", i(f, "id"), "nurse_id", s(u, "id"), "reward_points", (int) used,
                    "redeemed_amount", i(r.json(), "currency_value"), "redeemed_points", (int) used, "number_of_giftcards", n,
                    "created_at", now(f), "updated_at", now(f)));
            return obj("resource", List.of(obj("message", "Gift card redeemed successfully")));
        });
        route("GET", "/api/rewardlist", r -> obj("resource", where(r.s.redemptions, x -> s(x, "nurse_id").equals(r.p("nurse_id"))
                && s(x, "facility_id").equals(r.p("facility_id")))));
        route("POST", "/raas/v2/orders", Nurse::order);
    }

    private static int cards(JsonObject nurse, JsonObject f) {
        return d(f, "gift_card_point") > 0 ? (int) Math.floor(d(nurse, "reward_points") / d(f, "gift_card_point")) : 0;
    }

    /** Credits a nurse with the facility's multiplier for the kind of work and records the reward entry. */
    static void credit(Store s, String nurseId, String facilityId, String residentId, String kind) {
        JsonObject n = s.user(nurseId), f = s.facility(facilityId), res = s.resident(residentId);
        if (n == null) return;
        int pts = i(f, MULTIPLIER.get(kind));
        n.addProperty("reward_points", d(n, "reward_points") + pts);
        JsonObject e = obj("id", nextId(s.rewards), "facility_id", i(f, "id"), "nurse_id", i(n, "id"), "nursename", name(n),
                "resident_id", i(res, "id"), "residentname", name(res), "residentimg", s(res, "photo"), "description", DESCRIPTION.get(kind),
                "message_update", 0, "video_chat", 0, "wellbeing_update", 0, "total", pts, "created_at", now(f));
        e.addProperty(kind, 1);
        s.rewards.add(e);
    }

    private static Object wellbeing(Req r) {
        for (String k : new String[] {"resident_id", "type", "activity", "mood_type", "mood"})
            if (r.p(k).isEmpty()) return reply(422, obj("resource", List.of(obj("message", "The " + k.replace('_', ' ') + " field is required."))));
        JsonObject f = r.s.facility(r.p("facility_id")), res = r.s.resident(r.p("resident_id"));
        String today = now(f).substring(0, 10);
        int cap = i(f, "care_giver_update_cap");
        if (cap > 0 && where(r.s.activities, a -> s(a, "resident_id").equals(r.p("resident_id")) && s(a, "created_at").startsWith(today)).size() >= cap)
            return reply(422, obj("resource", List.of(obj("message", "The daily limit of well-being updates for this resident has been reached."))));
        JsonObject a = obj("id", String.valueOf(nextId(r.s.activities)), "facility_id", r.p("facility_id"), "resident_id", r.p("resident_id"),
                "nurse_id", r.p("nurse_id"), "nurse_name", name(r.s.user(r.p("nurse_id"))), "name", name(res), "type", r.p("type"),
                "activity", r.p("activity"), "mood_type", r.p("mood_type"), "mood", r.p("mood"), "mood_status", r.p("mood_type"),
                "comments", r.p("comments"), "emoji_url", r.p("emoji_url"), "created_at", now(f), "updated_at", now(f));
        r.s.activities.add(a);
        credit(r.s, r.p("nurse_id"), r.p("facility_id"), r.p("resident_id"), "wellbeing_update");
        return obj("resource", List.of(obj("message", "Well-being update saved")));
    }

    /** Gift-card order against a seeded account: 201 with the order, 402 when the amount exceeds the balance. */
    private static Object order(Req r) {
        JsonObject in = r.json(), acct = find(r.s.tangoAccounts, "accountIdentifier", s(in, "accountIdentifier"));
        if (acct == null || !s(acct, "customerIdentifier").equals(s(in, "customerIdentifier")))
            return reply(400, obj("httpCode", 400, "message", "Account not found"));
        double amount = d(in, "amount");
        if (amount > d(acct, "balance")) return reply(402, obj("httpCode", 402, "httpPhrase", "Payment Required", "message", "Insufficient funds"));
        acct.addProperty("balance", d(acct, "balance") - amount);
        JsonObject o = in.deepCopy();
        o.addProperty("referenceOrderID", "RA" + (100000 + r.s.orders.size() + 1));
        o.add("amountCharged", obj("value", amount, "currencyCode", "USD", "total", amount));
        o.addProperty("status", "COMPLETE");
        o.addProperty("createdAt", now(null));
        r.s.orders.add(o);
        return reply(201, o);
    }
}
