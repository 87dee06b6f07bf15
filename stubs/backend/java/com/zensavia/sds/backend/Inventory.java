// Part of the stand-in for the app's server (see Backend.java): the inventory endpoints (v1/...,
// sites/..., config-items/...), answered from and applied to the store's "inventory" object.
package com.zensavia.sds.backend;

import static com.zensavia.sds.backend.Api.arr;
import static com.zensavia.sds.backend.Api.body;
import static com.zensavia.sds.backend.Api.filter;
import static com.zensavia.sds.backend.Api.find;
import static com.zensavia.sds.backend.Api.intOf;
import static com.zensavia.sds.backend.Api.match;
import static com.zensavia.sds.backend.Api.page;
import static com.zensavia.sds.backend.Api.pickOne;
import static com.zensavia.sds.backend.Api.profileId;
import static com.zensavia.sds.backend.Api.string;
import static com.zensavia.sds.backend.Api.success;
import static com.zensavia.sds.backend.Api.wrap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Config items ("items") are flat objects linked by parent_sn; a top item is held by an engineer
 * (custodian_id), sits at a site (site_id, layout_id), or travels (ci_status "InTransit", as the app compares it).
 */
final class Inventory {
    private Inventory() {
    }

    static Api.Reply route(Api api, String m, String p, RecordedRequest r, JsonObject user) {
        JsonObject inv = api.obj("inventory");
        JsonArray items = arr(inv, "items");
        int uid = profileId(user);
        String[] g;
        if (m.equals("GET") && p.equals("v1/ci-inventory")) {
            String fe = r.param("fe_id") == null ? String.valueOf(uid) : r.param("fe_id");
            JsonArray rows = new JsonArray();
            for (JsonElement e : items) {
                JsonObject i = e.getAsJsonObject();
                if (string(i, "parent_sn").isEmpty() && string(i, "custodian_id").equals(fe)) rows.add(listing(items, i));
            }
            return Api.Reply.json(page(rows, r, 100));
        }
        if (m.equals("GET") && p.equals("v1/config-items/unreturned")) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : items) {
                JsonObject i = e.getAsJsonObject();
                if (string(i, "parent_sn").isEmpty() && intOf(i, "custodian_id") == uid && bool(i, "unreturned")) rows.add(listing(items, i));
            }
            return Api.Reply.json(page(rows, r, 100));
        }
        if (m.equals("GET") && (g = match(p, "configuration-items/unreturned-faulty-part/*")) != null) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : items) {
                JsonObject i = e.getAsJsonObject();
                if (string(i, "custodian_id").equals(g[0]) && bool(i, "unreturned") && string(i, "ci_condition").equalsIgnoreCase("faulty")) {
                    rows.add(pickOne(i, "ci_name", "ci_sn", "ci_condition", "ci_update_date"));
                }
            }
            return Api.Reply.json(wrap(rows));
        }
        if (m.equals("GET") && p.equals("v1/config-items/image-url")) {
            JsonObject n = find(filter(arr(inv, "ci_names"), "organization_id", r.param("organization_id")), "ci_name", r.param("ci_name"));
            JsonObject d = new JsonObject();
            d.addProperty("ci_name", r.param("ci_name"));
            d.add("image_url", n == null ? JsonNull.INSTANCE : n.get("image_url"));
            return Api.Reply.json(wrap(d));
        }
        if (m.equals("GET") && (g = match(p, "v1/config-items/*")) != null) return Api.Reply.json(wrap(property(item(items, g[0]))));
        if (m.equals("PUT") && p.equals("v1/config-items")) {
            JsonObject i = item(items, r.param("ci_sn"));
            i.addProperty("ci_condition", r.param("ci_condition"));
            i.addProperty("ci_update_date", Api.now());
            i.addProperty("last_operation", r.param("operation"));
            return Api.Reply.json(property(i));
        }
        if (m.equals("POST") && p.equals("v1/ci-transfers")) return transfer(api, inv, items, body(r), user);
        if (m.equals("GET") && p.equals("v1/inbounds")) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : Api.sorted(arr(inv, "inbounds"), "transfer_id", true)) {
                JsonObject in = e.getAsJsonObject();
                if (intOf(in, "assignee_id") == uid && !bool(in, "received")) rows.add(in);
            }
            return Api.Reply.json(page(rows, r, 100));
        }
        if (m.equals("PUT") && p.equals("v1/inbounds")) {
            JsonObject b = body(r);
            for (JsonElement e : arr(b, "inbounds")) {
                JsonObject rec = e.getAsJsonObject();
                JsonObject in = find(arr(inv, "inbounds"), "transfer_id", string(rec, "transfer_id"));
                if (in == null) throw new Api.HttpError(404, "Inbound " + string(rec, "transfer_id") + " not found.");
                in.addProperty("received", true);
                JsonObject i = item(items, string(rec, "ci_sn").isEmpty() ? string(in, "ci_sn") : string(rec, "ci_sn"));
                i.addProperty("custodian_id", uid);
                i.addProperty("ci_status", "Available");
                i.addProperty("ci_update_date", Api.now());
            }
            return Api.Reply.json(success("Items received"));
        }
        if (m.equals("GET") && p.equals("v1/outbounds")) return Api.Reply.json(page(filter(arr(inv, "outbounds"), "transferred_by", String.valueOf(uid)), r, 100));
        if (m.equals("GET") && (g = match(p, "v1/outbounds/*")) != null) {
            JsonObject o = find(arr(inv, "outbounds"), "trx_no", g[0]);
            if (o == null) throw new Api.HttpError(404, "Transfer " + g[0] + " not found.");
            return Api.Reply.json(wrap(arr(o, "config_items")));
        }
        if (m.equals("PUT") && p.equals("v1/outbounds")) {
            JsonObject b = body(r);
            JsonObject o = find(arr(inv, "outbounds"), "trx_no", string(b, "trx_no"));
            if (o == null) throw new Api.HttpError(404, "Transfer " + string(b, "trx_no") + " not found.");
            for (String k : new String[]{"cn_no", "transporter", "misc"}) if (b.has(k)) o.add(k, b.get(k));
            if (b.has("destination_location_id") && !b.get("destination_location_id").isJsonNull()) {
                o.addProperty("destination_location", string(b, "destination_location_id"));
                o.add("destination", Api.nameOf(arr(inv, "destinations"), "id", string(b, "destination_location_id"), "name"));
            }
            if (b.has("assignee_id") && !b.get("assignee_id").isJsonNull()) {
                o.addProperty("assignee_id", string(b, "assignee_id"));
                o.add("assignee", Api.nameOf(arr(inv, "assignees"), "user_id", string(b, "assignee_id"), "full_name"));
                for (JsonElement e : arr(inv, "inbounds")) {
                    JsonObject in = e.getAsJsonObject();
                    if (string(in, "trx_no").equals(string(o, "trx_no")) && !bool(in, "received")) in.addProperty("assignee_id", intOf(b, "assignee_id"));
                }
            }
            return Api.Reply.json(o);
        }
        if (m.equals("GET") && (g = match(p, "v1/organizations-letterheads/*")) != null) return Api.Reply.json(wrap(filter(arr(inv, "letterheads"), "organization_id", g[0])));
        if (m.equals("GET") && p.equals("v1/support-locations")) return Api.Reply.json(wrap(arr(inv, "destinations")));
        if (m.equals("GET") && p.equals("v1/ci-transfer/assignees")) {
            JsonArray rows = filter(filter(arr(inv, "assignees"), "type", r.param("type")), "support_location_id", r.param("destination"));
            return Api.Reply.json(wrap(rows));
        }
        if (m.equals("GET") && p.equals("v1/organizations")) return Api.Reply.json(wrap(arr(inv, "organizations")));
        if (m.equals("GET") && p.equals("v1/ci-names")) return Api.Reply.json(page(Api.pick(filter(arr(inv, "ci_names"), "organization_id", r.param("organization_id")), "ci_id", "ci_name", "part_no"), r, 100));
        if (m.equals("GET") && (g = match(p, "v1/ci-names-models/*")) != null) {
            JsonObject n = find(filter(arr(inv, "ci_names"), "organization_id", r.param("organization_id")), "ci_name", g[0]);
            JsonObject d = new JsonObject();
            d.add("models", n == null ? new JsonArray() : arr(n, "models"));
            return Api.Reply.json(wrap(d));
        }
        if (m.equals("GET") && p.equals("v1/requisitions")) return Api.Reply.json(page(filter(arr(inv, "requisitions"), "requester_id", String.valueOf(uid)), r, 100));
        if (m.equals("POST") && p.equals("v1/requisitions")) return requisition(inv, body(r), uid);
        if (m.equals("PUT") && p.equals("v1/requisitions")) {
            JsonObject q = find(arr(inv, "requisitions"), "req_id", r.param("req_id"));
            if (q == null || !string(q, "req_no").equals(r.param("req_no"))) throw new Api.HttpError(404, "Requisition not found.");
            q.addProperty("req_status", r.param("operation").toLowerCase().startsWith("cancel") ? "Cancelled" : r.param("operation"));
            return Api.Reply.json(success("Requisition " + string(q, "req_no") + " " + string(q, "req_status").toLowerCase()));
        }
        if (m.equals("GET") && p.equals("v1/ci-changes")) {
            JsonObject d = new JsonObject();
            JsonArray siteAssets = new JsonArray(), labels = new JsonArray(), fe = new JsonArray();
            for (JsonElement e : items) {
                JsonObject i = e.getAsJsonObject();
                if (string(i, "site_id").equals(r.param("site_id")) && string(i, "parent_sn").isEmpty()) {
                    JsonObject a = pickOne(i, "ci_idn", "id", "ci_condition", "ci_sn", "ci_name");
                    a.add("id", i.get("ci_id"));
                    siteAssets.add(a);
                    JsonObject l = new JsonObject();
                    l.addProperty("ci_id", string(i, "ci_id"));
                    l.add("name", i.get("asset_label"));
                    labels.add(l);
                }
                if (intOf(i, "custodian_id") == uid) fe.add(pickOne(i, "ci_idn", "ci_condition", "ci_sn", "ci_name"));
            }
            d.add("site_asset", siteAssets);
            d.add("fe_inventory", fe);
            d.add("site_asset_label", labels);
            return Api.Reply.json(wrap(d));
        }
        if (m.equals("POST") && p.equals("v1/ci-changes/swap")) return swap(api, items, body(r), uid);
        if (m.equals("GET") && (g = match(p, "sites/*/layouts")) != null) return Api.Reply.json(wrap(Api.pick(filter(arr(inv, "site_layouts"), "site_id", g[0]), "id", "layout_name")));
        if (m.equals("GET") && (g = match(p, "sites/*/layouts/*/assets")) != null) {
            JsonArray rows = new JsonArray();
            for (JsonElement e : items) {
                JsonObject i = e.getAsJsonObject();
                if (string(i, "site_id").equals(g[0]) && string(i, "layout_id").equals(g[1])) {
                    JsonObject a = new JsonObject();
                    a.add("asset_label", i.get("asset_label"));
                    a.add("ci_sn", i.get("ci_sn"));
                    a.add("layout_ci_id", i.get("ci_id"));
                    rows.add(a);
                }
            }
            return Api.Reply.json(wrap(rows));
        }
        if (m.equals("GET") && (g = match(p, "config-items/*/breakdown")) != null) {
            JsonArray rows = new JsonArray();
            breakdown(items, item(items, g[0]), 1, rows);
            return Api.Reply.json(wrap(rows));
        }
        if (m.equals("POST") && p.equals("change-request/fe-inventory")) {
            JsonObject b = body(r);
            JsonObject selected = find(items, "ci_sn", string(b, "serialNo"));
            // selectedCi: the chosen breakdown rows as a JSON array; their names pick the engineer's items.
            List<String> names = new ArrayList<>();
            String sel = string(b, "selectedCi");
            if (sel.startsWith("[")) {
                for (JsonElement e : new com.google.gson.JsonParser().parse(sel).getAsJsonArray()) names.add(string(e.getAsJsonObject(), "ci_name"));
            } else if (!sel.isEmpty()) names.add(sel);
            else if (selected != null) names.add(string(selected, "ci_name"));
            JsonArray rows = new JsonArray();
            for (JsonElement e : items) {
                JsonObject i = e.getAsJsonObject();
                if (intOf(i, "custodian_id") == uid && (names.isEmpty() || names.contains(string(i, "ci_name")))) {
                    JsonObject o = pickOne(i, "ci_sn", "ci_name");
                    o.add("id", i.get("ci_id"));
                    o.add("org_id", i.get("organization_id"));
                    rows.add(o);
                }
            }
            return Api.Reply.json(wrap(rows));
        }
        throw new Api.HttpError(404, "No endpoint " + m + " " + p);
    }

    static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() && o.get(key).getAsBoolean();
    }

    static JsonObject item(JsonArray items, String sn) {
        JsonObject i = find(items, "ci_sn", sn);
        if (i == null) throw new Api.HttpError(404, "Config item " + sn + " not found.");
        return i;
    }

    /** A CiListing row: the item's organisation and its hierarchy of nodes. */
    static JsonObject listing(JsonArray items, JsonObject top) {
        JsonObject row = new JsonObject();
        row.add("organization_id", top.get("organization_id"));
        row.add("organization_name", top.get("organization_name"));
        row.add("hierarchy", node(items, top));
        return row;
    }

    static JsonObject node(JsonArray items, JsonObject i) {
        JsonObject n = pickOne(i, "ci_config_id", "level_name", "ci_id", "ci_name", "ci_sn", "ci_condition", "ci_status", "so_no");
        JsonArray nodes = new JsonArray();
        for (JsonObject c : children(items, i)) nodes.add(node(items, c));
        n.add("nodes", nodes);
        return n;
    }

    static List<JsonObject> children(JsonArray items, JsonObject parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items) if (string(e.getAsJsonObject(), "parent_sn").equals(string(parent, "ci_sn"))) out.add(e.getAsJsonObject());
        return out;
    }

    static void breakdown(JsonArray items, JsonObject i, int level, JsonArray out) {
        JsonObject parent = string(i, "parent_sn").isEmpty() ? null : find(items, "ci_sn", string(i, "parent_sn"));
        JsonObject b = pickOne(i, "ci_sn", "ci_name", "ci_idn", "ci_config_id", "ci_condition", "part_no", "organization_id", "organization_name", "ci_id", "level_name");
        b.add("id", i.get("ci_id"));
        b.addProperty("ci_level", "L" + level);
        b.add("parent_id", parent == null ? JsonNull.INSTANCE : parent.get("ci_id"));
        b.add("org_id", i.get("organization_id"));
        b.add("org_name", i.get("organization_name"));
        b.addProperty("level", level);
        b.addProperty("ci_state", 1);
        out.add(b);
        for (JsonObject c : children(items, i)) breakdown(items, c, level + 1, out);
    }

    static JsonObject property(JsonObject i) {
        JsonObject d = pickOne(i, "ci_sn", "ci_name", "ci_condition", "image_url", "model", "capacity");
        d.add("id", i.get("ci_id"));
        d.add("part_number", i.get("part_no"));
        return d;
    }

    /** Sends config items: an outbound for the sender, an inbound for the assignee, the items in transit. */
    static Api.Reply transfer(Api api, JsonObject inv, JsonArray items, JsonObject form, JsonObject user) {
        int uid = profileId(user);
        JsonArray outbounds = arr(inv, "outbounds"), inbounds = arr(inv, "inbounds");
        String trxNo = String.format("TRX-%06d", outbounds.size() + 1 + inbounds.size());
        JsonObject dest = find(arr(inv, "destinations"), "id", string(form, "destination_location_id"));
        JsonObject assignee = find(arr(inv, "assignees"), "user_id", string(form, "assignee_id"));
        JsonObject o = new JsonObject();
        o.addProperty("trx_no", trxNo);
        o.add("cn_no", form.get("cn_no"));
        o.addProperty("transferred_by", uid);
        o.addProperty("destination_location", string(form, "destination_location_id"));
        o.addProperty("assignee_id", string(form, "assignee_id"));
        o.add("misc", form.get("misc"));
        o.add("destination", dest == null ? JsonNull.INSTANCE : dest.get("name"));
        o.add("assignee", assignee == null ? JsonNull.INSTANCE : assignee.get("full_name"));
        o.addProperty("package", false);
        o.add("transporter", form.get("transporter"));
        o.add("transfer_type", form.get("transfer_type"));
        o.add("letterhead_id", form.get("letterhead_id"));
        o.add("delivery_to", form.get("delivery_to"));
        JsonArray children = new JsonArray();
        int transferId = 0;
        for (JsonElement e : inbounds) transferId = Math.max(transferId, intOf(e.getAsJsonObject(), "transfer_id"));
        for (JsonElement e : arr(form, "config_items")) {
            JsonObject sel = e.getAsJsonObject();
            JsonObject i = item(items, string(sel, "ci_sn"));
            if (sel.has("ci_condition") && !sel.get("ci_condition").isJsonNull()) i.add("ci_condition", sel.get("ci_condition"));
            JsonObject c = pickOne(i, "organization_id", "organization_name", "ci_id", "ci_name", "ci_sn", "ci_condition");
            c.add("so_no", sel.has("so_no") ? sel.get("so_no") : form.get("so_no"));
            c.add("trx_type", form.get("transfer_type"));
            children.add(c);
            JsonObject in = pickOne(i, "ci_name", "ci_id", "ci_sn", "ci_condition", "organization_id", "organization_name", "site_id");
            in.addProperty("transfer_id", ++transferId);
            in.addProperty("trx_no", trxNo);
            in.add("so_no", c.get("so_no"));
            in.add("cn_no", form.get("cn_no"));
            in.add("source_location", user.getAsJsonObject("profile").get("full_name"));
            in.addProperty("custodian_id", uid);
            in.addProperty("destination_location", string(form, "destination_location_id"));
            in.addProperty("assignee_id", intOf(form, "assignee_id"));
            in.add("misc", form.get("misc"));
            in.add("site_name", JsonNull.INSTANCE);
            in.add("source", user.getAsJsonObject("profile").get("full_name"));
            in.add("destination", o.get("destination"));
            in.add("custodian", user.getAsJsonObject("profile").get("full_name"));
            in.add("assignee", o.get("assignee"));
            in.addProperty("package", false);
            in.add("transporter", form.get("transporter"));
            in.addProperty("received", false);
            inbounds.add(in);
            i.add("custodian_id", JsonNull.INSTANCE);
            i.addProperty("ci_status", "InTransit");
            i.addProperty("unreturned", false);
            i.addProperty("ci_update_date", Api.now());
        }
        o.add("config_items", children);
        o.add("ci_name", children.size() == 0 ? JsonNull.INSTANCE : children.get(0).getAsJsonObject().get("ci_name"));
        outbounds.add(o);
        api.logActivity(uid, "Transfer", trxNo + ": " + children.size() + " item(s)");
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        JsonArray data = new JsonArray();
        JsonObject d = new JsonObject();
        d.addProperty("trx_no", trxNo);
        d.add("cn_no", form.get("cn_no"));
        data.add(d);
        out.add("data", data);
        return Api.Reply.json(out);
    }

    static Api.Reply requisition(JsonObject inv, JsonObject form, int uid) {
        JsonArray reqs = arr(inv, "requisitions");
        int id = 0;
        for (JsonElement e : reqs) id = Math.max(id, intOf(e.getAsJsonObject(), "req_id"));
        JsonArray details = new JsonArray();
        int qty = 0;
        for (JsonElement e : arr(form, "items")) {
            JsonObject it = e.getAsJsonObject();
            if (find(filter(arr(inv, "ci_names"), "organization_id", string(form, "organization_id")), "ci_name", string(it, "ci_name")) == null) {
                throw new Api.HttpError(422, "No CI " + string(it, "ci_name") + " in this organization.");
            }
            JsonObject d = pickOne(it, "ci_name", "ci_model", "so_no", "site_id", "qty", "misc");
            qty += intOf(it, "qty");
            d.add("site_name", JsonNull.INSTANCE);
            d.add("req_type", it.has("req_type") ? it.get("req_type") : JsonNull.INSTANCE);
            details.add(d);
        }
        JsonObject q = new JsonObject();
        q.addProperty("req_id", id + 1);
        q.addProperty("req_no", String.format("REQ-%06d", id + 1));
        q.addProperty("req_status", "New");   // the status the app's list offers to cancel
        q.addProperty("qty", qty);
        q.add("ci_name", details.size() == 0 ? JsonNull.INSTANCE : details.get(0).getAsJsonObject().get("ci_name"));
        q.add("req_details", details);
        q.add("reqDetailFiltered", details);
        q.addProperty("requester_id", uid);
        q.add("organization_id", form.get("organization_id"));
        q.add("source_location_id", form.get("source_location_id"));
        reqs.add(q);
        JsonArray data = new JsonArray();
        data.add(q);
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.addProperty("total", 1);
        return Api.Reply.json(out);
    }

    /** Puts each engineer's item at the site in place of the site's item, which goes to the engineer as faulty. */
    static Api.Reply swap(Api api, JsonArray items, JsonObject form, int uid) {
        for (JsonElement e : arr(form, "items")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject newItem = item(items, string(s, "inv_item"));
            JsonObject old = item(items, string(s, "site_item"));
            for (String k : new String[]{"site_id", "layout_id", "asset_label", "parent_sn"}) {
                JsonElement v = old.has(k) ? old.get(k) : JsonNull.INSTANCE;
                newItem.add(k, v);
            }
            newItem.add("custodian_id", JsonNull.INSTANCE);
            newItem.addProperty("ci_status", "Installed");
            old.add("site_id", JsonNull.INSTANCE);
            old.add("layout_id", JsonNull.INSTANCE);
            old.add("asset_label", JsonNull.INSTANCE);
            old.add("parent_sn", JsonNull.INSTANCE);
            old.addProperty("custodian_id", uid);
            old.addProperty("ci_condition", "Faulty");
            old.addProperty("ci_status", "Unreturned");
            old.addProperty("unreturned", true);
            JsonObject so = find(api.arr("service_orders"), "id", string(form, "so_id"));
            old.add("so_no", so == null ? JsonNull.INSTANCE : so.get("so_no"));
            old.addProperty("ci_update_date", Api.now());
            api.logActivity(uid, "CI change", string(old, "ci_sn") + " replaced by " + string(newItem, "ci_sn"));
        }
        // the app reads this reply as plain text and goes on when it is "success"
        return new Api.Reply(200, "text/plain", "success".getBytes(StandardCharsets.UTF_8));
    }
}
