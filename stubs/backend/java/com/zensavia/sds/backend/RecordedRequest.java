// Part of the stand-in for the app's server (see Backend.java): one request as the app sent it.
package com.zensavia.sds.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Method, host, path, query, headers and body (JSON text or multipart parts) of one request. */
public final class RecordedRequest {
    public final String method;
    public final String host;
    /** The path as sent, e.g. "/api/so/change-status/12". */
    public final String path;
    /** The raw query string, or null. */
    public final String query;
    /** Query parameters, decoded, in order; a name without "=" maps to "". */
    public final Map<String, List<String>> params;
    /** Header names in lower case. */
    public final Map<String, List<String>> headers;
    public final byte[] bodyBytes;
    /** The multipart parts, or an empty list. */
    public final List<Part> parts;
    public final long time = System.currentTimeMillis();
    /** The status the stand-in answered with (set after the answer). */
    public volatile int status;

    RecordedRequest(String method, String host, String path, String query, Map<String, List<String>> headers, byte[] body) {
        this.method = method;
        this.host = host;
        this.path = path;
        this.query = query;
        this.params = parseQuery(query);
        this.headers = headers;
        this.bodyBytes = body;
        String type = header("content-type");
        this.parts = type != null && type.toLowerCase().startsWith("multipart/") ? Part.parse(body, type) : Collections.<Part>emptyList();
    }

    /** The path after "/api/", e.g. "so/change-status/12". */
    public String apiPath() {
        return path.startsWith("/api/") ? path.substring(5) : path.replaceFirst("^/", "");
    }

    public String header(String name) {
        List<String> values = headers.get(name.toLowerCase());
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public String param(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public String body() {
        return new String(bodyBytes, StandardCharsets.UTF_8);
    }

    /** The body parsed as JSON, or null when there is none or it is not JSON. */
    public JsonElement json() {
        if (bodyBytes.length == 0 || !parts.isEmpty()) return null;
        try {
            return new JsonParser().parse(body());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The first part of that name, or null. */
    public Part part(String name) {
        for (Part p : parts) if (name.equals(p.name)) return p;
        return null;
    }

    @Override
    public String toString() {
        return method + " " + host + path + (query == null ? "" : "?" + query) + (parts.isEmpty() ? " " + body() : " " + parts);
    }

    static Map<String, List<String>> parseQuery(String query) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) return out;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
        return out;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** One part of a multipart/form-data body. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] content;

        Part(String name, String filename, String contentType, byte[] content) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.content = content;
        }

        public String text() {
            return new String(content, StandardCharsets.UTF_8);
        }

        @Override
        public String toString() {
            return filename == null ? name + "=" + text() : name + "=<" + filename + ", " + contentType + ", " + content.length + " bytes>";
        }

        static List<Part> parse(byte[] body, String contentType) {
            List<Part> parts = new ArrayList<>();
            String boundary = attribute(contentType, "boundary");
            if (boundary == null) return parts;
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2;
                int next = indexOf(body, delimiter, start);
                if (next < 0) break;
                int headersEnd = indexOf(body, headerEnd, start);
                if (headersEnd < 0 || headersEnd > next) break;
                String head = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                String name = null, filename = null, type = null;
                for (String line : head.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        name = attribute(line, "name");
                        filename = attribute(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        type = line.substring(line.indexOf(':') + 1).trim();
                    }
                }
                int end = Math.max(headersEnd + 4, next - 2);
                parts.add(new Part(name, filename, type, Arrays.copyOfRange(body, headersEnd + 4, end)));
                pos = next;
            }
            return parts;
        }

        /** The value of a "key=value" or key="value" attribute of a header value. */
        static String attribute(String header, String key) {
            for (String piece : header.split(";")) {
                String p = piece.trim();
                if (p.regionMatches(true, 0, key + "=", 0, key.length() + 1)) {
                    String v = p.substring(key.length() + 1).trim();
                    if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                    return v;
                }
            }
            return null;
        }

        static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
