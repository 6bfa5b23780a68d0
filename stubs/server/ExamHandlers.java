// Part of the stand-in for the exam site's servers (see StubServer): the newer question-bank host
// api.tiku-portal.example that the app's ExamApi calls, here doing questions: a paper's detail and rules, a paper
// page by page, chapter practice (set up and done), the daily sets (list by day, and one set's questions), answers
// saved and scored against the seed answers, and favourites.
// It serves the same questions, papers, daily sets and chapters as the older host (TikuDoHandlers: seed data
// data/tiku_questions.json, tiku_papers.json, tiku_dailies.json, tiku_chapters.json) and keeps its state in the
// same run arrays (tiku_logs: one practice of a user, kind paper/daily/chapter, typeId, examIds, answers by examId;
// tiku_favorites; tiku_wrongs), so a practice done on either host shows on both. Questions are answered in this
// bank's shape: examType 1 single choice, 2 multiple choice, 3 uncertain choice, 4 true/false ("1"/"0"), 7 written
// answer (the seed's 0, 2, 3, 4 and 5), choices as an "options" list (orderId 1 = "A"), per-type full scores.
// Answers come as "examId[-]answer[-]examType" items joined by "[|]".
// The lists: the paper lists of /tiku/exam (without paperId; this bank's examType 2 is the mock papers, seed type
// 1, and any other the past papers, seed type 2, as NQ07 titles them), a subject's chapters and what a chapter
// practice can be set to, and the daily sets of a day. Endpoints whose answers this bank reads in the older host's
// shape are served by that host's handler: categories, checkdo, a user's classes and their papers (TikuHandlers)
// and the practice records (TikuDoHandlers); so is removing a favourite, which both hosts answer alike.
package server;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

final class ExamHandlers {

    private static final String HOST = "api.tiku-portal.example";

    private ExamHandlers() {
    }

    static void register() {
        StubServer.route(HOST, "/tiku/exam", ExamHandlers::exam);
        StubServer.route(HOST, "/tiku/exam/do", ExamHandlers::examDo);
        StubServer.route(HOST, "/tiku/chapter/set", ExamHandlers::chapterSet);
        StubServer.route(HOST, "/tiku/chapter/do", ExamHandlers::chapterDo);
        StubServer.route(HOST, "/tiku/daily", ExamHandlers::daily);
        StubServer.route(HOST, "/tiku/answer/saveanswer", ExamHandlers::saveAnswer);
        StubServer.route(HOST, "/tiku/fav/addFav", ExamHandlers::addFavorite);
        StubServer.route(HOST, "/tiku/fav/delFav", TikuDoHandlers::removeFavorite);
        StubServer.route(HOST, "/tiku/category/getCategory", TikuHandlers::category);
        StubServer.route(HOST, "/tiku/chapter", ExamHandlers::chapters);
        StubServer.route(HOST, "/tiku/chapter/detail", ExamHandlers::chapterDetail);
        StubServer.route(HOST, "/tiku/exam/checkdo", TikuHandlers::checkDo);
        StubServer.route(HOST, "/tiku/exam/getcourses", TikuHandlers::courses);
        StubServer.route(HOST, "/tiku/exam/getzhuanshulist", TikuHandlers::vipPapers);
        StubServer.route(HOST, "/tiku/history", TikuDoHandlers::history);
    }

    // ---- this bank's shape ----

    /** This bank's examType for a seed question's type. */
    static int type(int seedType) {
        switch (seedType) {
        case 0:
            return 1;
        case 2:
            return 2;
        case 3:
            return 3;
        case 4:
            return 4;
        default:
            return 7;
        }
    }

    /** The question as this bank sends it, with the user's answer (none when answers is null) and its score. */
    private static JSONObject view(JSONObject q, JSONObject paper, JSONObject answers) {
        JSONObject o = Store.copy(q);
        int type = type(q.optInt("examType"));
        Store.set(o, "examType", type);
        String answer = answers == null ? "" : answers.optString(q.optString("examId"));
        Store.set(o, "userAnswer", answer);
        Store.set(o, "userScore", (int) TikuDoHandlers.points(paper, q, answer));
        Store.set(o, "rightOrWrong", answer.length() == 0 ? 0 : answer.equals(q.optString("answer")) ? 1 : 2);
        Store.set(o, "score", paper == null ? 0 : fullScore(paper, q.optInt("examType")));
        JSONArray options = new JSONArray();
        if (type <= 3) {
            String[] items = q.optJSONObject("questionArr") == null ? new String[0]
                    : q.optJSONObject("questionArr").optString("returnOption").split("<br/>");
            for (String item : items) {
                if (item.trim().length() == 0)
                    continue;
                JSONObject option = new JSONObject();
                Store.set(option, "examId", q.optInt("examId"));
                Store.set(option, "orderId", options.length() + 1);
                Store.set(option, "content", item.trim().replaceFirst("^[A-Z][.．、]\\s*", ""));
                options.put(option);
            }
        }
        Store.set(o, "options", options);
        return o;
    }

