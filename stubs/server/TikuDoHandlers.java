// Part of the stand-in for the exam site's servers (see StubServer): the question-bank host api.exambank.example
// that the app's TikuApi calls, here doing questions: a paper page by page, daily and chapter practice, wrong
// questions and favourites as practice, answers saved and scored against the seed answers, hand-in, favourites
// and the wrong-question book, and the practice records made from the saved answers.
// Seed data: data/tiku_questions.json (every question in the shape the app parses, plus classId, chapterId and
// year), data/tiku_papers.json (papers: name, time, total score, rules and per-type scores "full|per option",
// examIds in order), data/tiku_dailies.json (daily practice sets by subject; dayOffset 0 is today's set),
// data/tiku_chapters.json (chapters by subject). State of the run: data/tiku_logs.json (one practice a user
// does: kind paper/daily/chapter, typeId = paperId/dailyId/chapterId, examIds, answers by examId, status 0 doing
// or 2 handed in), data/tiku_favorites.json and data/tiku_wrongs.json (userId + examId).
// Answers come as "examId[-]answer[-]examType" items joined by "[|]"; choices are letters ("A", multi "A,C"),
// true/false is "1"/"0"; a saved wrong choice goes into the wrong-question book.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class TikuDoHandlers {

    private static final String HOST = "api.exambank.example";
    static final int HANDED_IN = 2;

    private TikuDoHandlers() {
    }

    static void register() {
        StubServer.route(HOST, "/tiku/exam/do", TikuDoHandlers::examDo);
        StubServer.route(HOST, "/tiku/exam/getUserAnswer", TikuDoHandlers::userAnswer);
        StubServer.route(HOST, "/tiku/daily/answer", TikuDoHandlers::dailyAnswer);
        StubServer.route(HOST, "/tiku/chapter/set", TikuDoHandlers::chapterSet);
        StubServer.route(HOST, "/tiku/chapter/do", TikuDoHandlers::chapterDo);
        StubServer.route(HOST, "/tiku/answer/saveanswer", TikuDoHandlers::saveAnswer);
        StubServer.route(HOST, "/tiku/answer/saveexam", TikuDoHandlers::saveExam);
        StubServer.route(HOST, "/tiku/answer/saveexcise", TikuDoHandlers::saveExercise);
        StubServer.route(HOST, "/tiku/fav", TikuDoHandlers::favorites);
        StubServer.route(HOST, "/tiku/Fav/addFav", TikuDoHandlers::addFavorite);
        StubServer.route(HOST, "/tiku/Fav/delFav", TikuDoHandlers::removeFavorite);
        StubServer.route(HOST, "/tiku/history", TikuDoHandlers::history);
        StubServer.route(HOST, "/tiku/history/error/delete", TikuDoHandlers::deleteWrong);
    }

    // ---- seed lookups ----

    static JSONObject question(Object examId) {
        return Store.find(Store.array("tiku_questions"), "examId", String.valueOf(examId));
    }

    static JSONObject paper(Object paperId) {
        return Store.find(Store.array("tiku_papers"), "paperId", String.valueOf(paperId));
    }

    static JSONObject daily(Object dailyId) {
        return Store.find(Store.array("tiku_dailies"), "dailyId", String.valueOf(dailyId));
    }

    /** The subject's daily sets of the day dayOffset days before today. */
    static List<JSONObject> dailySets(String classId, int dayOffset) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        JSONArray dailies = Store.array("tiku_dailies");
        for (int i = 0; i < dailies.length(); i++) {
            JSONObject d = dailies.optJSONObject(i);
            if (d.optString("classId").equals(classId) && d.optInt("dayOffset") == dayOffset)
                out.add(d);
        }
        return out;
    }

    static List<Integer> ids(JSONArray array) {
        List<Integer> ids = new ArrayList<Integer>();
        for (int i = 0; array != null && i < array.length(); i++)
            ids.add(array.optInt(i));
        return ids;
    }

    static boolean flag(Call c, String name) {
        return c.param(name).equalsIgnoreCase("true") || c.param(name).equals("1");
    }

    // ---- practice logs ----

    /** The user's last log of this kind for this paper/daily/chapter, or null. */
    static JSONObject latestLog(JSONObject user, String kind, int typeId) {
        JSONArray logs = Store.array("tiku_logs");
        for (int i = logs.length() - 1; user != null && i >= 0; i--) {
            JSONObject log = logs.optJSONObject(i);
            if (log.optString("userId").equals(user.optString("userId")) && log.optString("kind").equals(kind)
                    && log.optInt("typeId") == typeId)
                return log;
        }
        return null;
    }

    /** The user's chapter practice with this logId, or null. */
    static JSONObject chapterLog(JSONObject user, int logId) {
        JSONObject log = Store.find(Store.array("tiku_logs"), "logId", String.valueOf(logId));
        return log != null && log.optString("userId").equals(user.optString("userId"))
                && log.optString("kind").equals("chapter") ? log : null;
    }

    private static JSONObject newLog(JSONObject user, String kind, int typeId, int classId, String title, JSONArray examIds) {
        JSONArray logs = Store.array("tiku_logs");
        JSONObject log = new JSONObject();
        Store.set(log, "logId", Store.nextId(logs, "logId"));
        Store.set(log, "userId", user.optString("userId"));
        Store.set(log, "kind", kind);
        Store.set(log, "typeId", typeId);
        Store.set(log, "classId", classId);
        Store.set(log, "title", title);
        Store.set(log, "examIds", examIds);
        Store.set(log, "answers", new JSONObject());
        Store.set(log, "status", 0);
        Store.set(log, "rightNum", 0);
        Store.set(log, "score", 0);
        Store.set(log, "addTime", Store.now());
        Store.set(log, "updateTime", Store.now());
        logs.put(log);
        return log;
    }

    /** The log answers go to: the one in progress, or a new one once the last was handed in. */
    static JSONObject openLog(JSONObject user, String kind, int typeId) {
        JSONObject log = latestLog(user, kind, typeId);
        if (log != null && log.optInt("status") != HANDED_IN)
            return log;
        if (kind.equals("paper")) {
            JSONObject paper = paper(typeId);
            return newLog(user, kind, typeId, paper.optInt("classId"), paper.optString("paperName"), paper.optJSONArray("examIds"));
        }
        JSONObject daily = daily(typeId);
        return newLog(user, kind, typeId, daily.optInt("classId"), daily.optString("title"), daily.optJSONArray("examIds"));
    }

    /** Answers shown with a paper: the attempt in progress, or for the analysis the last one (handed in too). */
    static JSONObject shownAnswers(JSONObject user, String kind, int typeId, boolean analysis) {
        JSONObject log = user == null ? null : latestLog(user, kind, typeId);
        if (log == null || (!analysis && log.optInt("status") == HANDED_IN))
            return new JSONObject();
        return log.optJSONObject("answers");
    }

    /** A redo: the attempt in progress (if any) starts again unanswered. */
    static void clearAnswers(JSONObject user, String kind, int typeId) {
        JSONObject log = latestLog(user, kind, typeId);
        if (log != null && log.optInt("status") != HANDED_IN)
            Store.set(log, "answers", new JSONObject());
    }

    /** The user's chapter practice with this logId, a redo starting it unanswered; or null. */
    static JSONObject chapterPractice(JSONObject user, int logId, boolean redo) {
        JSONObject log = chapterLog(user, logId);
        if (log != null && redo) {
            Store.set(log, "answers", new JSONObject());
            Store.set(log, "status", 0);
        }
        return log;
    }

    // ---- questions as the app reads them ----

    private static boolean isFavorite(JSONObject user, int examId) {
        return user != null && favorite(user, examId) != null;
    }

    static JSONObject favorite(JSONObject user, int examId) {
        return bookEntry("tiku_favorites", user, examId);
    }

    /** The user's entry for the question in a book (tiku_favorites, tiku_wrongs), or null. */
    private static JSONObject bookEntry(String book, JSONObject user, int examId) {
        JSONArray entries = Store.array(book);
        for (int i = 0; i < entries.length(); i++) {
            JSONObject e = entries.optJSONObject(i);
            if (e.optString("userId").equals(user.optString("userId")) && e.optInt("examId") == examId)
                return e;
        }
        return null;
    }

    /** Puts the question in the user's book (tiku_favorites, tiku_wrongs). */
    static void addToBook(String book, JSONObject user, JSONObject q) {
        JSONObject e = new JSONObject();
        Store.set(e, "userId", user.optString("userId"));
        Store.set(e, "examId", q.optInt("examId"));
        Store.set(e, "addTime", Store.now());
        Store.array(book).put(e);
    }

    /** The questions in the user's book (tiku_favorites, tiku_wrongs), in the book's order. */
    static List<JSONObject> bookQuestions(String book, JSONObject user) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        JSONArray entries = Store.array(book);
        for (int i = 0; i < entries.length(); i++) {
            JSONObject e = entries.optJSONObject(i);
            JSONObject q = question(e.optInt("examId"));
            if (e.optString("userId").equals(user.optString("userId")) && q != null)
                out.add(q);
        }
        return out;
    }

    /** A copy of the question with the user's answer (answers may be null) and favourite mark. */
    private static JSONObject view(JSONObject question, JSONObject user, JSONObject answers) {
        JSONObject copy = Store.copy(question);
        String answer = answers == null ? "" : answers.optString(question.optString("examId"));
        Store.set(copy, "userAnswer", answer);
        Store.set(copy, "isFav", isFavorite(user, question.optInt("examId")));
        Store.set(copy, "favNum", countFavorites(question.optInt("examId")));
        return copy;
    }

    static JSONArray views(List<Integer> examIds, JSONObject user, JSONObject answers) {
        JSONArray out = new JSONArray();
        for (int examId : examIds) {
            JSONObject q = question(examId);
            if (q != null)
                out.put(view(q, user, answers));
        }
        return out;
    }

    private static int countFavorites(int examId) {
        int n = 0;
        JSONArray favorites = Store.array("tiku_favorites");
        for (int i = 0; i < favorites.length(); i++)
            if (favorites.optJSONObject(i).optInt("examId") == examId)
                n++;
        return n;
    }

    /** Questions as a group: how many in all, and the ones sent. */
    static JSONObject group(List<Integer> examIds, JSONArray questions) {
        JSONObject group = new JSONObject();
        Store.set(group, "questionNum", examIds.size());
        Store.set(group, "questionList", questions);
        return group;
    }

    static List<Integer> slice(List<Integer> all, int page, int size) {
        int from = Math.min((page - 1) * size, all.size());
        return all.subList(from, Math.min(from + size, all.size()));
    }

    // ---- endpoints ----

    // paperId, pageIndex, pageSize, isAnalysis, isRedo: one page of the paper's questions with the user's
    // answers; a redo from page 1 clears the attempt in progress. A class's own paper only for its buyers.
    static void examDo(Call c) {
        JSONObject paper = paper(c.param("paperId"));
        if (paper == null) {
            c.fail(Call.NO_DATA, "试卷不存在");
            return;
        }
        JSONObject user = c.user();
        if (!TikuHandlers.mayOpen(user, paper)) {
            c.fail(Call.REFUSED, "该试卷仅对本班学员开放");
            return;
        }
        int page = Math.max(c.intParam("pageIndex", 1), 1);
        int size = c.intParam("pageSize", 10) > 0 ? c.intParam("pageSize", 10) : 10;
        boolean analysis = flag(c, "isAnalysis");
        if (user != null && flag(c, "isRedo") && !analysis && page == 1)
            clearAnswers(user, "paper", paper.optInt("paperId"));
        List<Integer> all = ids(paper.optJSONArray("examIds"));
        JSONObject answers = shownAnswers(user, "paper", paper.optInt("paperId"), analysis);
        JSONObject list = new JSONObject();
        Store.set(list, "dealList", group(all, views(slice(all, page, size), user, answers)));
        c.okPaged(all.size(), page, size, list);
    }

    // paperId: the user's answers of the last attempt, with the time they were last saved
    static void userAnswer(Call c) {
        JSONObject user = c.needUser();
        JSONObject log = latestLog(user, "paper", c.intParam("paperId", 0));
        JSONObject list = new JSONObject();
        JSONArray answerList = new JSONArray();
        Store.set(list, "examTime", log == null ? "" : log.optString("updateTime"));
        if (log != null) {
            JSONObject answers = log.optJSONObject("answers");
            for (int examId : ids(log.optJSONArray("examIds"))) {
                JSONObject q = question(examId);
                if (q == null || answers.optString(String.valueOf(examId)).length() == 0)
                    continue;
                JSONObject a = new JSONObject();
                String answer = answers.optString(String.valueOf(examId));
                Store.set(a, "examId", String.valueOf(examId));
                Store.set(a, "etype", q.optString("examType"));
                Store.set(a, "content", answer);
                Store.set(a, "addTime", log.optString("updateTime"));
                Store.set(a, "userScore", String.valueOf(points(paper(log.optInt("typeId")), q, answer)));
                Store.set(a, "rightOrwrong", answer.equals(q.optString("answer")) ? "1" : "0");
                answerList.put(a);
            }
        }
        Store.set(list, "answerList", answerList);
        c.ok(list);
    }

    // dailyId, status: the daily set's questions with the user's answers of the last practice
    static void dailyAnswer(Call c) {
        JSONObject daily = daily(c.param("dailyId"));
        if (daily == null) {
            c.fail(Call.NO_DATA, "暂无每日一练");
            return;
        }
        JSONObject user = c.user();
        JSONObject log = user == null ? null : latestLog(user, "daily", daily.optInt("dailyId"));
        List<Integer> all = ids(daily.optJSONArray("examIds"));
        c.ok(group(all, views(all, user, log == null ? null : log.optJSONObject("answers"))));
    }

    // chapterId, type (examType, -1 all), year (-1 or 0 all), num (how many, 0 all): a new chapter practice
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
            if (q.optInt("chapterId") == chapterId && (type < 0 || q.optInt("examType") == type)
                    && (year <= 0 || q.optInt("year") == year))
                chosen.put(q.optInt("examId"));
        }
        startChapter(c, user, chapterId, chosen);
    }

    /** A new practice of the chapter's chosen questions, answered with its logId; none chosen: 10007. */
    static void startChapter(Call c, JSONObject user, int chapterId, JSONArray chosen) {
        JSONObject chapter = Store.find(Store.array("tiku_chapters"), "chapterId", String.valueOf(chapterId));
        if (chapter == null || chosen.length() == 0) {
            c.fail(Call.NO_DATA, "没有符合条件的题目");
            return;
        }
        JSONObject log = newLog(user, "chapter", chapterId, chapter.optInt("classId"), chapter.optString("chapterName"), chosen);
        JSONObject list = new JSONObject();
        Store.set(list, "logId", log.optInt("logId"));
        c.ok("设置成功", list);
    }

    // logId, isRedo: the chapter practice's questions; a redo starts them unanswered
    static void chapterDo(Call c) {
        JSONObject user = c.needUser();
        JSONObject log = chapterPractice(user, c.intParam("logId", 0), flag(c, "isRedo"));
        if (log == null) {
            c.fail(Call.NO_DATA, "练习不存在");
            return;
        }
        List<Integer> all = ids(log.optJSONArray("examIds"));
        c.ok(group(all, views(all, user, log.optJSONObject("answers"))));
    }

    // typeId, saveTF, postStr, examType (1 or 3: a paper or a daily set by typeId, 2: a chapter practice by
    // logId, 4: a wrong question practised alone): the answers are kept and scored
    static void saveAnswer(Call c) {
        JSONObject user = c.needUser();
        int typeId = c.intParam("typeId", 0);
        int context = c.intParam("examType", 0);
        int saved = 0;
        for (String item : c.param("postStr").split("\\[\\|\\]")) {
            String[] parts = item.split("\\[-\\]", -1);
            JSONObject q = parts.length > 0 ? question(parts[0].trim()) : null;
            if (q == null)
                continue;
            String answer = parts.length > 1 ? parts[1].trim() : "";
            JSONObject log = logFor(user, context, typeId, q);
            if (log != null) {
                if (answer.length() == 0)
                    log.optJSONObject("answers").remove(q.optString("examId"));
                else
                    Store.set(log.optJSONObject("answers"), q.optString("examId"), answer);
                Store.set(log, "updateTime", Store.now());
            }
            if (answer.length() > 0) {
                score(user, q, answer);
                saved++;
            }
        }
        c.ok(saved > 0 ? "答案已保存" : "已清空答案", "");
    }

    private static JSONObject logFor(JSONObject user, int context, int typeId, JSONObject q) {
        if (context == 2)
            return chapterLog(user, typeId);
        if (context == 4)
            return null;
        JSONObject paper = paper(typeId);
        if (paper != null && ids(paper.optJSONArray("examIds")).contains(q.optInt("examId")))
            return openLog(user, "paper", typeId);
        JSONObject daily = daily(typeId);
        if (daily != null && ids(daily.optJSONArray("examIds")).contains(q.optInt("examId")))
            return openLog(user, "daily", typeId);
        return null;
    }

    /** Counts the answer on the question and puts a wrong choice in the user's wrong-question book. */
    static void score(JSONObject user, JSONObject q, String answer) {
        boolean right = answer.equals(q.optString("answer"));
        Store.set(q, "examDoNum", q.optInt("examDoNum") + 1);
        if (right)
            Store.set(q, "examRightNum", q.optInt("examRightNum") + 1);
        if (!right && q.optInt("examType") <= 4 && wrong(user, q.optInt("examId")) == null)
            addToBook("tiku_wrongs", user, q);
    }

    static JSONObject wrong(JSONObject user, int examId) {
        return bookEntry("tiku_wrongs", user, examId);
    }

    /** How many of the answers (by examId) are the questions' right answers. */
    static int rightAnswers(JSONObject answers) {
        int right = 0;
        for (java.util.Iterator<String> keys = answers.keys(); keys.hasNext(); ) {
            String examId = keys.next();
            JSONObject q = question(examId);
            if (q != null && answers.optString(examId).equals(q.optString("answer")))
                right++;
        }
        return right;
    }

    /** Whether every question of the practice has a saved answer. */
    private static boolean answered(JSONObject log) {
        for (int examId : ids(log.optJSONArray("examIds")))
            if (log.optJSONObject("answers").optString(String.valueOf(examId)).length() == 0)
                return false;
        return true;
    }

    /** Points of one answer by the paper's rules: full for the right answer, per option for a part of a multi answer. */
    static double points(JSONObject paper, JSONObject q, String answer) {
        if (paper == null || answer.length() == 0)
            return 0;
        JSONObject rule = Store.find(paper.optJSONArray("rulesScore"), "examType", q.optString("examType"));
        if (rule == null)
            return 0;
        String[] score = rule.optString("score").split("\\|");
        if (answer.equals(q.optString("answer")))
            return Double.parseDouble(score[0]);
        List<String> right = Arrays.asList(q.optString("answer").split(","));
        List<String> chosen = Arrays.asList(answer.split(","));
        if (q.optInt("examType") == 2 || q.optInt("examType") == 3) {
            if (score.length > 1 && right.size() > 1 && right.containsAll(chosen))
                return Double.parseDouble(score[1]) * chosen.size();
        }
        return 0;
    }

    /** Hands a practice in: right answers and (for a paper) the score are kept on the log. */
    private static void handIn(JSONObject log) {
        JSONObject answers = log.optJSONObject("answers");
        JSONObject paper = log.optString("kind").equals("paper") ? paper(log.optInt("typeId")) : null;
        int right = 0;
        double total = 0;
        for (int examId : ids(log.optJSONArray("examIds"))) {
            JSONObject q = question(examId);
            String answer = answers.optString(String.valueOf(examId));
            if (q == null || answer.length() == 0)
                continue;
            if (answer.equals(q.optString("answer")))
                right++;
            total += points(paper, q, answer);
        }
        Store.set(log, "rightNum", right);
        Store.set(log, "score", total);
        Store.set(log, "status", HANDED_IN);
        Store.set(log, "updateTime", Store.now());
    }

    // typeId (paperId), pauseType (1 hand in, else keep for later): the attempt is scored
    static void saveExam(Call c) {
        JSONObject user = c.needUser();
        int paperId = c.intParam("typeId", 0);
        if (paper(paperId) == null) {
            c.fail(Call.NO_DATA, "试卷不存在");
            return;
        }
        JSONObject log = openLog(user, "paper", paperId);
        if (c.intParam("pauseType", 1) != 1) {
            Store.set(log, "updateTime", Store.now());
            c.ok("已保存进度", "");
            return;
        }
        handIn(log);
        JSONObject list = new JSONObject();
        Store.set(list, "score", log.optDouble("score"));
        Store.set(list, "rightNum", log.optInt("rightNum"));
        Store.set(list, "questionNum", log.optJSONArray("examIds").length());
        c.ok("交卷成功，得分" + score(log.optDouble("score")) + "分", list);
    }

    private static String score(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    // typeId (dailyId for fromType 3, chapter logId for fromType 2), fromType: the practice is handed in
    static void saveExercise(Call c) {
        JSONObject user = c.needUser();
        int typeId = c.intParam("typeId", 0);
        JSONObject log;
        if (c.intParam("fromType", 0) == 2) {
            log = chapterLog(user, typeId);
        } else {
            log = daily(typeId) == null ? null : openLog(user, "daily", typeId);
        }
        if (log == null) {
            c.fail(Call.NO_DATA, "练习不存在");
            return;
        }
        handIn(log);
        c.ok("提交成功，答对" + log.optInt("rightNum") + "道", "");
    }

    // classId, page, pageSize: the user's favourite questions of the subject, page by page;
    // classId alone: the subjects (of that subject's group) the user has favourites in
    static void favorites(Call c) {
        JSONObject user = c.needUser();
        int classId = c.intParam("classId", 0);
        if (c.param("page").length() == 0 && c.param("pageSize").length() == 0) {
            favoriteSubjects(c, user, classId);
            return;
        }
        List<Integer> all = new ArrayList<Integer>();
        for (JSONObject q : bookQuestions("tiku_favorites", user)) {
            if (classId <= 0 || q.optInt("classId") == classId)
                all.add(q.optInt("examId"));
        }
        int page = Math.max(c.intParam("page", 1), 1);
        int size = c.intParam("pageSize", 10) > 0 ? c.intParam("pageSize", 10) : 10;
        c.okPaged(all.size(), page, size, group(all, views(slice(all, page, size), user, null)));
    }

    private static void favoriteSubjects(Call c, JSONObject user, int classId) {
        JSONArray groups = Store.array("subjects");
        JSONArray out = new JSONArray();
        for (int g = 0; g < groups.length(); g++) {
            JSONObject group = groups.optJSONObject(g);
            JSONArray children = group.optJSONArray("childList");
            boolean wanted = classId <= 0 || group.optInt("classId") == classId
                    || Store.find(children, "classId", String.valueOf(classId)) != null;
            if (!wanted)
                continue;
            JSONArray childList = new JSONArray();
            for (int i = 0; i < children.length(); i++) {
                JSONObject subject = children.optJSONObject(i);
                int count = 0;
                for (JSONObject q : bookQuestions("tiku_favorites", user))
                    if (q.optInt("classId") == subject.optInt("classId"))
                        count++;
                if (count > 0) {
                    JSONObject item = new JSONObject();
                    Store.set(item, "classId", subject.optInt("classId"));
                    Store.set(item, "className", subject.optString("classCname"));
                    Store.set(item, "count", count);
                    childList.put(item);
                }
            }
            if (childList.length() > 0) {
                JSONObject item = new JSONObject();
                Store.set(item, "appName", group.optString("classCname"));
                Store.set(item, "childList", childList);
                out.put(item);
            }
        }
        c.ok(out);
    }

    // id (examId), types: the question becomes a favourite ("s" 10006 also when it already was one)
    static void addFavorite(Call c) {
        JSONObject user = c.needUser();
        JSONObject q = question(c.param("id"));
        if (q == null) {
            c.fail(Call.NO_DATA, "试题不存在");
            return;
        }
        if (favorite(user, q.optInt("examId")) == null)
            addToBook("tiku_favorites", user, q);
        c.ok("收藏成功", "");
    }

    // id (examId), types
    static void removeFavorite(Call c) {
        JSONObject user = c.needUser();
        JSONObject f = favorite(user, c.intParam("id", 0));
        if (f == null) {
            c.fail(Call.REFUSED, "未收藏该题");
            return;
        }
        remove(Store.array("tiku_favorites"), f);
        c.ok("取消收藏成功", "");
    }

    // examId: out of the user's wrong-question book
    static void deleteWrong(Call c) {
        JSONObject user = c.needUser();
        JSONObject w = wrong(user, c.intParam("examId", 0));
        if (w == null) {
            c.fail(Call.REFUSED, "错题本中没有该题");
            return;
        }
        remove(Store.array("tiku_wrongs"), w);
        c.ok("已移出错题本", "");
    }

    private static void remove(JSONArray array, JSONObject item) {
        for (int i = 0; i < array.length(); i++) {
            if (array.opt(i) == item) {
                array.remove(i);
                return;
            }
        }
    }

    // With chapterId: the user's wrong questions (classId and examType > 0 narrow them), page by page.
    // Otherwise the practice records: classId, type (1 paper, 2 chapter, 3 daily; 0 all), page, pageSize,
    // with the subjects that have records ("cates"); a record's right count is taken from its saved answers,
    // and it is done (status 2) once handed in or once every question has an answer.
    static void history(Call c) {
        JSONObject user = c.needUser();
        int classId = c.intParam("classId", 0);
        int page = Math.max(c.intParam("page", 1), 1);
        int size = c.intParam("pageSize", 10) > 0 ? c.intParam("pageSize", 10) : 10;
        if (c.param("chapterId").length() > 0) {
            String chapterId = c.param("chapterId");
            int examType = c.intParam("examType", 0);
            List<Integer> all = new ArrayList<Integer>();
            for (JSONObject q : bookQuestions("tiku_wrongs", user)) {
                if ((classId <= 0 || q.optInt("classId") == classId)
                        && (chapterId.equals("0") || q.optString("chapterId").equals(chapterId))
                        && (examType <= 0 || q.optInt("examType") == examType))
                    all.add(q.optInt("examId"));
            }
            c.okPaged(all.size(), page, size, group(all, views(slice(all, page, size), user, null)));
            return;
        }
        int type = c.intParam("type", 0);
        JSONArray logs = Store.array("tiku_logs");
        JSONArray records = new JSONArray();
        JSONArray cates = new JSONArray();
        for (int i = logs.length() - 1; i >= 0; i--) {
            JSONObject log = logs.optJSONObject(i);
            if (!log.optString("userId").equals(user.optString("userId")))
                continue;
            int recordType = log.optString("kind").equals("paper") ? 1 : log.optString("kind").equals("chapter") ? 2 : 3;
            JSONObject cate = Store.find(cates, "classId", log.optString("classId"));
            if (cate == null) {
                JSONObject subject = TikuHandlers.subject(log.optString("classId"));
                cate = new JSONObject();
                Store.set(cate, "classId", log.optInt("classId"));
                Store.set(cate, "className", subject == null ? "" : subject.optString("classCname"));
                Store.set(cate, "count", 0);
                cates.put(cate);
            }
            Store.set(cate, "count", cate.optInt("count") + 1);
            if ((classId > 0 && log.optInt("classId") != classId) || (type > 0 && recordType != type))
                continue;
            JSONObject record = new JSONObject();
            Store.set(record, "id", recordType == 2 ? log.optInt("logId") : log.optInt("typeId"));
            Store.set(record, "title", log.optString("title"));
            Store.set(record, "classId", log.optInt("classId"));
            Store.set(record, "className", cate.optString("className"));
            Store.set(record, "examNum", log.optJSONArray("examIds").length());
            int done = log.optJSONObject("answers").length();
            int right = rightAnswers(log.optJSONObject("answers"));
            Store.set(record, "doneNum", done);
            Store.set(record, "rightNum", right);
            Store.set(record, "errorCount", done - right);
            Store.set(record, "type", recordType);
            Store.set(record, "time", log.optString("updateTime"));
            Store.set(record, "status", answered(log) ? HANDED_IN : log.optInt("status"));
            records.put(record);
        }
        JSONObject list = new JSONObject();
        Store.set(list, "historyList", Call.slice(records, page, size));
        Store.set(list, "cates", cates);
        c.okPaged(records.length(), page, size, list);
    }
}
