/*
 * Client for the question-bank service. Every public method packs its arguments into a fresh
 * HashMap, sends it through a new ApiRequester, and pairs the returned Message with the parser or
 * callback that reads that reply, using the inherited dispatch. It then returns the same Message.
 * Most calls go through fetch. The save, favourite and user-tag calls use get, which takes two
 * maps, with params in one slot and null in the other. TikuApi declares no fields, and each parser
 * receives this instance.
 */
package com.example.examda.api;

import android.content.Context;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * Each method follows the same three steps in a fixed order: build params, make the request, then
 * dispatch. dispatch needs the Message that the request call returns.
 */
public class TikuApi extends ResponseHandler {
    /**
     * Sends an empty parameter map. The context goes to TagsCallback as well as to the request, so
     * reply handling can use it.
     */
    public Message getTags(Context activity) {
        Map<String, Object> params = new HashMap<String, Object>();
        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity, "http://api.exambank.example/tiku/category/tags", params);
        dispatch(msg, new TagsCallback(this, activity));
        return msg;
    }

    /**
     * Requests favourites for one class, with classId boxed as Integer. FavListParser keeps only
     * the first group and yields an empty String when the list is empty.
     */
    public Message getFavList(Context activity, int classId) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("classId", classId);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity, "http://api.exambank.example/tiku/fav", params);
        dispatch(msg, new FavListParser(this));
        return msg;
    }

    /**
     * Sends dailyId and status through fetch. submitDailyAnswer sends the same keys to the same
     * address, but reads the reply with DailyQuestionParser instead of QuestionNumParser.
     */
    public Message saveDailyAnswer(Context activity, int dailyId, int status) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("dailyId", dailyId);
        params.put("status", status);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity, "http://api.exambank.example/tiku/daily/answer", params);
        dispatch(msg, new QuestionNumParser(this));
        return msg;
    }

    /**
     * Sends classId, pageSize and examType, with no page index. ExamPageParser returns a PageInfo
     * whose ResultBundle holds classes, years, areas and papers together.
     */
    public Message getExamList(Context activity, int classId, int pageSize, int examType) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("classId", classId);
        params.put("pageSize", pageSize);
        params.put("examType", examType);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity, "http://api.exambank.example/tiku/exam", params);
        dispatch(msg, new ExamPageParser(this));
        return msg;
    }

    /**
     * Sends chapterId, type, year and num. ChapterLogParser returns an Integer log id on status
     * 10006 and the server message otherwise, so callers must check the result type.
     */
    public Message setChapterAnswer(Context activity, int chapterId, int type, int year, int num) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("chapterId", chapterId);
        params.put("type", type);
        params.put("year", year);
        params.put("num", num);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity, "http://api.exambank.example/tiku/chapter/set", params);
        dispatch(msg, new ChapterLogParser(this));
        return msg;
    }

    /**
     * Pages through history with status, classId, type, page and pageSize. getChapterHistory and
     * getHistoryList use the same address with other keys and parsers.
     */
    public Message getHistory(Context activity, int status, int classId, int type, int page,
            int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("status", status);
        params.put("classId", classId);
        params.put("type", type);
        params.put("page", page);
        params.put("pageSize", pageSize);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity, "http://api.exambank.example/tiku/history", params);
        dispatch(msg, new HistoryCallback(this));
        return msg;
    }

    /**
     * Uses the same address as getExamList and getExam, but sends every filter and paging value,
     * including zeros. ExamListParser reads a flat list of PaperItem records into a ResultBundle.
     */
    public Message getExamListByFilter(Context activity, int classId, int childId, int kmId,
            int yearCode, int areaCode, int examType, int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("classId", classId);
        params.put("childId", childId);
        params.put("kmId", kmId);
        params.put("yearCode", yearCode);
        params.put("areaCode", areaCode);
        params.put("examType", examType);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity, "http://api.exambank.example/tiku/exam", params);
        dispatch(msg, new ExamListParser(this));
        return msg;
    }

    /**
     * isAnalysis and isRedo go in as Boolean objects, unlike checkExamDo, which sends isRedo as
     * the text true or false. DoExamParser flattens linked questions into one list.
     */
    public Message getExamDo(Context activity, int paperId, int pageIndex, int pageSize,
            boolean isAnalysis, boolean isRedo) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("paperId", paperId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("isAnalysis", isAnalysis);
        params.put("isRedo", isRedo);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity, "http://api.exambank.example/tiku/exam/do", params);
        dispatch(msg, new DoExamParser(this));
        return msg;
    }

    /**
     * Uses get with null as the first map and params as the second. The argument saveTf is sent
     * under the key saveTF, and postStr is sent as given.
     */
    public Message saveAnswer(Context activity, int typeId, int saveTf, String postStr, int examType) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("typeId", typeId);
        params.put("saveTF", saveTf);
        params.put("postStr", postStr);
        params.put("examType", examType);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.get(activity, "http://api.exambank.example/tiku/answer/saveanswer", null,
                params);
        dispatch(msg, new MessageParser(this));
        return msg;
    }

    /**
     * dailyDate is sent unchanged under the key date, so its format is whatever the caller passes.
     * DailyCallback reads the reply.
     */
    public Message getDaily(Context activity, int classId, String dailyDate) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("classId", classId);
        params.put("date", dailyDate);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity, "http://api.exambank.example/tiku/daily", params);
        dispatch(msg, new DailyCallback(this));
        return msg;
    }

    /**
     * chapterId and type are Strings here, and type is sent under examType. QuestionListParser
     * handles the reply.
     */
    public Message getChapterHistory(Context activity, int classId, String chapterId,
            String type, int page, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("classId", classId);
        params.put("chapterId", chapterId);
        params.put("examType", type);
        params.put("page", page);
        params.put("pageSize", pageSize);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity, "http://api.exambank.example/tiku/history", params);
        dispatch(msg, new QuestionListParser(this));
        return msg;
    }

    /**
     * Loads a chapter exercise by logId and isRedo. ErrorQuestionParser returns a PaperSummary
     * whose total is questionNum and whose list puts each linked question right after its parent.
     */
    public Message getChapterDo(Context activity, int logId, boolean isRedo) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("logId", logId);
        params.put("isRedo", isRedo);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity, "http://api.exambank.example/tiku/chapter/do", params);
        dispatch(msg, new ErrorQuestionParser(this));
        return msg;
    }

    /**
     * arrIds is sent as one String under paperId. getExamByPaper sends the same kind of request
     * but reads it with RawJsonParser4 instead of PaperRulesParser.
     */
    public Message getExam(Context activity, String arrIds) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("paperId", arrIds);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity, "http://api.exambank.example/tiku/exam", params);
        dispatch(msg, new PaperRulesParser(this));
        return msg;
    }

    /**
     * String.valueOf turns isRedo into the text true or false before sending. FlagParser reads the
     * reply.
     */
    public Message checkExamDo(Context activity, String arrIds, boolean isRedo) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("paperId", arrIds);
        params.put("isRedo", String.valueOf(isRedo));

        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity, "http://api.exambank.example/tiku/exam/checkdo", params);
        dispatch(msg, new FlagParser(this));
        return msg;
    }

    /**
     * UserLabelsParser gets the context because parsing writes to GetMarksDbHelper and
     * UserSession. It may also start a CategorySyncThread, which calls setDefaultTag.
     */
    public Message getUserLabels(Context activity) {
        Map<String, Object> params = new HashMap<String, Object>();
        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity, "http://api.exambank.example/tiku/category/userlabels",
                params);
        dispatch(msg, new UserLabelsParser(this, activity));
        return msg;
    }

    /**
     * Sends classId and lets CategoryCallback read the reply.
     */
    public Message getCategory(Context activity, int classId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("classId", classId);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity, "http://api.exambank.example/tiku/category/getCategory",
                params);
        dispatch(msg, new CategoryCallback(this));
        return msg;
    }

    /**
     * logId is sent under dailyId, with the same keys and address as saveDailyAnswer.
     * DailyQuestionParser returns a PaperSummary with linked questions placed after their parent.
     */
    public Message submitDailyAnswer(Context activity, int logId, int status) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("dailyId", logId);
        params.put("status", status);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity, "http://api.exambank.example/tiku/daily/answer", params);
        dispatch(msg, new DailyQuestionParser(this));
        return msg;
    }

    /**
     * All three ids are always sent, boxed as Integer. ChapterListParser2 returns the chapterList
     * entries as ChapterProgress items, or an empty list when the array is absent.
     */
    public Message getChapterList(Context activity, int classId, int secondId, int thirdId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("classId", classId);
        params.put("secondId", secondId);
        params.put("thirdId", thirdId);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity, "http://api.exambank.example/tiku/chapter", params);
        dispatch(msg, new ChapterListParser2(this));
        return msg;
    }

    /**
     * Same address and keys as getExamDo, with isHistory sent under isAnalysis. RawJsonParser3
     * hands back the response JSONObject unparsed, so the caller reads its fields.
     */
    public Message getExamDoPaged(Context activity, int arrId, int pageIndex, int pageSize,
            boolean isHistory, boolean isRedo) {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("paperId", arrId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("isAnalysis", isHistory);
        params.put("isRedo", isRedo);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity, "http://api.exambank.example/tiku/exam/do", params);
        dispatch(msg, new RawJsonParser3(this));
        return msg;
    }

    /**
     * Sends only paperId, as a String. RawJsonParser4 reads the reply.
     */
    public Message getExamByPaper(Context activity, String paperId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("paperId", paperId);
        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity, "http://api.exambank.example/tiku/exam", params);
        dispatch(msg, new RawJsonParser4(this));
        return msg;
    }

    /**
     * ChapterDetailParser builds a QuestionFilter from the reply's list object.
     */
    public Message getChapterDetail(Context activity, int chapterId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("chapterId", chapterId);
        ApiRequester requester = new ApiRequester();
        Message msg = requester
                .fetch(activity, "http://api.exambank.example/tiku/chapter/detail", params);
        dispatch(msg, new ChapterDetailParser(this));
        return msg;
    }

    /**
     * Uses get with params in the second map, like saveAnswer. StatusMessageParser2 reads the
     * reply.
     */
    public Message saveExamPause(Context activity, int typeId, int pauseType) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("typeId", typeId);
        params.put("pauseType", pauseType);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.get(activity, "http://api.exambank.example/tiku/answer/saveexam", null,
                params);
        dispatch(msg, new StatusMessageParser2(this));
        return msg;
    }

    /**
     * Same address as getFavList, but adds page and pageSize, and the reply goes to
     * QuestionPageParser instead of FavListParser.
     */
    public Message getFavPage(Context activity, int classId, int page, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("classId", classId);
        params.put("page", page);
        params.put("pageSize", pageSize);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity, "http://api.exambank.example/tiku/fav", params);
        dispatch(msg, new QuestionPageParser(this));
        return msg;
    }

    /**
     * Here params goes in get's first map and the second is null, the reverse of the save calls.
     * deleteUserTag uses the same layout.
     */
    public Message addUserTag(Context activity, String classId) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("classId", classId);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.get(activity, "http://api.exambank.example/tiku/usertag/addusertag", params,
                null);
        dispatch(msg, new ResultMessageParser(this));
        return msg;
    }

    /**
     * Sends classId and lets CoursesCallback read the reply.
     */
    public Message getExamCourses(Context activity, int classId) {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("classId", classId);
        ApiRequester requester = new ApiRequester();
        Message msg = requester
                .fetch(activity, "http://api.exambank.example/tiku/exam/getcourses", params);
        dispatch(msg, new CoursesCallback(this));
        return msg;
    }

    /**
     * logId is sent as typeId and updateNum as fromType, through get with params in the second
     * map.
     */
    public Message saveExerciseAnswer(Context activity, int logId, int updateNum) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("typeId", logId);
        params.put("fromType", updateNum);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.get(activity, "http://api.exambank.example/tiku/answer/saveexcise",
                null, params);
        dispatch(msg, new NoticeMessageParser(this));
        return msg;
    }

    /**
     * fromId goes under id and questionId under types, and userDiyId is always 0. removeFavorite
     * sends the same id and types keys without userDiyId.
     */
    public Message addFavorite(Context activity, int fromId, int questionId, int from) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("id", fromId);
        params.put("types", questionId);
        params.put("userDiyId", 0);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.get(activity, "http://api.exambank.example/tiku/Fav/addFav", null, params);
        dispatch(msg, new ShortStringParser(this));
        return msg;
    }

    /**
     * classId is a String. ErrorMsgParser returns only the server's msg text.
     */
    public Message deleteUserTag(Context activity, String classId) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("classId", classId);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.get(activity, "http://api.exambank.example/tiku/usertag/delusertag", params,
                null);
        dispatch(msg, new ErrorMsgParser(this));
        return msg;
    }

    /**
     * Sends classId, and ErrorListParser reads the reply.
     */
    public Message getErrorCondition(Context activity, int classId) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("classId", classId);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity,
                "http://api.exambank.example/tiku/history/error/getcondition", params);
        dispatch(msg, new ErrorListParser(this));
        return msg;
    }

    /**
     * yearCode and areaCode are always 0 here, and classId1 goes under myClassId. PaperListParser
     * reads the reply.
     */
    public Message getZhuanshuList(Context activity, int classId, int classId1) {

        Map<String, Object> params = new HashMap<String, Object>();

        params.put("classId", classId);
        params.put("myClassId", classId1);
        params.put("yearCode", 0);
        params.put("areaCode", 0);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity, "http://api.exambank.example/tiku/exam/getzhuanshulist",
                params);
        dispatch(msg, new PaperListParser(this));
        return msg;
    }

    /**
     * Also called from CategorySyncThread on its own thread. SetDefaultTagParser returns the
     * server's msg String.
     */
    public Message setDefaultTag(Context activity, String classId) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("classId", classId);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity,
                "http://api.exambank.example/tiku/usertag/setdefaulttag", params);
        dispatch(msg, new SetDefaultTagParser(this));
        return msg;
    }

    /**
     * type is appended to the path rather than put in params, which stay empty. For example, type
     * 3 gives a path ending in /type/3.
     */
    public Message getErrorTypeList(Context activity, int type) {
        Map<String, Object> params = new HashMap<String, Object>();

        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity, "http://api.exambank.example/tiku/history/error/type/"
                + type, params);
        dispatch(msg, new ErrorArrayParser(this));
        return msg;
    }

    /**
     * Sends only classId and pageSize, with no page. HistoryPageParser reads the reply.
     */
    public Message getHistoryList(Context activity, int classId, int pageSize) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("classId", classId);
        params.put("pageSize", pageSize);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity, "http://api.exambank.example/tiku/history", params);
        dispatch(msg, new HistoryPageParser(this));
        return msg;
    }

    /**
     * Sends paperId as a String, and ListDetailParser reads the reply.
     */
    public Message getUserAnswer(Context activity, String paperId) {
        Map<String, Object> params = new HashMap<String, Object>();

        params.put("paperId", paperId);

        ApiRequester requester = new ApiRequester();
        Message msg = requester
                .fetch(activity, "http://api.exambank.example/tiku/exam/getUserAnswer", params);
        dispatch(msg, new ListDetailParser(this));
        return msg;
    }

    /**
     * classId goes into the path and params stay empty. For example, classId 12 gives a path
     * ending in /chapter/12.
     */
    public Message getErrorChapterList(Context activity, int classId) {

        Map<String, Object> params = new HashMap<String, Object>();

        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity, "http://api.exambank.example/tiku/history/error/chapter/"
                + classId, params);
        dispatch(msg, new ErrorChapterCallback(this));
        return msg;
    }

    /**
     * Keys here are lower case, classid and areaid. ExamTimeCallback reads the reply.
     */
    public Message getExamTime(Context activity, int classid, int areaid) {

        Map<String, Object> params = new HashMap<String, Object>();

        params.put("classid", classid);
        params.put("areaid", areaid);

        ApiRequester requester = new ApiRequester();
        Message msg = requester
                .fetch(activity, "http://api.exambank.example/news/examtime", params);
        dispatch(msg, new ExamTimeCallback(this));
        return msg;
    }

    /**
     * QuesBankParser reads the reply.
     */
    public Message getReportResult(Context activity, String launchId) {

        Map<String, Object> params = new HashMap<String, Object>();

        params.put("classid", launchId);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity, "http://api.exambank.example/tiku/report/GetReportResult",
                params);
        dispatch(msg, new QuesBankParser(this));
        return msg;
    }

    /**
     * error is sent under examId. SummaryStringParser reads the reply.
     */
    public Message deleteError(Context activity, int error) {

        Map<String, Object> params = new HashMap<String, Object>();

        params.put("examId", error);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity, "http://api.exambank.example/tiku/history/error/delete",
                params);
        dispatch(msg, new SummaryStringParser(this));
        return msg;
    }

    /**
     * Uses get with null first and params second, like addFavorite. TextFieldParser reads the
     * reply.
     */
    public Message removeFavorite(Context activity, int fromId, int questionId) {

        Map<String, Object> params = new HashMap<String, Object>();

        params.put("id", fromId);
        params.put("types", questionId);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.get(activity, "http://api.exambank.example/tiku/Fav/delFav", null,
                params);
        dispatch(msg, new TextFieldParser(this));
        return msg;
    }

    /**
     * classId is a String sent under lower-case classid. MiniNavCallback reads the reply.
     */
    public Message getMiniNav(Context activity, String classId) {

        Map<String, Object> params = new HashMap<String, Object>();

        params.put("classid", classId);

        ApiRequester requester = new ApiRequester();
        Message msg = requester.fetch(activity,
                "http://api.exambank.example/tiku/category/miniNav", params);
        dispatch(msg, new MiniNavCallback(this));
        return msg;
    }
}
