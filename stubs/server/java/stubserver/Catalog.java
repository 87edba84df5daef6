/*
 * Stand-in for the app's backend: what an operator or another party creates (hospitals, cities, doctors,
 * articles, questionnaires, knowledge, expert talks, questions, foods, videos, versions, check-ins, logistics
 * orders) comes from seed.json; the patient's links to doctors, revisit plans, read marks, likes and
 * treatment info are kept per user. Admin calls stand for the doctor's side (approve a link, propose a revisit)
 * and for the mini program's users (publish a check-in).
 * OCR is not rebuilt: ocrservice/ecommerce answers that nothing was recognised.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import static stubserver.StubServer.*;

final class Catalog {
    private static final String P = "api/capd_patient/", W = "capd_app_web_aws/";
    private static final String[] CONFIRM_FIELDS = {"userName", "birthday", "address", "pdStartDate", "pdPipeType", "pdPipeMethod",
            "pdPipeHistory", "pdPipeDate", "primaryHistory", "combinedHistory", "pdPipePlace", "familyPhone_1", "familyPhone_2",
            "paymentMethod", "education", "appId", "phoneNum"};

    static void routes() {
        // hospitals, cities, treatment info
        open("GET " + P + "hospital/list", Catalog::hospitals);
        open("GET " + P + "catheterization/list", r -> arr(filter(r.db.seed("catheterizationHospitals"), "hospitalName", r.q("hospitalName"))));
        open("GET " + P + "follow/hospital/list", r -> arr(filter(r.db.seed("followUpHospitals"), "hospName", r.q("hospName"))));
        open("GET " + P + "hospital/city/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : r.db.seed("cities")) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement c : g.getAsJsonArray("items")) items.add(c.getAsJsonObject());
                items = filter(items, "name", r.q("name"));
                if (!items.isEmpty()) out.add(o("key", str(g, "key"), "items", arr(items)));
            }
            return out;
        });
        on("GET " + P + "treatment/detail", r -> r.user().t("treatment").isEmpty() ? null : r.user().t("treatment").get(0));
        on("POST " + P + "treatment/save", r -> {
            List<JsonObject> t = r.user().t("treatment");
            JsonObject rec = r.b().deepCopy();
            rec.addProperty("id", t.isEmpty() ? String.valueOf(r.db.next()) : str(t.get(0), "id"));
            rec.addProperty("userId", r.user().id);
            t.clear();
            t.add(rec);
            r.msg = "保存成功";
            return null;
        });

        // doctors, links (authorizations), revisits
        on("POST " + W + "doctor/info", r -> {
            JsonObject d = r.db.seedFind("doctors", "doctorCode", r.s("docCode"));
            if (d == null) throw new Fail("未找到该医生");
            JsonObject out = d.deepCopy();
            out.remove("invitedCode");
            JsonObject a = auth(r.user(), str(d, "doctorCode"), str(d, "hospCode"));
            out.addProperty("authStatus", a == null ? 0 : lng(a, "authStatus"));
            // canAuth: this patient's link to the doctor as the confirm screen reads it (0 none, 1 linked, 3 request sent)
            out.addProperty("canAuth", a == null || lng(a, "authStatus") == 2 ? 0 : lng(a, "authStatus"));
            return out;
        });
        on("GET " + W + "doctor/authStatList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : r.user().t("auth")) {
                long s = lng(a, "authStatus");
                JsonObject c = a.deepCopy();
                c.addProperty("authStatStr", s == 1 ? "已授权" : s == 2 ? "已拒绝" : "已发送");
                out.add(c);
            }
            return out;
        });
        on("POST " + W + "auth/sendauth", r -> { r.msg = requestAuth(r, r.s("huCode"), r.s("hospCode")); return null; });
        on("POST " + P + "miniprogram/scan/save", r -> {
            String hosp = first(r.s("hospCode"), r.s("hospitalCode"));
            if (empty(hosp)) throw new Fail("二维码无效");
            // the patient's links at this hospital, to any doctor, answer first: linked (1), else a request sent (3);
            // with neither, a link to another hospital; with none of these a request is started
            long here = 0;
            boolean other = false;
            for (JsonObject a : r.user().t("auth")) {
                long s = lng(a, "authStatus");
                if (!eq(a, "hospCode", hosp)) other |= s == 1;
                else if (s == 1 || s == 3 && here == 0) here = s;
            }
            r.msg = here == 1 ? "已关联当前医院" : here == 3 ? "请勿重复发起授权" : other ? "已关联其他医院"
                    : requestAuth(r, first(r.s("docCode"), r.s("huCode")), hosp);
            return null;
        });
        on("POST " + W + "auth/removeauth", r -> {
            if (!Store.removeWhere(r.user().t("auth"), a -> same(a, "docCode", r.s("huCode")) && same(a, "hospCode", r.s("hospCode"))))
                throw new Fail("未找到该授权");
            return null;
        });
        on("POST " + W + "doctor/hospitalInfo", r -> {
            JsonObject d = r.db.seedFind("doctors", "invitedCode", r.s("invitedCode"));
            if (d == null) throw new Fail("邀请码无效");
            JsonObject p = r.user().p, out = new JsonObject();
            for (String k : CONFIRM_FIELDS) if (p.has(k)) out.add(k, p.get(k));
            return merge(out, o("sex", "1".equals(str(p, "userSex")) ? "男" : "2".equals(str(p, "userSex")) ? "女" : null, "phoneNum", first(str(p, "phoneNum"), r.s("phoneNum")), "huCode", str(d, "doctorCode"),
                    "docName", str(d, "docName"), "docJob", str(d, "job"), "hospCode", str(d, "hospCode"), "hospName", str(d, "hospitalName")));
        });
        on("POST " + W + "doctor/confirmPersonalInfo", r -> {
            Account.merge(r.db, r.user(), r.b());
            r.msg = requestAuth(r, r.s("huCode"), r.s("hospCode"));
            return null;
        });
        on("GET " + W + "doctor/unAuthNum", r -> {
            Store.User u = r.user();
            int pending = 0;
            for (JsonObject a : u.t("auth")) if (lng(a, "authStatus") != 1) pending++;
            return o("unAuthNum", pending, "unReadArticleNum", unread(r, "articles", "article:", "articleId"),
                    "unReadPaperNum", unread(r, "papers", "paper:", "paperId"), "unReadExepNum", unread(r, "experts", "expert:", "id"),
                    "unReadKnowNum", unread(r, "knowledge", "know:", "id"));
        });
        on("GET " + W + "revisit/remind", r -> arr(r.user().t("revisit")));
        on("GET " + W + "revisit/docRemind", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : r.user().t("auth")) if (lng(a, "authStatus") == 1)
                out.add(o("docHead", str(a, "docHead"), "docName", str(a, "docName"), "hospCode", str(a, "hospCode"), "hospName", str(a, "hospName"),
                        "docJob", str(a, "docJob"), "huCode", str(a, "docCode"), "canRemind", 1));
            return out;
        });
        on("POST " + W + "revisit/add", r -> {
            Store.User u = r.user();
            if (empty(r.s("revisitPlanTime")) || empty(r.s("huCode"))) throw new Fail("请选择医生和复诊日期");
            if (revisit(u, r.b(), "revisitPlanTime", "revisitPlanPeriod") != null) throw new Fail("该复诊计划已存在");
            u.t("revisit").add(fillRevisit(r, new JsonObject(), r.b(), 1));
            r.msg = "添加成功";
            return null;
        });
        on("POST " + W + "revisit/update", r -> {
            JsonObject v = revisit(r.user(), r.b(), "oldRevisitPlanTime", "oldRevisitPlanPeriod");
            if (v == null) throw new Fail("复诊计划不存在");
            fillRevisit(r, v, r.b(), lng(v, "revisitSta").intValue());
            r.msg = "修改成功";
            return null;
        });
        on("POST " + W + "revisit/agree", r -> { fillRevisit(r, planned(r), r.b(), 1); return null; });
        on("POST " + W + "revisit/refuse", r -> { planned(r).addProperty("revisitSta", 2); return null; });
        on("POST " + W + "revisit/delete", r -> { r.user().t("revisit").remove(planned(r)); return null; });

        // reading matter: articles, questionnaires, knowledge, expert talks, questions, foods, videos
        on("GET " + W + "doctor/eduArtList", r -> readList(r, "articles", "article:", "articleId"));
        on("GET " + W + "doctor/paperList", r -> readList(r, "papers", "paper:", "paperId"));
        on("POST " + W + "doctor/recordRead", r -> { markRead(r, "papers", "paper:", "paperId", r.s("paperId")); return null; });
        on("POST " + W + "article/addclick", r -> {
            markRead(r, "articles", "article:", "articleId", r.s("articleId"));
            return null;
        });
        Handler page = r -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            JsonObject a = r.db.seedFind("articles", "articleId", id);
            if (a == null) throw new Fail("页面不存在");
            String html = "<html><head><meta charset=\"utf-8\"><title>" + str(a, "title") + "</title></head><body><h3>" + str(a, "title")
                    + "</h3>" + first(str(a, "content"), "") + "</body></html>";
            return new Raw("text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        };
        open("GET pages/*", page);
        open("GET paperHtml/*", Catalog::paper);
        on("POST paperHtml/*", Catalog::paper);
        open("GET paperResult/*", Catalog::paper);
        open("GET " + P + "analysisknowledge/page", r -> page(withReads(r, filter(r.db.seed("knowledge"), "title", r.q("title")), "know:", "id"),
                qi(r, "pageNum", 1), qi(r, "pageSize", 10)));
        open("GET " + P + "analysisknowledge/list/app", r -> arr(withReads(r, r.db.seed("knowledge"), "know:", "id")));
        open("GET " + P + "analysisknowledge/detail", r -> markRead(r, "knowledge", "know:", "id", r.q("id")));
        open("GET " + P + "expert/page", r -> page(withReads(r, r.db.seed("experts"), "expert:", "id"), qi(r, "pageNum", 1), qi(r, "pageSize", 10)));
        open("GET " + P + "expert/detail", r -> markRead(r, "experts", "expert:", "id", r.q("id")));
        open("GET " + P + "commonquestion/list", r -> arr(r.db.seed("commonQuestions")));
        open("GET " + P + "pdquestion/list", r -> arr(r.db.seed("pdQuestions")));
        open("GET " + P + "food/category/list", r -> arr(r.db.seed("foodCategories")));
        open("GET " + P + "food/label/list", r -> arr(r.db.seed("foodLabels")));
        open("GET " + P + "food/page", r -> {
            Set<String> labels = new HashSet<>(r.qs("foodLabelIds"));
            labels.remove("");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : filter(r.db.seed("foods"), "name", r.q("name"))) {
                if (!empty(r.q("foodCategoryId")) && !eq(f, "foodCategoryId", r.q("foodCategoryId"))) continue;
                boolean any = labels.isEmpty();
                if (f.has("labelUseList")) for (JsonElement l : f.getAsJsonArray("labelUseList"))
                    any |= labels.contains(str(l.getAsJsonObject(), "foodLabelId"));
                if (any) out.add(f);
            }
            return page(out, qi(r, "pageNum", 1), qi(r, "pageSize", 10));
        });
        open("GET " + P + "food/detail", r -> {
            JsonObject f = !empty(r.q("id")) ? r.db.seedFind("foods", "id", r.q("id")) : r.db.seedFind("foods", "name", r.q("name"));
            if (f == null) throw new Fail("未找到该食物");
            return f;
        });
        on("POST " + W + "announcement", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : r.db.seed("announcements")) if (r.s("operaType") == null || !a.has("operaType") || eq(a, "operaType", r.s("operaType"))) out.add(a);
            return arr(out);
        });
        on("POST " + W + "addClick", r -> null);

        // versions, check-ins, logistics, OCR
        open("GET " + W + "version/get", r -> {
            JsonObject best = null;
            for (JsonObject v : r.db.seed("versions"))
                if (same(v, "osType", first(r.q("osType"), "0")) && (r.q("pkName") == null || !v.has("pkName") || eq(v, "pkName", r.q("pkName")))
                        && (best == null || lng(v, "versionCode") > lng(best, "versionCode"))) best = v;
            return best;
        });
        on("GET " + P + "miniprogram/checkin/detail", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : r.db.seed("checkins")) {
                if (!empty(r.q("date")) && !first(str(c, "publishTime"), "").startsWith(r.q("date"))) continue;
                Set<String> who = r.db.likes.getOrDefault(str(c, "id"), new HashSet<>());
                JsonObject x = c.deepCopy();
                x.addProperty("likeNums", (lng(c, "likeNums") == null ? 0 : lng(c, "likeNums")) + who.size());
                x.addProperty("liked", who.contains(r.user().id) ? 1 : 0);
                out.add(x);
            }
            return out;
        });
        on("POST " + P + "checkin/saveLikes", r -> {
            String id = first(r.s("id"), r.s("checkinId"));
            if (r.db.seedFind("checkins", "id", id) == null) throw new Fail("打卡不存在");
            r.db.likes.computeIfAbsent(id, k -> new HashSet<>()).add(r.user().id);
            return null;
        });
        on("GET " + P + "checkin/removeLikes", r -> {
            for (String id : r.qs("id")) r.db.likes.getOrDefault(id, new HashSet<>()).remove(r.user().id);
            return null;
        });
        on("POST " + W + "miniprogram/transport/getOrderAndTransInfo", r -> {
            String phone = first(r.s("toMobile"), r.user().phone);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : r.db.seed("orders")) if (eq(x, "toMobile", phone)) out.add(x);
            return page(out, num(r.b(), "currentPage") == null ? 1 : num(r.b(), "currentPage").intValue(),
                    num(r.b(), "perPage") == null ? 10 : num(r.b(), "perPage").intValue());
        });
        open("POST ocrservice/ecommerce", r -> new Raw("application/json; charset=UTF-8", GSON.toJson(o("code", 200, "stub", true,
                "msg", "OCR stand-in: no recognition is done here", "data", o("imageLength", first(r.s("img"), "").length()))).getBytes(StandardCharsets.UTF_8)));

        // admin calls: the doctor's side, which no app call makes
        open("POST admin/approve", r -> {
            Store.User u = adminUser(r);
            long status = num(r.b(), "status") == null ? 1 : num(r.b(), "status").longValue();
            JsonArray changed = new JsonArray();
            for (JsonObject a : u.t("auth"))
                if (same(a, "docCode", first(r.s("docCode"), r.s("huCode"))) && (r.s("hospCode") == null || eq(a, "hospCode", r.s("hospCode")))) {
                    a.addProperty("authStatus", status);
                    changed.add(a);
                }
            if (changed.size() == 0) throw new Fail("no such link");
            return changed;
        });
        open("POST admin/checkin", r -> {
            JsonObject c = r.b().deepCopy();
            if (empty(str(c, "id"))) c.addProperty("id", "CK" + r.db.next());
            if (empty(str(c, "publishTime"))) c.addProperty("publishTime", now());
            r.db.seed.getAsJsonArray("checkins").add(c);
            return c;
        });
        open("POST admin/revisit", r -> {
            Store.User u = adminUser(r);
            JsonObject b = r.b().deepCopy();
            if (!b.has("huCode")) b.add("huCode", b.get("docCode"));
            JsonObject a = null;
            for (JsonObject x : u.t("auth")) if (lng(x, "authStatus") == 1 && same(x, "docCode", str(b, "huCode"))) a = x;
            if (a == null) throw new Fail("the doctor has no approved link to this patient");
            if (!b.has("hospCode")) b.addProperty("hospCode", str(a, "hospCode"));
            JsonObject v = fillRevisit(r, new JsonObject(), b, 0);
            u.t("revisit").add(v);
            return v;
        });
    }

    /**
     * A questionnaire page. Unanswered, paperHtml is a form of the seed's questions whose submit asks the page's
     * confirm() (the app shows its own "是否确认提交？") and posts the answers back to paperHtml; the post keeps them
     * as the patient's. Answered (and paperResult), the page shows the patient's answers. The session cookie is set
     * for the whole host, so the result page (another path) is read with it too.
     */
    private static Object paper(Req r) {
        String id = r.path.substring(r.path.lastIndexOf('/') + 1);
        JsonObject p = r.db.seedFind("papers", "paperId", id);
        if (p == null) throw new Fail("页面不存在");
        JsonArray questions = p.has("questions") ? p.getAsJsonArray("questions") : new JsonArray();
        Store.User u = r.session == null ? null : r.session.user;
        JsonObject answers = u == null ? null : answers(u, id);
        if (r.method.equals("POST") && answers == null) {
            r.user().t("answers").add(answers = o("paperId", id));
            for (int i = 0; i < questions.size(); i++) answers.addProperty("q" + i, first(r.q("q" + i), ""));
        }
        if (r.session != null) r.setCookie = r.session.token;
        boolean form = answers == null && r.path.startsWith("paperHtml/");
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>" + str(p, "title") + "</title></head><body><h3>"
                + str(p, "title") + "</h3>" + first(str(p, "content"), ""));
        if (form) b.append("<form method=\"post\" onsubmit=\"return confirm('提交问卷')\">");
        for (int i = 0; i < questions.size(); i++) {
            JsonObject q = questions.get(i).getAsJsonObject();
            b.append("<p>").append(i + 1).append(". ").append(str(q, "title")).append("</p>");
            if (answers != null) b.append("<p>您的回答：").append(str(answers, "q" + i)).append("</p>");
            else if (form) for (JsonElement o : q.getAsJsonArray("options"))
                b.append("<label><input type=\"radio\" name=\"q").append(i).append("\" value=\"").append(o.getAsString()).append("\" required>")
                        .append(o.getAsString()).append("</label><br>");
        }
        b.append(form ? "<p><button type=\"submit\">提交</button></p></form>" : answers == null ? "<p>尚未提交</p>" : "").append("</body></html>");
        return new Raw("text/html; charset=UTF-8", b.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The patient's answers to a questionnaire, or null before they submit it. */
    private static JsonObject answers(Store.User u, String paperId) {
        for (JsonObject a : u.t("answers")) if (eq(a, "paperId", paperId)) return a;
        return null;
    }

    private static Object hospitals(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : filter(r.db.seed("hospitals"), "hospitalName", r.q("hospitalName")))
            if ((empty(r.q("province")) || eq(h, "province", r.q("province"))) && (empty(r.q("city")) || eq(h, "city", r.q("city"))))
                out.add(h);
        Double lat = num(o("v", r.q("latitude")), "v"), lon = num(o("v", r.q("longitude")), "v");
        if (lat != null && lon != null) out.sort((a, b) -> Double.compare(dist(a, lat, lon), dist(b, lat, lon)));
        return arr(out);
    }

    private static double dist(JsonObject h, double lat, double lon) {
        Double hl = num(h, "latitude"), ho = num(h, "longitude");
        if (hl == null || ho == null) return Double.MAX_VALUE;
        double dx = (ho - lon) * Math.cos(Math.toRadians(lat)), dy = hl - lat;
        return dx * dx + dy * dy;
    }

    /** Creates or renews the patient's link request to a doctor at a hospital; the answer is the reply's msg. */
    private static String requestAuth(Req r, String huCode, String hospCode) {
        Store.User u = r.user();
        JsonObject doc = r.db.seedFind("doctors", "doctorCode", huCode);
        if (!empty(huCode) && doc == null) throw new Fail("未找到该医生");
        String hosp = first(hospCode, str(doc, "hospCode"));
        JsonObject a = auth(u, huCode, hosp);
        if (a != null && lng(a, "authStatus") == 1) return "已关联当前医院";
        if (a != null && lng(a, "authStatus") == 3) return "请勿重复发起授权";
        if (a == null) u.t("auth").add(a = o("authId", r.db.next()));
        JsonObject h = first2(r.db.seedFind("hospitals", "hospCode", hosp), r.db.seedFind("followUpHospitals", "hospCode", hosp));
        merge(a, o("docCode", huCode, "docName", first(r.s("docName"), str(doc, "docName")), "docJob", first(r.s("docJob"), str(doc, "job")),
                "docHead", first(r.s("docHead"), str(doc, "headUrl")), "hospCode", hosp,
                "hospName", first(r.s("hospName"), str(doc, "hospitalName"), str(h, "hospitalName"), str(h, "hospName")), "authStatus", 3, "msgNum", 0));
        return "授权申请已发送";
    }

    private static JsonObject auth(Store.User u, String docCode, String hospCode) {
        for (JsonObject a : u.t("auth")) if (same(a, "docCode", docCode) && same(a, "hospCode", hospCode)) return a;
        return null;
    }

    /** The revisit plan with the body's doctor, hospital, date (and period when the body has one) under the given keys. */
    private static JsonObject revisit(Store.User u, JsonObject b, String timeKey, String periodKey) {
        for (JsonObject v : u.t("revisit"))
            if (same(v, "huCode", str(b, "huCode")) && same(v, "hospCode", str(b, "hospCode")) && same(v, "revistPlanTime", str(b, timeKey))
                    && (num(b, periodKey) == null || num(b, periodKey).longValue() == lng(v, "revisitPlanPeriod"))) return v;
        return null;
    }

    private static JsonObject planned(Req r) {
        JsonObject v = revisit(r.user(), r.b(), "revisitPlanTime", "-");
        if (v == null) throw new Fail("复诊计划不存在");
        return v;
    }

    /** Writes a revisit plan in RefferalInfo's names (revistPlanTime, period, docCode = huCode, ...). */
    private static JsonObject fillRevisit(Req r, JsonObject v, JsonObject b, int sta) {
        String hu = first(str(b, "huCode"), str(v, "huCode")), hosp = first(str(b, "hospCode"), str(v, "hospCode"));
        JsonObject doc = r.db.seedFind("doctors", "doctorCode", hu);
        Double period = num(b, "revisitPlanPeriod");
        long p = period != null ? period.longValue() : lng(v, "revisitPlanPeriod") == null ? 0 : lng(v, "revisitPlanPeriod");
        merge(v, o("huCode", hu, "docCode", hu, "hospCode", hosp, "docName", first(str(b, "docName"), str(v, "docName"), str(doc, "docName")),
                "hospName", first(str(v, "hospName"), str(doc, "hospitalName")), "revistPlanTime", first(str(b, "revisitPlanTime"), str(v, "revistPlanTime")),
                "revisitPlanPeriod", p, "period", p == 0 ? "上午" : "下午", "isNeedRemind", num(b, "isNeedRemind") == null ? null : num(b, "isNeedRemind").intValue(),
                "remindTime", str(b, "remindTime"), "revisitSta", sta));
        if (!v.has("isNeedRemind")) v.addProperty("isNeedRemind", 0);
        return v;
    }

    private static Store.User adminUser(Req r) {
        Store.User u = first2(r.db.byPhone.get(first(r.s("phone"), "")), r.db.byId.get(first(r.s("userId"), "")));
        if (u == null) throw new Fail("no such patient (give phone or userId)");
        return u;
    }

    // ---- read marks ----

    private static JsonArray readList(Req r, String list, String prefix, String idKey) {
        JsonArray out = new JsonArray();
        for (JsonObject x : withReads(r, r.db.seed(list), prefix, idKey)) {
            if (list.equals("papers")) x.addProperty("paperStatus", answers(r.user(), str(x, "paperId")) == null ? 0 : 1);
            out.add(x);
        }
        return out;
    }

    /** Copies with isRead for the caller (0 without a session). */
    private static List<JsonObject> withReads(Req r, List<JsonObject> items, String prefix, String idKey) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : items) {
            JsonObject c = x.deepCopy();
            c.addProperty("isRead", r.session != null && r.session.user != null && r.session.user.reads.contains(prefix + str(x, idKey)) ? 1 : 0);
            out.add(c);
        }
        return out;
    }

    private static JsonObject markRead(Req r, String list, String prefix, String idKey, String id) {
        JsonObject x = r.db.seedFind(list, idKey, id);
        if (x == null) throw new Fail("内容不存在");
        if (r.session != null && r.session.user != null) r.session.user.reads.add(prefix + id);
        return withReads(r, java.util.Collections.singletonList(x), prefix, idKey).get(0);
    }

    private static int unread(Req r, String list, String prefix, String idKey) {
        int n = 0;
        for (JsonObject x : r.db.seed(list)) if (!r.user().reads.contains(prefix + str(x, idKey))) n++;
        return n;
    }

    // ---- shared ----

    /** Items whose key contains the text (all items for an empty text). */
    private static List<JsonObject> filter(List<JsonObject> items, String key, String text) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : items) if (text == null || text.isEmpty() || first(str(x, key), "").contains(text)) out.add(x);
        return out;
    }

    private static JsonObject page(List<JsonObject> items, int pageNum, int pageSize) {
        int size = Math.max(1, pageSize), num = Math.max(1, pageNum), from = Math.min(items.size(), (num - 1) * size);
        return o("records", arr(items.subList(from, Math.min(items.size(), from + size))), "total", items.size(), "pageSize", size,
                "pageNum", num, "current", num, "pages", (items.size() + size - 1) / size);
    }

    private static int qi(Req r, String k, int def) {
        try { return Integer.parseInt(r.q(k)); } catch (Exception e) { return def; }
    }

    /** Equal, where null, "" and "null" count as the same empty value. */
    private static boolean same(JsonObject o, String k, String v) { return Objects.equals(norm(str(o, k)), norm(v)); }

    private static String norm(String s) { return s == null || s.isEmpty() || s.equals("null") ? "" : s; }

    private static <T> T first2(T a, T b) { return a != null ? a : b; }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        for (java.util.Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue());
        return into;
    }
}
