// Part of the stand-in for the exam site's servers (see StubServer): the question-bank host api.exambank.example
// that the app's TikuApi calls, here its subject (tag) endpoints and the exam time. Subjects are
// data/subjects.json, groups each with a childList of subjects; a user's chosen subjects are the "tags" array and
// "defaultTag" of the user in data/users.json. Exam dates are data/examtimes.json; dates written "MM-dd HH:mm:ss"
// fall in the coming exam year (the first year whose exam start is still ahead).
package server;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

final class TikuHandlers {

    private static final String HOST = "api.exambank.example";

    private TikuHandlers() {
    }

    static void register() {
        StubServer.route(HOST, "/tiku/category/tags", TikuHandlers::tags);
        StubServer.route(HOST, "/tiku/category/userlabels", TikuHandlers::userLabels);
        StubServer.route(HOST, "/tiku/usertag/addusertag", TikuHandlers::addUserTag);
        StubServer.route(HOST, "/tiku/usertag/delusertag", TikuHandlers::deleteUserTag);
        StubServer.route(HOST, "/tiku/usertag/setdefaulttag", TikuHandlers::setDefaultTag);
        StubServer.route(HOST, "/news/examtime", TikuHandlers::examTime);
    }

    /** The subject (a group's child) with this classId, or null. */
    static JSONObject subject(String classId) {
        JSONArray groups = Store.array("subjects");
        for (int i = 0; i < groups.length(); i++) {
            JSONObject found = Store.find(groups.optJSONObject(i).optJSONArray("childList"), "classId", classId);
            if (found != null)
                return found;
        }
        return null;
    }

    private static JSONArray tagsOf(JSONObject user) {
        if (user.optJSONArray("tags") == null)
            Store.set(user, "tags", new JSONArray());
        return user.optJSONArray("tags");
    }

    private static boolean hasTag(JSONObject user, String classId) {
        JSONArray tags = tagsOf(user);
        for (int i = 0; i < tags.length(); i++)
            if (tags.optString(i).equals(classId))
                return true;
        return false;
    }

    /** Groups with their subjects marked isUserLable for the user; onlyChosen keeps chosen subjects only. */
    private static JSONArray groups(JSONObject user, boolean onlyChosen) {
        JSONArray out = new JSONArray();
        JSONArray groups = Store.array("subjects");
        for (int i = 0; i < groups.length(); i++) {
            JSONObject group = groups.optJSONObject(i);
            JSONArray children = new JSONArray();
            for (int j = 0; j < group.optJSONArray("childList").length(); j++) {
                JSONObject child = group.optJSONArray("childList").optJSONObject(j);
                boolean chosen = user != null && hasTag(user, child.optString("classId"));
                if (chosen || !onlyChosen) {
                    JSONObject copy = Store.pick(child, "classId", "parentId", "classCname", "classEname", "newsClassId", "courseClassId");
                    Store.set(copy, "isUserLable", chosen);
                    children.put(copy);
                }
            }
            if (children.length() > 0 || !onlyChosen) {
                JSONObject copy = Store.pick(group, "classId", "parentId", "classCname", "classEname", "newsClassId", "courseClassId");
                Store.set(copy, "childList", children);
                out.put(copy);
            }
        }
        return out;
    }

    // all subject groups; with a user, the chosen subjects are marked
    static void tags(Call c) {
        c.ok(groups(c.user(), false));
    }

    // the user's chosen subjects by group, and the default one
    static void userLabels(Call c) {
        JSONObject user = c.needUser();
        JSONObject list = new JSONObject();
        Store.set(list, "defautAppId", user.optString("defaultTag"));
        Store.set(list, "cateList", groups(user, true));
        c.ok(list);
    }

    // classId
    static void addUserTag(Call c) {
        JSONObject user = c.needUser();
        String classId = c.param("classId");
        if (subject(classId) == null) {
            c.fail(Call.REFUSED, "没有这个科目");
        } else if (hasTag(user, classId)) {
            c.ok("已添加过该科目", "");
        } else {
            tagsOf(user).put(classId);
            if (user.optString("defaultTag").length() == 0)
                Store.set(user, "defaultTag", classId);
            c.ok("添加成功", "");
        }
    }

    // classId
    static void deleteUserTag(Call c) {
        JSONObject user = c.needUser();
        String classId = c.param("classId");
        JSONArray tags = tagsOf(user);
        JSONArray kept = new JSONArray();
        for (int i = 0; i < tags.length(); i++)
            if (!tags.optString(i).equals(classId))
                kept.put(tags.optString(i));
        if (kept.length() == tags.length()) {
            c.fail(Call.REFUSED, "未添加该科目");
            return;
        }
        Store.set(user, "tags", kept);
        if (user.optString("defaultTag").equals(classId))
            Store.set(user, "defaultTag", kept.length() > 0 ? kept.optString(0) : "");
        c.ok("删除成功", "");
    }

    // classId: becomes the default (and chosen, if it was not)
    static void setDefaultTag(Call c) {
        JSONObject user = c.needUser();
        String classId = c.param("classId");
        if (subject(classId) == null) {
            c.fail(Call.REFUSED, "没有这个科目");
            return;
        }
        if (!hasTag(user, classId))
            tagsOf(user).put(classId);
        Store.set(user, "defaultTag", classId);
        c.ok("设置成功", "");
    }

    // classid (subject classId or its newsClassId), areaid (area id or areaCode): that area's dates first, then
    // the nationwide ones (areaId "0"); none -> 10007
    static void examTime(Call c) {
        String classId = c.param("classid");
        String areaId = c.param("areaid");
        JSONObject area = Store.find(Store.array("areas"), "id", areaId);
        if (area == null)
            area = Store.find(Store.array("areas"), "areaCode", areaId);
        JSONArray local = new JSONArray();
        JSONArray national = new JSONArray();
        JSONArray times = Store.array("examtimes");
        for (int i = 0; i < times.length(); i++) {
            JSONObject t = times.optJSONObject(i);
            JSONObject subject = subject(t.optString("classId"));
            if (!t.optString("classId").equals(classId) && (subject == null || !subject.optString("newsClassId").equals(classId)))
                continue;
            if (area != null && t.optString("areaId").equals(area.optString("id")))
                local.put(dated(t));
            else if (t.optString("areaId").equals("0"))
                national.put(dated(t));
        }
        for (int i = 0; i < national.length(); i++)
            local.put(national.opt(i));
        if (local.length() == 0)
            c.fail(Call.NO_DATA, "暂无考试时间");
        else
            c.ok(local);
    }

    private static JSONObject dated(JSONObject t) {
        SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        int year = Calendar.getInstance().get(Calendar.YEAR);
        try {
            if (t.optString("ksStartTime").length() == 14 && full.parse(year + "-" + t.optString("ksStartTime")).before(new Date()))
                year++;
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(e);
        }
        JSONObject out = new JSONObject();
        for (Iterator<String> keys = t.keys(); keys.hasNext(); ) {
            String key = keys.next();
            String value = t.optString(key);
            Store.set(out, key, value.matches("\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d") ? year + "-" + value : t.opt(key));
        }
        return out;
    }
}
