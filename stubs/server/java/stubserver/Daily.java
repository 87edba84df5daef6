/*
 * Stand-in for the app's backend: the patient's daily records (water, urine, weight, blood pressure), the
 * dialysis exchanges and plan, weekly remarks, and everything computed from them on read (day summary,
 * range totals, calendar finish status, chart series).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static stubserver.StubServer.*;

final class Daily {
    /** The record types that share the add / update / delete / list-by-day / list-by-range shapes. */
    private static final class Kind {
        final String table, add, del, list, id, value, time;
        final boolean sum, onePerDay;

        Kind(String table, String add, String del, String list, String id, String value, String time, boolean sum, boolean onePerDay) {
            this.table = table; this.add = add; this.del = del; this.list = list; this.id = id;
            this.value = value; this.time = time; this.sum = sum; this.onePerDay = onePerDay;
        }
    }

    private static final Kind WATER = new Kind("water", "Water", "Water", "Water", "id", "water", "waterTime", true, false);
    private static final Kind URINE = new Kind("urine", "Urine", "Urine", "Urine", "id", "urine", "urineTime", true, false);
    private static final Kind WEIGHT = new Kind("weight", "Weight", "Weight", "Weight", "weightId", "weight", null, false, true);
    private static final Kind BLOOD = new Kind("blood", "BloodPressure", "Blood", "Blood", "id", null, null, false, false);
    private static final String PD = "capd_app_web_aws/pd/", REMARK = "capd_app_web_aws/pdremark/";
    private static final String[] VOLUMES = {"flowVolume", "flowInjectVolume", "flowOverVolume"};

    static void routes() {
        for (Kind k : new Kind[]{WATER, URINE, WEIGHT, BLOOD}) {
            on("POST " + PD + "data/add" + k.add, r -> { add(r, k, r.b()); r.msg = "添加成功"; return null; });
            on("POST " + PD + "data/update" + k.add, r -> { update(r, k, r.b()); return null; });
            on("POST " + PD + "data/delete" + k.del, r -> { delete(r, k, r.b()); return null; });
            on("POST " + PD + "data/get" + k.list + "List", r -> list(r.user(), k, r.b(), false));
            on("POST " + PD + "data/get" + k.list + "List/v2", r -> list(r.user(), k, r.b(), true));
        }
        on("POST " + PD + "data/getCurrentData", Daily::todaySummary);
        on("POST " + PD + "data/getFinishStatus", r -> {
            Store.User u = r.user();
            int planned = Math.max(1, u.t("plan").size());
            JsonArray a = new JsonArray();
            for (String d : days(r.s("startDate"), r.s("endDate"))) a.add(o("flowDay", d, "status", onDay(u.t("pd"), d).size() >= planned ? 1 : 0));
            return a;
        });
        on("POST " + PD + "data/setUrineStatus", r -> {
            Double s = num(r.b(), "urineStatus");
            if (s == null) throw new Fail("参数错误");
            r.user().urineStatus.put(first(r.s("flowDay"), today()), s.intValue());
            return null;
        });

        on("POST capd_app_web_aws/dialysis/submit", Daily::submit);
        on("POST " + PD + "data/getlist", r -> arr(sortedPd(onDay(r.user().t("pd"), first(r.s("pdDate"), r.s("flowDay"))))));
        on("POST " + PD + "data/deletePdData", r -> {
            Long id = pdId(r.b());
            if (id == null || !Store.removeWhere(r.user().t("pd"), x -> id.equals(lng(x, "udId")))) throw new Fail("记录不存在");
            r.msg = "删除成功";
            return null;
        });
        on("POST " + PD + "inVolume/last", r -> {
            List<JsonObject> pd = r.user().t("pd");
            String start = r.s("flowStartTime");
            Long self = lng(r.b(), "userUdId");
            JsonObject prev = neighbour(pd, start, self, true), next = neighbour(pd, start, self, false);
            return o("fillEndTime", prev == null ? "" : str(prev, "flowStartTime"),
                    "flowInjectVolume", prev == null ? "" : first(str(prev, "flowInjectVolume"), ""),
                    "flowTimeLength", prev == null || lng(prev, "flowTimeLength") == null ? 0 : lng(prev, "flowTimeLength"),
                    "flowInjectTimeLength", prev == null || lng(prev, "fillTimeLength") == null ? 0 : lng(prev, "fillTimeLength"),
                    "nextFlowStartTime", next == null ? null : str(next, "flowStartTime"));
        });
        on("POST " + PD + "dataSheet/getFlowData", r -> flowDays(r.user(), r.b(), true, false));
        on("POST " + PD + "dataSheet/getFlowData/v2", r -> flowDays(r.user(), r.b(), true, false));
        on("POST " + PD + "dataSheet/getFlowDataChart/v2", r -> flowDays(r.user(), r.b(), false, true));
        on("GET capd_app_web_aws/user/setting/pd_time/get", r -> {
            Store.User u = r.user();
            JsonArray a = new JsonArray();
            if (!u.t("plan").isEmpty()) for (int wd = 1; wd <= 7; wd++)
                a.add(o("weekDay", wd, "mode", u.p.get("planMode"), "list", arr(u.t("plan"))));
            return a;
        });
        on("POST capd_app_web_aws/user/setting/pd_time/put", r -> {
            Store.User u = r.user();
            JsonElement times = r.b().get("timeList");
            if (times == null || !times.isJsonArray()) throw new Fail("请设置透析时间");
            u.t("plan").clear();
            for (JsonElement t : times.getAsJsonArray()) u.t("plan").add(o("planId", r.db.next(), "planTime", t.getAsString()));
            u.p.add("planMode", r.b().has("mode") ? r.b().get("mode") : n(1));
            return null;
        });

        on("POST " + REMARK + "save/day", Daily::saveRemarks);
        on("POST " + REMARK + "update", Daily::saveRemarks);
        on("GET " + REMARK + "remove", r -> {
            Set<String> ids = new HashSet<>(r.qs("id"));
            if (!Store.removeWhere(r.user().t("remark"), x -> ids.contains(str(x, "id")))) throw new Fail("记录不存在");
            return null;
        });
        on("GET " + REMARK + "day/detail", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : r.user().t("remark"))
                if (eq(x, "mondayDate", r.q("mondayDate")) && (r.q("sundayDate") == null || eq(x, "sundayDate", r.q("sundayDate")))) out.add(withPicUrls(r, x));
            return arr(out);
        });
        on("GET " + REMARK + "month/list/day", r -> { // every week of the range, so each can be opened to record remarks
            TreeMap<String, JsonObject> weeks = new TreeMap<>();
            for (String d : days(r.q("startDate"), r.q("endDate"))) {
                LocalDate mon = LocalDate.parse(d).with(DayOfWeek.MONDAY);
                weeks.putIfAbsent(mon.toString(), o("mondayDate", mon.toString(), "sundayDate", mon.plusDays(6).toString(), "picNum", "0", "tag", ""));
            }
            for (JsonObject x : r.user().t("remark")) {
                String mon = str(x, "mondayDate"), sun = sunday(x);
                if (mon == null || !(mon.compareTo(first(r.q("endDate"), "9999")) <= 0 && sun.compareTo(first(r.q("startDate"), "0000")) >= 0)) continue;
                JsonObject w = weeks.computeIfAbsent(mon, m -> o("mondayDate", m, "sundayDate", sun, "picNum", "0", "tag", ""));
                JsonArray pics = x.has("tagPicList") && x.get("tagPicList").isJsonArray() ? x.getAsJsonArray("tagPicList") : new JsonArray();
                w.addProperty("picNum", String.valueOf(Integer.parseInt(str(w, "picNum")) + pics.size()));
                w.addProperty("tag", join(str(w, "tag"), str(x, "tag")));
            }
            return arr(weeks.values());
        });
        on("GET " + REMARK + "day/all/day", r -> {
            TreeMap<String, String> map = new TreeMap<>();
            for (JsonObject x : r.user().t("remark"))
                for (String d : days(str(x, "mondayDate"), sunday(x))) map.put(d, join(map.get(d), str(x, "tag")));
            JsonObject o = new JsonObject();
            for (Map.Entry<String, String> e : map.entrySet()) o.addProperty(e.getKey(), e.getValue());
            return o;
        });
    }

    // ---- water / urine / weight / blood pressure ----

    private static void add(Req r, Kind k, JsonObject b) {
        Store.User u = r.user();
        JsonObject rec = b.deepCopy();
        String day = first(str(b, "flowDay"), str(b, "pdDate"), today());
        rec.remove("pdDate");
        rec.addProperty("flowDay", day);
        if (k.value != null && num(b, k.value) == null) throw new Fail("请输入正确的数值");
        if (k.onePerDay) Store.removeWhere(u.t(k.table), x -> eq(x, "flowDay", day));
        long id = r.db.next();
        if (k == WEIGHT) rec.addProperty(k.id, String.valueOf(id)); else rec.addProperty(k.id, id);
        rec.addProperty("userCode", u.code);
        u.t(k.table).add(rec);
    }

    private static void update(Req r, Kind k, JsonObject b) {
        JsonObject rec = find(r.user(), k, b);
        if (rec == null) {
            if (!k.onePerDay) throw new Fail("记录不存在");
            add(r, k, b);
            return;
        }
        for (Map.Entry<String, JsonElement> e : b.entrySet())
            if (!e.getValue().isJsonNull() && !e.getKey().equals(k.id) && !e.getKey().equals("userCode"))
                rec.add(e.getKey().equals("pdDate") ? "flowDay" : e.getKey(), e.getValue());
        r.msg = "修改成功";
    }

    private static JsonObject find(Store.User u, Kind k, JsonObject b) {
        Long id = lng(b, k.id);
        for (JsonObject x : u.t(k.table)) {
            if (id != null && id != 0 ? id.equals(lng(x, k.id)) : k.onePerDay && eq(x, "flowDay", first(str(b, "flowDay"), str(b, "pdDate"), today())))
                return x;
        }
        return null;
    }

    private static void delete(Req r, Kind k, JsonObject b) {
        Set<Long> ids = new HashSet<>();
        if (b.has("ids") && b.get("ids").isJsonArray()) for (JsonElement e : b.getAsJsonArray("ids")) ids.add(e.getAsLong());
        for (String key : new String[]{"id", k.id}) if (lng(b, key) != null && lng(b, key) != 0) ids.add(lng(b, key));
        String day = str(b, "flowDay");
        boolean byDay = ids.isEmpty() && k.onePerDay && day != null;
        if (!Store.removeWhere(r.user().t(k.table), x -> ids.contains(lng(x, k.id)) || byDay && eq(x, "flowDay", day)))
            throw new Fail("记录不存在");
        r.msg = "删除成功";
    }

    /** {pdDate}: that day's records; {startDate, endDate}: per-day totals (water, urine) or the records in range. */
    private static JsonArray list(Store.User u, Kind k, JsonObject b, boolean v2) {
        String day = str(b, "pdDate");
        List<JsonObject> out = new ArrayList<>();
        Comparator<JsonObject> order = Comparator.comparing((JsonObject x) -> first(str(x, "flowDay"), ""))
                .thenComparing(x -> k.time == null ? "" : first(str(x, k.time), ""))
                .thenComparing(x -> lng(x, k.id) == null ? 0L : lng(x, k.id));
        if (day != null) {
            out.addAll(onDay(u.t(k.table), day));
            out.sort(order);
            return arr(out);
        }
        String from = str(b, "startDate"), to = str(b, "endDate");
        for (JsonObject x : u.t(k.table)) if (inRange(str(x, "flowDay"), from, to)) out.add(x);
        out.sort(order);
        if (k.sum) {
            TreeMap<String, JsonObject> perDay = new TreeMap<>();
            for (JsonObject x : out) {
                JsonObject t = perDay.computeIfAbsent(str(x, "flowDay"), d -> o("flowDay", d, k.value, "0"));
                t.addProperty(k.value, n(num(t, k.value) + value(x, k.value)).getAsString());
                if (str(x, k.time) != null) t.addProperty(k.time, str(x, k.time));
                if (k == URINE) t.addProperty("id", 0);
            }
            out = new ArrayList<>(perDay.values());
        }
        if (v2 || k == BLOOD) Collections.reverse(out); // newest first: the v2 lists show it so, the blood pressure curve reverses it
        return arr(out);
    }

    private static JsonObject todaySummary(Req r) {
        Store.User u = r.user();
        String d = isoDay(first(r.s("pdDate"), today()));
        List<JsonObject> pd = onDay(u.t("pd"), d), blood = onDay(u.t("blood"), d), water = onDay(u.t("water"), d),
                urine = onDay(u.t("urine"), d), weight = onDay(u.t("weight"), d);
        JsonObject latest = null;
        for (JsonObject x : blood) if (latest == null || lng(x, "id") > lng(latest, "id")) latest = x;
        return o("flowNum", pd.size(), "flowOverVolumeTotal", total(pd, "flowOverVolume"),
                "bloodNum", blood.size(), "bloodHigh", latest == null ? null : numOrText(latest, "highBloodPre"),
                "bloodLow", latest == null ? null : numOrText(latest, "lowBloodPre"),
                "waterVolumeNum", water.size(), "waterVolumeTotal", total(water, "water"),
                "urineVolumeNum", urine.size(), "urineVolumeTotal", total(urine, "urine"),
                "urineStatus", u.urineStatus.get(d), "weight", weight.isEmpty() ? null : numOrText(weight.get(weight.size() - 1), "weight"));
    }

    /** A day as yyyy-MM-dd; the calendar page sends "2026/3/5". */
    private static String isoDay(String day) {
        if (!day.matches("\\d{4}[/-]\\d{1,2}[/-]\\d{1,2}")) return day;
        String[] p = day.split("[/-]");
        return String.format("%s-%02d-%02d", p[0], Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    // ---- dialysis exchanges ----

    private static Object submit(Req r) {
        Store.User u = r.user();
        JsonObject b = r.b();
        List<JsonObject> pd = u.t("pd");
        String start = str(b, "flowStartTime");
        String day = first(str(b, "pdDate"), str(b, "flowDay"), start != null && start.length() >= 10 ? start.substring(0, 10) : null, today());
        if (empty(start)) throw new Fail("请选择透析开始时间");
        Long id = pdId(b);
        JsonObject rec = null;
        if (id == null) {
            for (JsonObject x : onDay(pd, day)) if (start != null && eq(x, "flowStartTime", start)) throw new Fail("该时间已有透析记录");
            id = r.db.next();
            rec = new JsonObject();
            pd.add(rec);
        } else {
            for (JsonObject x : pd) if (id.equals(lng(x, "udId"))) rec = x;
            if (rec == null) throw new Fail("记录不存在");
        }
        for (Map.Entry<String, JsonElement> e : b.entrySet()) if (!e.getValue().isJsonNull()) rec.add(e.getKey(), e.getValue());
        for (String v : VOLUMES) if (Double.valueOf(-99999).equals(num(rec, v))) rec.remove(v);
        rec.addProperty("udId", id);
        rec.addProperty("userUdId", id);
        rec.addProperty("pdDate", day);
        rec.addProperty("flowDay", day);
        if ((!rec.has("pics") || rec.getAsJsonArray("pics").size() == 0) && rec.has("picList")) rec.add("pics", rec.get("picList"));
        String fillStart = plusMinutes(str(rec, "flowStartTime"), lng0(rec, "flowTimeLength"));
        if (fillStart != null) {
            rec.addProperty("fillStartTime", fillStart);
            rec.addProperty("fillEndTime", plusMinutes(fillStart, lng0(rec, "fillTimeLength")));
        }
        JsonObject prev = neighbour(pd, str(rec, "flowStartTime"), id, true);
        if (!rec.has("flowOverVolume") && num(rec, "flowVolume") != null && prev != null && num(prev, "flowInjectVolume") != null)
            rec.add("flowOverVolume", n(num(rec, "flowVolume") - num(prev, "flowInjectVolume")));
        r.msg = "保存成功";
        return o("udId", id, "userUdId", id);
    }

    /** The exchange id of a body: userUdId, else udId; null (a new exchange) when absent or -1. */
    private static Long pdId(JsonObject b) {
        for (String k : new String[]{"userUdId", "udId"}) {
            Long v = lng(b, k);
            if (v != null && v >= 0) return v;
        }
        return null;
    }

    /** The exchange just before (or after) a start time, over all days, leaving out the exchange itself. */
    private static JsonObject neighbour(List<JsonObject> pd, String start, Long self, boolean before) {
        JsonObject best = null;
        if (start != null) for (JsonObject x : pd) {
            String s = str(x, "flowStartTime");
            if (s == null || (self != null && self.equals(lng(x, "udId")))) continue;
            int c = s.compareTo(start);
            if (before ? c < 0 && (best == null || s.compareTo(str(best, "flowStartTime")) > 0)
                    : c > 0 && (best == null || s.compareTo(str(best, "flowStartTime")) < 0)) best = x;
        }
        return best;
    }

    /** Per day with exchanges (and, for the chart, with urine) in range: the day's exchanges and totals. */
    private static JsonArray flowDays(Store.User u, JsonObject b, boolean desc, boolean chart) {
        String from = str(b, "startDate"), to = str(b, "endDate");
        TreeMap<String, List<JsonObject>> byDay = new TreeMap<>();
        for (JsonObject x : u.t("pd")) if (inRange(str(x, "pdDate"), from, to)) byDay.computeIfAbsent(str(x, "pdDate"), d -> new ArrayList<>()).add(x);
        if (chart) for (JsonObject x : u.t("urine")) if (inRange(str(x, "flowDay"), from, to)) byDay.computeIfAbsent(str(x, "flowDay"), d -> new ArrayList<>());
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byDay.entrySet()) {
            List<JsonObject> items = new ArrayList<>();
            double sum = 0;
            int i = 0;
            for (JsonObject x : sortedPd(e.getValue())) {
                sum += value(x, "flowOverVolume");
                items.add(o("flowDay", String.valueOf(++i), "glucose", str(x, "glucose"), "calcium", str(x, "calcium"), "userUdId", lng(x, "udId"),
                        "baseOn", lng(x, "baseOn"), "flowVolume", str(x, "flowVolume"), "flowInjectVolume", str(x, "flowInjectVolume"),
                        "flowOverVolume", str(x, "flowOverVolume"), "flowStartTime", str(x, "flowStartTime"), "flowTimeLength", str(x, "flowTimeLength"),
                        "stayBellyLength", num(x, "stayBellyLength") == null ? null : num(x, "stayBellyLength").intValue(),
                        "pics", x.has("pics") ? x.get("pics") : new JsonArray()));
            }
            if (desc) Collections.reverse(items); // newest first, each bag keeping its number in time order
            JsonObject d = o("pdDate", e.getKey(), "flowSum", n(sum).getAsString(), "flowDayList", arr(items));
            if (chart) {
                double urine = 0;
                for (JsonObject x : onDay(u.t("urine"), e.getKey())) urine += value(x, "urine");
                d.addProperty("flowAddUrineSum", n(sum + urine).getAsString());
            }
            out.add(d);
        }
        if (desc) Collections.reverse(out);
        return arr(out);
    }

    private static List<JsonObject> sortedPd(List<JsonObject> pd) {
        List<JsonObject> out = new ArrayList<>(pd);
        out.sort(Comparator.comparing(x -> first(str(x, "flowStartTime"), "")));
        return out;
    }

    // ---- weekly remarks ----

    /** save/day and update: each remark is kept once per user, week and type (by id when the id is known). */
    private static Object saveRemarks(Req r) {
        Store.User u = r.user();
        List<JsonElement> items = new ArrayList<>();
        if (r.body.isJsonArray()) for (JsonElement e : r.body.getAsJsonArray()) items.add(e); else items.add(r.b());
        for (JsonElement e : items) {
            JsonObject b = e.getAsJsonObject(), rec = null;
            for (JsonObject x : u.t("remark")) if (eq(x, "id", str(b, "id"))) rec = x;
            if (rec == null) for (JsonObject x : u.t("remark"))
                if (eq(x, "mondayDate", str(b, "mondayDate")) && eq(x, "remarkType", str(b, "remarkType"))) rec = x;
            if (rec == null) {
                rec = o("id", String.valueOf(r.db.next()), "createTime", now());
                u.t("remark").add(rec);
            }
            for (Map.Entry<String, JsonElement> f : b.entrySet())
                if (!f.getValue().isJsonNull() && !f.getKey().equals("id") && !f.getKey().equals("createTime")) rec.add(f.getKey(), f.getValue());
            rec.addProperty("userCode", u.code);
            if (b.has("tagPicList") && b.get("tagPicList").isJsonArray()) {
                JsonArray pics = new JsonArray();
                for (JsonElement p : b.getAsJsonArray("tagPicList")) {
                    JsonObject pic = p.getAsJsonObject().deepCopy();
                    if (empty(str(pic, "id"))) pic.addProperty("id", String.valueOf(r.db.next()));
                    String url = str(pic, "tagPic");
                    if (url != null && url.contains("/files/")) pic.addProperty("tagPic", "files*" + url.substring(url.lastIndexOf("/files/") + 7));
                    pic.addProperty("remarkId", str(rec, "id"));
                    pics.add(pic);
                }
                rec.add("tagPicList", pics);
            }
        }
        r.msg = "保存成功";
        return null;
    }

    /** Pictures are stored as "files*<name>" and go out as "<url>*files*<name>": the app shows the url and sends the rest back. */
    private static JsonObject withPicUrls(Req r, JsonObject remark) {
        JsonObject copy = remark.deepCopy();
        if (copy.has("tagPicList") && copy.get("tagPicList").isJsonArray()) for (JsonElement p : copy.getAsJsonArray("tagPicList")) {
            String stored = str(p.getAsJsonObject(), "tagPic");
            if (stored != null && stored.contains("*")) p.getAsJsonObject().addProperty("tagPic", r.base() + stored.replace('*', '/') + "*" + stored);
        }
        return copy;
    }

    private static String sunday(JsonObject remark) {
        String s = str(remark, "sundayDate");
        if (s != null) return s;
        try { return LocalDate.parse(str(remark, "mondayDate")).plusDays(6).toString(); } catch (Exception e) { return ""; }
    }

    /** Tags joined by ",", each once. */
    private static String join(String a, String b) {
        Set<String> tags = new LinkedHashSet<>();
        for (String s : ((a == null ? "" : a) + "," + (b == null ? "" : b)).split(",")) if (!s.trim().isEmpty()) tags.add(s.trim());
        return String.join(",", tags);
    }

    // ---- shared ----

    private static List<JsonObject> onDay(List<JsonObject> records, String day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : records) if (day != null && day.equals(first(str(x, "flowDay"), str(x, "pdDate")))) out.add(x);
        return out;
    }

    private static double value(JsonObject x, String k) { Double d = num(x, k); return d == null ? 0 : d; }

    private static long lng0(JsonObject x, String k) { Long v = lng(x, k); return v == null ? 0 : v; }

    /** Sum of a field over records as text ("500", like the records' own values), or null when none of them has it. */
    private static JsonElement total(List<JsonObject> records, String k) {
        double sum = 0;
        boolean any = false;
        for (JsonObject x : records) if (num(x, k) != null) { sum += num(x, k); any = true; }
        return any ? new JsonPrimitive(n(sum).getAsString()) : null;
    }

    /** A value as text: the day summary's fields are Object in the app, which shows them as they come. */
    private static JsonElement numOrText(JsonObject x, String k) {
        return num(x, k) != null ? new JsonPrimitive(n(num(x, k)).getAsString()) : x.get(k);
    }
}
