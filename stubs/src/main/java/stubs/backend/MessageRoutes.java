package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The driver's push-message records: count, newest list, per-task list and history, mark read. */
final class MessageRoutes {
    private MessageRoutes() {}

    static void register(BackendServer srv) {
        srv.route("fmsapi/messageRecord/count.json", true, (r, s) -> (int) mine(s, r.me).stream().filter(m -> J.intOr(m, "readStatus", 0) == 0).count());

        // all of the driver's messages, newest first, read ones included (readStatus tells them apart)
        srv.route("fmsapi/messageRecord/unreadList.json", true, (r, s) -> {
            List<JsonObject> all = mine(s, r.me);
            int size = Math.max(1, Math.min(r.intOr("pageSize", 20), 200)), no = Math.max(1, r.intOr("pageNo", 1));
            JsonArray a = new JsonArray();
            for (int i = (no - 1) * size; i < Math.min(all.size(), no * size); i++) a.add(Views.newest(s, all.get(i)));
            return a;
        });

        srv.route("fmsapi/messageRecord/messageRecordList.json", true, (r, s) -> {
            long taskId = r.needLong("taskId");
            JsonArray a = new JsonArray();
            for (JsonObject m : mine(s, r.me)) if (J.lng(m, "taskId") == taskId) a.add(Views.newest(s, m));
            return a;
        });

        // one row per task with a message pushed in [startTime, endTime]: its newest message; isUnread 1 if any unread
        srv.route("fmsapi/messageRecord/taskList.json", true, (r, s) -> {
            Long from = Store.parse(r.str("startTime")), to = Store.parse(r.str("endTime"));
            Map<Long, JsonObject> newest = new LinkedHashMap<>();
            Map<Long, Boolean> unread = new LinkedHashMap<>();
            for (JsonObject m : mine(s, r.me)) {
                Long t = Store.parse(J.str(m, "pushTime"));
                if (t == null || (from != null && t < from) || (to != null && t > to)) continue;
                long task = J.lng(m, "taskId");
                newest.putIfAbsent(task, m);
                unread.merge(task, J.intOr(m, "readStatus", 0) == 0, Boolean::logicalOr);
            }
            List<Long> ids = new ArrayList<>(newest.keySet());
            int size = Math.max(1, Math.min(r.intOr("pageSize", 20), 200)), no = Math.max(1, r.intOr("pageNo", 1));
            JsonArray a = new JsonArray();
            for (int i = (no - 1) * size; i < Math.min(ids.size(), no * size); i++) {
                JsonObject vo = Views.newest(s, newest.get(ids.get(i)));
                int isUnread = unread.get(ids.get(i)) ? 1 : 0;
                vo.remove("moreStatus");
                vo.addProperty("isUnread", isUnread);
                a.add(J.of("isUnread", isUnread, "pushMessageRecordVo", vo));
            }
            return a;
        });

        // id -> that message; taskId -> that task's messages; neither -> all of the driver's messages
        srv.route("fmsapi/messageRecord/read.json", true, (r, s) -> {
            Long id = r.lng("id"), taskId = r.lng("taskId");
            int n = 0;
            for (JsonObject m : mine(s, r.me)) {
                if ((id != null && J.lng(m, "id").longValue() != id) || (taskId != null && J.lng(m, "taskId").longValue() != taskId)) continue;
                if (J.intOr(m, "readStatus", 0) == 0) n++;
                m.addProperty("readStatus", 1);
                if (id != null) return new BackendServer.Ok(null, "\u5df2\u8bfb");
            }
            if (id != null) throw ApiError.fail("\u6d88\u606f\u4e0d\u5b58\u5728");
            return new BackendServer.Ok(n, "\u5df2\u8bfb");
        });
    }

    /** The driver's messages, newest first. */
    static List<JsonObject> mine(Store s, int me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.messages) if (J.intOr(m, "driverId", -1) == me) out.add(m);
        out.sort(Comparator.comparing((JsonObject m) -> J.str(m, "pushTime")).thenComparing(m -> J.intOr(m, "id", 0)).reversed());
        return out;
    }
}
