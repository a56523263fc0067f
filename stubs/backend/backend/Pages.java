// Stand-in for the facility backend: help pages, calendar files, uploaded files and meeting pages.
package backend;

import static backend.BackendServer.*;
import static backend.Store.*;

import com.google.gson.JsonObject;

final class Pages {
    private Pages() {}

    static void routes() {
        route("GET", "/help/family", r -> help(r, "families", "Send messages to your loved ones, book video chats and read well-being updates."));
        route("GET", "/help/caregiver", r -> help(r, "caregivers", "Approve family messages and video chats, post well-being updates and redeem rewards."));
        prefix("GET", "/calendars/", r -> {
            String file = r.path.substring("/calendars/".length());
            byte[] b = file.contains("/") ? null : seedFile("calendars/" + file);
            return b == null ? html(404, "Not found") : new Reply(200, b, file.endsWith(".pdf") ? "application/pdf" : "text/html; charset=utf-8");
        });
        prefix("GET", "/uploads/", r -> {
            String file = r.path.substring("/uploads/".length());
            byte[] b = r.s.files.get(file);
            return b == null ? html(404, "Not found") : new Reply(200, b, file.endsWith(".png") ? "image/png" : "image/jpeg");
        });
        prefix("GET", "/meet/", r -> {
            JsonObject e = find(r.s.events, "id", r.path.substring("/meet/".length()));
            return e == null ? html(404, "Not found") : html(200, "<h1>" + s(e, "name") + "</h1><p>" + s(e, "date") + " "
                    + Events.ampm(s(e, "start_time")) + " - " + Events.ampm(s(e, "end_time")) + "</p><p>" + s(e, "status_string") + "</p>");
        });
    }

    private static Reply html(int code, String body) {
        return new Reply(code, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>", "text/html; charset=utf-8");
    }

    private static Reply help(Req r, String who, String text) {
        JsonObject f = r.s.facility(r.p("facility_id"));
        if (f == null) return html(404, "Unknown facility");
        return html(200, "<h1>Help for " + who + "</h1><h2>" + s(f, "name") + "</h2><p>" + text + "</p><p>Contact: "
                + s(f, "contact_name") + ", <a href=\"mailto:" + s(f, "contact_email") + "\">" + s(f, "contact_email") + "</a></p>");
    }
}
