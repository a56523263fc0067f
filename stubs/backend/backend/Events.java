// Stand-in for the facility backend: time slots, meal and custom slots, video-chat events.
package backend;

import static backend.BackendServer.*;
import static backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Events {
    static final DateTimeFormatter AMPM = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    static final List<String> STATUSES = List.of("Waiting for nurse", "Waiting for family member", "Accepted", "Declined", "Finished");

    private Events() {}

    static void routes() {
        route("GET", "/api/events/available-slots", Events::available);
        route("GET", "/api/events/meal-slots", r -> slots(r, meals(r.s.facility(r.p("facility_id")))));
        route("POST", "/api/events/custom_slots", r -> slots(r, where(r.s.customSlots, c -> s(c, "facility_id").equals(r.p("facility_id")))));
        route("POST", "/api/events", r -> create(r, "family"));
        route("POST", "/api/events/request-call", r -> create(r, "nurse"));
        route("POST", "/api/events/request-update", r -> {
            JsonObject e = find(r.s.events, "id", r.j("event_id"));
            if (e == null) return obj("message", "Event not found");
            boolean accept = r.j("status").equals("1");
            e.addProperty("family_id", i(r.json(), "appuserid"));
            e.addProperty("status_string", accept ? "Accepted" : "Declined");
            if (accept && i(e, "nurse_id") > 0) Nurse.credit(r.s, s(e, "nurse_id"), s(e, "facility_id"), s(e, "resident_id"), "video_chat");
            return obj("id", i(e, "id"), "meeting_id", s(e, "id"), "message", accept ? "Event accepted" : "Event declined");
        });
        route("GET", "/api/events/request-list", r -> family(r, where(r.s.events, e -> s(e, "created_by").equals("nurse")
                && i(e, "family_id") == 0 && s(e, "status_string").equals("Waiting for family member")
                && i(Family.link(r.s, r.p("appuserid"), s(e, "resident_id")), "selected") == 1)));
        route("GET", "/api/events/video-member", r -> family(r, where(r.s.events, e -> s(e, "facility_id").equals(r.p("facility_id"))
                && s(e, "family_id").equals(r.p("appuserid")) && (r.p("resident_id").isEmpty() || s(e, "resident_id").equals(r.p("resident_id"))))));
        route("GET", "/api/events/video-nurse", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject e : where(r.s.events, e -> s(e, "facility_id").equals(r.p("facility_id"))
                    && (s(e, "nurse_id").equals(r.p("nurse_id")) || i(e, "nurse_id") == 0)
                    && (r.p("resident_id").isEmpty() || s(e, "resident_id").equals(r.p("resident_id"))))) {
                int approvable = s(e, "status_string").equals("Waiting for nurse") ? 1 : 0;
                out.add(obj("id", i(e, "id"), "date", s(e, "date"), "name", s(e, "name"), "description", s(e, "description"),
                        "start_time", ampm(s(e, "start_time")), "end_time", ampm(s(e, "end_time")), "event_status", i(e, "event_status"),
                        "meeting_url", r.base + "/meet/" + s(e, "id"), "resident_ids", i(e, "resident_id"), "status", approvable,
                        "status_string", String.valueOf(approvable), "nurse_id", i(e, "nurse_id")));
            }
            return obj("resource", out);
        });
    }

    static String ampm(String hhmm) {
        return LocalTime.parse(hhmm).format(AMPM);
    }

    /** A facility's breakfast, lunch and dinner windows as slot objects. */
    private static List<JsonObject> meals(JsonObject f) {
        List<JsonObject> l = new ArrayList<>();
        for (String m : new String[] {"breakfast", "lunch", "dinner"})
            if (!s(f, m + "_from").isEmpty()) l.add(obj("type", m, "name", m.substring(0, 1).toUpperCase() + m.substring(1),
                    "start", s(f, m + "_from"), "end", s(f, m + "_to")));
        return l;
    }

    private static Object slots(Req r, List<JsonObject> l) {
        JsonObject f = r.s.facility(r.p("facility_id"));
        JsonArray out = new JsonArray();
        for (JsonObject o : l) out.add(obj("start", ampm(s(o, "start")), "end", ampm(s(o, "end")), "type", s(o, "type"), "name", s(o, "name")));
        return obj("resource", out, "timezone", s(f, "timezone"), "timezone_name", s(f, "timezone_name"));
    }

    private static boolean overlaps(String aStart, String aEnd, String bStart, String bEnd) {
        return aStart.compareTo(bEnd) < 0 && bStart.compareTo(aEnd) < 0;
    }

    private static boolean taken(Store s, String facility, String date, String start, String end) {
        for (JsonObject e : s.events)
            if (s(e, "facility_id").equals(facility) && s(e, "date").equals(date) && !s(e, "status_string").equals("Declined")
                    && overlaps(start, end, s(e, "start_time"), s(e, "end_time"))) return true;
        return false;
    }

    /** Working hours cut into slot_minutes, minus meal windows, custom slots and booked events, for every day of the month. */
    private static Object available(Req r) {
        JsonObject f = r.s.facility(r.p("facility_id"));
        if (f == null) return reply(404, obj("message", "Facility not found"));
        List<JsonObject> blocked = meals(f);
        blocked.addAll(where(r.s.customSlots, c -> s(c, "facility_id").equals(s(f, "id"))));
        Map<String, List<JsonObject>> days = new LinkedHashMap<>();
        YearMonth month = YearMonth.parse(r.p("date"));
        int step = i(f, "slot_minutes") > 0 ? i(f, "slot_minutes") : 30;
        LocalTime end = LocalTime.parse(s(f, "workhrs_to"));
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            String date = month.atDay(d).toString();
            List<JsonObject> l = new ArrayList<>();
            for (LocalTime t = LocalTime.parse(s(f, "workhrs_from")); !t.plusMinutes(step).isAfter(end) && t.plusMinutes(step).isAfter(t); t = t.plusMinutes(step)) {
                String a = t.toString(), b = t.plusMinutes(step).toString();
                if (blocked.stream().noneMatch(x -> overlaps(a, b, s(x, "start"), s(x, "end"))) && !taken(r.s, s(f, "id"), date, a, b))
                    l.add(obj("start", t.format(AMPM), "end", t.plusMinutes(step).format(AMPM)));
            }
            days.put(date, l);
        }
        return obj("resource", days, "timezone", s(f, "timezone"));
    }

    /** POST /api/events (family request) and /api/events/request-call (nurse meeting). */
    private static Object create(Req r, String by) {
        JsonObject in = r.json();
        boolean nurse = by.equals("nurse");
        String duration = r.j("duration"), start = r.j("start_time"), end = r.j("end_time");
        int count = duration.isEmpty() ? 1 : Math.max(1, i(in, "repetitions"));
        List<String> dates = new ArrayList<>();
        for (int k = 0; k < count; k++) {
            LocalDate d = LocalDate.parse(r.j("date"));
            dates.add((duration.equals("day") ? d.plusDays(k) : duration.equals("week") ? d.plusWeeks(k) : d.plusMonths(k)).toString());
            if (taken(r.s, r.j("facility_id"), dates.get(k), start, end))
                return reply(409, obj("message", "This time slot is already booked", "meetingurl", null));
        }
        JsonObject first = null;
        for (String date : dates) {
            JsonObject e = obj("id", nextId(r.s.events), "facility_id", i(in, "facility_id"), "created_by", by,
                    "nurse_id", nurse ? i(in, "nurse_id") : 0, "family_id", nurse ? 0 : i(in, "appuserid"),
                    "resident_id", Integer.parseInt(r.j(nurse ? "resident_id" : "selected_residents").split(",")[0].trim()),
                    "name", r.j("name"), "description", r.j("description"), "date", date,
                    "start_time", start, "end_time", end, "duration", duration, "series_id", first == null ? null : i(first, "id"),
                    "event_status", nurse ? 1 : 0, "status_string", nurse ? "Waiting for family member" : "Waiting for nurse",
                    "created_at", now(r.s.facility(r.j("facility_id"))));
            r.s.events.add(e);
            if (first == null) first = e;
        }
        return obj("message", "Event created successfully", "meetingurl", r.base + "/meet/" + s(first, "id"));
    }

    /** approve-message with action "videochat": the nurse accepts (status "1") or declines a family request. */
    static Object approve(Req r) {
        JsonObject e = find(r.s.events, "id", r.j("thread_id"));
        if (e == null) return reply(404, obj("message", "Event not found"));
        boolean accept = r.j("status").equals("1");
        e.addProperty("nurse_id", i(r.json(), "appuserid"));
        e.addProperty("event_status", accept ? 1 : 0);
        e.addProperty("status_string", accept ? "Accepted" : "Declined");
        if (accept) Nurse.credit(r.s, r.j("appuserid"), s(e, "facility_id"), s(e, "resident_id"), "video_chat");
        return obj("message", accept ? "Video chat approved" : "Video chat declined");
    }

    private static Object family(Req r, List<JsonObject> events) {
        JsonArray out = new JsonArray();
        for (JsonObject e : events) {
            String status = s(e, "status_string");
            JsonObject f = r.s.facility(s(e, "facility_id"));
            if (status.equals("Accepted") && LocalDateTime.parse(s(e, "date") + "T" + s(e, "end_time")).isBefore(LocalDateTime.now(zone(f))))
                status = "Finished";
            out.add(obj("id", i(e, "id"), "date", s(e, "date"), "name", s(e, "name"), "description", s(e, "description"),
                    "start_time", ampm(s(e, "start_time")), "end_time", ampm(s(e, "end_time")), "event_status", s(e, "event_status"),
                    "meeting_url", r.base + "/meet/" + s(e, "id"), "residents", i(e, "resident_id"), "status", STATUSES.indexOf(status),
                    "status_string", status, "nurse_id", i(e, "nurse_id") == 0 ? "" : s(e, "nurse_id")));
        }
        return obj("resource", out);
    }
}
