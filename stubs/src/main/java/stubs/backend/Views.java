package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;

/** Builds the JSON shapes the app's entity classes read (field names = the Kotlin/Java property names). */
final class Views {
    private Views() {}

    static final String[] LINE_KEYS = {"id", "code", "name", "description", "status", "recommendType", "standardMileage",
            "standardOilConsumption", "standardTimeSec", "startPoint", "startPointLat", "startPointLng", "startPointRadius",
            "endPoint", "endPointLat", "endPointLng", "endPointRadius"};

    static JsonObject line(JsonObject line) {
        JsonObject o = J.copy(line, new JsonObject(), LINE_KEYS);
        for (int i = 1; i <= 6; i++) {
            J.copy(line, o, "viaPoint" + i, "viaPoint" + i + "Lat", "viaPoint" + i + "Lng", "viaPoint" + i + "Radius");
        }
        return o;
    }

    /** TaskListDataEntity (also TransportTaskVo). */
    static JsonObject taskRow(Store s, JsonObject t) {
        JsonObject truck = s.truck(J.str(t, "vin")), line = s.line(J.integer(t, "lineId"));
        JsonObject main = s.driver(J.integer(t, "mainDriverId")), deputy = s.driver(J.integer(t, "deputyDriverId"));
        int status = J.intOr(t, "status", 0);
        JsonObject score = J.obj(t, "score");
        JsonObject o = J.copy(t, new JsonObject(), "taskId", "taskName", "status", "abnormalStatus", "startTime", "endTime",
                "departTime", "arriveTime", "statusTime", "releaseTime", "mainDriverId", "deputyDriverId", "mileage");
        J.put(o, "statusName", s.statusName(status));
        J.put(o, "mainDriver", J.str(main, "name"));
        J.put(o, "deputyDriver", J.str(deputy, "name"));
        J.put(o, "totalScore", score == null ? 0.0 : J.dbl(score, "totalScore"));
        J.put(o, "transportLineId", J.integer(t, "lineId"));
        J.put(o, "transportLineName", J.str(line, "name"));
        if (truck != null) {
            J.put(o, "lpn", J.str(truck, "lpn"));
            J.put(o, "carId", J.integer(truck, "carId"));
            J.put(o, "did", J.str(truck, "did"));
            J.put(o, "framenum", J.str(truck, "vin"));
            J.put(o, "serviceStatus", J.intOr(truck, "serviceStatus", 1));
            if (!Store.HISTORY.contains(status)) J.put(o, "realTimeLocation", s.truckPosition(truck)[2]);
        }
        return o;
    }

    /** TaskDetailsDataEntity {driver, task, transportLine, truck}. */
    static JsonObject taskDetails(Store s, JsonObject t) {
        JsonObject d1 = s.driver(J.integer(t, "mainDriverId")), d2 = s.driver(J.integer(t, "deputyDriverId"));
        JsonObject driver = new JsonObject();
        if (d1 != null) {
            J.put(driver, "driver1Id", J.integer(d1, "id"));
            J.put(driver, "driver1Name", J.str(d1, "name"));
            J.put(driver, "driver1Phone", J.str(d1, "phone"));
            J.put(driver, "driver1photo", J.str(d1, "photo"));
        }
        if (d2 != null) {
            J.put(driver, "driver2Id", J.integer(d2, "id"));
            J.put(driver, "driver2Name", J.str(d2, "name"));
            J.put(driver, "driver2Phone", J.str(d2, "phone"));
            J.put(driver, "driver2photo", J.str(d2, "photo"));
        }
        JsonObject task = J.copy(t, new JsonObject(), "taskName", "status", "startTime", "endTime", "departTime",
                "arriveTime", "statusTime", "fuelConsumption", "mileage");
        JsonObject line = s.line(J.integer(t, "lineId"));
        JsonObject truck = s.truck(J.str(t, "vin"));
        JsonObject out = J.of("driver", driver, "task", task, "transportLine", line == null ? null : line(line));
        if (truck != null) {
            Object[] pos = s.truckPosition(truck);
            JsonObject tr = J.copy(truck, new JsonObject(), "id", "vin", "lpn", "nickName", "carBrandName", "carTypeName",
                    "status", "workingStatus", "created", "ratedLoad", "tireAmt", "axleAmt", "energyType", "engineModel",
                    "gearboxBrand", "gearboxModel", "drivingLicensePath", "operationCertPath");
            J.put(tr, "serviceStatus", J.intOr(truck, "serviceStatus", 1));
            J.put(tr, "driverId1", J.integer(truck, "driver1Id"));
            J.put(tr, "driverId2", J.integer(truck, "driver2Id"));
            J.put(tr, "engineBrand", J.str(truck, "engineBrandName"));
            J.put(tr, "latitude", pos[0]);
            J.put(tr, "longitude", pos[1]);
            J.put(tr, "locationInfo", pos[2]);
            J.put(tr, "taskId", J.lng(t, "taskId"));
            J.put(tr, "taskStatus", J.integer(t, "status"));
            J.put(tr, "flag", 1);
            out.add("truck", tr);
        }
        return out;
    }