    private static JSONArray views(List<Integer> examIds, JSONObject paper, JSONObject answers) {
        JSONArray out = new JSONArray();
        for (int examId : examIds) {
            JSONObject q = TikuDoHandlers.question(examId);
            if (q != null)
                out.put(view(q, paper, answers));
        }
        return out;
    }

    private static int fullScore(JSONObject paper, int seedType) {
        JSONObject rule = Store.find(paper.optJSONArray("rulesScore"), "examType", String.valueOf(seedType));
        return rule == null ? 0 : (int) Double.parseDouble(rule.optString("score").split("\\|")[0]);
    }

    // ---- endpoints ----

    // paperId: the paper, its rules ("title|||text") and per-type full scores; without paperId the subject's
    // papers (classId, examType, pageSize): with childId those by filter (childId or kmId a sub-subject, yearCode,
    // areaCode; 0 any), page pageIndex, as a list; else the first page ("paperList") with the filter choices
    // (examClass, years, areas)
    static void exam(Call c) {
        if (c.param("paperId").length() == 0) {
            paperLists(c);
            return;
        }
        JSONObject paper = TikuDoHandlers.paper(c.param("paperId"));
        if (paper == null) {
            c.fail(Call.NO_DATA, "试卷不存在");
            return;
        }
        JSONObject summary = Store.pick(paper, "paperId", "paperName", "examTime", "score", "year", "clickNum",
                "commentNum", "examType");
        JSONArray rules = new JSONArray();
        JSONArray seedRules = paper.optJSONArray("rules");
        for (int i = 0; seedRules != null && i < seedRules.length(); i++) {
            String[] parts = seedRules.optString(i).split("：", 2);
            rules.put(parts[0] + "|||" + (parts.length > 1 ? parts[1] : ""));
        }
        JSONArray scores = new JSONArray();
        JSONArray seedScores = paper.optJSONArray("rulesScore");
        for (int i = 0; seedScores != null && i < seedScores.length(); i++) {
            JSONObject score = new JSONObject();
            Store.set(score, "examType", type(seedScores.optJSONObject(i).optInt("examType")));
            Store.set(score, "score", fullScore(paper, seedScores.optJSONObject(i).optInt("examType")));
            scores.put(score);
        }
        JSONObject list = new JSONObject();
        Store.set(list, "paper", summary);
        Store.set(list, "rules", rules);
        Store.set(list, "rulesScore", scores);
        c.ok(list);
    }

