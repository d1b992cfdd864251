package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * One parsed request: query parameters and form-urlencoded fields (merged, body wins), a JSON body, or
 * multipart/form-data parts. `me` is the entityId of the caller once a valid JWT was seen.
 */
final class Req {
    static final int MAX_BODY = 60 * 1024 * 1024;

    /** One multipart part; filename is null for a plain field. */
    static final class Part {
        final String filename, contentType;
        final byte[] bytes;

        Part(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final String method, path, contentType;
    final HttpExchange exchange;
    final byte[] body;
    final Map<String, String> params = new HashMap<>();
    final Map<String, Part> parts = new HashMap<>();
    JsonElement json;
    Integer me;

    Req(HttpExchange ex, String path) throws IOException {
        this.exchange = ex;
        this.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        this.path = path;
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        this.contentType = ct == null ? "" : ct.toLowerCase(Locale.ROOT);
        this.body = readAll(ex.getRequestBody());
        parseForm(ex.getRequestURI().getRawQuery());
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (contentType.startsWith("multipart/")) {
            parseMultipart(ct);
        } else if (contentType.contains("json") || text.startsWith("{") || text.startsWith("[")) {
            if (!text.isEmpty()) {
                try {
                    json = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw ApiError.fail("\u8bf7\u6c42\u4f53\u4e0d\u662f\u5408\u6cd5\u7684JSON");
                }
            }
        } else if (!text.isEmpty()) {
            parseForm(text);
        }
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    boolean hasBody() {
        return body.length > 0;
    }

    String str(String name) {
        String v = params.get(name);
        if (v == null && parts.containsKey(name) && parts.get(name).filename == null)
            v = new String(parts.get(name).bytes, StandardCharsets.UTF_8);
        return v == null || v.isEmpty() ? null : v;
    }

    String need(String name) {
        String v = str(name);
        if (v == null) throw ApiError.fail("\u7f3a\u5c11\u53c2\u6570 " + name);
        return v;
    }

    Long lng(String name) {
        String v = str(name);
        if (v == null) return null;
        try {
            return (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw ApiError.fail("\u53c2\u6570 " + name + " \u4e0d\u662f\u6570\u5b57");
        }
    }

    long needLong(String name) {
        need(name);
        return lng(name);
    }

    int intOr(String name, int def) {
        Long v = lng(name);
        return v == null ? def : v.intValue();
    }

    Double dbl(String name) {
        String v = str(name);
        if (v == null) return null;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw ApiError.fail("\u53c2\u6570 " + name + " \u4e0d\u662f\u6570\u5b57");
        }
    }

    JsonObject jsonObject() {
        if (json == null || !json.isJsonObject()) throw ApiError.fail("\u8bf7\u6c42\u4f53\u5e94\u4e3aJSON\u5bf9\u8c61");
        return json.getAsJsonObject();
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(String ct) {
        String boundary = null;
        for (String p : ct.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) throw ApiError.fail("multipart \u7f3a\u5c11 boundary");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2)); // drop CRLF
            String name = null, filename = null, type = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (name != null) parts.put(name, new Part(filename, type, content));
            pos = next;
        }
    }

    private static String attr(String line, String key) {
        for (String p : line.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
            if (out.size() > MAX_BODY) throw ApiError.fail("\u8bf7\u6c42\u4f53\u8fc7\u5927");
        }
        return out.toByteArray();
    }
}
