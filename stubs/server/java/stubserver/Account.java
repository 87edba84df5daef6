/*
 * Stand-in for the app's backend: login (SMS code in the log), register, the one profile that many calls
 * read and write, family accounts, device binding, uploads, sign-out and account cancellation.
 * WeChat sign-in is not rebuilt: refresh/accessToken takes the WeChat code as the user's openId.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.*;

final class Account {
    /** Names the app uses for the same profile attribute, mapped to PatientDetailBean's name. */
    private static final Map<String, String> ALIAS = new HashMap<>();
    /** Keys that are not profile attributes (ids, tokens, the doctor of a confirmation). */
    private static final Set<String> SKIP = new HashSet<>(Arrays.asList("userId", "userCode", "accessToken", "captcha",
            "type", "huCode", "docName", "docJob", "hospCode", "hospName", "isPatSend", "authStatus"));
    private static final Set<String> INTS = new HashSet<>(Arrays.asList("userSex", "userType", "registerSource", "registerStep"));

    static {
        ALIAS.put("name", "userName");
        ALIAS.put("sex", "userSex");
        ALIAS.put("phone", "phoneNum");
        ALIAS.put("hospitalName", "intubationHospitalName");
    }

    static void routes() {
        open("POST api/capd_patient/captcha", r -> { r.db.sms(r.s("phone")); r.msg = "验证码已发送"; return null; });
        open("POST api/capd_patient/check", Account::check);
        open("POST capd_app_web_aws/refresh/accessToken", Account::wechat);
        open("POST capd_app_web_aws/loginStatus", r -> {
            if (r.session != null && r.session.user != null && r.s("pushToken") != null) r.session.user.p.addProperty("pushToken", r.s("pushToken"));
            return null;
        });
        open("POST capd_app_web_aws/getDeclaration", r -> declaration(r, "privacy"));
        open("POST capd_app_web_aws/getAfterSaleDeclaration", r -> declaration(r, "afterSale"));
        open("POST capd_app_web_aws/getLogoutDeclaration", r -> declaration(r, "logout"));
        on("POST api/capd_patient/register", Account::register);
        on("GET api/capd_patient/miniprogram/register/detail", r -> r.user().p);
        on("POST api/capd_patient/perfect", r -> { merge(r.db, r.user(), r.b()); r.user().p.addProperty("registerStep", 2); return null; });
        on("POST capd_app_web_aws/user/add", r -> { merge(r.db, r.user(), r.b()); return null; });
        on("POST capd_app_web_aws/user/modify", r -> { merge(r.db, r.user(), r.b()); return null; });
        on("POST capd_app_web_aws/version/updateVersion", r -> {
            for (String k : new String[]{"versionCode", "versionName"}) if (r.s(k) != null) r.user().p.addProperty(k, r.s(k));
            return null;
        });
        on("GET capd_app_web_aws/user/setting/info/get", r -> {
            JsonObject p = r.user().p;
            return o("name", str(p, "userName"), "sex", p.get("userSex"), "birthday", str(p, "birthday"), "phone", str(p, "phoneNum"),
                    "headUrl", str(p, "headUrl"), "height", str(p, "height"), "education", str(p, "education"), "email", str(p, "email"),
                    "address", str(p, "address"), "pdPipePlace", str(p, "pdPipePlace"), "pdStartDate", first(str(p, "pdStartDate"), str(p, "inDate")));
        });
        on("GET capd_app_web_aws/user/base_info", Account::baseInfo);
        on("POST capd_app_web_aws/file/uploadHead", r -> {
            if (r.parts.isEmpty()) throw new Fail("请选择图片");
            JsonObject pic = r.db.saveFile(r, r.parts.get(0));
            r.user().p.add("headUrl", pic.get("picUrl"));
            return pic;
        });
        on("POST capd_app_web_aws/file/multi", r -> {
            JsonArray a = new JsonArray();
            for (Part p : r.parts) a.add(r.db.saveFile(r, p));
            return a;
        });
        on("POST capd_app_web_aws/file/single", r -> {
            if (r.parts.isEmpty()) throw new Fail("没有文件");
            return r.db.saveFile(r, r.parts.get(0));
        });
        // the file service that the app's image hosts stand for (setting "capd.fileUrl"): stored files by name
        open("GET api/capd_patient/file/get", r -> {
            Store.Blob b = r.db.files.get(first(r.q("path"), ""));
            if (b == null) throw new Fail("文件不存在");
            return new Raw(b.type, b.data);
        });
        open("GET files/*", r -> {
            Store.Blob b = r.db.files.get(r.path.substring(6));
            if (b == null) throw new Fail("文件不存在");
            return new Raw(b.type, b.data);
        });
        on("POST capd_app_web_aws/signOut", r -> { r.db.sessions.remove(r.session.token); return null; });
        on("POST capd_app_web_aws/logout", r -> {
            if (r.session.relation) throw new Fail("亲属账号不能注销患者账户");
            r.db.deleteUser(r.user());
            r.msg = "账户已注销";
            return null;
        });

        on("POST capd_app_web_aws/sendMsg", r -> { r.db.sms(r.s("phoneNum")); r.msg = "验证码已发送"; return null; });
        on("POST capd_app_web_aws/checkValid", r -> {
            if (!r.db.checkCode(r.s("phoneNum"), r.s("validNum"))) throw new Fail("验证码错误");
            return null;
        });
        on("POST capd_app_web_aws/relation/add", r -> {
            Store.User u = r.user();
            String phone = r.s("relationPhone");
            if (phone == null || phone.isEmpty()) throw new Fail("请输入手机号");
            if (phone.equals(u.phone) || r.db.relatives.containsKey(phone)) throw new Fail("该账户存在");
            u.t("relation").add(o("relationCode", r.s("relationCode"), "relationName", r.s("relationName"), "relationPhone", phone));
            r.db.relatives.put(phone, u);
            return null;
        });
        on("POST capd_app_web_aws/relation/get", r -> arr(r.user().t("relation")));
        on("POST capd_app_web_aws/relation/delete", r -> {
            String phone = r.s("relationPhone");
            if (!Store.removeWhere(r.user().t("relation"), x -> eq(x, "relationPhone", phone))) throw new Fail("该账户不存在");
            r.db.relatives.remove(phone);
            r.db.sessions.values().removeIf(s -> s.relation && phone.equals(s.phone));
            return null;
        });

        on("POST capd_app_web_aws/device/bind", r -> {
            Store.User u = r.user();
            String sn = first(r.s("productSn"), r.s("deviceSn"));
            if (empty(sn)) throw new Fail("请输入设备序列号");
            if (str(u.p, "deviceSn") != null) throw new Fail("您已绑定设备，请先解绑");
            for (Store.User o : r.db.byId.values()) if (sn.equals(str(o.p, "deviceSn"))) throw new Fail("该设备已被其他用户绑定", -103001);
            u.p.addProperty("deviceSn", sn);
            u.p.addProperty("deviceName", "腹透机 " + sn);
            u.p.addProperty("bindStartTime", now());
            r.msg = "绑定成功";
            return null;
        });
        on("POST capd_app_web_aws/device/unbind", r -> {
            Store.User u = r.user();
            String sn = first(r.s("deviceSn"), r.s("productSn"));
            if (str(u.p, "deviceSn") == null || (!empty(sn) && !sn.equals(str(u.p, "deviceSn")))) throw new Fail("未绑定该设备");
            for (String k : new String[]{"deviceSn", "deviceName", "bindStartTime"}) u.p.remove(k);
            r.msg = "解绑成功";
            return null;
        });
    }

    private static Object declaration(Req r, String which) {
        JsonObject d = r.db.seed.getAsJsonObject("declarations");
        return first(str(d, which), "");
    }

    private static Object check(Req r) {
        String phone = r.s("phone");
        if (!r.db.checkCode(phone, r.s("captcha"))) throw new Fail("验证码错误");
        Store.Session se = r.db.login(r, phone);
        Store.User own = r.db.byPhone.get(phone), patient = r.db.relatives.get(phone);
        se.user = own != null ? own : patient;
        se.relation = own == null && patient != null;
        String openId = r.s("openId");
        if (openId != null) {
            if (own != null) { r.db.openIds.put(openId, phone); own.p.addProperty("openId", openId); } else se.openId = openId;
        }
        JsonObject d = o("accessToken", se.token, "phone", phone, "registerSource", 2, "disclaimerCodeList", new JsonArray(),
                "isRelation", se.relation ? 1 : 0);
        if (se.user == null) { d.addProperty("type", 1); d.addProperty("userId", ""); return d; }
        for (String k : new String[]{"imeiNumber", "pushToken", "vendor", "sysOS", "phoneModel", "versionCode", "versionName"})
            if (own != null && r.s(k) != null) own.p.addProperty(k, r.s(k));
        d.addProperty("type", 2);
        d.addProperty("userId", se.user.id);
        d.addProperty("userCode", se.user.code);
        d.add("userType", se.user.p.has("userType") ? se.user.p.get("userType") : n(1));
        return d;
    }

    /** WeChat login stand-in: the WeChat code stands for the openId; a phone bound to it logs straight in. */
    private static Object wechat(Req r) {
        String code = r.s("code");
        if (code == null || code.isEmpty()) throw new Fail("微信授权失败");
        String openId = "wx-" + code;
        JsonObject d = o("accessToken", "wx-token-" + code, "expiresIn", "7200", "refreshToken", "wx-refresh-" + code,
                "openId", openId, "unionId", openId, "scope", "snsapi_userinfo", "tokenCreateTime", String.valueOf(System.currentTimeMillis()));
        String phone = r.db.openIds.get(openId);
        Store.User u = phone == null ? null : r.db.byPhone.get(phone);
        if (u == null) { d.addProperty("type", "1"); return d; }
        Store.Session se = r.db.login(r, phone);
        se.user = u;
        d.addProperty("type", "2");
        d.addProperty("userCode", u.code);
        d.addProperty("userId", u.id);
        d.addProperty("loginAccessToken", se.token);
        d.addProperty("isRelation", "0");
        return d;
    }

    private static Object register(Req r) {
        Store.Session se = r.session;
        if (se.user != null && !se.relation || r.db.byPhone.containsKey(se.phone)) throw new Fail("该手机号已注册");
        Store.User u = r.db.newUser(se.phone);
        JsonObject b = r.b().deepCopy();
        b.remove("phone");
        merge(r.db, u, b);
        if (u.p.has("userType")) u.p.add("userRole", u.p.get("userType")); // the role chosen at registration, as the Me page reads it
        u.p.addProperty("registerStep", 1);
        u.p.addProperty("registerTime", now());
        if (se.openId != null) { u.p.addProperty("openId", se.openId); r.db.openIds.put(se.openId, se.phone); }
        se.user = u;
        se.relation = false;
        r.msg = "注册成功";
        return o("id", u.id, "phone", se.phone, "name", str(u.p, "userName"), "sex", u.p.get("userSex"), "registerTime", str(u.p, "registerTime"),
                "appId", r.s("appId"), "accessToken", se.token);
    }

    private static Object baseInfo(Req r) {
        Store.User u = r.user();
        if (r.q("pushToken") != null && !r.q("pushToken").isEmpty()) u.p.addProperty("pushToken", r.q("pushToken"));
        int approved = 0, pending = 0, revisits = 0;
        for (JsonObject a : u.t("auth")) if ("1".equals(str(a, "authStatus"))) approved++; else if ("3".equals(str(a, "authStatus"))) pending++;
        for (JsonObject v : u.t("revisit")) if (!"2".equals(str(v, "revisitSta"))) revisits++;
        JsonObject p = u.p;
        return o("deviceName", str(p, "deviceName"), "deviceSn", str(p, "deviceSn"), "bindStartTime", str(p, "bindStartTime"),
                "isBind", str(p, "deviceSn") != null ? 1 : 0, "isAuth", approved > 0 ? 1 : pending > 0 ? 3 : 0, "userCode", u.code,
                "name", str(p, "userName"), "phone", str(p, "phoneNum"), "headUrl", str(p, "headUrl"), "authNum", approved,
                "pdSetNum", u.t("plan").size(), "revisitNum", revisits);
    }

    /** Writes the known keys of any of the profile-shaped bodies into the one profile. */
    static void merge(Store db, Store.User u, JsonObject b) {
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            String k = ALIAS.containsKey(e.getKey()) ? ALIAS.get(e.getKey()) : e.getKey();
            JsonElement v = e.getValue();
            if (v.isJsonNull() || SKIP.contains(k)) continue;
            if ((k.equals("birthday") || k.equals("inDate") || k.equals("pdStartDate")) && v.isJsonPrimitive())
                v = tree(v.getAsString().replace('/', '-'));
            if (INTS.contains(k) && num(b, e.getKey()) != null) v = n(num(b, e.getKey()));
            u.p.add(k, v);
        }
        String phone = str(u.p, "phoneNum");
        if (phone != null && !phone.equals(u.phone)) {
            if (db.byPhone.containsKey(phone)) { u.p.addProperty("phoneNum", u.phone); throw new Fail("该手机号已被使用"); }
            db.byPhone.remove(u.phone);
            db.byPhone.put(phone, u);
            u.phone = phone;
        }
        JsonObject h = db.seedFind("followUpHospitals", "hospCode", str(b, "followUpHospital"));
        if (h != null) u.p.addProperty("followUpHospitalName", str(h, "hospName"));
    }
}