    private static void paperLists(Call c) {
        int classId = c.intParam("classId", 0);
        boolean mock = c.intParam("examType", 0) == 2;
        int size = c.intParam("pageSize", 10) > 0 ? c.intParam("pageSize", 10) : 10;
        JSONObject node = Store.find(Store.array("subjects"), "classId", String.valueOf(classId));
        if (node == null)
            node = TikuHandlers.subject(String.valueOf(classId));
        JSONArray subs = node == null || node.optJSONArray("childList") == null ? new JSONArray() : node.optJSONArray("childList");
        int sub = c.intParam("kmId", 0) > 0 ? c.intParam("kmId", 0) : c.intParam("childId", 0);
        JSONArray rows = new JSONArray();
        TreeSet<Integer> years = new TreeSet<Integer>();
        TreeSet<Integer> areaCodes = new TreeSet<Integer>();
        JSONArray papers = Store.array("tiku_papers");
        for (int i = 0; i < papers.length(); i++) {
            JSONObject p = papers.optJSONObject(i);
            boolean inSubject = p.optInt("classId") == classId || Store.find(subs, "classId", p.optString("classId")) != null;
            if (!inSubject || p.optJSONArray("myClassIds") != null || (p.optInt("type") == 1) != mock)
                continue;
            years.add(p.optInt("year"));
            areaCodes.add(p.optInt("areaCode"));
            if (c.param("childId").length() > 0 && ((sub > 0 && p.optInt("classId") != sub)
                    || (c.intParam("yearCode", 0) > 0 && p.optInt("year") != c.intParam("yearCode", 0))
                    || (c.intParam("areaCode", 0) > 0 && p.optInt("areaCode") != c.intParam("areaCode", 0))))
                continue;
            JSONObject row = Store.pick(p, "paperId", "paperName", "score", "examTime", "clickNum", "isRec", "isNew", "isCourse");
            Store.set(row, "id", p.optInt("paperId"));
            Store.set(row, "addDate", p.optString("addTime"));
            Store.set(row, "questionNum", p.optJSONArray("examIds").length());
            Store.set(row, "linkPaperId", 0);
            rows.put(row);
        }
        if (c.param("childId").length() > 0) {
            c.okPage(rows, c.intParam("pageIndex", 1), size);
            return;
        }
        JSONArray examClass = new JSONArray();
        if (node != null) {
            JSONObject item = categoryNode(node);
            JSONArray children = new JSONArray();
            for (int i = 0; i < subs.length(); i++)
                children.put(categoryNode(subs.optJSONObject(i)));
            Store.set(item, "childrenList", children);
            examClass.put(item);
        }
        JSONArray areas = new JSONArray();
        for (int code : areaCodes) {
            JSONObject area = Store.find(Store.array("areas"), "areaCode", String.valueOf(code));
            if (area == null) {
                area = new JSONObject();
                Store.set(area, "id", "0");
                Store.set(area, "areaName", "全国");
                Store.set(area, "areaCode", 0);
            }
            areas.put(area);
        }
        JSONObject list = new JSONObject();
        Store.set(list, "examClass", examClass);
        Store.set(list, "years", new JSONArray(years.descendingSet()));
        Store.set(list, "areas", areas);
        Store.set(list, "paperList", Call.slice(rows, 1, size));
        c.okPaged(rows.length(), 1, size, list);
    }

    private static JSONObject categoryNode(JSONObject subject) {
        JSONObject node = new JSONObject();
        Store.set(node, "classId", subject.optInt("classId"));
        Store.set(node, "parentId", subject.optInt("parentId"));
        Store.set(node, "clasName", subject.optString("classCname"));
        return node;
    }

    // classId, secondId, thirdId (a chosen sub-subject, 0 none): the subject's chapters, each with its sections
    // ("childList"), its question count, and how many of them the user has answered and has among the wrong ones
    static void chapters(Call c) {
        int classId = c.intParam("thirdId", 0) > 0 ? c.intParam("thirdId", 0)
                : c.intParam("secondId", 0) > 0 ? c.intParam("secondId", 0) : c.intParam("classId", 0);
        c.ok(chapterItems(classId, 0, c.user()));
    }

    private static JSONArray chapterItems(int classId, int parentId, JSONObject user) {
        JSONArray out = new JSONArray();
        Map<Integer, String> done = TikuHandlers.answered(user);
        for (JSONObject chapter : TikuHandlers.subChapters(classId, parentId)) {
            int examNum = 0;
            int doneNum = 0;
            int errorNum = 0;
            for (JSONObject q : TikuHandlers.chapterQuestions(chapter)) {
                examNum++;
                if (done.containsKey(q.optInt("examId")))
                    doneNum++;
                if (user != null && TikuDoHandlers.wrong(user, q.optInt("examId")) != null)
                    errorNum++;
            }
            JSONObject item = Store.pick(chapter, "chapterId", "chapterName", "parentId");
            Store.set(item, "examNum", examNum);
            Store.set(item, "doneNum", doneNum);
            Store.set(item, "errorNum", errorNum);
            Store.set(item, "childList", chapterItems(classId, chapter.optInt("chapterId"), user));
            out.put(item);
        }
        return out;
    }

    /** Names of this bank's question types (examType). */
    private static String typeName(int type) {
        switch (type) {
        case 1:
            return "单选题";
        case 2:
            return "多选题";
        case 3:
            return "不定项选择题";
        case 4:
            return "判断题";
        default:
            return "简答题";
        }
    }

