/*
 * Stand-in for the app's backend: the in-memory data of the stand-in server (users, sessions, records, files)
 * and the seed catalogue that an operator or another party would create (hospitals, doctors, articles, ...).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {
    static final SecureRandom RND = new SecureRandom();

    static final class User {
        final String id, code;
        String phone;
        /** The profile, under PatientDetailBean's names (userName, userSex, phoneNum, ...) plus the settings' extras. */
        final JsonObject p = new JsonObject();
        final Map<String, List<JsonObject>> tables = new HashMap<>();
        final Map<String, Integer> urineStatus = new HashMap<>();
        /** Read marks: "article:ID", "paper:ID", "expert:ID", "know:ID". */
        final Set<String> reads = new HashSet<>();

        User(String id, String code, String phone) { this.id = id; this.code = code; this.phone = phone; }

        List<JsonObject> t(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }
    }

    static final class Session {
        final String token, phone;
        User user;
        boolean relation;
        String openId;

        Session(String token, String phone) { this.token = token; this.phone = phone; }
    }

    static final class Blob {
        final String type; final byte[] data;
        Blob(String type, byte[] data) { this.type = type; this.data = data; }
    }

    final JsonObject seed;
    final Map<String, User> byPhone = new HashMap<>(), byId = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    /** Last SMS code per phone (login and family account checks). */
    final Map<String, String> codes = new HashMap<>();
    /** Relative's phone -> the patient it is linked to. */
    final Map<String, User> relatives = new HashMap<>();
    /** WeChat openId -> phone, from the phone-bind login. */
    final Map<String, String> openIds = new HashMap<>();
    final Map<String, Blob> files = new LinkedHashMap<>();
    /** Check-in id -> ids of the users who liked it. */
    final Map<String, Set<String>> likes = new HashMap<>();
    private long seq = 1000;

    Store(JsonObject seed) { this.seed = seed; }

    long next() { return ++seq; }

    /** Seed file: -Dstub.seed, else stubs/server/seed.json (from the project dir), else the classpath's /seed.json. */
    static JsonObject loadSeed() throws IOException {
        String path = System.getProperty("stub.seed", "stubs/server/seed.json");
        InputStream in = new File(path).isFile() ? new FileInputStream(path) : Store.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IOException("seed file not found: " + new File(path).getAbsolutePath());
        try (InputStreamReader rd = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(rd).getAsJsonObject();
        }
    }

    /** The seed's list under a name, as objects (the same instances each call, so counters on them persist). */
    List<JsonObject> seed(String name) {
        List<JsonObject> out = new ArrayList<>();
        if (seed.has(name)) for (JsonElement e : seed.getAsJsonArray(name)) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject seedFind(String list, String key, String value) {
        if (value != null) for (JsonObject o : seed(list)) if (value.equals(StubServer.str(o, key))) return o;
        return null;
    }

    /** A new session for a verified phone; its token is also set as the JSID cookie of the reply. */
    Session login(StubServer.Req r, String phone) {
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""), phone);
        sessions.put(s.token, s);
        r.setCookie = s.token;
        return s;
    }

    User newUser(String phone) {
        long n = next();
        User u = new User(String.valueOf(n), "UC" + n, phone);
        u.p.addProperty("userId", u.id);
        u.p.addProperty("userCode", u.code);
        u.p.addProperty("phoneNum", phone);
        byPhone.put(phone, u);
        byId.put(u.id, u);
        return u;
    }

    void deleteUser(User u) {
        byPhone.remove(u.phone);
        byId.remove(u.id);
        sessions.values().removeIf(s -> s.user == u);
        relatives.values().removeIf(p -> p == u);
        openIds.values().removeIf(ph -> ph.equals(u.phone));
    }

    /** A six-digit code for a phone, kept for the check and written to the log (SMS is not rebuilt). */
    String sms(String phone) {
        if (phone == null || phone.isEmpty()) throw new StubServer.Fail("请输入手机号");
        String code = String.format("%06d", RND.nextInt(1000000));
        codes.put(phone, code);
        StubServer.log("SMS code for " + phone + ": " + code);
        return code;
    }

    boolean checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }

    /** Stores an upload and returns {picId, picUrl} with a URL this server answers. */
    JsonObject saveFile(StubServer.Req r, StubServer.Part p) {
        String id = "f" + next();
        String ext = p.fileName != null && p.fileName.contains(".") ? p.fileName.substring(p.fileName.lastIndexOf('.')) : "";
        files.put(id + ext, new Blob(p.type == null ? "application/octet-stream" : p.type, p.data));
        return StubServer.o("picId", id, "picUrl", r.base() + "files/" + id + ext);
    }

    static boolean removeWhere(List<JsonObject> list, java.util.function.Predicate<JsonObject> test) {
        boolean any = false;
        for (Iterator<JsonObject> it = list.iterator(); it.hasNext(); ) if (test.test(it.next())) { it.remove(); any = true; }
        return any;
    }
}
