package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;

/** The driver's trucks: list, detail, faults, CAN-bus snapshot (raw text), daily driving statistics. */
final class VehicleRoutes {
    private VehicleRoutes() {}

    static void register(BackendServer srv) {
        // trucks bound to the driver (driver1Id/driver2Id) or used by one of the driver's active tasks
        srv.route("fmsapi/driver/relateTruck.json", true, (r, s) -> {
            JsonArray out = new JsonArray();
            for (JsonObject truck : s.trucks) {
                String vin = J.str(truck, "vin");
                boolean bound = J.intOr(truck, "driver1Id", -1) == r.me || J.intOr(truck, "driver2Id", -1) == r.me;
                JsonObject active = s.activeTaskOf(vin);
                boolean tasking = active != null && Store.onTask(active, r.me);
                if (!bound && !tasking) continue;
                JsonObject tv = J.copy(truck, new JsonObject(), "id", "vin", "lpn", "nickName", "status", "workingStatus", "created", "modified");
                J.put(tv, "serviceStatus", J.intOr(truck, "serviceStatus", 1));
                J.put(tv, "company", J.of("id", J.integer(truck, "companyId")));
                J.put(tv, "carInfo", J.of("id", J.integer(truck, "carId")));
                J.put(tv, "driver1", J.of("id", J.integer(truck, "driver1Id")));
                J.put(tv, "fleetCo", J.of("id", J.integer(truck, "fleetId")));
                out.add(J.of("tasking", tasking ? 1 : 0, "bingding", bound ? 1 : 0, "vin", vin,
                        "isService", J.bool(truck, "isService", true), "truck", tv));
            }
            return out;
        });

        srv.route("fmsapi/truck/findById.json", true, (r, s) -> {
            JsonObject truck = truck(s, r);
            Object[] pos = s.truckPosition(truck);
            JsonObject o = J.copy(truck, new JsonObject(), "id", "carId", "vin", "lpn", "nickName", "carBrandName", "carTypeName",
                    "ratedLoad", "tireAmt", "axleAmt", "engineBrandName", "engineModel", "energyType", "gearboxBrand",
                    "gearboxModel", "drivingLicensePath", "operationCertPath", "workingStatus", "created");
            J.put(o, "status", J.str(truck, "status"));
            JsonObject d1 = s.driver(J.integer(truck, "driver1Id")), d2 = s.driver(J.integer(truck, "driver2Id"));
            J.put(o, "driverId1", J.str(d1, "id"));
            J.put(o, "driverId2", J.str(d2, "id"));
            J.put(o, "driverName1", J.str(d1, "name"));
            J.put(o, "driverName2", J.str(d2, "name"));
            J.put(o, "phone1", J.str(d1, "phone"));
            J.put(o, "phone2", J.str(d2, "phone"));
            J.put(o, "photo1", J.str(d1, "photo"));
            J.put(o, "photo2", J.str(d2, "photo"));
            J.put(o, "latitude", String.valueOf(pos[0]));
            J.put(o, "longitude", String.valueOf(pos[1]));
            J.put(o, "locationInfo", pos[2]);
            J.put(o, "lastTime", Store.fmt(Store.now() - 30_000));
            J.put(o, "sendTime", Store.fmt(Store.now() - 30_000));
            JsonObject t = s.activeTaskOf(J.str(truck, "vin"));
            if (t != null) {
                J.put(o, "taskId", J.lng(t, "taskId"));
                J.put(o, "taskStatus", J.integer(t, "status"));
                J.put(o, "taskStatusName", s.statusName(J.intOr(t, "status", 0)));
                J.put(o, "startTime", J.str(t, "startTime"));
                J.put(o, "endTime", J.str(t, "endTime"));
            }
            return o;
        });

        // [{code, count (integer text), repeatTimes}] for the truck's eight watched fault codes
        srv.route("fmsapi/fault/listAssignByVin.json", true, (r, s) -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : J.objects(truck(s, r), "faults")) {
                out.add(J.of("code", J.str(f, "code"), "count", String.valueOf(J.intOr(f, "count", 0)), "repeatTimes", J.intOr(f, "repeatTimes", 0)));
            }
            return out;
        });

        // answered as raw text (the app reads a String): {"code":1,"msg":..,"data":[{..., location, codes}]}
        srv.rawRoute("fmsapi/canbus/getByVin.json", true, (r, s) -> {
            JsonObject truck = s.truck(r.str("vin"));
            if (truck == null) return J.of("code", ApiError.FAIL, "msg", "\u8f66\u8f86\u4e0d\u5b58\u5728").toString();
            JsonObject loc = TaskRoutes.location(s, truck);
            String now = Store.fmt(Store.now() - 30_000);
            JsonObject codes = new JsonObject();
            JsonObject canbus = J.obj(truck, "canbus");
            if (canbus != null) {
                for (Map.Entry<String, com.google.gson.JsonElement> e : canbus.entrySet())
                    codes.add(e.getKey(), J.of("value", e.getValue().getAsString(), "lastTime", now));
            }
            boolean moving = "0".equals(J.str(loc, "stop"));  // speed and rpm follow the truck's state
            codes.add("1010027", J.of("value", moving ? J.str(loc, "velocity") : "0", "lastTime", now));
            if (!moving) codes.add("80802298", J.of("value", "0", "lastTime", now));
            JsonObject item = J.of("dataTime", now, "lpn", J.str(truck, "lpn"), "receivedTime", now, "sn", J.str(truck, "did"),
                    "systemTime", Store.fmt(Store.now()), "vin", J.str(truck, "vin"), "location", loc, "codes", codes);
            JsonArray data = new JsonArray();
            data.add(item);
            return J.of("code", 1, "msg", "\u6210\u529f", "data", data).toString();
        });

        // the truck's stored daily records ("daily" in the seed) whose day lies in [startDate, endDate], oldest first
        srv.route("fmsapi/truck/findDailyByDay.json", true, (r, s) -> {
            JsonObject truck = truck(s, r);
            Long from = Store.parse(r.need("startDate")), to = Store.parse(r.need("endDate"));
            if (from == null || to == null) throw ApiError.fail("\u65f6\u95f4\u683c\u5f0f\u5e94\u4e3a yyyy-MM-dd HH:mm:ss");
            String first = Store.fmt(from).substring(0, 10), last = Store.fmt(to).substring(0, 10);
            if (LocalDate.parse(first).plusDays(366).isBefore(LocalDate.parse(last))) throw ApiError.fail("\u65f6\u95f4\u8303\u56f4\u4e0d\u80fd\u8d85\u8fc7\u4e00\u5e74");
            JsonArray list = new JsonArray();
            for (JsonObject d : J.objects(truck, "daily")) {
                String day = J.str(d, "day").substring(0, 10);
                if (day.compareTo(first) < 0 || day.compareTo(last) > 0) continue;
                list.add(J.of("dataTime", day, "mileage", J.dbl(d, "mileage"), "runTimeInSeconds", J.dbl(d, "runTimeInSeconds"),
                        "runFuelConsumption", J.dbl(d, "runFuelConsumption"), "idleFuelConsumption", J.dbl(d, "idleFuelConsumption"),
                        "perRunFuelConsumption", J.dbl(d, "perRunFuelConsumption")));
            }
            return J.of("vin", J.str(truck, "vin"), "lpn", J.str(truck, "lpn"), "did", J.str(truck, "did"), "carId", J.integer(truck, "carId"), "list", list);
        });
    }

    private static JsonObject truck(Store s, Req r) {
        JsonObject truck = s.truck(r.need("vin"));
        if (truck == null) throw ApiError.fail("\u8f66\u8f86\u4e0d\u5b58\u5728");
        return truck;
    }
}