    // chapterId: what a chapter practice can be set to: how many questions ("qNum"), the years and this bank's
    // question types (typeId as chapter/set's type) of the chapter's questions
    static void chapterDetail(Call c) {
        JSONObject chapter = Store.find(Store.array("tiku_chapters"), "chapterId", c.param("chapterId"));
        if (chapter == null) {
            c.fail(Call.NO_DATA, "章节不存在");
            return;
        }
        TreeSet<Integer> years = new TreeSet<Integer>();
        TreeMap<Integer, String> types = new TreeMap<Integer, String>();
        for (JSONObject q : TikuHandlers.chapterQuestions(chapter)) {
            years.add(q.optInt("year"));
            types.put(type(q.optInt("examType")), typeName(type(q.optInt("examType"))));
        }
        c.ok(TikuHandlers.practiceChoices(years, types));
    }

    // paperId, pageIndex, pageSize, isAnalysis, isRedo: one page of the paper's questions with the user's
    // answers and scores; a redo clears the answers of the practice in progress first
    static void examDo(Call c) {
        JSONObject paper = TikuDoHandlers.paper(c.param("paperId"));
        if (paper == null) {
            c.fail(Call.NO_DATA, "试卷不存在");
            return;
        }
        JSONObject user = c.user();
        int paperId = paper.optInt("paperId");
        int page = Math.max(c.intParam("pageIndex", 1), 1);
        int size = c.intParam("pageSize", 20) > 0 ? c.intParam("pageSize", 20) : 20;
        if (user != null && TikuDoHandlers.flag(c, "isRedo"))
            TikuDoHandlers.clearAnswers(user, "paper", paperId);
        List<Integer> all = TikuDoHandlers.ids(paper.optJSONArray("examIds"));
        JSONObject answers = TikuDoHandlers.shownAnswers(user, "paper", paperId, false);
        JSONObject list = new JSONObject();
        Store.set(list, "dealList", TikuDoHandlers.group(all, views(TikuDoHandlers.slice(all, page, size), paper, answers)));
        Store.set(list, "isRedo", TikuDoHandlers.flag(c, "isRedo"));
        c.okPaged(all.size(), page, size, list);
    }

    // chapterId, type (this bank's examType, 0 or below all), year (0 or below all), num (how many, 0 or below
    // all): a new chapter practice, answered with its logId
    static void chapterSet(Call c) {
        JSONObject user = c.needUser();
        int chapterId = c.intParam("chapterId", 0);
        int type = c.intParam("type", -1);
        int year = c.intParam("year", -1);
        int num = c.intParam("num", 0);
        JSONArray chosen = new JSONArray();
        JSONArray questions = Store.array("tiku_questions");
        for (int i = 0; i < questions.length() && (num <= 0 || chosen.length() < num); i++) {
            JSONObject q = questions.optJSONObject(i);
            if (q.optInt("chapterId") == chapterId && (type <= 0 || type(q.optInt("examType")) == type)
                    && (year <= 0 || q.optInt("year") == year))
                chosen.put(q.optInt("examId"));
        }
        TikuDoHandlers.startChapter(c, user, chapterId, chosen);
    }

    // logId, isRedo: the chapter practice's questions with the user's answers; a redo clears them
    static void chapterDo(Call c) {
        JSONObject user = c.needUser();
        JSONObject log = TikuDoHandlers.chapterPractice(user, c.intParam("logId", 0), TikuDoHandlers.flag(c, "isRedo"));
        if (log == null) {
            c.fail(Call.NO_DATA, "练习不存在");
            return;
        }
        List<Integer> all = TikuDoHandlers.ids(log.optJSONArray("examIds"));
        c.ok(TikuDoHandlers.group(all, views(all, null, log.optJSONObject("answers"))));
    }

