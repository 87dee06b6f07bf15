// Part of the stand-in for the app's server (see Backend.java): the endpoints of
// common/Repository.kt and common/network/*, answered from and applied to an in-memory store.
package com.zensavia.sds.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.UUID;

/**
 * The store is the data file's JSON object, changed in place by what the app posts. Its keys are
 * described in stubs/backend/README.md. Every answer is built from it.
 */
final class Api {
    private JsonObject store = new JsonObject();
    /** Uploaded files by their link path ("files/7/x.jpg"), served back to the app. */
    private final Map<String, RecordedRequest.Part> files = new HashMap<>();

    /** Maps a posted transition to the state label the app reads back (States.kt). */
    static final Map<String, String> STATES = new HashMap<>();

    static {
        STATES.put("accept", "Accepted");
        STATES.put("assign", "Assigned");
        STATES.put("re-assign", "Reassigned");
        STATES.put("en-route", "Enroute");
        STATES.put("resume", "Enroute");
        STATES.put("check-in", "Checked in");
        STATES.put("check-out", "Checked out");
        STATES.put("check-out-2", "Checked out 2");
        STATES.put("on-hold", "On hold");
        STATES.put("escalate", "Escalated");
        STATES.put("follow-up", "Follow up");
        STATES.put("resolve-with-part", "Resolved with part");
        STATES.put("resolve-with-part-sd", "Resolved with part");
        STATES.put("resolve-without-part", "Resolved without part");
        STATES.put("resolve-by-phone", "Resolved by phone");
        STATES.put("resolve-by-remote", "Resolved by remote");
    }

    /** The file kinds a chat message lists, by the file name's extension (any other is a "file"). */
    static final Set<String> IMAGE_EXTENSIONS = Set.of("jpg", "jpeg", "png", "gif");
    static final Set<String> VIDEO_EXTENSIONS = Set.of("mp4", "3gp", "webm", "mkv");

    /** Maps a posted working status key (ClockInList.key) to the fe_status label the app reads. */
    static final Map<String, String> FE_STATUS = new HashMap<>();

    static {
        String[][] pairs = {{"clock-in", "Clock In"}, {"clock-out", "Clock Out"}, {"wip", "WIP"}, {"prayer", "Prayer"},
                {"enroute", "Enroute"}, {"break", "Break"}, {"collect-parts", "Collect Parts"}, {"on-hold", "On-Hold"},
                {"check-in", "Check In"}, {"standby", "Standby"}};
        for (String[] p : pairs) FE_STATUS.put(p[0], p[1]);
    }

    /** Posted keys whose values the app's entities read as numbers ("null" and "" become null). */
    static final Set<String> NUMERIC = new LinkedHashSet<>(java.util.Arrays.asList(
            "mileage_go", "mileage_return", "go_fee", "return_fee", "product_id", "product_type_id",
            "product_category_id", "lat", "long"));

    JsonObject store() {
        return store;
    }

    synchronized void load(JsonObject data) {
        store = data;
        files.clear();
        if (!store.has("tokens")) store.add("tokens", new JsonObject());
    }

    synchronized String issueToken(String email) {
        JsonObject user = userByEmail(email);
        if (user == null) throw new IllegalArgumentException("no user " + email);
        String token = UUID.randomUUID().toString().replace("-", "");
        store.getAsJsonObject("tokens").addProperty(token, profileId(user));
        return token;
    }

    // ---------------------------------------------------------------- dispatch

    Reply handle(RecordedRequest r) {
        synchronized (this) {
            return route(r.method, r.apiPath(), r);
        }
    }

