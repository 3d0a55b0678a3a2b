// Stand-in for the app's server: one parsed request (path, token header, parameters from the query, a form, multipart fields or a JSON body, and uploaded files).
package labelserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

final class Request {

    /** One uploaded file of a multipart request. */
    static final class Part {
        String fileName;
        String contentType;
        byte[] bytes;
    }

    final String method;
    final String path;
    final String token;
    /** Query parameters, form or multipart fields, and the members of a JSON object body. */
    final JsonObject params = new JsonObject();
    /** The JSON body as sent (an object or an array), or null. */
    JsonElement body;
    final Map<String, Part> files = new HashMap<>();
    Matcher match;

    Request(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod().toUpperCase();
        // "template//app/..." is sent with a double slash by one caller: slashes collapse as on most servers
        path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
        token = exchange.getRequestHeaders().getFirst("token");
        parseForm(exchange.getRequestURI().getRawQuery());
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            parseMultipart(raw, type);
        } else if (text.startsWith("{") || text.startsWith("[")) {
            body = JsonParser.parseString(text);
            if (body.isJsonObject()) {
                body.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(text);
        }
    }

    /** A parameter as text ("" when absent or null). */
    String str(String name) {
        JsonElement e = params.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    int integer(String name, int fallback) {
        try {
            return (int) Double.parseDouble(str(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The path group of the route's pattern. */
    String group(int i) {
        return match.group(i);
    }

    private void parseForm(String query) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.addProperty(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void parseMultipart(byte[] raw, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = type.substring(b + 9).replace("\"", "");
        int semicolon = boundary.indexOf(';');
        if (semicolon >= 0) boundary = boundary.substring(0, semicolon);
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(raw, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            if (partStart + 1 < raw.length && raw[partStart] == '-' && raw[partStart + 1] == '-') break;
            partStart += 2; // CRLF after the delimiter
            int next = indexOf(raw, delimiter, partStart);
            if (next < 0) break;
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(raw, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            int contentEnd = next - 2; // CRLF before the next delimiter
            byte[] content = java.util.Arrays.copyOfRange(raw, headerEnd + 4, Math.max(headerEnd + 4, contentEnd));
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    Part part = new Part();
                    part.fileName = URLDecoder.decode(fileName, StandardCharsets.UTF_8);
                    part.bytes = content;
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) part.contentType = line.substring(13).trim();
                    }
                    files.put(name, part);
                } else {
                    params.addProperty(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
