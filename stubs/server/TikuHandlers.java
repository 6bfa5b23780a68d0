// Part of the stand-in for the exam site's servers (see StubServer): the question-bank host api.exambank.example
// that the app's TikuApi calls, here its subject (tag) endpoints, the exam time and the question bank's lists:
// categories, daily sets of a date, chapters, papers with their filters and detail, a class's own (VIP) papers,
// the user's classes, the wrong-question book by type and chapter, and the study report. Papers with
// "myClassIds" are kept for the students of those classes (shop ids of paid orders). Subjects are
// data/subjects.json, groups each with a childList of subjects; a user's chosen subjects are the "tags" array and
// "defaultTag" of the user in data/users.json. Exam dates are data/examtimes.json; dates written "MM-dd HH:mm:ss"
// fall in the coming exam year (the first year whose exam start is still ahead).
package server;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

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
        StubServer.route(HOST, "/tiku/category/getCategory", TikuHandlers::category);
        StubServer.route(HOST, "/tiku/category/miniNav", TikuHandlers::miniNav);
        StubServer.route(HOST, "/tiku/daily", TikuHandlers::dailies);
        StubServer.route(HOST, "/tiku/chapter", TikuHandlers::chapters);
        StubServer.route(HOST, "/tiku/chapter/detail", TikuHandlers::chapterDetail);
        StubServer.route(HOST, "/tiku/exam", TikuHandlers::exam);
        StubServer.route(HOST, "/tiku/exam/checkdo", TikuHandlers::checkDo);
        StubServer.route(HOST, "/tiku/exam/getcourses", TikuHandlers::courses);
        StubServer.route(HOST, "/tiku/exam/getzhuanshulist", TikuHandlers::vipPapers);
        StubServer.route(HOST, "/tiku/history/error/getcondition", TikuHandlers::errorCondition);
        StubServer.route(HOST, "/tiku/history/error/type", TikuHandlers::errorTypes);
        StubServer.route(HOST, "/tiku/history/error/chapter", TikuHandlers::errorChapters);
        StubServer.route(HOST, "/tiku/report/GetReportResult", TikuHandlers::report);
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
    // ---- question bank: subjects, dailies, chapters, papers, wrong-question book, report ----

    /** A subject group or a subject (child) with this classId, or null. */
    private static JSONObject classNode(String classId) {
        JSONObject group = Store.find(Store.array("subjects"), "classId", classId);
        return group != null ? group : subject(classId);
    }

    private static JSONArray childrenOf(JSONObject node) {
        return node.optJSONArray("childList") == null ? new JSONArray() : node.optJSONArray("childList");
    }

    /** Every answer the user has given in practice (papers, dailies, chapters), by examId; the last one counts. */
    static Map<Integer, String> answered(JSONObject user) {
        Map<Integer, String> out = new LinkedHashMap<Integer, String>();
        JSONArray logs = Store.array("tiku_logs");
        for (int i = 0; user != null && i < logs.length(); i++) {
            JSONObject log = logs.optJSONObject(i);
            if (!log.optString("userId").equals(user.optString("userId")))
                continue;
            JSONObject answers = log.optJSONObject("answers");
            for (Iterator<String> keys = answers.keys(); keys.hasNext(); ) {
                String examId = keys.next();
                out.put(Integer.valueOf(examId), answers.optString(examId));
            }
        }
        return out;
    }

    /** Questions of the chapter and its sub-chapters. */
    static List<JSONObject> chapterQuestions(JSONObject chapter) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        JSONArray questions = Store.array("tiku_questions");
        for (int i = 0; i < questions.length(); i++) {
            JSONObject q = questions.optJSONObject(i);
            JSONObject own = Store.find(Store.array("tiku_chapters"), "chapterId", q.optString("chapterId"));
            for (; own != null; own = Store.find(Store.array("tiku_chapters"), "chapterId", own.optString("parentId"))) {
                if (own.optInt("chapterId") == chapter.optInt("chapterId")) {
                    out.add(q);
                    break;
                }
            }
        }
        return out;
    }

    static List<JSONObject> subChapters(int classId, int parentId) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        JSONArray chapters = Store.array("tiku_chapters");
        for (int i = 0; i < chapters.length(); i++) {
            JSONObject ch = chapters.optJSONObject(i);
            if (ch.optInt("classId") == classId && ch.optInt("parentId") == parentId)
                out.add(ch);
        }
        return out;
    }

    // classId: the subject as a category, with its sub-subjects (a group's subjects) as children
    static void category(Call c) {
        JSONObject node = classNode(c.param("classId"));
        JSONArray out = new JSONArray();
        if (node != null) {
            JSONObject item = categoryItem(node);
            JSONArray children = new JSONArray();
            for (int i = 0; i < childrenOf(node).length(); i++)
                children.put(categoryItem(childrenOf(node).optJSONObject(i)));
            Store.set(item, "childrenList", children);
            out.put(item);
        }
        c.ok(out);
    }

    private static JSONObject categoryItem(JSONObject node) {
        JSONObject item = new JSONObject();
        Store.set(item, "classId", node.optInt("classId"));
        Store.set(item, "className", node.optString("classCname"));
        Store.set(item, "parentId", node.optInt("parentId"));
        return item;
    }

    // classid: the sub-subjects of a subject group, as tabs
    static void miniNav(Call c) {
        JSONObject node = classNode(c.param("classid"));
        JSONArray out = new JSONArray();
        for (int i = 0; node != null && i < childrenOf(node).length(); i++)
            out.put(Store.pick(childrenOf(node).optJSONObject(i), "classId", "classCname"));
        c.ok(out);
    }

    // classId, date (yyyy-MM-dd): the subject's daily sets of that day (dayOffset = days before today), each with
    // how many users handed it in, their mean share of right answers and how many the user has answered
    static void dailies(Call c) {
        JSONObject user = c.user();
        int offset;
        try {
            long day = 24L * 60 * 60 * 1000;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            offset = (int) ((format.parse(format.format(new Date())).getTime() - format.parse(c.param("date")).getTime() + day / 2) / day);
        } catch (java.text.ParseException e) {
            c.fail(Call.REFUSED, "日期格式不对");
            return;
        }
        JSONObject subject = subject(c.param("classId"));
        JSONArray out = new JSONArray();
        for (JSONObject d : TikuDoHandlers.dailySets(c.param("classId"), offset)) {
            int handedIn = 0;
            double rightShare = 0;
            JSONArray logs = Store.array("tiku_logs");
            for (int j = 0; j < logs.length(); j++) {
                JSONObject log = logs.optJSONObject(j);
                if (log.optString("kind").equals("daily") && log.optInt("typeId") == d.optInt("dailyId")
                        && log.optInt("status") == TikuDoHandlers.HANDED_IN) {
                    handedIn++;
                    rightShare += log.optDouble("rightNum") / log.optJSONArray("examIds").length();
                }
            }
            JSONObject mine = user == null ? null : TikuDoHandlers.latestLog(user, "daily", d.optInt("dailyId"));
            JSONObject item = new JSONObject();
            Store.set(item, "id", d.optInt("dailyId"));
            Store.set(item, "classCname", subject == null ? d.optString("title") : subject.optString("classCname"));
            Store.set(item, "addTime", c.param("date"));
            Store.set(item, "count", handedIn);
            Store.set(item, "avgCorrect", handedIn == 0 ? 0 : rightShare / handedIn);
            Store.set(item, "doneCount", mine == null ? 0 : mine.optJSONObject("answers").length());
            Store.set(item, "isUserDaily", mine != null);
            out.put(item);
        }
        c.ok(out);
    }

    // classId, secondId, thirdId (a chosen sub-subject, 0 none): the subject's chapters with sections, each with
    // its question count and how many of them the user has answered and has in the wrong-question book
    static void chapters(Call c) {
        int classId = c.intParam("thirdId", 0) > 0 ? c.intParam("thirdId", 0)
                : c.intParam("secondId", 0) > 0 ? c.intParam("secondId", 0) : c.intParam("classId", 0);
        JSONObject user = c.user();
        Map<Integer, String> done = answered(user);
        JSONArray out = new JSONArray();
        for (JSONObject ch : subChapters(classId, 0))
            out.put(chapterItem(ch, user, done));
        JSONObject list = new JSONObject();
        Store.set(list, "chapterList", out);
        c.ok(list);
    }

    private static JSONObject chapterItem(JSONObject chapter, JSONObject user, Map<Integer, String> done) {
        List<JSONObject> questions = chapterQuestions(chapter);
        int doneNum = 0;
        int errorNum = 0;
        for (JSONObject q : questions) {
            if (done.containsKey(q.optInt("examId")))
                doneNum++;
            if (user != null && TikuDoHandlers.wrong(user, q.optInt("examId")) != null)
                errorNum++;
        }
        JSONObject item = new JSONObject();
        Store.set(item, "chapterId", chapter.optInt("chapterId"));
        Store.set(item, "chapterName", chapter.optString("chapterName"));
        Store.set(item, "examNum", questions.size());
        Store.set(item, "doneNum", doneNum);
        Store.set(item, "errorNum", errorNum);
        JSONArray children = new JSONArray();
        for (JSONObject sub : subChapters(chapter.optInt("classId"), chapter.optInt("chapterId")))
            children.put(chapterItem(sub, user, done));
        Store.set(item, "childList", children);
        return item;
    }

    /** Names of the question types (examType). */
    private static final String[] TYPE_NAMES = {"单选题", "单选题", "多选题", "不定项选择题", "判断题", "简答题", "计算题", "案例分析题"};
    /** How many questions a chapter practice may take. */
    private static final int[] PRACTICE_SIZES = {5, 10, 20};

    // chapterId: what a chapter practice can be set to: sizes, the years and the question types of its questions
    static void chapterDetail(Call c) {
        JSONObject chapter = Store.find(Store.array("tiku_chapters"), "chapterId", c.param("chapterId"));
        if (chapter == null) {
            c.fail(Call.NO_DATA, "章节不存在");
            return;
        }
        TreeSet<Integer> years = new TreeSet<Integer>();
        TreeMap<Integer, String> types = new TreeMap<Integer, String>();
        for (JSONObject q : chapterQuestions(chapter)) {
            int type = q.optInt("examType");
            years.add(q.optInt("year"));
            types.put(type, type < TYPE_NAMES.length ? TYPE_NAMES[type] : "其他题型");
        }
        c.ok(practiceChoices(years, types));
    }

    /** What a chapter practice can be set to: sizes, the years (newest first) and the question types with their names. */
    static JSONObject practiceChoices(TreeSet<Integer> years, TreeMap<Integer, String> types) {
        JSONArray sizes = new JSONArray();
        for (int size : PRACTICE_SIZES)
            sizes.put(size);
        JSONArray typeNames = new JSONArray();
        for (Map.Entry<Integer, String> type : types.entrySet()) {
            JSONObject t = new JSONObject();
            Store.set(t, "typeId", type.getKey());
            Store.set(t, "typeName", type.getValue());
            typeNames.put(t);
        }
        JSONObject list = new JSONObject();
        Store.set(list, "qNum", sizes);
        Store.set(list, "years", new JSONArray(years.descendingSet()));
        Store.set(list, "qTypesName", typeNames);
        return list;
    }

    /** A paper as a list row; completedTf 1 once the user has handed it in. */
    private static JSONObject paperItem(JSONObject p, JSONObject user) {
        JSONObject log = user == null ? null : TikuDoHandlers.latestLog(user, "paper", p.optInt("paperId"));
        JSONObject item = Store.pick(p, "paperId", "paperName", "score", "examTime", "clickNum", "year", "areaCode");
        Store.set(item, "id", p.optInt("paperId"));
        Store.set(item, "addDate", p.optString("addTime"));
        Store.set(item, "questionNum", p.optJSONArray("examIds").length());
        Store.set(item, "completedTf", log != null && log.optInt("status") == TikuDoHandlers.HANDED_IN ? 1 : 0);
        Store.set(item, "isRec", String.valueOf(p.optBoolean("isRec")));
        Store.set(item, "isNew", String.valueOf(p.optBoolean("isNew")));
        Store.set(item, "isCourse", String.valueOf(p.optBoolean("isCourse")));
        return item;
    }

    /** The open papers (not a class's own) of the subject (or its sub-subjects) of one kind: examType 2 past papers, else mock ones. */
    private static List<JSONObject> papers(int classId, int examType) {
        JSONObject node = classNode(String.valueOf(classId));
        List<JSONObject> out = new ArrayList<JSONObject>();
        JSONArray papers = Store.array("tiku_papers");
        for (int i = 0; i < papers.length(); i++) {
            JSONObject p = papers.optJSONObject(i);
            boolean inSubject = p.optInt("classId") == classId
                    || (node != null && Store.find(childrenOf(node), "classId", p.optString("classId")) != null);
            if (inSubject && p.optJSONArray("myClassIds") == null && (p.optInt("type") == 2) == (examType == 2))
                out.add(p);
        }
        return out;
    }

    private static JSONArray page(List<JSONObject> papers, JSONObject user, int page, int size) {
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < papers.size() && i < page * size; i++)
            out.put(paperItem(papers.get(i), user));
        return out;
    }

    // paperId alone: the paper's detail (getExam); with childId: papers by filter (sub-subject childId or kmId,
    // year yearCode, area areaCode, 0 any), page pageIndex; else the first page with the filter choices
    static void exam(Call c) {
        JSONObject user = c.user();
        if (c.param("classId").length() == 0) {
            paperDetail(c);
            return;
        }
        List<JSONObject> all = papers(c.intParam("classId", 0), c.intParam("examType", 0));
        int size = c.intParam("pageSize", 10) > 0 ? c.intParam("pageSize", 10) : 10;
        if (c.param("childId").length() > 0) {
            int sub = c.intParam("kmId", 0) > 0 ? c.intParam("kmId", 0) : c.intParam("childId", 0);
            List<JSONObject> chosen = new ArrayList<JSONObject>();
            for (JSONObject p : all) {
                if ((sub <= 0 || p.optInt("classId") == sub || p.optInt("kmId") == sub)
                        && (c.intParam("yearCode", 0) <= 0 || p.optInt("year") == c.intParam("yearCode", 0))
                        && (c.intParam("areaCode", 0) <= 0 || p.optInt("areaCode") == c.intParam("areaCode", 0)))
                    chosen.add(p);
            }
            int pageIndex = Math.max(c.intParam("pageIndex", 1), 1);
            c.okPaged(chosen.size(), pageIndex, size, page(chosen, user, pageIndex, size));
            return;
        }
        TreeSet<Integer> years = new TreeSet<Integer>();
        TreeSet<Integer> areaCodes = new TreeSet<Integer>();
        for (JSONObject p : all) {
            years.add(p.optInt("year"));
            areaCodes.add(p.optInt("areaCode"));
        }
        JSONObject node = classNode(c.param("classId"));
        JSONArray examClass = new JSONArray();
        if (node != null) {
            JSONObject item = Store.pick(node, "classId", "parentId");
            Store.set(item, "clasName", node.optString("classCname"));
            JSONArray children = new JSONArray();
            for (int i = 0; i < childrenOf(node).length(); i++) {
                JSONObject child = Store.pick(childrenOf(node).optJSONObject(i), "classId", "parentId");
                Store.set(child, "clasName", childrenOf(node).optJSONObject(i).optString("classCname"));
                children.put(child);
            }
            Store.set(item, "childrenList", children);
            examClass.put(item);
        }
        JSONArray yearList = new JSONArray();
        for (int year : years.descendingSet())
            yearList.put(String.valueOf(year));
        JSONArray areas = new JSONArray();
        for (int code : areaCodes) {
            JSONObject area = Store.find(Store.array("areas"), "areaCode", String.valueOf(code));
            if (area == null) {
                area = new JSONObject();
                Store.set(area, "id", "0");
                Store.set(area, "areaName", "全国");
                Store.set(area, "areaCode", 0);
                Store.set(area, "orderID", "0");
            }
            areas.put(area);
        }
        JSONObject list = new JSONObject();
        Store.set(list, "examClass", examClass);
        Store.set(list, "years", yearList);
        Store.set(list, "areas", areas);
        Store.set(list, "paperList", page(all, user, 1, size));
        c.okPaged(all.size(), 1, size, list);
    }

    // paperId: the paper with its rules and per-type scores; each look counts a click. A class's own paper
    // (myClassIds) only for its buyers, here and in checkDo and TikuDoHandlers.examDo.
    private static void paperDetail(Call c) {
        JSONObject p = TikuDoHandlers.paper(c.param("paperId"));
        if (p == null) {
            c.fail(Call.NO_DATA, "试卷不存在");
            return;
        }
        if (!mayOpen(c.user(), p)) {
            c.fail(Call.REFUSED, "该试卷仅对本班学员开放");
            return;
        }
        Store.set(p, "clickNum", p.optInt("clickNum") + 1);
        JSONObject list = new JSONObject();
        Store.set(list, "paper", Store.pick(p, "paperId", "paperName", "examType", "score", "clickNum", "examTime", "commentNum", "year"));
        Store.set(list, "rules", p.optJSONArray("rules"));
        Store.set(list, "rulesScore", p.optJSONArray("rulesScore"));
        c.ok(list);
    }

    // paperId: flag 2 when the user's last attempt was handed in (a new one is a redo), else 1
    static void checkDo(Call c) {
        JSONObject user = c.needUser();
        JSONObject paper = TikuDoHandlers.paper(c.param("paperId"));
        if (paper == null) {
            c.fail(Call.NO_DATA, "试卷不存在");
            return;
        }
        if (!mayOpen(user, paper)) {
            c.fail(Call.REFUSED, "该试卷仅对本班学员开放");
            return;
        }
        JSONObject log = TikuDoHandlers.latestLog(user, "paper", c.intParam("paperId", 0));
        JSONObject list = new JSONObject();
        Store.set(list, "flag", log != null && log.optInt("status") == TikuDoHandlers.HANDED_IN ? 2 : 1);
        c.ok(list);
    }

    // classId: the user's paid classes (shop items of paid orders) of this subject
    static void courses(Call c) {
        JSONObject user = c.needUser();
        JSONObject subject = subject(c.param("classId"));
        JSONArray out = new JSONArray();
        JSONArray orders = Store.array("orders");
        for (int i = 0; subject != null && i < orders.length(); i++) {
            JSONObject order = orders.optJSONObject(i);
            if (!order.optString("userId").equals(user.optString("userId")) || order.optInt("stateTf") != 3)
                continue;
            for (int j = 0; j < order.optJSONArray("items").length(); j++) {
                JSONObject item = Store.find(Store.array("shop"), "id", order.optJSONArray("items").optString(j));
                if (item != null && item.optInt("isMyClass") == 1
                        && item.optString("classId").equals(subject.optString("courseClassId"))
                        && Store.find(out, "myClassId", item.optString("id")) == null) {
                    JSONObject myClass = new JSONObject();
                    Store.set(myClass, "classId", subject.optInt("classId"));
                    Store.set(myClass, "myClassName", item.optString("name"));
                    Store.set(myClass, "myClassId", item.optInt("id"));
                    out.put(myClass);
                }
            }
        }
        c.ok(out);
    }

    /** Whether the user may open the paper: any paper, but one with myClassIds only for a buyer of one of those classes. */
    static boolean mayOpen(JSONObject user, JSONObject paper) {
        JSONArray classes = paper.optJSONArray("myClassIds");
        for (int i = 0; classes != null && i < classes.length(); i++)
            if (ReviewHandlers.bought(user, classes.optString(i)))
                return true;
        return classes == null;
    }

    // classId, myClassId: the papers kept for that class's students
    static void vipPapers(Call c) {
        JSONObject user = c.needUser();
        JSONArray out = new JSONArray();
        JSONArray papers = Store.array("tiku_papers");
        for (int i = 0; i < papers.length(); i++) {
            JSONObject p = papers.optJSONObject(i);
            JSONArray classes = p.optJSONArray("myClassIds");
            for (int j = 0; classes != null && j < classes.length(); j++) {
                if (classes.optString(j).equals(c.param("myClassId")) && p.optString("classId").equals(c.param("classId"))
                        && ReviewHandlers.bought(user, c.param("myClassId")))
                    out.put(paperItem(p, user));
            }
        }
        JSONObject list = new JSONObject();
        Store.set(list, "paperList", out);
        c.ok(list);
    }

    /** The user's wrong questions of one question type within a subject, against the ones answered. */
    private static JSONArray errorStats(JSONObject user, int classId) {
        Map<Integer, String> done = answered(user);
        TreeSet<Integer> types = new TreeSet<Integer>();
        JSONArray questions = Store.array("tiku_questions");
        for (int i = 0; i < questions.length(); i++) {
            JSONObject q = questions.optJSONObject(i);
            if (q.optInt("classId") == classId && TikuDoHandlers.wrong(user, q.optInt("examId")) != null)
                types.add(q.optInt("examType"));
        }
        JSONArray out = new JSONArray();
        for (int type : types) {
            int errors = 0;
            int answered = 0;
            for (int i = 0; i < questions.length(); i++) {
                JSONObject q = questions.optJSONObject(i);
                if (q.optInt("classId") != classId || q.optInt("examType") != type)
                    continue;
                if (TikuDoHandlers.wrong(user, q.optInt("examId")) != null)
                    errors++;
                if (done.containsKey(q.optInt("examId")))
                    answered++;
            }
            JSONObject item = new JSONObject();
            Store.set(item, "examType", type);
            Store.set(item, "errorCount", errors);
            Store.set(item, "doneCount", Math.max(answered, errors));
            Store.set(item, "errorRate", errors * 100 / Math.max(answered, errors));
            out.put(item);
        }
        return out;
    }

    // classId: the wrong questions by type, with the subjects the user has wrong questions in
    static void errorCondition(Call c) {
        JSONObject user = c.needUser();
        JSONArray cates = new JSONArray();
        for (JSONObject q : TikuDoHandlers.bookQuestions("tiku_wrongs", user)) {
            if (Store.find(cates, "classId", q.optString("classId")) != null)
                continue;
            JSONObject cate = new JSONObject();
            Store.set(cate, "classId", q.optInt("classId"));
            Store.set(cate, "className", subject(q.optString("classId")) == null ? "" : subject(q.optString("classId")).optString("classCname"));
            cates.put(cate);
        }
        JSONObject list = new JSONObject();
        Store.set(list, "defaultId", c.intParam("classId", 0));
        Store.set(list, "erroList", errorStats(user, c.intParam("classId", 0)));
        Store.set(list, "cates", cates);
        c.ok(list);
    }

    // .../error/type/{classId}: the user's wrong questions of the subject by question type
    static void errorTypes(Call c) {
        c.ok(errorStats(c.needUser(), Integer.parseInt(c.path.substring(c.path.lastIndexOf('/') + 1))));
    }

    // .../error/chapter/{classId}: the subject's chapters (with sections) that hold wrong questions of the user
    static void errorChapters(Call c) {
        JSONObject user = c.needUser();
        int classId = Integer.parseInt(c.path.substring(c.path.lastIndexOf('/') + 1));
        Map<Integer, String> done = answered(user);
        JSONArray out = new JSONArray();
        for (JSONObject ch : subChapters(classId, 0)) {
            JSONObject item = errorChapter(ch, user, done);
            if (item.optInt("errorCount") > 0)
                out.put(item);
        }
        c.ok(out);
    }

    private static JSONObject errorChapter(JSONObject chapter, JSONObject user, Map<Integer, String> done) {
        int errors = 0;
        int answered = 0;
        for (JSONObject q : chapterQuestions(chapter)) {
            if (TikuDoHandlers.wrong(user, q.optInt("examId")) != null)
                errors++;
            if (done.containsKey(q.optInt("examId")))
                answered++;
        }
        JSONObject item = Store.pick(chapter, "chapterId", "chapterName", "parentId");
        Store.set(item, "errorCount", errors);
        Store.set(item, "doneCount", Math.max(answered, errors));
        JSONArray children = new JSONArray();
        for (JSONObject sub : subChapters(chapter.optInt("classId"), chapter.optInt("chapterId"))) {
            JSONObject child = errorChapter(sub, user, done);
            if (child.optInt("errorCount") > 0)
                children.put(child);
        }
        Store.set(item, "childChapterList", children);
        return item;
    }

    // classid: the user's study report for the subject: questions done and right share, papers and their mean
    // score, favourites and wrong questions, each compared with the other users of the subject
    static void report(Call c) {
        JSONObject user = c.needUser();
        int classId = c.intParam("classid", 0);
        JSONObject mine = reportOf(user, classId);
        int belowRate = 0;
        int belowScore = 0;
        int others = 0;
        JSONArray users = Store.array("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject other = users.optJSONObject(i);
            if (other.optString("userId").equals(user.optString("userId")))
                continue;
            JSONObject theirs = reportOf(other, classId);
            others++;
            if (theirs.optInt("rightRate") < mine.optInt("rightRate"))
                belowRate++;
            if (theirs.optDouble("userExamTopAvg") < mine.optDouble("userExamTopAvg"))
                belowScore++;
        }
        Store.set(mine, "ratePercentage", others == 0 ? 0 : belowRate * 100 / others);
        Store.set(mine, "scorePercentage", others == 0 ? 0 : belowScore * 100 / others);
        c.ok(mine);
    }

    private static JSONObject reportOf(JSONObject user, int classId) {
        int examSum = 0;
        int right = 0;
        int paperSum = 0;
        double scoreSum = 0;
        TreeSet<String> days = new TreeSet<String>();
        TreeSet<Integer> chapters = new TreeSet<Integer>();
        JSONArray logs = Store.array("tiku_logs");
        for (int i = 0; i < logs.length(); i++) {
            JSONObject log = logs.optJSONObject(i);
            if (!log.optString("userId").equals(user.optString("userId")) || log.optInt("classId") != classId)
                continue;
            JSONObject answers = log.optJSONObject("answers");
            examSum += answers.length();
            right += TikuDoHandlers.rightAnswers(answers);
            if (answers.length() > 0)
                days.add(log.optString("updateTime").substring(0, 10));
            if (log.optString("kind").equals("chapter"))
                chapters.add(log.optInt("typeId"));
            if (log.optString("kind").equals("paper") && log.optInt("status") == TikuDoHandlers.HANDED_IN) {
                paperSum++;
                scoreSum += log.optDouble("score");
            }
        }
        int favCount = 0;
        for (JSONObject q : TikuDoHandlers.bookQuestions("tiku_favorites", user))
            if (q.optInt("classId") == classId)
                favCount++;
        int errorCount = 0;
        for (JSONObject q : TikuDoHandlers.bookQuestions("tiku_wrongs", user))
            if (q.optInt("classId") == classId)
                errorCount++;
        int rightRate = examSum == 0 ? 0 : right * 100 / examSum;
        long scoreAvg = paperSum == 0 ? 0 : Math.round(scoreSum / paperSum);
        JSONObject r = new JSONObject();
        Store.set(r, "id", user.optString("userId") + "-" + classId);
        Store.set(r, "userId", user.optString("userId"));
        Store.set(r, "classId", String.valueOf(classId));
        Store.set(r, "chapterSum", String.valueOf(chapters.size()));
        Store.set(r, "examDaySum", String.valueOf(days.size()));
        Store.set(r, "paperSum", String.valueOf(paperSum));
        Store.set(r, "examSum", String.valueOf(examSum));
        Store.set(r, "errorCount", String.valueOf(errorCount));
        Store.set(r, "timeSum", "0");
        Store.set(r, "scoreSum", String.valueOf(Math.round(scoreSum)));
        Store.set(r, "favCount", String.valueOf(favCount));
        Store.set(r, "userExamTopAvg", String.valueOf(scoreAvg));
        Store.set(r, "rightRate", rightRate);
        Store.set(r, "levelMsg", rightRate >= 80 ? "优秀" : rightRate >= 60 ? "良好" : "有待提高");
        Store.set(r, "diligenceMsg", days.size() >= 5 ? "勤奋" : days.size() >= 2 ? "一般" : "偷懒");
        Store.set(r, "advice", examSum == 0 ? "还没有做题记录，先从章节练习开始吧"
                : rightRate >= 60 ? "正确率不错，多做模拟试卷巩固" : "正确率偏低，先复习错题本中的题目");
        return r;
    }
}
