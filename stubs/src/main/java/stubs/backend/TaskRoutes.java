/*
 * Registers the driver-facing task endpoints; each handler gets the request and the shared Store.
 * Task lookups go through myTasks or Store.myTask, so a driver reaches only tasks that name them
 * as main or deputy driver, and accept, reject, depart and arrive are further limited to the main
 * driver. Accept and reject move a task out of 5 or 1003, depart moves it from 10 or 1001 to 20,
 * and arrive moves it from 20 or 1002 to 50. Each of these sets status and statusTime together,
 * adds a task event and messages both drivers; arrival also scores the trip and moves the truck to
 * the end point. Lists are sorted newest start first and paged, with the page number raised to at
 * least 1 and the size capped at 200 (10 when not positive).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/** Tasks of the logged-in driver: lists, search, counts, details, accept/reject/depart/arrive, events, scores, locations. */
final class TaskRoutes {
    private TaskRoutes() {}

    static void register(BackendServer srv) {
        // searchType 1 current (5,10,11,20), 2 abnormal (1001,1002,1003,2), 3 history (50,-1,-2); newest start first
        srv.route("fmsapi/task/list.json", true, (r, s) -> {
            int type = r.intOr("searchType", 1);
            Set<Integer> group = type == 2 ? Store.ABNORMAL : type == 3 ? Store.HISTORY : Store.CURRENT;
            return page(s, myTasks(s, r.me, t -> group.contains(J.intOr(t, "status", 0))), r.intOr("pageNo", 1), r.intOr("pageSize", 10));
        });

        // JSON TaskSearchBtnReq; every present field filters; only statuses of the three lists are searched
        srv.route("fmsapi/task/listSearch.json", true, (r, s) -> {
            JsonObject q = r.json == null ? new JsonObject() : r.jsonObject();
            Predicate<JsonObject> p = t -> {
                int st = J.intOr(t, "status", 0);
                if (!Store.CURRENT.contains(st) && !Store.ABNORMAL.contains(st) && !Store.HISTORY.contains(st)) return false;
                if (J.has(q, "status") && J.intOr(q, "status", 0) != st) return false;
                if (!contains(J.str(t, "taskName"), J.str(q, "taskName"))) return false;
                JsonObject truck = s.truck(J.str(t, "vin"));
                String vl = J.str(q, "vinAndLpn");
                if (vl != null && !contains(J.str(t, "vin"), vl) && !contains(J.str(truck, "lpn"), vl)) return false;
                String dn = J.str(q, "driverName");
                if (dn != null && !contains(J.str(s.driver(J.integer(t, "mainDriverId")), "name"), dn)
                        && !contains(J.str(s.driver(J.integer(t, "deputyDriverId")), "name"), dn)) return false;
                for (String f : new String[]{"startTime", "endTime", "arriveTime", "departTime"}) {
                    if (!within(J.str(t, f), J.str(q, f + "Start"), J.str(q, f + "End"))) return false;
                }
                return true;
            };
            return page(s, myTasks(s, r.me, p), J.intOr(q, "pageNo", 1), J.intOr(q, "pageSize", 10));
        });

        srv.route("fmsapi/task/taskSummary.json", true, (r, s) -> J.of(
                "currentTaskCount", myTasks(s, r.me, t -> Store.CURRENT.contains(J.intOr(t, "status", 0))).size(),
                "anomalyTaskCount", myTasks(s, r.me, t -> Store.ABNORMAL.contains(J.intOr(t, "status", 0))).size(),
                "historyTaskCount", myTasks(s, r.me, t -> Store.HISTORY.contains(J.intOr(t, "status", 0))).size()));

        // tab badge: tasks waiting for this (main) driver's confirmation (5 and 1003)
        srv.route("fmsapi/task/taskMarker.json", true, (r, s) -> myTasks(s, r.me, t -> J.intOr(t, "mainDriverId", -1) == r.me
                && (J.intOr(t, "status", 0) == 5 || J.intOr(t, "status", 0) == 1003)).size());

        // the statuses a search can find, as {key: label, value: status}
        srv.route("fmsapi/task/taskStatusList.json", true, (r, s) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.taskStatuses) {
                int v = e.getAsJsonObject().get("value").getAsInt();
                if (Store.CURRENT.contains(v) || Store.ABNORMAL.contains(v) || Store.HISTORY.contains(v)) out.add(e.deepCopy());
            }
            return out;
        });

        srv.route("fmsapi/task/details.json", true, (r, s) -> Views.taskDetails(s, s.myTask(r.needLong("taskId"), r.me)));

        // 5/1003 -> 10
        srv.route("fmsapi/task/accept.json", true, (r, s) -> {
            JsonObject t = mainDriverTask(s, r, "\u63a5\u53d7", 5, 1003);
            setStatus(t, 10);
            s.addEvent(t, "ZKTE00100002", "\u63a5\u53d7\u4efb\u52a1", "\u53f8\u673a\u5df2\u63a5\u53d7\u4efb\u52a1", J.str(t, "statusTime"), null);
            s.notifyDrivers(t, "ZKME00100002", "\u5ba1\u6279", "\u4efb\u52a1\u5df2\u63a5\u53d7", J.str(t, "taskName") + " \u5df2\u88ab\u63a5\u53d7", 1, null);
            return new BackendServer.Ok(null, "\u4efb\u52a1\u5df2\u63a5\u53d7");
        });

        // 5/1003 -> 2 (司机退回)
        srv.route("fmsapi/task/reject.json", true, (r, s) -> {
            JsonObject t = mainDriverTask(s, r, "\u9a73\u56de", 5, 1003);
            setStatus(t, 2);
            t.addProperty("abnormalStatus", "\u53f8\u673a\u9000\u56de");
            t.addProperty("rejectReason", "\u53f8\u673a\u9a73\u56de");
            JsonObject reply = J.of("replyStatus", 1, "replyContent", "\u53f8\u673a\u9a73\u56de", "replyTime", J.str(t, "statusTime"));
            s.addEvent(t, "ZKME00200019", "\u53f8\u673a\u9a73\u56de", "\u53f8\u673a\u9a73\u56de\u4efb\u52a1", J.str(t, "statusTime"), reply);
            s.notifyDrivers(t, "ZKME00200019", "\u5ba1\u6279", "\u4efb\u52a1\u5df2\u9a73\u56de", J.str(t, "taskName") + " \u5df2\u9a73\u56de", 0, reply);
            return new BackendServer.Ok(null, "\u4efb\u52a1\u5df2\u9a73\u56de");
        });

        // type 10 depart: 10/1001 -> 20 (departTime now); type 20 arrive: 20/1002 -> 50 (arriveTime now, score)
        srv.route("fmsapi/cmessage/apply.json", true, (r, s) -> {
            int type = r.intOr("type", -1);
            Double lat = r.dbl("latitude"), lng = r.dbl("longitude");
            if (type == 10) {
                JsonObject t = mainDriverTask(s, r, "\u53d1\u8f66", 10, 1001);
                setStatus(t, 20);
                t.addProperty("departTime", J.str(t, "statusTime"));
                t.remove("abnormalStatus");
                s.addEvent(t, Store.lateOrEarly("ZKTE002001", J.str(t, "departTime"), J.str(t, "startTime")), "\u53d1\u8f66",
                        "\u53f8\u673a\u5df2\u53d1\u8f66", J.str(t, "departTime"), null);
                s.notifyDrivers(t, "ZKME00300001", "\u8fd0\u8f93\u4e2d", "\u4efb\u52a1\u5df2\u53d1\u8f66", J.str(t, "taskName") + " \u5df2\u53d1\u8f66", 1, null);
                return new BackendServer.Ok(null, "\u53d1\u8f66\u6210\u529f");
            }
            if (type == 20) {
                JsonObject t = mainDriverTask(s, r, "\u5230\u8fbe", 20, 1002);
                setStatus(t, 50);
                t.addProperty("arriveTime", J.str(t, "statusTime"));
                t.remove("abnormalStatus");
                s.finishTrip(t);
                JsonObject truck = s.truck(J.str(t, "vin")), line = s.line(J.integer(t, "lineId"));
                if (truck != null && line != null) {   // the truck now stands at the end point (or where the driver said)
                    truck.add("location", J.of("latitude", lat != null && lat != 0 ? lat : J.dbl(line, "endPointLat"),
                            "longitude", lng != null && lng != 0 ? lng : J.dbl(line, "endPointLng"), "address", J.str(line, "endPoint")));
                }
                s.addEvent(t, Store.lateOrEarly("ZKTE002005", J.str(t, "arriveTime"), J.str(t, "endTime")), "\u5230\u8fbe",
                        "\u8f66\u8f86\u5df2\u5230\u8fbe", J.str(t, "arriveTime"), null);
                s.notifyDrivers(t, "ZKME00300002", "\u8fd0\u8f93\u4e2d", "\u4efb\u52a1\u5df2\u9001\u8fbe", J.str(t, "taskName") + " \u5df2\u9001\u8fbe", 1, null);
                return new BackendServer.Ok(null, "\u5230\u8fbe\u6210\u529f");
            }
            throw ApiError.fail("\u4e0d\u652f\u6301\u7684\u7533\u8bf7\u7c7b\u578b " + type);
        });

        // the task's events, newest first; `type` (if sent) filters on the event type (seeded events are type 1)
        srv.route("fmsapi/event/listByTaskId.json", true, (r, s) -> {
            JsonObject t = s.myTask(r.needLong("taskId"), r.me);
            Long type = r.lng("type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : s.events) {
                if (J.lng(e, "taskId").equals(J.lng(t, "taskId")) && (type == null || J.intOr(e, "type", 1) == type))
                    out.add(e);
            }
            out.sort(Comparator.comparing((JsonObject e) -> J.str(e, "genTime")).thenComparing(e -> J.intOr(e, "id", 0)).reversed());
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject e : out) views.add(Views.event(s, e));
            return J.array(views);
        });

        // the score of a delivered task; other tasks answer an all-zero score
        srv.route("fmsapi/score/getByTaskId.json", true, (r, s) -> {
            JsonObject t = s.myTask(r.needLong("taskId"), r.me);
            JsonObject sc = J.obj(t, "score");
            if (sc != null) return sc.deepCopy();
            JsonObject zero = J.of("taskId", J.lng(t, "taskId"));
            for (String k : new String[]{"timelyDepartGrade", "timelyArriveGrade", "timelyTransGrade", "timelyScore", "mileageScore",
                    "drbSecurityGrade", "drbEconomyGrade", "drbDamageGrade", "drivingBehaviorScore", "totalScore"})
                zero.addProperty(k, 0.0);
            return zero;
        });

        // one element: the truck's current fix (on its route while a task is moving)
        srv.route("fmsapi/location/getByVin.json", true, (r, s) -> {
            JsonObject truck = s.truck(r.need("vin"));
            if (truck == null) throw ApiError.fail("\u8f66\u8f86\u4e0d\u5b58\u5728");
            JsonArray a = new JsonArray();
            a.add(location(s, truck));
            return a;
        });

        // track points in [startDate, endDate] (capped at now) of every trip the truck made in that window
        srv.route("fmsapi/location/getHisLocationByVin.json", true, (r, s) -> {
            JsonObject truck = s.truck(r.need("vin"));
            if (truck == null) throw ApiError.fail("\u8f66\u8f86\u4e0d\u5b58\u5728");
            Long from = Store.parse(r.need("startDate")), to = Store.parse(r.need("endDate"));
            if (from == null || to == null) throw ApiError.fail("\u65f6\u95f4\u683c\u5f0f\u5e94\u4e3a yyyy-MM-dd HH:mm:ss");
            return track(s, truck, from, Math.min(to, Store.now()));
        });
    }

    static List<JsonObject> myTasks(Store s, int me, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.tasks) if (Store.onTask(t, me) && p.test(t)) out.add(t);
        out.sort(Comparator.comparing((JsonObject t) -> J.str(t, "startTime"), Comparator.nullsLast(Comparator.naturalOrder())).reversed()
                .thenComparing(t -> -J.lng(t, "taskId")));
        return out;
    }

    static JsonArray page(Store s, List<JsonObject> all, int pageNo, int pageSize) {
        JsonArray a = new JsonArray();
        pageNo = Math.max(1, pageNo);
        pageSize = pageSize <= 0 ? 10 : Math.min(pageSize, 200);
        for (int i = (pageNo - 1) * pageSize; i < Math.min(all.size(), pageNo * pageSize); i++) a.add(Views.taskRow(s, all.get(i)));
        return a;
    }

    private static JsonObject mainDriverTask(Store s, Req r, String action, int... allowed) {
        JsonObject t = s.myTask(r.needLong("taskId"), r.me);
        if (J.intOr(t, "mainDriverId", -1) != r.me) throw ApiError.fail("\u4ec5\u4e3b\u53f8\u673a\u53ef" + action + "\u4efb\u52a1");
        int st = J.intOr(t, "status", 0);
        for (int a : allowed) if (a == st) return t;
        throw ApiError.fail("\u4efb\u52a1\u5f53\u524d\u72b6\u6001\uff08" + s.statusName(st) + "\uff09\u4e0d\u80fd" + action);
    }

    private static void setStatus(JsonObject t, int status) {
        t.addProperty("status", status);
        t.addProperty("statusTime", Store.fmt(Store.now()));
    }

    private static boolean contains(String value, String part) {
        return part == null || part.isBlank() || (value != null && value.toLowerCase().contains(part.trim().toLowerCase()));
    }

    private static boolean within(String value, String from, String to) {
        if (from == null && to == null) return true;
        Long v = Store.parse(value), f = Store.parse(from), t = Store.parse(to);
        if (v == null) return false;
        return (f == null || v >= f) && (t == null || v <= t);
    }

    /** TaskCarListEntity: coordinates as strings. */
    static JsonObject location(Store s, JsonObject truck) {
        Object[] pos = s.truckPosition(truck);
        JsonObject t = s.activeTaskOf(J.str(truck, "vin"));
        boolean moving = t != null && Store.MOVING.contains(J.intOr(t, "status", 0)) && !s.stoppedAt(t, Store.now());
        String now = Store.fmt(Store.now() - 30_000);
        return J.of("sn", J.str(truck, "did"), "vin", J.str(truck, "vin"), "lpn", J.str(truck, "lpn"),
                "latitude", String.valueOf(pos[0]), "longitude", String.valueOf(pos[1]), "address", pos[2],
                "city", J.str(J.obj(truck, "location"), "city"), "acc", moving ? 1 : 0, "accOnName", moving ? "\u542f\u52a8" : "\u7184\u706b",
                "stop", moving ? 0 : 1, "stopName", moving ? "\u884c\u9a76" : "\u505c\u8f66", "velocity", moving ? "62" : "0",
                "direction", "90", "elevation", "35", "mileage", String.valueOf(J.intOr(truck, "totalMileage", 0)), "onOff", 1,
                "satelliteNum", 12, "commSignal", 28, "status", "\u5728\u7ebf", "sendTime", now, "dataTime", now,
                "receivedTime", now, "deviceStatusSet", new JsonArray(), "id", J.lng(truck, "id"));
    }

    /** CarTrackEntity points, in time order, one every max(30 s, trip/300). */
    static JsonArray track(Store s, JsonObject truck, long from, long to) {
        JsonArray out = new JsonArray();
        List<JsonObject> trips = new ArrayList<>();
        for (JsonObject t : s.tasks) if (J.str(truck, "vin").equalsIgnoreCase(J.str(t, "vin")) && J.has(t, "departTime")) trips.add(t);
        trips.sort(Comparator.comparing(t -> J.str(t, "departTime")));
        for (JsonObject t : trips) {
            JsonObject line = s.line(J.integer(t, "lineId"));
            if (line == null) continue;
            long dep = Store.parse(J.str(t, "departTime"));
            Long end = Store.parse(J.str(t, "arriveTime"));
            int st = J.intOr(t, "status", 0);
            if (end == null && (st == -1 || st == -2 || st == -9)) end = Store.parse(J.str(t, "statusTime"));
            if (end == null) end = Store.now();
            long a = Math.max(from, dep), b = Math.min(to, end);
            if (a > b) continue;
            long step = Math.max(30_000L, (end - dep) / 300);
            double perMin = J.intOr(line, "standardMileage", 100_000) / (double) Math.max(1, s.plannedMillis(t) / 60_000);
            double lastLat = 0, lastLng = 0, dir = 90;
            for (long x = dep + ((a - dep + step - 1) / step) * step; x <= b; x += step) {
                Object[] p = Store.along(line, s.progress(t, x));
                boolean stop = s.stoppedAt(t, x);
                double lat = (double) p[0], lng = (double) p[1];
                if (lastLat != 0 && (lat != lastLat || lng != lastLng)) dir = (Math.toDegrees(Math.atan2(lng - lastLng, lat - lastLat)) + 360) % 360;
                lastLat = lat;
                lastLng = lng;
                long covered = Math.round(s.progress(t, x) * J.intOr(line, "standardMileage", 100_000));
                String time = Store.fmt(x);
                out.add(J.of("sn", J.str(truck, "did"), "vin", J.str(truck, "vin"), "lpn", J.str(truck, "lpn"),
                        "latitude", lat, "longitude", lng, "velocity", stop ? "0" : String.valueOf(Math.round(perMin * 60 / 1000 * (0.9 + (x / step % 5) * 0.05))),
                        "direction", String.valueOf(Math.round(dir)), "elevation", "30", "mileage", String.valueOf(covered),
                        "stop", stop ? 1 : 0, "stopName", stop ? "\u505c\u8f66" : "\u884c\u9a76", "accOnName", stop ? "\u7184\u706b" : "\u542f\u52a8",
                        "sendTime", time, "dataTime", time, "receivedTime", time, "onOff", 1, "satelliteNum", 12));
            }
        }
        return out;
    }
}