    /** TruckVo (events and messages). */
    static JsonObject truckVo(Store s, JsonObject truck) {
        if (truck == null) return null;
        JsonObject o = J.copy(truck, new JsonObject(), "id", "carId", "vin", "lpn", "nickName", "carBrandName",
                "carTypeName", "status", "workingStatus", "created", "ratedLoad", "tireAmt", "axleAmt", "energyType");
        JsonObject d1 = s.driver(J.integer(truck, "driver1Id")), d2 = s.driver(J.integer(truck, "driver2Id"));
        J.put(o, "driverId1", J.integer(truck, "driver1Id"));
        J.put(o, "driverId2", J.integer(truck, "driver2Id"));
        J.put(o, "driverName1", J.str(d1, "name"));
        J.put(o, "driverName2", J.str(d2, "name"));
        J.put(o, "phone1", J.str(d1, "phone"));
        J.put(o, "phone2", J.str(d2, "phone"));
        return o;
    }

    static JsonObject reply(JsonObject stored) {
        return stored == null ? null : J.copy(stored, new JsonObject(), "replyStatus", "replyContent", "replyTime");
    }

    /** The fields shared by TaskEventListEntity (event list) and TaskEventVo (messages). */
    private static JsonObject eventBase(Store s, JsonObject task, JsonObject src, String time) {
        JsonObject truck = s.truck(J.str(task, "vin")), line = s.line(J.integer(task, "lineId"));
        int status = J.intOr(task, "status", 0);
        int type = J.intOr(src, "type", 1);
        JsonObject o = J.copy(src, new JsonObject(), "id", "category", "categoryName", "title", "content", "type");
        J.put(o, "genTime", time);
        J.put(o, "pushStatus", 1);
        J.put(o, "typeName", type == 0 ? "\u63d0\u9192" : "\u4efb\u52a1");
        J.put(o, "taskId", J.lng(task, "taskId"));
        J.put(o, "taskName", J.str(task, "taskName"));
        J.put(o, "taskStatus", status);
        J.put(o, "taskStatusName", s.statusName(status));
        J.put(o, "taskStartTime", J.str(task, "startTime"));
        J.put(o, "taskEndTime", J.str(task, "endTime"));
        J.put(o, "taskStartPoint", J.str(line, "startPoint"));
        J.put(o, "taskEndPoint", J.str(line, "endPoint"));
        J.put(o, "mainDriverId", J.integer(task, "mainDriverId"));
        J.put(o, "vin", J.str(task, "vin"));
        J.put(o, "lpn", J.str(truck, "lpn"));
        J.put(o, "truckVo", truckVo(s, truck));
        J.put(o, "confirmMessageVo", reply(J.obj(src, "reply")));
        return o;
    }

    /** TaskEventListEntity. */
    static JsonObject event(Store s, JsonObject e) {
        JsonObject task = s.task(J.lng(e, "taskId"));
        JsonObject o = eventBase(s, task, e, J.str(e, "genTime"));
        JsonObject main = s.driver(J.integer(task, "mainDriverId"));
        if (main != null) {
            JsonObject dv = driverDetail(s, main);
            J.put(dv, "status", J.integer(task, "status"));
            J.put(dv, "taskId", J.lng(task, "taskId"));
            J.put(dv, "taskStatus", J.integer(task, "status"));
            o.add("driverVo1", dv);
            o.add("eventDriverVo", dv.deepCopy());
        }
        JsonObject line = s.line(J.integer(task, "lineId"));
        J.put(o, "line", line == null ? null : line(line));
        o.add("transportTaskVo", taskRow(s, task));
        return o;
    }

