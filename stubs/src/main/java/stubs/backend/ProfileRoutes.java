package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;

/** Driver profile: read, edit (JSON ProfilerBody), rating, and the option lists the editor offers. */
final class ProfileRoutes {
    private ProfileRoutes() {}

    /** ProfilerBody keys stored as sent (after the checks below). */
    static final Set<String> EDITABLE = Set.of("photo", "phone", "identityNumber", "sex", "placeId", "education", "address",
            "dlAttachment", "dlNo", "licensingOffice", "dlFileNo", "drivingType", "dlGetDate", "usefulPeriod", "qcAttachment",
            "qcNo", "qcLicensingOffice", "qcType", "qcGetDate", "qcExpiry", "peDate", "peExpiry");

    static void register(BackendServer srv) {
        srv.route("fmsapi/driver/get.json", true, (r, s) -> Views.driverDetail(s, driver(s, r)));

        // {totalScore: mean total score of the driver's scored (delivered, as main driver) tasks, num: how many}
        srv.route("fmsapi/driver/getDriverScore.json", true, (r, s) -> {
            int id = J.intOr(driver(s, r), "id", -1);
            double sum = 0;
            int n = 0;
            for (JsonObject t : s.tasks) {
                if (J.intOr(t, "mainDriverId", -1) == id && J.has(t, "score")) {
                    sum += J.dbl(J.obj(t, "score"), "totalScore");
                    n++;
                }
            }
            return J.of("totalScore", n == 0 ? 0.0 : Math.round(sum / n * 10) / 10.0, "num", n);
        });

        // body: id (must be the caller) + the changed fields; answers 1 (rows changed)
        srv.route("fmsapi/driver/update.json", true, (r, s) -> {
            JsonObject body = r.jsonObject();
            Long id = J.lng(body, "id");
            if (id == null) throw ApiError.fail("\u7f3a\u5c11\u53f8\u673aid");
            if (id.intValue() != r.me) throw ApiError.fail("\u53ea\u80fd\u4fee\u6539\u672c\u4eba\u7684\u4fe1\u606f");
            JsonObject d = s.driver(r.me);
            JsonObject change = new JsonObject();
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (!EDITABLE.contains(e.getKey()) || e.getValue().isJsonNull()) continue;
                if (!e.getValue().isJsonPrimitive()) throw ApiError.fail("\u5b57\u6bb5 " + e.getKey() + " \u683c\u5f0f\u4e0d\u6b63\u786e");
                String k = e.getKey(), v = e.getValue().getAsString();
                switch (k) {
                    case "phone" -> {
                        if (!UserRoutes.PHONE.matcher(v).matches()) throw ApiError.fail("\u624b\u673a\u53f7\u683c\u5f0f\u4e0d\u6b63\u786e");
                        JsonObject other = s.driverByPhone(v);
                        if (other != null && other != d) throw ApiError.fail("\u8be5\u624b\u673a\u53f7\u5df2\u88ab\u4f7f\u7528");
                    }
                    case "placeId" -> {
                        if (Views.place(s, e.getValue().getAsLong()) == null) throw ApiError.fail("\u672a\u77e5\u7684\u57ce\u5e02");
                    }
                    case "education" -> {
                        if (!J.has(s.education, v)) throw ApiError.fail("\u672a\u77e5\u7684\u5b66\u5386");
                    }
                    case "sex" -> {
                        if (!v.equals("0") && !v.equals("1")) throw ApiError.fail("\u6027\u522b\u53ea\u80fd\u662f0\u62161");
                    }
                    case "identityNumber" -> {
                        if (!v.matches("\\d{17}[\\dXx]")) throw ApiError.fail("\u8eab\u4efd\u8bc1\u53f7\u683c\u5f0f\u4e0d\u6b63\u786e");
                    }
                    case "dlGetDate", "usefulPeriod", "qcGetDate", "peDate" -> {
                        if (Store.parse(v) == null) throw ApiError.fail("\u65e5\u671f\u683c\u5f0f\u5e94\u4e3a yyyy-MM-dd HH:mm:ss");
                    }
                    default -> { }
                }
                change.add(k, e.getValue().deepCopy());
            }
            if (change.size() == 0) throw ApiError.fail("\u6ca1\u6709\u8981\u4fee\u6539\u7684\u5185\u5bb9");
            change.entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
            return new BackendServer.Ok(1, "\u4fee\u6539\u6210\u529f");
        });

        srv.route("fmsapi/driver/provinceAndCity.json", true, (r, s) -> s.provinces.deepCopy());
        srv.route("fmsapi/driver/comboDrivingType.json", true, (r, s) -> s.drivingTypes.deepCopy());
        srv.route("fmsapi/driver/comboQcTypes.json", true, (r, s) -> s.qcTypes.deepCopy());
    }

    /** The driver named by `driverId` (default: the caller). */
    private static JsonObject driver(Store s, Req r) {
        Long id = r.lng("driverId");
        JsonObject d = s.driver(id == null ? r.me : id.intValue());
        if (d == null) throw ApiError.fail("\u53f8\u673a\u4e0d\u5b58\u5728");
        return d;
    }
}
