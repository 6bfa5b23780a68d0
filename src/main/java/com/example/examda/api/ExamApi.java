/*
 * Builds the exam-bank requests. Every public method packs its arguments into a fresh parameter
 * map under the server's key names and sends it through a new ApiRequester to a fixed endpoint.
 * The resulting Message goes, with a parser bound to this instance, to the inherited dispatch, and
 * the same Message is then returned to the caller. The methods share no state, so they can be
 * called in any order. Several reuse one endpoint and differ only in their parameters or in the
 * parser they choose.
 */
package com.example.examda.api;

import android.content.Context;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends ResponseHandler, which supplies the dispatch method used by every request below.
 */
public class ExamApi extends ResponseHandler {

	public Message requestPaper(Context context, int paperId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("paperId", paperId);
		// Shares the exam endpoint with requestExamList, requestPaperByFilter and
		// requestPaperResult; only paperId is sent here, and QuesBankPageParser handles the reply.
		Message message = new ApiRequester().fetch(context, "http://api.tiku-portal.example/tiku/exam", params);
		dispatch(message, new QuesBankPageParser(this));
		return message;
	}

	public Message deleteFavorite(Context context, int id, int types) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", id);
		params.put("types", types);
		// Uses the four-argument get call with a null third argument, as do saveAnswer and
		// addFavorite; the other methods use fetch.
		Message message = new ApiRequester().get(context, "http://api.tiku-portal.example/tiku/fav/delFav", null, params);
		dispatch(message, new MsgTextParser(this));
		return message;
	}

	public Message requestExamList(Context context, int classId, int pageSize,
			int getExamListTypeId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("classId", classId);
		params.put("pageSize", pageSize);
		// The list-type id is sent under the key examType, not under its parameter name.
		params.put("examType", getExamListTypeId);
		Message message = new ApiRequester().fetch(context, "http://api.tiku-portal.example/tiku/exam", params);
		dispatch(message, new PaperListParser2(this));
		return message;
	}

	public Message saveChapterSetting(Context context, int chapterId,
			int examType_state, int examTypeOne_state, int examTypetwo_state) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("chapterId", chapterId);
		// The three state arguments travel under the keys type, year and num in that order;
		// swapping them at the call site changes what the server receives.
		params.put("type", examType_state);
		params.put("year", examTypeOne_state);
		params.put("num", examTypetwo_state);
		Message message = new ApiRequester().fetch(context, "http://api.tiku-portal.example/tiku/chapter/set", params);
		dispatch(message, new LogIdParser(this));
		return message;
	}

	/**
	 * Argument names differ from the keys sent: major_id goes out as childId, subject_id as kmId,
	 * year as yearCode, area as areaCode, pageNo as pageIndex and tag as examType. For example,
	 * pageNo 2 with pageSize 20 sends pageIndex=2 and pageSize=20.
	 */
	public Message requestPaperByFilter(Context context, int classId, int major_id, int subject_id, int year, int area, int pageNo, int pageSize, int tag) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("classId", classId);
		params.put("pageSize", pageSize);
		params.put("childId", major_id);
		params.put("kmId", subject_id);
		params.put("yearCode", year);
		params.put("areaCode", area);
		params.put("pageIndex", pageNo);
		params.put("examType", tag);
		Message message = new ApiRequester().fetch(context, "http://api.tiku-portal.example/tiku/exam", params);
		dispatch(message, new PagedListParser(this));
		return message;
	}

	public Message requestSpecialList(Context context, int zhuanshu, int areaCode,
			int year, long id) {
		Map<String, Object> params = new HashMap<String, Object>();
		// zhuanshu is sent as classId and the long id as myClassId.
		params.put("classId", zhuanshu);
		params.put("areaCode", areaCode);
		params.put("yearCode", year);
		params.put("myClassId", id);
		Message message = new ApiRequester().fetch(context, "http://api.tiku-portal.example/tiku/exam/getzhuanshulist", params);
		dispatch(message, new DetailParser(this));
		return message;
	}

	public Message requestPaperDo(Context context, int paperId,
			int pageNo, int pageSize, boolean isAnalysis, boolean isLoadAll) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("paperId", paperId);
		params.put("pageIndex", pageNo);
		params.put("pageSize", pageSize);
		// Booleans go into the map as Boolean objects, and isLoadAll is sent under isRedo.
		params.put("isAnalysis", isAnalysis);
		params.put("isRedo", isLoadAll);
		Message message = new ApiRequester().fetch(context, "http://api.tiku-portal.example/tiku/exam/do", params);
		dispatch(message, new PagedBankParser(this));
		return message;
	}

	public Message saveAnswer(Context context, int stuAnswer, int logId,
			String postStr, int types) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Keys do not follow parameter names: stuAnswer is sent as typeId and logId as saveTF,
		// while postStr is passed through unchanged.
		params.put("typeId", stuAnswer);
		params.put("saveTF", logId);
		params.put("postStr", postStr);
		params.put("examType", types);
		Message message = new ApiRequester().get(context, "http://api.tiku-portal.example/tiku/answer/saveanswer", null, params);
		dispatch(message, new MsgOnlyParser(this));
		return message;
	}

	public Message checkPaperDo(Context context, int paperId, boolean isRedo) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("paperId", paperId);
		// Unlike requestChapterDo, isRedo is turned into the text "true" or "false" before it is
		// stored in the map.
		params.put("isRedo", isRedo+"");
		Message message = new ApiRequester().fetch(context, "http://api.tiku-portal.example/tiku/exam/checkdo", params);
		dispatch(message, new StatusMessageParser(this));
		return message;
	}

	public Message requestDaily(Context context, String classId, String datetime) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("classId", classId);
		params.put("date", datetime);
		Message message = new ApiRequester().fetch(context, "http://api.tiku-portal.example/tiku/daily", params);
		dispatch(message, new ArrayParser(this));
		return message;
	}

	public Message requestPaperResult(Context context, int paperId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("paperId", paperId);
		Message message = new ApiRequester().fetch(context, "http://api.tiku-portal.example/tiku/exam", params);
		// Same endpoint and parameters as requestPaper, but the reply goes to RawJsonParser
		// instead of QuesBankPageParser.
		dispatch(message, new RawJsonParser(this));
		return message;
	}

	public Message requestHistory(Context context, int classId, int pageSize) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("classId", classId);
		params.put("pageSize", pageSize);
		Message message = new ApiRequester().fetch(context, "http://api.tiku-portal.example/tiku/history", params);
		dispatch(message, new PageResultParser(this));
		return message;
	}

	public Message requestChapter(Context context, int courseId,
			int majorId, int kmId) {
		Map<String, Object> params = new HashMap<String, Object>();
		// courseId, majorId and kmId are sent as classId, secondId and thirdId.
		params.put("classId", courseId);
		params.put("secondId", majorId);
		params.put("thirdId", kmId);
		Message message = new ApiRequester().fetch(context, "http://api.tiku-portal.example/tiku/chapter", params);
		dispatch(message, new ChapterListParser(this));
		return message;
	}

	public Message requestPaperDoPage(Context context,
			int paperId, int pageNo, int pageSize, boolean isAnalysis,
			boolean isLoadAll) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("paperId", paperId);
		params.put("pageIndex", pageNo);
		params.put("pageSize", pageSize);
		params.put("isAnalysis", isAnalysis);
		params.put("isRedo", isLoadAll);
		Message message = new ApiRequester().fetch(context, "http://api.tiku-portal.example/tiku/exam/do", params);
		// Sends exactly the parameters of requestPaperDo to the same endpoint; only the parser
		// differs, RawJsonParser rather than PagedBankParser.
		dispatch(message, new RawJsonParser(this));
		return message;
	}

	public Message requestChapterDo(Context context, int logId,
			boolean isRedo) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("logId", logId);
		params.put("isRedo", isRedo);
		Message message = new ApiRequester().fetch(context, "http://api.tiku-portal.example/tiku/chapter/do", params);
		dispatch(message, new PagedSingleParser(this));
		return message;
	}

	public Message updateDaily(Context context, String dailyId, String status) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("dailyId", dailyId);
		params.put("status", status);
		// Same endpoint as requestDaily; the two calls are told apart only by their parameters,
		// dailyId and status here, classId and date there.
		Message message = new ApiRequester().fetch(context, "http://api.tiku-portal.example/tiku/daily", params);
		dispatch(message, new SingleParser(this));
		return message;
	}

	public Message requestChapterDetail(Context context, int logId) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The argument named logId is sent under chapterId.
		params.put("chapterId", logId);
		Message message = new ApiRequester().fetch(context, "http://api.tiku-portal.example/tiku/chapter/detail", params);
		dispatch(message, new SingleBankParser(this));
		return message;
	}

	public Message addFavorite(Context context, int questionId, int favMode, int userId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", questionId);
		params.put("types", favMode);
		// userId travels as userDiyId; the reply is handled by MsgStringParser, while
		// deleteFavorite uses MsgTextParser.
		params.put("userDiyId", userId);
		Message message = new ApiRequester().get(context, "http://api.tiku-portal.example/tiku/fav/addFav", null, params);
		dispatch(message, new MsgStringParser(this));
		return message;
	}

	public Message requestCategory(Context context, int classId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("classId", classId);
		Message message = new ApiRequester().fetch(context, "http://api.tiku-portal.example/tiku/category/getCategory", params);
		dispatch(message, new QuesListParser(this));
		return message;
	}

	public Message requestCourses(Context context,
			int classId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("classId", classId);
		Message message = new ApiRequester().fetch(context, "http://api.tiku-portal.example/tiku/exam/getcourses", params);
		dispatch(message, new ItemListParser(this));
		return message;
	}

}