    /** NewestEntity {pushMessageId, pushTime, readStatus, isUnread, moreStatus, taskEventVo}. */
    static JsonObject newest(Store s, JsonObject m) {
        JsonObject task = s.task(J.lng(m, "taskId"));
        int read = J.intOr(m, "readStatus", 0);
        return J.of("pushMessageId", J.integer(m, "id"), "pushTime", J.str(m, "pushTime"), "readStatus", read,
                "isUnread", read == 1 ? 0 : 1, "moreStatus", 0,
                "taskEventVo", task == null ? null : eventBase(s, task, m, J.str(m, "pushTime")));
    }

    /** UserDetailEntity (driver/get), also the profile part of DriverVo1. Stored codes become display texts. */
    static JsonObject driverDetail(Store s, JsonObject d) {
        JsonObject o = J.copy(d, new JsonObject(), "id", "name", "phone", "sex", "identityNumber", "address", "fleetId",
                "fleetName", "photo", "dlAttachment", "dlNo", "licensingOffice", "dlFileNo", "dlGetDate", "usefulPeriod",
                "qcAttachment", "qcNo", "qcLicensingOffice", "qcType", "qcGetDate", "qcExpiry", "peDate", "peExpiry",
                "placeId", "workingStatus");
        Integer edu = J.integer(d, "education");
        if (edu != null) J.put(o, "education", J.str(s.education, String.valueOf(edu)));
        String dt = J.str(d, "drivingType");
        J.put(o, "drivingType", label(s.drivingTypes, dt));
        String qc = J.str(d, "qcType");
        J.put(o, "qcTypeName", label(s.qcTypes, qc));
        Object[] place = place(s, J.lng(d, "placeId"));
        if (place != null) {
            J.put(o, "place", place[0].equals(place[1]) ? place[1] : place[0] + "" + place[1]);
            J.put(o, "placeName", place[1]);
            J.put(o, "placeParentName", place[0]);
            J.put(o, "placeParentId", place[2]);
        }
        J.put(o, "age", years(birthDate(J.str(d, "identityNumber"))));
        J.put(o, "drivingAge", years(J.str(d, "dlGetDate")));
        J.put(o, "status", J.intOr(d, "status", 1));
        J.put(o, "driverStatus", J.intOr(d, "status", 1));
        int id = J.intOr(d, "id", -1);
        double sum = 0;
        int scored = 0, done = 0;
        String lpn = null;
        for (JsonObject t : s.tasks) {
            if (!Store.onTask(t, id)) continue;
            if (J.intOr(t, "status", 0) == 50) done++;
            if (J.intOr(t, "mainDriverId", -1) == id && J.has(t, "score")) {
                sum += J.dbl(J.obj(t, "score"), "totalScore");
                scored++;
            }
        }
        for (JsonObject tr : s.trucks) if (J.intOr(tr, "driver1Id", -1) == id) lpn = J.str(tr, "lpn");
        J.put(o, "lpn", lpn);
        J.put(o, "totalTask", (double) done);
        J.put(o, "totalScore", scored == 0 ? 0.0 : Math.round(sum / scored * 10) / 10.0);
        return o;
    }

    /** The key (label) of the combo entry whose value is `code`; the code itself when none matches. */
    static String label(com.google.gson.JsonArray combo, String code) {
        if (code == null) return null;
        for (JsonElement e : combo) {
            if (code.equals(e.getAsJsonObject().get("value").getAsString())) return e.getAsJsonObject().get("key").getAsString();
        }
        return code;
    }

    /** {province name, city name, province value} for a city value, or null. */
    static Object[] place(Store s, Long cityId) {
        if (cityId == null) return null;
        for (JsonElement p : s.provinces) {
            JsonObject prov = p.getAsJsonObject();
            for (JsonObject c : J.objects(prov, "city")) {
                if (cityId.equals(J.lng(c, "value"))) return new Object[]{J.str(prov, "key"), J.str(c, "key"), J.lng(prov, "value")};
            }
        }
        return null;
    }

    private static String birthDate(String idNumber) {
        if (idNumber == null || idNumber.length() < 14) return null;
        String d = idNumber.substring(6, 14);
        return d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8);
    }

    private static Integer years(String date) {
        if (date == null || date.length() < 10) return null;
        try {
            return Period.between(LocalDate.parse(date.substring(0, 10)), LocalDate.now()).getYears();
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
