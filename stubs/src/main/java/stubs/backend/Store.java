/*
 * Holds every record as JSON objects in plain lists plus the session maps, and finds them by
 * linear scan. Times are stored as local-zone "yyyy-MM-dd HH:mm:ss" strings and turned into millis
 * through parse and fmt whenever arithmetic is needed. The constructor first scores delivered seed
 * tasks that lack a score, then creates their events, so event ids follow the seed task order.
 * Truck positions and track points are not stored. They are computed from a moving task's depart
 * time, its actual or planned span and its line's points, using progress, along and stoppedAt. SMS
 * codes, login tokens and JWTs exist only in these maps, and logout drops a login token together
 * with every JWT issued from it.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The stand-in's whole state, in memory. Seeded from the data file (a JSON object, see data.json); string values
 * "@NOW[+-N(m|h|d)]" and "@D[+-N] HH:mm[:ss]" in it are times relative to the moment of loading, so the seed
 * always has a task in transit now, yesterday's deliveries, and so on. Callers hold the BackendServer lock.
 */
final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final Set<Integer> CURRENT = Set.of(5, 10, 11, 20);
    static final Set<Integer> ABNORMAL = Set.of(1001, 1002, 1003, 2);
    static final Set<Integer> HISTORY = Set.of(50, -1, -2);
    /** Statuses in which the truck is on the road. */
    static final Set<Integer> MOVING = Set.of(20, 1002);
    /** Statuses in which a task holds its truck (relateTruck "tasking"). */
    static final Set<Integer> ACTIVE = Set.of(10, 11, 20, 1001, 1002);
    static final long JWT_TTL_MS = Long.getLong("fms.backend.jwtTtlSeconds", 7200L) * 1000L;
    static final long SMS_TTL_MS = 5 * 60_000L;

    private static final Pattern REL_NOW = Pattern.compile("@NOW(?:([+-]\\d+)([mhd]))?");
    private static final Pattern REL_DAY = Pattern.compile("@D([+-]\\d+)? (\\d{2}:\\d{2}(?::\\d{2})?)");

    final SecureRandom random = new SecureRandom();
    private final byte[] jwtKey = new byte[32];

    JsonObject version;
    final List<JsonObject> drivers = new ArrayList<>(), trucks = new ArrayList<>(), lines = new ArrayList<>(),
            tasks = new ArrayList<>(), events = new ArrayList<>(), messages = new ArrayList<>(),
            userEvents = new ArrayList<>();
    JsonArray provinces, drivingTypes, qcTypes, taskStatuses;
    JsonObject education;
    final Map<String, String[]> smsCodes = new HashMap<>();          // phone -> {code, expiresAtMillis}
    final Map<String, Integer> loginTokens = new HashMap<>();        // login token -> entityId
    final Map<String, Object[]> jwts = new HashMap<>();              // jwt -> {entityId, loginToken, expiresAtMillis}
    final Map<String, Req.Part> files = new LinkedHashMap<>();       // stored name -> upload
    private int nextEventId = 1, nextMessageId = 1;

    Store(String seedJson) {
        random.nextBytes(jwtKey);
        JsonObject seed = resolveTimes(JsonParser.parseString(seedJson)).getAsJsonObject();
        version = J.obj(seed, "version");
        drivers.addAll(J.objects(seed, "drivers"));
        trucks.addAll(J.objects(seed, "trucks"));
        lines.addAll(J.objects(seed, "lines"));
        tasks.addAll(J.objects(seed, "tasks"));
        messages.addAll(J.objects(seed, "messages"));
        provinces = seed.getAsJsonArray("provinces");
        drivingTypes = seed.getAsJsonArray("drivingTypes");
        qcTypes = seed.getAsJsonArray("qcTypes");
        taskStatuses = seed.getAsJsonArray("taskStatuses");
        education = J.obj(seed, "education");
        JsonObject tokens = J.obj(seed, "loginTokens");
        if (tokens != null) tokens.entrySet().forEach(e -> loginTokens.put(e.getKey(), e.getValue().getAsInt()));
        for (JsonObject m : messages) nextMessageId = Math.max(nextMessageId, J.intOr(m, "id", 0) + 1);
        for (JsonObject t : tasks) {
            if (J.intOr(t, "status", 0) == 50 && !J.has(t, "score")) finishTrip(t);
            seedEvents(t);
        }
    }

    // ---- time ---------------------------------------------------------------------------------------------

    static long now() {
        return System.currentTimeMillis();
    }

    static String fmt(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).format(TIME);
    }

    /** "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" to epoch millis; null for null or an unreadable text. */
    static Long parse(String s) {
        if (s == null || s.isBlank()) return null;
        s = s.trim();
        try {
            LocalDateTime t = s.length() <= 10 ? LocalDate.parse(s, DAY).atStartOfDay() : LocalDateTime.parse(s, TIME);
            return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static JsonElement resolveTimes(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(resolveTimes(en.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolveTimes(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("@")) {
            String s = e.getAsString();
            Matcher m = REL_NOW.matcher(s);
            if (m.matches()) {
                long t = now() / 1000 * 1000;
                if (m.group(1) != null) {
                    long n = Long.parseLong(m.group(1));
                    t += n * switch (m.group(2)) { case "m" -> 60_000L; case "h" -> 3_600_000L; default -> 86_400_000L; };
                }
                return new JsonPrimitive(fmt(t));
            }
            m = REL_DAY.matcher(s);
            if (m.matches()) {
                LocalDate d = LocalDate.now().plusDays(m.group(1) == null ? 0 : Long.parseLong(m.group(1)));
                return new JsonPrimitive(LocalDateTime.of(d, LocalTime.parse(m.group(2))).format(TIME));
            }
        }
        return e;
    }

    // ---- lookups ------------------------------------------------------------------------------------------

    JsonObject driver(Integer id) {
        return id == null ? null : drivers.stream().filter(d -> J.intOr(d, "id", -1) == id).findFirst().orElse(null);
    }

    JsonObject driverByPhone(String phone) {
        return phone == null ? null : drivers.stream().filter(d -> phone.equals(J.str(d, "phone"))).findFirst().orElse(null);
    }

    JsonObject truck(String vin) {
        return vin == null ? null : trucks.stream().filter(t -> vin.equalsIgnoreCase(J.str(t, "vin"))).findFirst().orElse(null);
    }

    JsonObject line(Integer id) {
        return id == null ? null : lines.stream().filter(l -> J.intOr(l, "id", -1) == id).findFirst().orElse(null);
    }

    JsonObject task(Long id) {
        return id == null ? null : tasks.stream().filter(t -> J.lng(t, "taskId").equals(id)).findFirst().orElse(null);
    }

    static boolean onTask(JsonObject task, int driverId) {
        return J.intOr(task, "mainDriverId", -1) == driverId || J.intOr(task, "deputyDriverId", -1) == driverId;
    }

    /** The task, if `me` drives it; otherwise a business failure (unknown and foreign ids look the same). */
    JsonObject myTask(Long id, int me) {
        JsonObject t = task(id);
        if (t == null || !onTask(t, me)) throw ApiError.fail("\u4efb\u52a1\u4e0d\u5b58\u5728");
        return t;
    }

    String statusName(int status) {
        for (JsonElement e : taskStatuses) {
            if (e.getAsJsonObject().get("value").getAsInt() == status) return e.getAsJsonObject().get("key").getAsString();
        }
        return String.valueOf(status);
    }

    /** The task (most recent first) that holds the truck now, if any. */
    JsonObject activeTaskOf(String vin) {
        JsonObject best = null;
        for (JsonObject t : tasks) {
            if (!vin.equalsIgnoreCase(J.str(t, "vin")) || !ACTIVE.contains(J.intOr(t, "status", 0))) continue;
            if (best == null || MOVING.contains(J.intOr(t, "status", 0))) best = t;
        }
        return best;
    }

    // ---- sessions -----------------------------------------------------------------------------------------

    String issueSmsCode(String phone) {
        String code = String.format("%04d", random.nextInt(10_000));
        smsCodes.put(phone, new String[]{code, String.valueOf(now() + SMS_TTL_MS)});
        return code;
    }

    String smsCode(String phone) {
        String[] c = smsCodes.get(phone);
        return c == null || Long.parseLong(c[1]) < now() ? null : c[0];
    }

    String newLoginToken(int entityId) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        loginTokens.put(sb.toString(), entityId);
        return sb.toString();
    }

    /** A JWT-shaped token (HS256 over {sub, iat, exp}); only tokens issued here and not revoked are valid. */
    String newJwt(String loginToken) {
        int entityId = loginTokens.get(loginToken);
        long iat = now() / 1000, exp = iat + JWT_TTL_MS / 1000;
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64.encodeToString(J.of("sub", String.valueOf(entityId), "iat", iat, "exp", exp,
                "jti", random.nextInt(Integer.MAX_VALUE)).toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtKey, "HmacSHA256"));
            String jwt = head + "." + body + "." + b64.encodeToString(mac.doFinal((head + "." + body).getBytes(StandardCharsets.UTF_8)));
            jwts.put(jwt, new Object[]{entityId, loginToken, exp * 1000});
            return jwt;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** entityId for a valid, unexpired JWT, else null. */
    Integer jwtUser(String jwt) {
        Object[] s = jwt == null ? null : jwts.get(jwt);
        if (s == null) return null;
        if ((long) s[2] < now()) {
            jwts.remove(jwt);
            return null;
        }
        return (Integer) s[0];
    }

    void logout(String loginToken) {
        loginTokens.remove(loginToken);
        jwts.values().removeIf(s -> loginToken.equals(s[1]));
    }

    // ---- geometry -----------------------------------------------------------------------------------------

    /** The line's named points in order: start, via points 1..6 that are set, end. Each is {lat, lng, name}. */
    static List<Object[]> points(JsonObject line) {
        List<Object[]> pts = new ArrayList<>();
        pts.add(new Object[]{J.dbl(line, "startPointLat"), J.dbl(line, "startPointLng"), J.str(line, "startPoint")});
        for (int i = 1; i <= 6; i++) {
            if (J.has(line, "viaPoint" + i + "Lat"))
                pts.add(new Object[]{J.dbl(line, "viaPoint" + i + "Lat"), J.dbl(line, "viaPoint" + i + "Lng"), J.str(line, "viaPoint" + i)});
        }
        pts.add(new Object[]{J.dbl(line, "endPointLat"), J.dbl(line, "endPointLng"), J.str(line, "endPoint")});
        return pts;
    }

    /** {lat, lng, address} at fraction f (0..1) of the line, evenly over its segments. */
    static Object[] along(JsonObject line, double f) {
        List<Object[]> p = points(line);
        f = Math.max(0, Math.min(1, f));
        double x = f * (p.size() - 1);
        int i = Math.min((int) x, p.size() - 2);
        double r = x - i;
        Object[] a = p.get(i), b = p.get(i + 1);
        double lat = (double) a[0] + ((double) b[0] - (double) a[0]) * r;
        double lng = (double) a[1] + ((double) b[1] - (double) a[1]) * r;
        String near = (String) (r < 0.5 ? a : b)[2];
        String address = f <= 0 ? (String) a[2] : f >= 1 ? (String) b[2] : near + "\u9644\u8fd1";
        return new Object[]{round6(lat), round6(lng), address};
    }

    static double round6(double v) {
        return Math.round(v * 1e6) / 1e6;
    }

    /** Planned trip length in millis (endTime - startTime, else the line's standard time, else 3 h). */
    long plannedMillis(JsonObject task) {
        Long s = parse(J.str(task, "startTime")), e = parse(J.str(task, "endTime"));
        if (s != null && e != null && e > s) return e - s;
        JsonObject line = line(J.integer(task, "lineId"));
        Integer sec = line == null ? null : J.integer(line, "standardTimeSec");
        return sec != null ? sec * 1000L : 3 * 3_600_000L;
    }

    /**
     * Fraction of the route covered at time t by a task that departed: linear in time, over the actual trip
     * for a delivered task, over the planned length otherwise (capped at 95% while not arrived), with a rest
     * stop (no progress) between 45% and 52% of the trip time.
     */
    double progress(JsonObject task, long t) {
        Long dep = parse(J.str(task, "departTime"));
        if (dep == null || t <= dep) return 0;
        Long arr = parse(J.str(task, "arriveTime"));
        long span = arr != null && arr > dep ? arr - dep : plannedMillis(task);
        double x = (t - dep) / (double) span;
        double f = x < 0.45 ? x / 0.93 : x < 0.52 ? 0.45 / 0.93 : (x - 0.07) / 0.93;
        return arr != null ? Math.min(1, f) : Math.min(0.95, f);
    }

    boolean stoppedAt(JsonObject task, long t) {
        Long dep = parse(J.str(task, "departTime"));
        if (dep == null) return true;
        Long arr = parse(J.str(task, "arriveTime"));
        long span = arr != null && arr > dep ? arr - dep : plannedMillis(task);
        double x = (t - dep) / (double) span;
        return x >= 0.45 && x < 0.52;
    }

    /** Where the truck is now: on its moving task's route, else its stored position. {lat, lng, address}. */
    Object[] truckPosition(JsonObject truck) {
        JsonObject t = activeTaskOf(J.str(truck, "vin"));
        if (t != null && MOVING.contains(J.intOr(t, "status", 0))) {
            JsonObject line = line(J.integer(t, "lineId"));
            if (line != null) return along(line, progress(t, now()));
        }
        JsonObject loc = J.obj(truck, "location");
        return new Object[]{J.dbl(loc, "latitude"), J.dbl(loc, "longitude"), J.str(loc, "address")};
    }

    // ---- task events, messages, trip results -----------------------------------------------------------------

    JsonObject addEvent(JsonObject task, String category, String categoryName, String title, String time, JsonObject reply) {
        JsonObject e = J.of("id", nextEventId++, "taskId", J.lng(task, "taskId"), "type", 1, "category", category,
                "categoryName", categoryName, "title", title, "genTime", time, "reply", reply);
        events.add(e);
        return e;
    }

    JsonObject addMessage(int driverId, JsonObject task, String category, String categoryName, String title,
                          String content, int type, JsonObject reply) {
        JsonObject m = J.of("id", nextMessageId++, "driverId", driverId, "taskId", J.lng(task, "taskId"),
                "category", category, "categoryName", categoryName, "title", title, "content", content, "type", type,
                "pushTime", fmt(now()), "readStatus", 0, "reply", reply);
        messages.add(m);
        return m;
    }

    /** A message to each driver of the task. */
    void notifyDrivers(JsonObject task, String category, String categoryName, String title, String content, int type, JsonObject reply) {
        for (String k : new String[]{"mainDriverId", "deputyDriverId"}) {
            if (J.has(task, k)) addMessage(J.integer(task, k), task, category, categoryName, title, content, type, reply);
        }
    }

    /** "ZKTE...01" when late against the plan, "...02" when early or on time. */
    static String lateOrEarly(String prefix, String actual, String planned) {
        Long a = parse(actual), p = parse(planned);
        return prefix + (a != null && p != null && a > p ? "01" : "02");
    }

    private void seedEvents(JsonObject t) {
        int st = J.intOr(t, "status", 0);
        String release = J.str(t, "releaseTime"), dep = J.str(t, "departTime"), arr = J.str(t, "arriveTime"),
                stTime = J.str(t, "statusTime");
        if (release != null) addEvent(t, "ZKTE00100001", "\u4efb\u52a1\u4e0b\u53d1", "\u4efb\u52a1\u5df2\u4e0b\u53d1", release, null);
        if (release != null && (dep != null || st == 10 || st == 11 || st == 1001))
            addEvent(t, "ZKTE00100002", "\u63a5\u53d7\u4efb\u52a1", "\u53f8\u673a\u5df2\u63a5\u53d7\u4efb\u52a1", fmt(parse(release) + 600_000L), null);
        if (st == 1003) addEvent(t, "ZKTE00400003", "\u5f02\u5e38\u63d0\u9192", "\u8d85\u957f\u65f6\u95f4\u672a\u786e\u8ba4", stTime, null);
        if (st == 1001) addEvent(t, "ZKTE00400001", "\u5f02\u5e38\u63d0\u9192", "\u8d85\u957f\u65f6\u95f4\u672a\u53d1\u8f66", stTime, null);
        if (dep != null) addEvent(t, lateOrEarly("ZKTE002001", dep, J.str(t, "startTime")), "\u53d1\u8f66", "\u53f8\u673a\u5df2\u53d1\u8f66", dep, null);
        if (st == 1002) addEvent(t, "ZKTE00400002", "\u5f02\u5e38\u63d0\u9192", "\u8d85\u957f\u65f6\u95f4\u672a\u5230\u8fbe", stTime, null);
        if (arr != null) addEvent(t, lateOrEarly("ZKTE002005", arr, J.str(t, "endTime")), "\u5230\u8fbe", "\u8f66\u8f86\u5df2\u5230\u8fbe", arr, null);
        if (st == -1 || st == -2)
            addEvent(t, st == -1 ? "ZKTE00300001" : "ZKTE00300002", "\u4efb\u52a1\u4e2d\u65ad", st == -1 ? "\u4efb\u52a1\u88ab\u4e3b\u52a8\u6253\u65ad" : "\u4efb\u52a1\u88ab\u7cfb\u7edf\u6253\u65ad", stTime, null);
        if (st == 2) addEvent(t, "ZKME00200019", "\u53f8\u673a\u9a73\u56de", "\u53f8\u673a\u9a73\u56de\u4efb\u52a1", stTime,
                J.of("replyStatus", 1, "replyContent", J.str(t, "rejectReason"), "replyTime", stTime));
        if (st == -9) addEvent(t, "ZKTE00500001", "\u4efb\u52a1\u5e9f\u5f03", "\u4efb\u52a1\u5df2\u5e9f\u5f03", stTime, null);
    }

    /**
     * Trip results of a delivered task: actual mileage (m) and fuel (L) near the line's standard, and the score
     * (0-100 parts): punctuality from the depart/arrive delays, mileage from the detour, a fixed-ish behaviour
     * score derived from the task id.
     */
    void finishTrip(JsonObject t) {
        JsonObject line = line(J.integer(t, "lineId"));
        long id = J.lng(t, "taskId");
        double std = line == null ? 100_000 : J.intOr(line, "standardMileage", 100_000);
        double oil = line == null || !J.has(line, "standardOilConsumption") ? 30 : J.dbl(line, "standardOilConsumption");
        double detour = 1 + ((id * 37) % 9 - 3) / 100.0;          // -3% .. +5%
        if (!J.has(t, "mileage")) t.addProperty("mileage", (int) Math.round(std * detour));
        if (!J.has(t, "fuelConsumption")) t.addProperty("fuelConsumption", Math.round(oil * (detour + ((id * 13) % 7 - 3) / 100.0) * 10) / 10.0);
        double dep = grade(J.str(t, "departTime"), J.str(t, "startTime"));
        double arr = grade(J.str(t, "arriveTime"), J.str(t, "endTime"));
        double trans = Math.round((dep + arr) / 2);
        double timely = Math.round((dep + arr + trans) / 3);
        double mileage = Math.max(40, Math.round(100 - Math.max(0, J.intOr(t, "mileage", 0) / std - 1) * 400));
        double security = 80 + (id * 7) % 20, economy = 75 + (id * 11) % 25, damage = 85 + (id * 5) % 15;
        double behaviour = Math.round((security + economy + damage) / 3);
        double total = Math.round(timely * 0.4 + mileage * 0.2 + behaviour * 0.4);
        t.add("score", J.of("taskId", id, "timelyDepartGrade", dep, "timelyArriveGrade", arr, "timelyTransGrade", trans,
                "timelyScore", timely, "mileageScore", mileage, "drbSecurityGrade", security, "drbEconomyGrade", economy,
                "drbDamageGrade", damage, "drivingBehaviorScore", behaviour, "totalScore", total));
    }

    /** 100 when on time or early, minus 1 per 3 late minutes, floor 40. */
    private static double grade(String actual, String planned) {
        Long a = parse(actual), p = parse(planned);
        if (a == null || p == null || a <= p) return 100;
        return Math.max(40, 100 - Math.round((a - p) / 180_000.0));
    }
}
