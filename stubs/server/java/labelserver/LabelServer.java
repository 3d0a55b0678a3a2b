// Stand-in for the app's server: the JDK's HTTP server answering the app's REST calls under /api/, its files under /api/file/statics/ and the router's /router/excel upload, from its own store and a data folder of public content.
package labelserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LabelServer {

    /** A refusal: the reply carries this code and message in the envelope. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    interface Handler {
        /** Answers the reply's data (null for none); a refusal throws Fail. */
        JsonElement handle(Request request) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String API = "/api/";
    static final String STATICS = API + "file/statics";
    private static volatile File logFile;

    final Store store;
    final File dataDir;
    final File filesDir;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    final Accounts accounts;
    final Templates templates;
    final Content content;
    final Sheets sheets;

    /**
     * @param port     0 for any free port
     * @param dataDir  the public content shipped with the stand-in (stubs/server/data)
     * @param storeDir where what the app sends is kept between runs
     */
    public LabelServer(int port, File dataDir, File storeDir) throws IOException {
        this.dataDir = dataDir;
        this.store = Store.open(storeDir);
        this.filesDir = new File(storeDir, "files");
        logFile = new File(storeDir, "server.log");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        accounts = new Accounts(this);
        content = new Content(this);
        templates = new Templates(this);
        sheets = new Sheets(this);
    }

    public void start() {
        http.start();
        log("listening on " + url());
    }

    public void stop() {
        http.stop(0);
    }

    /** scheme://host:port, the value of the app's nornenix.server setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    /** The log: standard output and server.log in the store folder. */
    static void log(String line) {
        System.out.println("[labelserver] " + line);
        File file = logFile;
        if (file == null) return;
        try {
            Files.write(file.toPath(), (now() + " " + line + "\n").getBytes(StandardCharsets.UTF_8),
                    java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.APPEND);
        } catch (IOException e) {
            System.out.println("[labelserver] cannot write " + file + ": " + e);
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        if (data != null) reply.add("data", data);
        return reply;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            if (request.path.startsWith(STATICS + "/") && "GET".equals(request.method)) {
                sendFile(exchange, request.path.substring(STATICS.length()));
                return;
            }
            String path = request.path.startsWith(API) ? request.path.substring(API.length()) : request.path;
            boolean known = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (!m.matches()) continue;
                known = true;
                if (!route.method.equals(request.method)) continue;
                request.match = m;
                JsonObject reply;
                try {
                    synchronized (store) {
                        reply = envelope(200, "success", route.handler.handle(request));
                    }
                } catch (Fail fail) {
                    reply = envelope(fail.code, fail.getMessage(), null);
                }
                sendJson(exchange, 200, reply);
                return;
            }
            sendJson(exchange, known ? 405 : 404, envelope(known ? 405 : 404, (known ? "method not allowed: " : "no such endpoint: ") + request.path, null));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            sendJson(exchange, 200, envelope(500, "server error: " + e, null));
        } finally {
            exchange.close();
        }
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject reply) throws IOException {
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A stored upload, else a file of the data folder; a "bytes=N-" range (font downloads resume) answers the rest. */
    private void sendFile(HttpExchange exchange, String path) throws IOException {
        File file = resolve(path);
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        int from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-").matcher(range);
        if (m != null && m.find()) from = (int) Math.min(Long.parseLong(m.group(1)), bytes.length);
        String type = URLConnection.guessContentTypeFromName(file.getName());
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        if (from > 0) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        int length = bytes.length - from;
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, length == 0 ? -1 : length);
        if (length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes, from, length);
            }
        }
    }

    /** The file a server-relative path (such as "/upload/7/3.png" or "/fonts/x.ttf") names, or null. */
    File resolve(String path) throws IOException {
        for (File root : new File[]{filesDir, new File(dataDir, "files")}) {
            File file = new File(root, path);
            if (file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator) && file.isFile()) return file;
        }
        return null;
    }
}