    // dailyId, status ("1" redo): that daily set's questions with the user's answers;
    // classId, date (yyyy-MM-dd): the subject's daily sets of that day, each with how many users have answered it
    // ("count") and their mean share of right answers ("avgCorrect", 0 to 1), and how many the user has answered
    static void daily(Call c) {
        if (c.param("dailyId").length() > 0) {
            JSONObject daily = TikuDoHandlers.daily(c.param("dailyId"));
            if (daily == null) {
                c.fail(Call.NO_DATA, "暂无每日一练");
                return;
            }
            JSONObject user = c.user();
            int dailyId = daily.optInt("dailyId");
            if (user != null && c.param("status").equals("1"))
                TikuDoHandlers.clearAnswers(user, "daily", dailyId);
            List<Integer> all = TikuDoHandlers.ids(daily.optJSONArray("examIds"));
            c.ok(TikuDoHandlers.group(all, views(all, null, TikuDoHandlers.shownAnswers(user, "daily", dailyId, false))));
            return;
        }
        int offset = daysAgo(c.param("date"));
        JSONObject user = c.user();
        JSONArray out = new JSONArray();
        for (JSONObject d : TikuDoHandlers.dailySets(c.param("classId"), offset)) {
            int done = TikuDoHandlers.shownAnswers(user, "daily", d.optInt("dailyId"), false).length();
            // everyone who has answered this set: how many, and their mean share of right answers
            int users = 0;
            double rightShare = 0;
            JSONArray logs = Store.array("tiku_logs");
            for (int j = 0; j < logs.length(); j++) {
                JSONObject log = logs.optJSONObject(j);
                if (!log.optString("kind").equals("daily") || log.optInt("typeId") != d.optInt("dailyId")
                        || log.optJSONObject("answers").length() == 0)
                    continue;
                int right = TikuDoHandlers.rightAnswers(log.optJSONObject("answers"));
                users++;
                rightShare += right / (double) log.optJSONObject("answers").length();
            }
            JSONObject item = new JSONObject();
            Store.set(item, "id", d.optInt("dailyId"));
            Store.set(item, "classCname", d.optString("title"));
            Store.set(item, "addTime", c.param("date"));
            Store.set(item, "count", users);
            Store.set(item, "doneCount", done);
            Store.set(item, "avgCorrect", users == 0 ? 0 : rightShare / users);
            Store.set(item, "isUserDaily", done > 0);
            Store.set(item, "kid", d.optInt("classId"));
            Store.set(item, "downkid", 0);
            out.put(item);
        }
        c.ok(out);
    }

    /** Whole days from the date (yyyy-MM-dd) to today; -1 for an unreadable date. */
    private static int daysAgo(String date) {
        try {
            Date day = new java.text.SimpleDateFormat("yyyy-MM-dd").parse(date);
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            return (int) Math.round((today.getTimeInMillis() - day.getTime()) / 86400000.0);
        } catch (java.text.ParseException e) {
            return -1;
        }
    }

    // typeId, saveTF, postStr, examType (3: the daily set typeId, 2: the chapter practice logId, otherwise the
    // paper typeId): the answers are kept on the practice in progress and scored
    static void saveAnswer(Call c) {
        JSONObject user = c.needUser();
        int typeId = c.intParam("typeId", 0);
        int context = c.intParam("examType", 0);
        JSONObject log;
        if (context == 2) {
            log = TikuDoHandlers.chapterLog(user, typeId);
        } else if (context == 3) {
            log = TikuDoHandlers.daily(typeId) == null ? null : TikuDoHandlers.openLog(user, "daily", typeId);
        } else {
            log = TikuDoHandlers.paper(typeId) == null ? null : TikuDoHandlers.openLog(user, "paper", typeId);
        }
        if (log == null) {
            c.fail(Call.NO_DATA, "练习不存在");
            return;
        }
        int saved = 0;
        for (String item : c.param("postStr").split("\\[\\|\\]")) {
            String[] parts = item.split("\\[-\\]", -1);
            JSONObject q = parts.length > 0 ? TikuDoHandlers.question(parts[0].trim()) : null;
            if (q == null || !TikuDoHandlers.ids(log.optJSONArray("examIds")).contains(q.optInt("examId")))
                continue;
            String answer = parts.length > 1 ? parts[1].trim() : "";
            if (answer.length() == 0 || answer.equals("null")) {
                log.optJSONObject("answers").remove(q.optString("examId"));
                continue;
            }
            Store.set(log.optJSONObject("answers"), q.optString("examId"), answer);
            TikuDoHandlers.score(user, q, answer);
            saved++;
        }
        Store.set(log, "updateTime", Store.now());
        c.ok(saved > 0 ? "答案已保存" : "已清空答案", "");
    }

    // id (examId), types, userDiyId: the question becomes a favourite
    static void addFavorite(Call c) {
        JSONObject user = c.needUser();
        JSONObject q = TikuDoHandlers.question(c.param("id"));
        if (q == null) {
            c.fail(Call.NO_DATA, "试题不存在");
            return;
        }
        if (TikuDoHandlers.favorite(user, q.optInt("examId")) != null) {
            c.fail(Call.REFUSED, "已收藏该题");
            return;
        }
        TikuDoHandlers.addToBook("tiku_favorites", user, q);
        c.ok("收藏成功", "");
    }
}
