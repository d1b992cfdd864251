package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Backend stand-in for the driver app's {@code fmsapi/*} HTTP endpoints (the real backend is not available).
 *
 * <p>What it is: a small {@link HttpServer} bound to 127.0.0.1 only, answering every endpoint the app's Retrofit
 * interfaces declare (UserApi, LoginApi, DriverApi, TaskApi, VehicleApi, NotifyApi, ProfilerService) with the
 * app's envelope {@code {"code":1,"msg":"...","data":...}} (code 1 = success; -1 = business failure; 401 = missing or
 * expired JWT, which makes the app refresh its token and retry; {@code "info":"认证失败"} = log in again).
 * Requests are POST with form fields, a JSON body, no body or multipart, as each endpoint expects.
 *
 * <p>What it keeps, in memory only ({@link Store}): drivers/users, trucks, transport lines, tasks (status, times,
 * scores), task events, push messages (read state), SMS codes, login tokens and JWTs, uploaded files, user events
 * and the app-version record. Everything is seeded at start from the data file
 * {@code stubs/backend/data.json} on the class path (or the file named by system property {@code fms.backend.data});
 * times in it are relative to the start ("@NOW-90m", "@D-1 08:00:00"). Actions change the state: accept (5/1003 -> 10),
 * reject (5/1003 -> 2), cmessage/apply type 10 depart (10/1001 -> 20) and type 20 arrive (20/1002 -> 50, score) move
 * task statuses and add task events and messages; read.json marks messages; driver/update edits the profile.
 *
 * <p>Login flow: checkLoginPhone -> getSmsCode (4-digit code, the app accepts exactly 4; learn it through
 * {@code GET /stub/lastSmsCode?phone=...} or {@link #lastSmsCode(String)}) -> login.json (phone + smsCode ->
 * {entityId, token, phone}) -> generateToken.json (login token -> JWT) -> requests with
 * {@code Authorization: Bearer <jwt>}.
 *
 * <p>Stand-in-only endpoints (never called by the app; GET or POST): {@code /stub/ping},
 * {@code /stub/lastSmsCode?phone=}, {@code /stub/version} (GET reads the version record; POST with a JSON body
 * replaces it, an empty body or {@code null} removes it; also {@link #setVersion(String)}), {@code /stub/expireTokens} (every JWT becomes invalid, login tokens stay),
 * {@code /stub/reset} (back to the seed), {@code /stub/userEvents} (recorded userevent/save bodies).
 * {@code GET /files/<name>} serves uploads and the version record's {@code filePath}.
 *
 * <p>Start: port from system property {@code fms.backend.port} (default 18080; 0 = any free port, see
 * {@link #port()}), or the first argument:
 * <pre>
 *   mvn -B -q -pl stubs -am compile
 *   java -cp stubs/target/classes:$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar \
 *        [-Dfms.backend.port=18080] stubs.backend.BackendServer [port | --self-check]
 * </pre>
 * The app's base URL is then {@code http://127.0.0.1:18080/}. In tests: {@code new BackendServer().start(0)},
 * {@code baseUrl()}, {@code stop()}. {@code --self-check} runs the login flow against a server on a free port.
 * Other properties: {@code fms.backend.jwtTtlSeconds} (JWT lifetime, default 7200, read once when the classes
 * load), {@code fms.backend.log} (log each request to stderr; on by default in {@code main}).
 */
public final class BackendServer {
    public static final String PORT_PROPERTY = "fms.backend.port";
    public static final String DATA_PROPERTY = "fms.backend.data";
    public static final String DATA_RESOURCE = "stubs/backend/data.json";
    public static final int DEFAULT_PORT = 18080;

    /**
     * A route's work on the current state: returns the `data` (JsonElement, String, Number, null or {@link Ok}), or
     * throws ApiError. Runs under the server's lock.
     */
    interface Handler {
        Object handle(Req r, Store s) throws Exception;
    }

    /** `data` with a custom success `msg`. */
    static final class Ok {
        final Object data;
        final String msg;

        Ok(Object data, String msg) {
            this.data = data;
            this.msg = msg;
        }
    }

    private record Route(boolean auth, boolean raw, Handler handler) {}

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static volatile BackendServer current;

    private final String seed;
    private final Map<String, Route> routes = new HashMap<>();  // filled once by the constructor
    private final boolean log = Boolean.getBoolean("fms.backend.log");
    private Store store;
    private HttpServer http;
    private ExecutorService pool;

    /** With the seed data from {@code fms.backend.data} (a file) or the class-path data file. */
    public BackendServer() {
        this(readSeed());
    }

    /** With the given seed data (JSON text shaped like data.json). */
    public BackendServer(String seedJson) {
        this.seed = seedJson;
        this.store = new Store(seed);
        UserRoutes.register(this);
        TaskRoutes.register(this);
        VehicleRoutes.register(this);
        ProfileRoutes.register(this);
        MessageRoutes.register(this);
        registerStubRoutes();
    }

    /** Port from {@code fms.backend.port}, default 18080. */
    public static int configuredPort() {
        return Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
    }

    /** Binds 127.0.0.1:port (0 = any free port) with fresh seed state and starts serving. */
    public synchronized BackendServer start(int port) throws IOException {
        if (http != null) throw new IllegalStateException("already started on port " + port());
        load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        current = this;
        return this;
    }

    public synchronized BackendServer start() throws IOException {
        return start(configuredPort());
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        http = null;
        if (current == this) current = null;
    }

    /** The bound port (the chosen one when started with 0); -1 when not running. */
    public synchronized int port() {
        return http == null ? -1 : http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/", the app's base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Back to the seed state (sessions, codes and uploads dropped). */
    public synchronized void reset() {
        load();
    }

    /** The SMS code currently valid for the phone, or null. Stand-in only. */
    public synchronized String smsCode(String phone) {
        return store.smsCode(phone);
    }

    /** {@link #smsCode(String)} of the most recently started server. Stand-in only. */
    public static String lastSmsCode(String phone) {
        BackendServer s = current;
        return s == null ? null : s.smsCode(phone);
    }

    /** Replaces the app-version record (AppVersionEntity JSON); null or "null" removes it. Stand-in only. */
    public synchronized void setVersion(String json) {
        JsonElement e = json == null || json.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(json);
        store.version = e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** Makes every JWT invalid (the app's next call gets 401 and refreshes). Stand-in only. */
    public synchronized int expireTokens() {
        int n = store.jwts.size();
        store.jwts.clear();
        return n;
    }

    void route(String path, boolean auth, Handler h) {
        routes.put(path, new Route(auth, false, h));
    }

    /** A route whose handler returns the whole response text (no envelope added). */
    void rawRoute(String path, boolean auth, Handler h) {
        routes.put(path, new Route(auth, true, h));
    }

    private synchronized void load() {
        store = new Store(seed);
    }

    private void registerStubRoutes() {
        route("stub/ping", false, (r, s) -> "pong");
        route("stub/lastSmsCode", false, (r, s) -> {
            String code = s.smsCode(r.need("phone"));
            if (code == null) throw ApiError.fail("no code issued for " + r.str("phone"));
            return code;
        });
        route("stub/version", false, (r, s) -> {   // GET reads, POST replaces
            if (r.method.equals("POST")) setVersion(new String(r.body, StandardCharsets.UTF_8));
            return store.version == null ? JsonNull.INSTANCE : store.version;
        });
        route("stub/expireTokens", false, (r, s) -> expireTokens());
        route("stub/reset", false, (r, s) -> {
            load();
            return "reset";
        });
        route("stub/userEvents", false, (r, s) -> J.array(s.userEvents));
    }

    // ---- HTTP ---------------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
        try {
            String method = ex.getRequestMethod();
            if (path.startsWith("files/") && (method.equals("GET") || method.equals("HEAD"))) {
                serveFile(ex, path);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, envelope(404, "\u63a5\u53e3\u4e0d\u5b58\u5728: " + path, null, null));
                return;
            }
            if (!method.equals("POST") && !path.startsWith("stub/")) {
                send(ex, 405, envelope(405, "\u53ea\u652f\u6301 POST", null, null));
                return;
            }
            String body;
            try {
                Req r = new Req(ex, path);
                synchronized (this) {
                    String auth = r.header("Authorization");
                    if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) r.me = store.jwtUser(auth.substring(7).trim());
                    if (route.auth && (r.me == null || store.driver(r.me) == null))
                        throw new ApiError(ApiError.TOKEN_INVALID, "\u767b\u5f55\u5df2\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u83b7\u53d6token");
                    Object out = route.handler.handle(r, store);
                    if (route.raw) body = String.valueOf(out);
                    else if (out instanceof Ok ok) body = envelope(1, ok.msg, ok.data, null);
                    else body = envelope(1, "\u64cd\u4f5c\u6210\u529f", out, null);
                }
            } catch (ApiError e) {
                body = envelope(e.code, e.getMessage(), null, e.info);
            }
            send(ex, 200, body);
            if (log) System.err.println(method + " /" + path + " -> " + (body.length() > 160 ? body.substring(0, 160) + "..." : body));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, envelope(-2, "\u670d\u52a1\u5668\u5185\u90e8\u9519\u8bef: " + e, null, null));
            } catch (IOException ignored) {
                // the client went away
            }
        } finally {
            ex.close();
        }
    }

    private static String envelope(int code, String msg, Object data, String info) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        if (info != null) {
            o.addProperty("content", info);
            o.addProperty("info", info);
        }
        return GSON.toJson(o);
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        send(ex, status, "application/json;charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String name = path.substring("files/".length());
        Req.Part f;
        String versionFile;
        synchronized (this) {
            f = store.files.get(name);
            versionFile = store.version == null ? null : J.str(store.version, "filePath");
        }
        if (f != null) {
            send(ex, 200, f.contentType == null || f.contentType.startsWith("multipart/") ? guessType(name) : f.contentType, f.bytes);
        } else if (versionFile != null && versionFile.replaceFirst("^/+", "").equals(path)) {
            byte[] apk = new byte[256 * 1024];  // placeholder bytes for the update download (not an installable APK)
            byte[] tag = "FMS-STUB-APK ".getBytes(StandardCharsets.US_ASCII);
            for (int i = 0; i < apk.length; i++) apk[i] = tag[i % tag.length];
            send(ex, 200, "application/vnd.android.package-archive", apk);
        } else {
            send(ex, 404, envelope(404, "\u6587\u4ef6\u4e0d\u5b58\u5728", null, null));
        }
    }

    private static String guessType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

    private static String readSeed() {
        try {
            String file = System.getProperty(DATA_PROPERTY);
            if (file != null && !file.isBlank()) return Files.readString(Path.of(file), StandardCharsets.UTF_8);
            try (InputStream in = BackendServer.class.getClassLoader().getResourceAsStream(DATA_RESOURCE)) {
                if (in == null) throw new IllegalStateException(DATA_RESOURCE + " not on the class path");
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the seed data", e);
        }
    }

    // ---- command line -------------------------------------------------------------------------------------

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("--self-check")) {
            System.exit(selfCheck() ? 0 : 1);
        }
        if (System.getProperty("fms.backend.log") == null) System.setProperty("fms.backend.log", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : configuredPort();
        BackendServer server = new BackendServer().start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("fms backend stand-in listening on " + server.baseUrl());
    }

    /** Runs the login flow and a few reads against a server on a free port; prints each step. */
    static boolean selfCheck() throws IOException {
        BackendServer s = new BackendServer().start(0);
        try {
            String phone = "13800000001";
            boolean ok = code(post(s, "fmsapi/user/checkLoginPhone.json", "phone=" + phone + "&type=3", null)) == 1;
            ok &= code(post(s, "fmsapi/user/getSmsCode.json", "phone=" + phone + "&type=3", null)) == 1;
            String sms = lastSmsCode(phone);
            JsonObject login = post(s, "fmsapi/user/login.json", "phone=" + phone + "&type=3&smsCode=" + sms, null);
            ok &= code(login) == 1;
            String token = login.getAsJsonObject("data").get("token").getAsString();
            JsonObject jwt = post(s, "fmsapi/security/generateToken.json", "token=" + URLEncoder.encode(token, StandardCharsets.UTF_8), null);
            ok &= code(jwt) == 1;
            String bearer = jwt.get("data").getAsString();
            ok &= code(post(s, "fmsapi/user/get.json", "", null)) == ApiError.TOKEN_INVALID;
            for (String p : Arrays.asList("fmsapi/user/get.json", "fmsapi/task/taskSummary.json", "fmsapi/driver/relateTruck.json",
                    "fmsapi/messageRecord/count.json", "fmsapi/task/taskMarker.json")) {
                ok &= code(post(s, p, "", bearer)) == 1;
            }
            System.out.println(ok ? "self-check OK" : "self-check FAILED");
            return ok;
        } finally {
            s.stop();
        }
    }

    private static int code(JsonObject o) {
        return o.get("code").getAsInt();
    }

    private static JsonObject post(BackendServer s, String path, String form, String bearer) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(s.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (bearer != null) c.setRequestProperty("Authorization", "Bearer " + bearer);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            System.out.println("POST /" + path + " -> " + (text.length() > 200 ? text.substring(0, 200) + "..." : text));
            return JsonParser.parseString(text).getAsJsonObject();
        }
    }
}
