package stubs.backend;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.regex.Pattern;

/** Login, tokens, the logged-in user, user events, uploads and the app-version record. */
final class UserRoutes {
    private UserRoutes() {}

    static final Pattern PHONE = Pattern.compile("1\\d{10}");

    static void register(BackendServer srv) {
        // phone known -> code 1, data {isSuccess:1,...}; unknown -> code -1 with msg (and isSuccess 0 in data)
        srv.route("fmsapi/user/checkLoginPhone.json", false, (r, s) -> {
            String phone = r.need("phone");
            JsonObject d = s.driverByPhone(phone);
            if (d == null) throw ApiError.fail("\u8be5\u624b\u673a\u53f7\u672a\u6ce8\u518c\uff0c\u8bf7\u8054\u7cfb\u8f66\u961f\u7ba1\u7406\u5458");
            if (J.intOr(d, "status", 1) != 1) throw ApiError.fail("\u8be5\u8d26\u53f7\u5df2\u505c\u7528");
            return J.of("isSuccess", 1, "success", 1, "msg", "\u624b\u673a\u53f7\u5df2\u6ce8\u518c", "entityId", J.integer(d, "id"));
        });

        // issues a fresh 4-digit code (the app accepts exactly 4 characters) for any well-formed number
        srv.route("fmsapi/user/getSmsCode.json", false, (r, s) -> {
            String phone = r.need("phone");
            if (!PHONE.matcher(phone).matches()) throw ApiError.fail("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
            s.issueSmsCode(phone);
            return new BackendServer.Ok(null, "\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001");
        });

        // checks without consuming (the phone-change screen checks, login consumes)
        srv.route("fmsapi/user/checkSmsCode.json", false, (r, s) -> {
            checkCode(s, r.need("phone"), r.need("smsCode"));
            return new BackendServer.Ok(null, "\u9a8c\u8bc1\u6210\u529f");
        });

        srv.route("fmsapi/user/login.json", false, (r, s) -> {
            String phone = r.need("phone");
            JsonObject d = s.driverByPhone(phone);
            if (d == null) throw ApiError.fail("\u8be5\u624b\u673a\u53f7\u672a\u6ce8\u518c");
            checkCode(s, phone, r.need("smsCode"));
            s.smsCodes.remove(phone);
            int id = J.intOr(d, "id", -1);
            return J.of("entityId", id, "token", s.newLoginToken(id), "phone", phone);
        });

        // login token -> JWT; an unknown/revoked login token answers "认证失败" (the app then logs out)
        srv.route("fmsapi/security/generateToken.json", false, (r, s) -> {
            String token = r.need("token");
            if (!s.loginTokens.containsKey(token))
                throw new ApiError(ApiError.FAIL, "\u767b\u5f55\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55", ApiError.AUTH_FAILED);
            return s.newJwt(token);
        });

        // query ?token=<login token>: revokes it and every JWT made from it
        srv.route("fmsapi/user/logout.json", false, (r, s) -> {
            String token = r.need("token");
            if (!s.loginTokens.containsKey(token)) throw ApiError.fail("token\u65e0\u6548");
            s.logout(token);
            return new BackendServer.Ok("", "\u5df2\u9000\u51fa\u767b\u5f55");
        });

        srv.route("fmsapi/user/get.json", true, (r, s) -> {
            JsonObject d = s.driver(r.me);
            return J.of("type", J.intOr(d, "userType", 3), "name", J.str(d, "name"), "phone", J.str(d, "phone"),
                    "entityId", J.integer(d, "id"), "fleetId", J.integer(d, "fleetId"), "fleetName", J.str(d, "fleetName"),
                    "id", J.integer(d, "userId"));
        });

        // JSON body UserEventSaveEntity; kept (with the caller, when a valid JWT came along) for GET /stub/userEvents
        srv.route("fmsapi/userevent/save.json", false, (r, s) -> {
            JsonObject e = r.jsonObject().deepCopy();
            if (!J.has(e, "operation")) throw ApiError.fail("\u7f3a\u5c11 operation");
            J.put(e, "entityId", r.me);
            J.put(e, "receivedTime", Store.fmt(Store.now()));
            s.userEvents.add(e);
            return null;
        });

        // multipart: part "file" (+ part "type"); answers the absolute URL it is served at (GET /files/<name>)
        srv.route("fmsapi/file/ajaxUpload.json", true, (r, s) -> {
            Req.Part f = r.parts.get("file");
            if (f == null || f.filename == null || f.bytes.length == 0) throw ApiError.fail("\u8bf7\u9009\u62e9\u8981\u4e0a\u4f20\u7684\u6587\u4ef6");
            String type = r.str("type") == null ? "file" : r.str("type").replaceAll("[^A-Za-z0-9_-]", "");
            String clean = f.filename.replaceAll("[^A-Za-z0-9._-]", "_");
            String name = type + "/" + r.me + "-" + (s.files.size() + 1) + "-" + clean;
            s.files.put(name, f);
            return srv.baseUrl() + "files/" + name;
        });

        // the record when shortName/osType match it, else data null = "no update" (the app itself checks status == 1)
        srv.route("fmsapi/appversion/upgradeVersion.json", false, (r, s) -> {
            String shortName = r.need("shortName");
            Long os = r.lng("osType");
            JsonObject v = s.version;
            if (v == null || !shortName.equals(J.str(v, "shortName")) || (os != null && os.intValue() != J.intOr(v, "osType", 1)))
                return JsonNull.INSTANCE;
            return v.deepCopy();
        });
    }

    private static void checkCode(Store s, String phone, String code) {
        String expected = s.smsCode(phone);
        if (expected == null) throw ApiError.fail("\u9a8c\u8bc1\u7801\u5df2\u8fc7\u671f\uff0c\u8bf7\u91cd\u65b0\u83b7\u53d6");
        if (!expected.equals(code)) throw ApiError.fail("\u9a8c\u8bc1\u7801\u9519\u8bef");
    }
}