    private Reply route(String m, String p, RecordedRequest r) {
        String[] g;
        // Calls made before login, without a token.
        if (m.equals("POST") && p.equals("login")) return login(r);
        if (m.equals("POST") && p.equals("password/email")) return resetPassword(r);
        if (m.equals("GET") && p.equals("password-policy/complexity")) return Reply.json(wrap(store.get("password_policy")));
        if (m.equals("POST") && p.equals("email-validate")) return emailValidate(r);
        if (m.equals("POST") && p.equals("request-new-otp")) return requestOtp(r);
        if (m.equals("POST") && p.equals("submit/otp")) return submitOtp(r);
        if (m.equals("POST") && p.equals("submit-new-password")) return submitNewPassword(r);
        if (m.equals("GET") && p.startsWith("files/")) return file(p);

        JsonObject user = authenticate(r);
        int uid = profileId(user);
        JsonObject profile = user.getAsJsonObject("profile");

        if (m.equals("POST") && p.equals("logout")) {
            store.getAsJsonObject("tokens").remove(bearer(r));
            return Reply.json(message("Successfully logged out"));
        }
        // Service orders
        if (m.equals("GET") && p.equals("engineer/service-orders")) return serviceOrders(r, uid);
        if (m.equals("GET") && p.equals("engineer/service-orders/history")) return history(r, uid);
        if (m.equals("GET") && (g = match(p, "engineer/service-orders/details/*")) != null) return Reply.json(serviceOrder(g[0]));
        if (m.equals("POST") && (g = match(p, "so/change-status/*")) != null) return changeStatus(serviceOrder(g[0]), r, user);
        if (m.equals("POST") && (g = match(p, "so/update/*")) != null) {
            JsonObject so = serviceOrder(g[0]);
            so.add("eta", body(r).get("eta"));
            so.addProperty("updated_at", now());
            return Reply.json(so);
        }
        if (m.equals("GET") && p.equals("history_months")) return historyMonths(uid);
        if (m.equals("POST") && p.equals("uploadfile")) return upload(r);
        if (m.equals("POST") && p.equals("removeuploadedfile")) return removeUpload(r);
        if (m.equals("GET") && (g = match(p, "service-order/signoff-status/*")) != null) {
            JsonObject so = serviceOrder(g[0]);
            JsonObject out = new JsonObject();
            out.addProperty("so_id", so.get("id").getAsInt());
            out.addProperty("manual_sign_off", so.has("manual_sign_off") && so.get("manual_sign_off").getAsBoolean());
            return Reply.json(out);
        }
        if (m.equals("POST") && p.equals("service-order/signoff")) return signOff(r);
        if (m.equals("POST") && p.equals("service-order/csr/email")) return csrEmail(r);
        if (m.equals("GET") && (g = match(p, "past-service-orders/*")) != null) {
            JsonObject out = new JsonObject();
            JsonArray found = filter(arr("past_service_orders"), "site_id", g[0]);
            out.add("data", found);
            // the app reads a message as "none for this site"
            if (found.size() == 0) out.addProperty("message", "No past service orders found");
            else out.add("message", JsonNull.INSTANCE);
            return Reply.json(out);
        }
        // Lists the status forms read
        if (m.equals("GET") && p.equals("select2/engineers")) {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr("engineers")) {
                if (r.params.containsKey("withme") || intOf(e.getAsJsonObject(), "id") != uid) out.add(e);
            }
            return Reply.json(out);
        }
        if (m.equals("GET") && (g = match(p, "select2/vendors/*")) != null) return Reply.json(filter(arr("vendors"), "organization_id", g[0]));
        if (m.equals("GET") && (g = match(p, "select2/follow_up_reason/*")) != null) return Reply.json(filter(arr("follow_up_reasons"), "organization_id", g[0]));
        if (m.equals("GET") && (g = match(p, "select2/escalate_reason/*")) != null) return Reply.json(filter(arr("escalate_reasons"), "organization_id", g[0]));
        if (m.equals("GET") && (g = match(p, "reassign-reason/*")) != null) return Reply.json(filter(arr("reassign_reasons"), "organization_id", g[0]));
        if (m.equals("GET") && p.equals("getproduct")) return Reply.json(filter(arr("products"), "organization_id", r.param("organization_id")));
        if (m.equals("GET") && (g = match(p, "getproduct/*")) != null) return Reply.json(filter(arr("product_types"), "product_id", g[0]));
        if (m.equals("GET") && (g = match(p, "getproductcategory/*")) != null) return Reply.json(filter(arr("product_categories"), "product_type_id", g[0]));
        if (m.equals("GET") && (g = match(p, "product-breakdown/*")) != null) return Reply.json(filter(arr("product_breakdowns"), "product_category_id", g[0]));
        if (m.equals("GET") && (g = match(p, "service-category1/*")) != null) return Reply.json(filter(arr("service_categories_1"), "organization_id", g[0]));
        if (m.equals("GET") && (g = match(p, "service-category2/*")) != null) return Reply.json(filter(arr("service_categories_2"), "service_category_1_id", g[0]));
        if (m.equals("GET") && (g = match(p, "service-category3/*")) != null) return Reply.json(filter(arr("service_categories_3"), "organization_id", g[0]));
        if (m.equals("GET") && (g = match(p, "service-category4/*")) != null) return Reply.json(filter(arr("service_categories_4"), "organization_id", g[0]));
        if (m.equals("GET") && (g = match(p, "fe-checkout-time/*")) != null) {
            JsonObject t = find(arr("checkout_timers"), "organization_id", g[0]);
            JsonObject out = new JsonObject();
            out.add("fe_checkout_time", t == null ? JsonNull.INSTANCE : t.get("fe_checkout_time"));
            return Reply.json(out);
        }
        // Profile, settings, device
        if (m.equals("GET") && p.equals("profile")) return Reply.json(profile);
        if (m.equals("POST") && p.equals("profile")) return postProfile(r, user);
        if (m.equals("POST") && p.equals("update-signature")) {
            RecordedRequest.Part sign = r.part("signature");
            if (sign != null) profile.addProperty("signature", keepFile(sign, "signatures"));
            JsonObject out = new JsonObject();
            out.addProperty("error", false);
            out.addProperty("message", "Signature updated");
            return Reply.json(out);
        }
        if (m.equals("GET") && p.equals("getcountry")) return Reply.json(arr("countries"));
        if (m.equals("POST") && p.equals("add-device-token")) {
            String token = string(body(r), "device_token");
            user.addProperty("device_token", token);
            JsonObject out = new JsonObject();
            out.addProperty("user_id", uid);
            out.addProperty("device_token", token);
            out.addProperty("updatedAt", now());
            out.addProperty("createdAt", now());
            out.addProperty("id", uid);
            return Reply.json(out);
        }
        if (m.equals("GET") && p.equals("subscription")) return Reply.json(wrap(store.get("subscription")));
        if (m.equals("POST") && p.equals("workforce/change-request")) {
            JsonObject b = body(r);
            String key = string(b, "state");
            profile.addProperty("fe_status", FE_STATUS.getOrDefault(key, key));
            user.addProperty("fe_status_key", key);
            user.add("location", locationOf(string(b, "lat"), string(b, "long")));
            logActivity(uid, "Status " + string(b, "state"), "Changed the working status to " + string(b, "state"));
            return Reply.json(success("Status updated"));
        }
        if (m.equals("POST") && p.equals("workforce/update-engineer-location")) {
            user.add("location", locationOf(r.param("lat"), r.param("long")));
            return Reply.json(success("Location updated"));
        }
        if (m.equals("GET") && (g = match(p, "service-order/log/*")) != null) {
            JsonArray out = new JsonArray();
            for (JsonElement e : filter(arr("activity_logs"), "user_id", g[0])) out.add(e);
            return Reply.json(sorted(out, "action_date", true));
        }
        // Dashboard
        if (m.equals("GET") && p.equals("dashboard")) return dashboard(r, uid);
        if (m.equals("GET") && p.equals("service-orders/mtd-service-rating-performance")) {
            double sum = 0;
            int rated = 0;
            String month = now().substring(0, 7);
            for (JsonObject so : ordersOf(uid)) {
                String done = doneAt(so), rating = string(so, "average_rating");
                if (done != null && done.startsWith(month) && !rating.isEmpty()) {
                    sum += Double.parseDouble(rating);
                    rated++;
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("mtd_service_ratings", rated == 0 ? 0 : sum / rated);
            return Reply.json(wrap(d));
        }
        if (m.equals("GET") && p.equals("service-orders/mtd-sla-status")) {
            int[] n = sla(ordersOf(uid), now().substring(0, 7));
            JsonObject s = new JsonObject(), d = new JsonObject();
            s.addProperty("passed", n[0]);
            s.addProperty("failed", n[1]);
            s.addProperty("on-going", n[2]);
            d.add("mtd_sla_status", s);
            return Reply.json(wrap(d));
        }
        if (m.equals("GET") && p.equals("getmessages")) return Reply.json(arr("broadcast_messages"));
        if (m.equals("GET") && p.equals("get-app-version-no")) return Reply.json(store.has("app_version") ? store.get("app_version") : new JsonPrimitive(""));
        if (m.equals("GET") && (g = match(p, "getcalendarapi/*/*/*")) != null) return workingSchedule(g);
        // Chat
        if (m.equals("POST") && p.equals("incident-chat")) return chatPost(r, user);
        if (m.equals("GET") && (g = match(p, "chat-logs/*")) != null) {
            JsonObject out = new JsonObject();
            out.addProperty("login_id", uid);
            out.add("chat_logs", chat(g[0]).getAsJsonArray("logs"));
            return Reply.json(out);
        }
        if (m.equals("GET") && (g = match(p, "chat-incident-data/*")) != null) {
            JsonObject c = chat(g[0]);
            JsonObject out = new JsonObject();
            out.add("incident_no", c.get("incident_no"));
            out.add("status", c.get("status"));
            out.add("participants", c.get("participants"));
            return Reply.json(out);
        }
        if (m.equals("GET") && p.equals("chat-last-message")) return dialogs(uid);
        if (m.equals("GET") && p.equals("chat-invitation-list")) {
            JsonObject out = new JsonObject();
            out.add("invitation_list", filter(arr("chat_invitations"), "user_id", String.valueOf(uid)));
            return Reply.json(out);
        }
        if (m.equals("POST") && p.equals("incident-chat/invite")) return invite(r);
        if (m.equals("POST") && p.equals("incident-chat/join")) return join(r, user);
        // Knowledge base
        if (p.startsWith("kb/") || p.startsWith("so/related-articles/")) return knowledgeBase(m, p, r);
        // Inventory
        if (p.startsWith("v1/") || p.startsWith("sites/") || p.startsWith("config-items/") || p.startsWith("configuration-items/")
                || p.equals("change-request/fe-inventory")) return Inventory.route(this, m, p, r, user);
        throw new HttpError(404, "No endpoint " + m + " " + p);
    }

    // ---------------------------------------------------------------- auth

    private Reply login(RecordedRequest r) {
        JsonObject b = body(r);
        JsonObject user = userByEmail(string(b, "email"));
        if (user == null) throw new HttpError(401, "These credentials do not match our records.");
        if (!string(user, "password").equals(string(b, "password"))) {
            JsonObject policy = obj("password_policy");
            int attempts = intOf(policy, "max_login_attempt"), period = intOf(policy, "lockout_period");
            throw new HttpError(attempts > 0 && period > 0 ? 403 : 401, "These credentials do not match our records.");
        }
        String token = issueToken(string(user, "email"));
        JsonObject out = new JsonObject();
        out.addProperty("token_type", "Bearer");
        out.addProperty("expires_in", 31536000);
        out.addProperty("access_token", token);
        out.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        out.add("message", JsonNull.INSTANCE);
        return Reply.json(out);
    }

    private JsonObject authenticate(RecordedRequest r) {
        String token = bearer(r);
        JsonElement id = token == null ? null : store.getAsJsonObject("tokens").get(token);
        if (id == null) throw new HttpError(401, "Unauthenticated.");
        JsonObject user = find(arr("users"), "profile.id", id.getAsString());
        if (user == null) throw new HttpError(401, "Unauthenticated.");
        return user;
    }

    private static String bearer(RecordedRequest r) {
        String h = r.header("authorization");
        if (h == null || !h.startsWith("Bearer ")) return null;
        String t = h.substring(7).trim();
        return t.isEmpty() ? null : t;
    }

    private Reply resetPassword(RecordedRequest r) {
        if (userByEmail(string(body(r), "email")) == null) throw new HttpError(401, "We can't find a user with that email address.");
        // This stub sends no mail. The reply says a reset link was emailed, but the only check
        // made is that the address matches a user, and the store is left unchanged.
        return Reply.json(success("We have emailed your password reset link!"));
    }

    private Reply emailValidate(RecordedRequest r) {
        if (userByEmail(r.param("email")) == null) throw new HttpError(401, "We can't find a user with that email address.");
        return Reply.json(success("Email is valid"));
    }

    private Reply requestOtp(RecordedRequest r) {
        JsonObject user = userByEmail(r.param("email"));
        if (user == null) throw new HttpError(401, "We can't find a user with that email address.");
        // The code is only stored on the user, where submitOtp compares it with the posted one. No
        // mail is sent here, although the reply says the code went to the user's email.
        user.addProperty("otp", String.format("%06d", Math.abs(UUID.randomUUID().hashCode()) % 1000000));
        return Reply.json(success("A new OTP has been sent to your email"));
    }

    private Reply submitOtp(RecordedRequest r) {
        JsonObject user = userByEmail(r.param("email"));
        if (user == null) throw new HttpError(401, "We can't find a user with that email address.");
        if (!user.has("otp") || !string(user, "otp").equals(r.param("otp"))) {
            JsonObject out = success("Invalid OTP");   // the app reads the success flag
            out.addProperty("success", false);
            return Reply.json(out);
        }
        user.addProperty("otp_verified", true);
        return Reply.json(success("OTP verified"));
    }

    private Reply submitNewPassword(RecordedRequest r) {
        JsonObject user = userByEmail(r.param("email"));
        if (user == null) throw new HttpError(401, "We can't find a user with that email address.");
        if (!user.has("otp_verified")) throw new HttpError(422, "Verify the OTP sent to your email first.");
        String password = string(body(r), "password");
        if (password == null || password.isEmpty()) throw new HttpError(422, "The password field is required.");
        user.addProperty("password", password);
        user.remove("otp");
        user.remove("otp_verified");
        return Reply.json(success("Password changed"));
    }

    private Reply postProfile(RecordedRequest r, JsonObject user) {
        JsonObject profile = user.getAsJsonObject("profile");
        RecordedRequest.Part pic = r.part("profile_pic");
        if (pic != null) {
            profile.addProperty("profile_pic", keepFile(pic, "profile"));
            return Reply.json(profile);
        }
        JsonObject b = body(r);
        if (b.has("old_password")) {
            if (!string(user, "password").equals(string(b, "old_password"))) throw new HttpError(400, "The current password is incorrect.");
            if (!user.has("previous_passwords")) user.add("previous_passwords", new JsonArray());
            JsonArray previous = user.getAsJsonArray("previous_passwords");
            if (previous.contains(b.get("new_password"))) throw new HttpError(400, "password_remembered");
            previous.add(string(user, "password"));
            user.addProperty("password", string(b, "new_password"));
            profile.addProperty("require_app_change_password", false);
            return Reply.json(profile);
        }
        for (String key : new String[]{"full_name", "handphone_no", "timezone", "d_language", "district", "city", "state"}) {
            if (b.has(key)) profile.add(key, b.get(key));
        }
        return Reply.json(profile);
    }

    // ---------------------------------------------------------------- service orders

    JsonObject serviceOrder(String id) {
        JsonObject so = find(arr("service_orders"), "id", id);
        if (so == null) throw new HttpError(404, "Service order not found.");
        return so;
    }

    /** The listing row of a service order: the detail's fields that ServiceOrderListingData reads. */
    private static JsonObject row(JsonObject so) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "so_no", "subject", "state", "sla_start_time", "sla_end_time", "engineer_user_id",
                "resolve_on_site", "organization_logo_s3", "so_site", "incident", "service_request", "problem_ticket", "release_ticket"}) {
            if (so.has(key)) out.add(key, so.get(key));
        }
        return out;
    }

    private Reply serviceOrders(RecordedRequest r, int uid) {
        Set<String> states = list(r.param("state"));
        Set<String> severities = list(r.param("severity"));
        String search = r.param("search"), month = now().substring(0, 7);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : arr("service_orders")) {
            JsonObject so = e.getAsJsonObject();
            String done = doneAt(so);
            // orders resolved or checked out in an earlier month are history only
            if (intOf(so, "engineer_user_id") != uid || done != null && done.compareTo(month) < 0) continue;
            if (!states.isEmpty() && !states.contains(string(so, "state"))) continue;
            if (!severities.isEmpty()) {
                JsonObject inc = so.has("incident") && so.get("incident").isJsonObject() ? so.getAsJsonObject("incident") : new JsonObject();
                if (!severities.contains(string(inc, "severity")) && !severities.contains(string(inc, "severity_name"))) continue;
            }
            if (search != null && !search.isEmpty()) {
                String hay = (string(so, "so_no") + " " + string(so, "subject") + " " + path(so, "so_site.name")).toLowerCase();
                if (!hay.contains(search.toLowerCase())) continue;
            }
            rows.add(so);
        }
        String sort = r.param("sort");
        if (sort != null && !sort.isEmpty()) {
            String key = sort.equals("sites.name") ? "so_site.name" : sort;
            Comparator<JsonObject> c = Comparator.comparing(o -> path(o, key));
            rows.sort("desc".equalsIgnoreCase(r.param("sort_dir")) ? c.reversed() : c);
        }
        JsonArray out = new JsonArray();
        for (JsonObject so : rows) out.add(row(so));
        return Reply.json(page(out, r, 20));
    }

    private Reply history(RecordedRequest r, int uid) {
        String month = String.format("%s-%02d", r.param("history_year"), Integer.parseInt(r.param("history_month")));
        JsonArray out = new JsonArray();
        for (JsonObject so : ordersOf(uid)) {
            String done = doneAt(so);
            if (done != null && done.startsWith(month)) out.add(row(so));
        }
        return Reply.json(page(out, r, 20));
    }

    /** The months the engineer's orders were resolved or checked out in, newest first. */
    private Reply historyMonths(int uid) {
        Set<String> months = new TreeSet<>(Comparator.reverseOrder());
        for (JsonObject so : ordersOf(uid)) {
            String done = doneAt(so);
            if (done != null && done.length() >= 7) months.add(done.substring(0, 7));
        }
        JsonArray out = new JsonArray();
        for (String month : months) {
            YearMonth ym = YearMonth.parse(month);
            JsonObject o = new JsonObject();
            o.addProperty("label", ym.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)));
            o.addProperty("month", ym.getMonthValue());
            o.addProperty("year", ym.getYear());
            out.add(o);
        }
        return Reply.json(out);
    }

    private List<JsonObject> ordersOf(int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr("service_orders")) if (intOf(e.getAsJsonObject(), "engineer_user_id") == uid) out.add(e.getAsJsonObject());
        return out;
    }

    /** When a resolved or checked-out order was resolved (else checked out), or null while it is open. */
    static String doneAt(JsonObject so) {
        if (!string(so, "state").contains("Resolved") && !string(so, "state").contains("Checked out")) return null;
        return string(so, "resolve_on_site").isEmpty() ? string(so, "departed_from_site") : string(so, "resolve_on_site");
    }

    /** Passed (resolved by the SLA end time) and failed counts of the orders resolved in that period (a prefix of the time), and the open ones. */
    static int[] sla(List<JsonObject> orders, String period) {
        int[] n = new int[3];
        for (JsonObject so : orders) {
            String done = doneAt(so), due = string(so, "sla_end_time");
            if (done == null) n[2]++;
            else if (done.startsWith(period)) n[due.isEmpty() || done.compareTo(due) <= 0 ? 0 : 1]++;
        }
        return n;
    }

    private Reply changeStatus(JsonObject so, RecordedRequest r, JsonObject user) {
        JsonObject b = body(r);
        String transition = string(b, "state");
        String state = STATES.get(transition);
        if (state == null) throw new HttpError(422, "Unknown state " + transition);
        if (transition.equals("en-route")) for (JsonElement e : arr("service_orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o != so && "Enroute".equals(string(o, "state")) && string(o, "engineer_user_id").equals(string(so, "engineer_user_id")))
                throw new HttpError(400, "You are already en route to " + string(o, "so_no") + ".");
        }
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            String key = e.getKey();
            if (key.equals("state")) continue;
            JsonElement v = e.getValue();
            if (NUMERIC.contains(key)) {
                v = number(v);
                if ((key.equals("lat") || key.equals("long")) && v.isJsonNull()) continue;
            } else if ((key.equals("parts") || key.equals("ci_changes_cis")) && v.isJsonPrimitive()) {
                JsonElement parsed = parseOrNull(v.getAsString());
                so.add(key.equals("parts") ? "parts" : "so_replacements_posted", parsed != null && parsed.isJsonArray() ? parsed : new JsonArray());
                so.add(key + "_raw", v);
                continue;
            }
            so.add(key, v);
        }
        String now = now();
        switch (transition) {
            case "accept": so.addProperty("accepted_date_time", now); break;
            case "en-route": case "resume": so.addProperty("departure_for_site", now); break;
            case "check-in": so.addProperty("arrival_for_site", now); break;
            case "check-out": case "check-out-2": so.addProperty("departed_from_site", now); break;
            case "assign": case "re-assign": so.add("engineer_user_id", number(b.get("engineer_user_id"))); break;
            default:
                if (transition.startsWith("resolve")) so.addProperty("resolve_on_site", now);
        }
        if (b.has("product_id")) so.add("product", nameOf(arr("products"), "id", string(b, "product_id"), "text"));
        if (b.has("product_type_id")) so.add("product_type", nameOf(arr("product_types"), "id", string(b, "product_type_id"), "text"));
        if (b.has("product_category_id")) so.add("product_category", nameOf(arr("product_categories"), "id", string(b, "product_category_id"), "text"));
        if (b.has("service_category_1")) so.add("service_caterory_1", nameOf(arr("service_categories_1"), "id", string(b, "service_category_1"), "text"));
        if (b.has("service_category_2")) so.add("service_caterory_2", nameOf(arr("service_categories_2"), "id", string(b, "service_category_2"), "text"));
        if (b.has("service_category_3")) so.add("service_caterory_3", nameOf(arr("service_categories_3"), "value", string(b, "service_category_3"), "text"));
        if (b.has("service_category_4")) so.add("service_caterory_4", nameOf(arr("service_categories_4"), "value", string(b, "service_category_4"), "text"));
        so.addProperty("state", state);
        so.addProperty("updated_at", now);
        logActivity(profileId(user), state, string(so, "so_no") + " " + state);
        return Reply.json(so);
    }

    private Reply upload(RecordedRequest r) {
        RecordedRequest.Part id = r.part("service_order_id");
        RecordedRequest.Part file = r.part("file2upload");
        if (id == null || file == null) throw new HttpError(422, "service_order_id and file2upload are required.");
        JsonObject so = serviceOrder(id.text().trim());
        int uploadId = 1;
        for (JsonElement e : arr("service_orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("uploads") && o.get("uploads").isJsonArray()) {
                for (JsonElement u : o.getAsJsonArray("uploads")) uploadId = Math.max(uploadId, intOf(u.getAsJsonObject(), "id") + 1);
            }
        }
        String link = keepFile(file, "uploads/" + uploadId);
        JsonObject u = new JsonObject();
        u.addProperty("id", uploadId);
        u.addProperty("service_order_id", so.get("id").getAsInt());
        u.addProperty("upload_link", link);
        u.addProperty("small_file_link", link);
        u.addProperty("optimized_file_link", link);
        if (!so.has("uploads") || !so.get("uploads").isJsonArray()) so.add("uploads", new JsonArray());
        so.getAsJsonArray("uploads").add(u);
        JsonObject out = new JsonObject();
        out.addProperty("uploaded_id", uploadId);
        return Reply.json(out);
    }

    private Reply removeUpload(RecordedRequest r) {
        String id = string(body(r), "service_order_upload_id");
        for (JsonElement e : arr("service_orders")) {
            JsonObject so = e.getAsJsonObject();
            if (!so.has("uploads") || !so.get("uploads").isJsonArray()) continue;
            JsonArray uploads = so.getAsJsonArray("uploads");
            for (int i = 0; i < uploads.size(); i++) {
                if (string(uploads.get(i).getAsJsonObject(), "id").equals(id)) {
                    uploads.remove(i);
                    return Reply.json(success("File removed"));
                }
            }
        }
        throw new HttpError(404, "Uploaded file not found.");
    }

    private Reply signOff(RecordedRequest r) {
        JsonObject so = serviceOrder(partText(r, "so_id"));
        JsonObject s = new JsonObject();
        s.add("id", so.get("id"));
        s.add("so_no", so.get("so_no"));
        s.addProperty("csr_manual_sign_off", "1");
        s.addProperty("csr_fe_name", partText(r, "fe_name"));
        s.addProperty("csr_fe_ic", "");
        s.addProperty("csr_fe_signature", r.part("fe_signature") == null ? "" : keepFile(r.part("fe_signature"), "signoff/" + string(so, "id")));
        s.addProperty("csr_dealer_name", partText(r, "dealer_name"));
        s.addProperty("csr_dealer_ic", partText(r, "dealer_ic"));
        s.addProperty("csr_dealer_signature", r.part("dealer_signature") == null ? "" : keepFile(r.part("dealer_signature"), "signoff/" + string(so, "id")));
        // the CSR, made from the sign-off, kept and served back like an upload
        String csr = "Customer service report " + string(so, "so_no") + "\nEngineer: " + partText(r, "fe_name")
                + "\nDealer: " + partText(r, "dealer_name") + " (" + partText(r, "dealer_ic") + ")\n";
        RecordedRequest.Part report = new RecordedRequest.Part("csr", string(so, "so_no") + ".txt", "text/plain", csr.getBytes(StandardCharsets.UTF_8));
        s.addProperty("csr_link", keepFile(report, "csr/" + string(so, "id")));
        so.add("sign_off", s);
        so.addProperty("manual_sign_off", true);
        so.addProperty("csr_manual_sign_off", 1);
        JsonArray data = new JsonArray();
        data.add(s);
        return Reply.json(wrap(data));
    }

    private Reply csrEmail(RecordedRequest r) {
        JsonObject so = serviceOrder(partText(r, "so_id"));
        if (!so.has("csr_emails")) so.add("csr_emails", new JsonArray());
        // The address is only added to the order's csr_emails list. The reply says the CSR was
        // sent to it, but this stub sends nothing.
        so.getAsJsonArray("csr_emails").add(partText(r, "email_address"));
        JsonObject d = new JsonObject();
        d.addProperty("error", false);
        d.addProperty("message", "CSR sent to " + partText(r, "email_address"));
        return Reply.json(wrap(d));
    }

    /** SLA figures of the engineer's orders (of the organisations asked for): this month's, today's and overall. */
    private Reply dashboard(RecordedRequest r, int uid) {
        Set<String> ids = list(r.param("org_ids"));
        List<JsonObject> orders = new ArrayList<>();
        JsonArray orgs = new JsonArray();
        for (JsonObject so : ordersOf(uid)) {
            JsonElement org = parseOrNull(path(so, "so_site.organization"));
            if (org == null || !org.isJsonObject() || !ids.isEmpty() && !ids.contains(string(org.getAsJsonObject(), "id"))) continue;
            orders.add(so);
            JsonObject o = pickOne(org.getAsJsonObject(), "id", "name", "inventory_subscription");
            o.add("text", o.get("name"));
            if (!orgs.contains(o)) orgs.add(o);
        }
        JsonObject d = new JsonObject(), month = slaReport(orders, now().substring(0, 7));
        month.add("organization", orgs);
        d.add("month", month);
        d.add("today", slaReport(orders, now().substring(0, 10)));
        d.add("organizations", orgs);
        d.add("overall_sla_rating", slaReport(orders, "").get("sla_passed"));
        return Reply.json(d);
    }

    private static JsonObject slaReport(List<JsonObject> orders, String period) {
        int[] n = sla(orders, period);
        int passed = n[0] + n[1] == 0 ? 0 : n[0] * 100 / (n[0] + n[1]);
        JsonObject o = new JsonObject();
        o.addProperty("sla_passed", String.valueOf(passed));
        o.addProperty("sla_failed", String.valueOf(n[0] + n[1] == 0 ? 0 : 100 - passed));
        o.addProperty("sla_passed_count", n[0]);
        o.addProperty("sla_failed_count", n[1]);
        return o;
    }

    private Reply workingSchedule(String[] g) {
        for (JsonElement e : arr("working_schedules")) {
            JsonObject s = e.getAsJsonObject();
            if (string(s, "user_id").equals(g[0]) && string(s, "month").equals(g[1]) && string(s, "year").equals(g[2])) return Reply.json(s);
        }
        JsonObject out = new JsonObject();
        out.add("calendar_event", new JsonArray());
        out.add("wsLegend", new JsonArray());
        out.add("assignee", new JsonArray());
        return Reply.json(out);
    }

    // ---------------------------------------------------------------- chat

    private JsonObject chat(String incidentId) {
        JsonObject c = find(arr("chats"), "incident_id", incidentId);
        if (c == null) throw new HttpError(404, "Chat not found.");
        if (!c.has("logs")) c.add("logs", new JsonArray());
        return c;
    }

    private Reply chatPost(RecordedRequest r, JsonObject user) {
        JsonObject profile = user.getAsJsonObject("profile");
        JsonObject m = new JsonObject();
        String incidentId, body, fakeId, shouldDisplay;
        if (!r.parts.isEmpty()) {
            incidentId = partText(r, "incident_id");
            body = partText(r, "body");
            fakeId = partText(r, "fake_id");
            shouldDisplay = partText(r, "should_display");
        } else {
            JsonObject b = body(r);
            incidentId = string(b, "incident_id");
            body = string(b, "body");
            fakeId = string(b, "fake_id");
            shouldDisplay = string(b, "should_display");
        }
        JsonObject c = chat(incidentId);
        JsonArray logs = c.getAsJsonArray("logs");
        long id = 1;
        for (JsonElement e : logs) id = Math.max(id, e.getAsJsonObject().get("id").getAsLong() + 1);
        m.addProperty("id", id);
        m.addProperty("body", body);
        m.addProperty("incident_id", incidentId);
        m.add("title", JsonNull.INSTANCE);
        m.addProperty("sender_id", profileId(user));
        m.addProperty("updated_at", now());
        m.addProperty("created_at", isoNow());
        m.addProperty("chat_info", "");
        m.add("chat_sender_name", profile.get("full_name"));
        RecordedRequest.Part file = r.part("file");
        if (file != null) {
            String link = keepFile(file, "chat/" + incidentId);
            // the kept file's kind from its name's extension (the app posts images and videos alike as image/*)
            String name = file.filename == null ? "" : file.filename.toLowerCase(Locale.ROOT);
            String ext = name.substring(name.lastIndexOf('.') + 1);
            m.addProperty("file_link", link);
            m.addProperty("small_file_link", link);
            m.addProperty("optimized_file_link", link);
            m.addProperty("file_type", IMAGE_EXTENSIONS.contains(ext) ? "image" : VIDEO_EXTENSIONS.contains(ext) ? "video" : "file");
        } else {
            m.add("file_link", JsonNull.INSTANCE);
            m.add("file_type", JsonNull.INSTANCE);
        }
        m.add("state", JsonNull.INSTANCE);
        m.add("chat_info_dp", profile.get("profile_pic"));
        m.add("so_no", c.get("so_no"));
        m.addProperty("login_id", profileId(user));
        m.addProperty("fake_id", fakeId);
        m.addProperty("should_display", shouldDisplay);
        m.addProperty("system_chat", 0);
        logs.add(m);
        return Reply.json(m);
    }

    private Reply dialogs(int uid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr("chats")) {
            JsonObject c = e.getAsJsonObject();
            if (!contains(c.getAsJsonArray("members"), uid)) continue;
            JsonArray logs = c.has("logs") ? c.getAsJsonArray("logs") : new JsonArray();
            JsonObject last = logs.size() == 0 ? null : logs.get(logs.size() - 1).getAsJsonObject();
            JsonObject d = new JsonObject();
            d.add("incident_id", c.get("incident_id"));
            d.add("chat_title", c.get("chat_title"));
            d.addProperty("last_msg", last == null ? "" : string(last, "body"));
            d.add("last_msg_date", last == null ? new JsonPrimitive(isoNow()) : last.get("created_at"));
            d.addProperty("last_msg_sender_name", last == null ? "" : string(last, "chat_sender_name"));
            d.addProperty("last_msg_sender_avatar", last == null ? "" : string(last, "chat_info_dp"));
            d.add("so_id", c.get("so_id"));
            d.add("so_no", c.get("so_no"));
            out.add(d);
        }
        return Reply.json(out);
    }

    private Reply invite(RecordedRequest r) {
        JsonObject c = chat(r.param("incident_id"));
        List<String> invitees = r.params.get("invitees[]");
        if (invitees == null || invitees.isEmpty()) throw new HttpError(422, "invitees[] is required.");
        JsonArray invitations = arr("chat_invitations");
        for (String invitee : invitees) {
            int id = Integer.parseInt(invitee.trim());
            if (contains(c.getAsJsonArray("members"), id)) continue;
            boolean already = false;
            for (JsonElement e : invitations) {
                JsonObject i = e.getAsJsonObject();
                if (intOf(i, "user_id") == id && string(i, "incident_id").equals(r.param("incident_id"))) already = true;
            }
            if (already) continue;
            JsonObject i = new JsonObject();
            i.addProperty("incident_id", Integer.parseInt(r.param("incident_id")));
            i.addProperty("so_id", Integer.parseInt(r.param("so_id")));
            i.add("so_no", c.get("so_no"));
            i.addProperty("user_id", id);
            invitations.add(i);
        }
        return Reply.json(success("Invitation sent"));
    }

    private Reply join(RecordedRequest r, JsonObject user) {
        JsonObject c = chat(r.param("incident_id"));
        int uid = profileId(user);
        JsonArray invitations = arr("chat_invitations");
        boolean invited = false;
        for (int i = invitations.size() - 1; i >= 0; i--) {
            JsonObject inv = invitations.get(i).getAsJsonObject();
            if (intOf(inv, "user_id") == uid && string(inv, "incident_id").equals(r.param("incident_id"))) {
                invitations.remove(i);
                invited = true;
            }
        }
        if (!invited) throw new HttpError(403, "You are not invited to this chat.");
        if (!c.has("members")) c.add("members", new JsonArray());
        if (!contains(c.getAsJsonArray("members"), uid)) {
            c.getAsJsonArray("members").add(uid);
            if (!c.has("participants")) c.add("participants", new JsonArray());
            c.getAsJsonArray("participants").add(user.getAsJsonObject("profile").get("full_name"));
        }
        return Reply.json(success("Joined the chat"));
    }

    // ---------------------------------------------------------------- knowledge base

    private Reply knowledgeBase(String m, String p, RecordedRequest r) {
        JsonObject kb = obj("kb");
        JsonArray articles = kb.has("articles") ? kb.getAsJsonArray("articles") : new JsonArray();
        String[] g;
        if (m.equals("GET") && p.equals("kb/categories")) return Reply.json(wrap(pick(kb.getAsJsonArray("categories"), "id", "name")));
        if (m.equals("GET") && (g = match(p, "kb/categories/*")) != null) return Reply.json(wrap(pick(filter(kb.getAsJsonArray("folders"), "category_id", g[0]), "id", "name")));
        if (m.equals("GET") && (g = match(p, "kb/folders/*")) != null) return Reply.json(wrap(pick(filter(articles, "folder_id", g[0]), "id", "name", "published_date")));
        if (m.equals("GET") && p.equals("kb/articles/search")) {
            String k = r.param("keyword") == null ? "" : r.param("keyword").toLowerCase();
            JsonArray out = new JsonArray();
            for (JsonElement e : articles) {
                JsonObject a = e.getAsJsonObject();
                if ((string(a, "name") + " " + string(a, "body")).toLowerCase().contains(k)) out.add(a);
            }
            return Reply.json(wrap(pick(out, "id", "name")));
        }
        if (m.equals("GET") && p.equals("kb/new-highlight/articles")) {
            JsonArray out = new JsonArray();
            for (JsonElement e : articles) if (e.getAsJsonObject().has("highlight") && e.getAsJsonObject().get("highlight").getAsBoolean()) out.add(e);
            return Reply.json(wrap(pick(out, "id", "name", "published_date")));
        }
        if (m.equals("GET") && p.equals("kb/recent-posts/articles")) {
            JsonArray out = sorted(articles, "published_date", true);
            while (out.size() > 5) out.remove(out.size() - 1);
            return Reply.json(wrap(pick(out, "id", "name", "published_date")));
        }
        if (m.equals("GET") && (g = match(p, "so/related-articles/*")) != null) {
            JsonArray out = new JsonArray();
            for (JsonElement e : articles) {
                JsonObject a = e.getAsJsonObject();
                if (a.has("related_so_ids") && contains(a.getAsJsonArray("related_so_ids"), Integer.parseInt(g[0]))) {
                    JsonObject o = new JsonObject();
                    o.add("id", a.get("id"));
                    o.add("name", a.get("name"));
                    o.add("date", a.get("published_date"));
                    out.add(o);
                }
            }
            return Reply.json(wrap(out));
        }
        if (m.equals("PUT") && (g = match(p, "kb/articles/*/*")) != null && (g[1].equals("upvote") || g[1].equals("downvote"))) {
            JsonObject a = find(articles, "id", g[0]);
            if (a == null) throw new HttpError(404, "Article not found.");
            String key = g[1].equals("upvote") ? "upvotes" : "downvotes";
            a.addProperty(key, intOf(a, key) + 1);
            return Reply.json(wrap(new JsonPrimitive(g[1].equals("upvote") ? "Article upvoted" : "Article downvoted")));
        }
        if (m.equals("GET") && (g = match(p, "kb/articles/*")) != null) {
            JsonObject a = find(articles, "id", g[0]);
            if (a == null) throw new HttpError(404, "Article not found.");
            JsonObject d = new JsonObject();
            d.add("articleId", a.get("id"));
            d.add("articleName", a.get("name"));
            d.add("articleBody", a.get("body"));
            d.add("modifiedAt", a.has("modified_at") ? a.get("modified_at") : a.get("published_date"));
            d.add("authorName", a.get("author_name"));
            d.add("authorPic", a.has("author_pic") ? a.get("author_pic") : new JsonPrimitive(""));
            JsonArray related = new JsonArray();
            if (a.has("related")) {
                for (JsonElement id : a.getAsJsonArray("related")) {
                    JsonObject o = find(articles, "id", id.getAsString());
                    if (o != null) related.add(pickOne(o, "id", "name"));
                }
            }
            d.add("relatedArticles", related);
            JsonArray data = new JsonArray();
            data.add(d);
            return Reply.json(wrap(data));
        }
        throw new HttpError(404, "No endpoint " + m + " " + p);
    }

    // ---------------------------------------------------------------- helpers

    private Reply file(String p) {
        RecordedRequest.Part f = files.get(p);
        if (f == null) throw new HttpError(404, "No file " + p);
        return new Reply(200, f.contentType == null ? "application/octet-stream" : f.contentType, f.content);
    }

    /** Keeps an uploaded file and returns the link the app reads it back from. */
    String keepFile(RecordedRequest.Part part, String folder) {
        String name = part.filename == null || part.filename.isEmpty() ? part.name : part.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "files/" + folder + "/" + System.nanoTime() + "-" + name;
        files.put(path, part);
        return "https://localhost/api/" + path;
    }

    void logActivity(int uid, String activity, String description) {
        JsonObject log = new JsonObject();
        log.addProperty("user_id", uid);
        log.addProperty("action_date", now());
        log.addProperty("activity", activity);
        log.addProperty("description", description);
        arr("activity_logs").add(log);
    }

    private static JsonObject locationOf(String lat, String lng) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", lat);
        o.addProperty("long", lng);
        o.addProperty("at", now());
        return o;
    }

    JsonObject userByEmail(String email) {
        if (email == null) return null;
        for (JsonElement e : arr("users")) {
            JsonObject u = e.getAsJsonObject();
            if (string(u, "email").equalsIgnoreCase(email.trim())) return u;
        }
        return null;
    }

    static int profileId(JsonObject user) {
        return user.getAsJsonObject("profile").get("id").getAsInt();
    }

    String partText(RecordedRequest r, String name) {
        RecordedRequest.Part part = r.part(name);
        return part == null ? "" : part.text();
    }

    static JsonObject body(RecordedRequest r) {
        JsonElement e = r.json();
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    JsonArray arr(String key) {
        return arr(store, key);
    }

    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    JsonObject obj(String key) {
        if (!store.has(key) || !store.get(key).isJsonObject()) store.add(key, new JsonObject());
        return store.getAsJsonObject(key);
    }

    /** {"data": value}, the wrapper most replies have. */
    static JsonObject wrap(JsonElement value) {
        JsonObject o = new JsonObject();
        o.add("data", value == null ? JsonNull.INSTANCE : value);
        return o;
    }

    static JsonObject message(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    static JsonObject success(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", message);
        return o;
    }

    /** A value as text ("" when missing or null); a dotted key reads into nested objects. */
    static String string(JsonObject o, String key) {
        return path(o, key);
    }

    static String path(JsonObject o, String dotted) {
        JsonElement e = o;
        for (String k : dotted.split("\\.")) {
            if (e == null || !e.isJsonObject()) return "";
            e = e.getAsJsonObject().get(k);
        }
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int intOf(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(path(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A posted value as a JSON number, or null when it is not one (e.g. the text "null"). */
    static JsonElement number(JsonElement v) {
        if (v == null || v.isJsonNull()) return JsonNull.INSTANCE;
        try {
            String s = v.getAsString().trim();
            if (s.matches("-?\\d+")) return new JsonPrimitive(Long.parseLong(s));
            return new JsonPrimitive(Double.parseDouble(s));
        } catch (RuntimeException e) {
            return JsonNull.INSTANCE;
        }
    }

    static JsonElement parseOrNull(String s) {
        try {
            return new JsonParser().parse(s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static boolean contains(JsonArray a, int id) {
        if (a == null) return false;
        for (JsonElement e : a) if (e.isJsonPrimitive() && e.getAsString().equals(String.valueOf(id))) return true;
        return false;
    }

    /** The first object whose (dotted) key has that value as text. */
    static JsonObject find(JsonArray a, String key, String value) {
        if (a == null || value == null) return null;
        for (JsonElement e : a) if (e.isJsonObject() && path(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** The objects whose key has that value; objects without the key, or a null value, pass. */
    static JsonArray filter(JsonArray a, String key, String value) {
        JsonArray out = new JsonArray();
        if (a == null) return out;
        for (JsonElement e : a) {
            JsonObject o = e.getAsJsonObject();
            if (value == null || !o.has(key) || path(o, key).equals(value)) out.add(o);
        }
        return out;
    }

    static JsonElement nameOf(JsonArray a, String key, String value, String nameKey) {
        JsonObject o = find(a, key, value);
        return o == null ? JsonNull.INSTANCE : o.get(nameKey);
    }

    static JsonArray pick(JsonArray a, String... keys) {
        JsonArray out = new JsonArray();
        if (a != null) for (JsonElement e : a) out.add(pickOne(e.getAsJsonObject(), keys));
        return out;
    }

    static JsonObject pickOne(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) out.add(k, o.has(k) ? o.get(k) : JsonNull.INSTANCE);
        return out;
    }

    static JsonArray sorted(JsonArray a, String key, boolean descending) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a) list.add(e.getAsJsonObject());
        Comparator<JsonObject> c = Comparator.comparing(o -> path(o, key));
        list.sort(descending ? c.reversed() : c);
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(o);
        return out;
    }

    /** A comma list as sent by the app (its state filter may start with the text "null"). */
    static Set<String> list(String value) {
        Set<String> out = new LinkedHashSet<>();
        if (value == null) return out;
        String v = value.startsWith("null") ? value.substring(4) : value;
        for (String s : v.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    /** {"data": the page's rows, "total": all rows}, paged by the "page" and "size" parameters. */
    static JsonObject page(JsonArray rows, RecordedRequest r, int defaultSize) {
        int size = defaultSize, page = 1;
        try {
            if (r.param("size") != null) size = Integer.parseInt(r.param("size"));
            if (r.param("page") != null) page = Math.max(1, Integer.parseInt(r.param("page")));
        } catch (NumberFormatException ignored) {
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) data.add(rows.get(i));
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.addProperty("total", rows.size());
        return out;
    }

    /** The path's "*" segments, or null when the path has another shape. */
    static String[] match(String path, String pattern) {
        String[] ps = pattern.split("/"), xs = path.split("/", -1);
        if (ps.length != xs.length) return null;
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ps.length; i++) {
            if (ps[i].equals("*")) {
                if (xs[i].isEmpty()) return null;
                out.add(RecordedRequest.decode(xs[i]));
            } else if (!ps[i].equals(xs[i])) {
                return null;
            }
        }
        return out.toArray(new String[0]);
    }

    /** Now, in the form and zone the app reads the stored times in (utils/Extensions.kt customFormat). */
    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Kuala_Lumpur"));
        return f.format(new Date());
    }

    static String isoNow() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    /** An answer: status, content type and body. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(JsonElement e) {
            return new Reply(200, "application/json", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }

        static Reply error(int status, String message) {
            return new Reply(status, "application/json", message(message).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An error answer with {"message": ...}, as CallbackWrapper reads it. */
    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
