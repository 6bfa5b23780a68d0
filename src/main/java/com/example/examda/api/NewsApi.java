/*
 * Wraps each news, comment, collection and study-log endpoint in one method, and every method
 * follows the same three steps. It puts the caller's arguments into a parameter map under the
 * server's field names. It gets a Message from a new ApiRequester. It then passes that Message,
 * with a parser chosen for that endpoint, to the inherited dispatch and returns the same Message.
 * NewsApi keeps no fields of its own, and each call builds its own requester, map and parser, so
 * the methods have no required call order.
 */
package com.example.examda.api;

import android.content.Context;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

public class NewsApi extends ResponseHandler {
	/**
	 * Requests one article: newsId goes out under the lowercase key "newsid" along with fsClassId,
	 * and ObjectParser handles the reply.
	 */
	public Message getNewsDetails(final Context context,
			final String newsId, final String fsClassId) {
		final String url = "http://api.school.example/news/details/index";
		final Map data = new HashMap();
		data.put("newsid", newsId);
		data.put("fsClassId", fsClassId);
		final Message msg = new ApiRequester().fetch(context, url, data);
		dispatch(msg, new ObjectParser(this));
		return msg;
	}

	/**
	 * The type argument is sent as "fsClassId" and areaId as "did". Page and size are fixed at 1
	 * and 10, so this always fetches the first ten items.
	 */
	public Message getHomeNews(Context context, String id, String type,
			String areaId, String startDate) {
		String url = "http://api.school.example/news/home/index";
		Map data = new HashMap();
		data.put("id", id);
		data.put("fsClassId", type);
		data.put("startTime", startDate);
		data.put("did", areaId);
		data.put("page", 1);
		data.put("size", 10);

		Message msg = new ApiRequester().fetch(context, url, data);
		dispatch(msg, new HomeDataParser(this));
		return msg;
	}

	/**
	 * The leastNewsId argument is sent under the key "leastDate", and WeeklyCallback parses the
	 * reply.
	 */
	public Message getWeeklyNews(Context context, String id, String leastNewsId) {
		String url = "http://api.school.example/news/weekly/index";
		Map data = new HashMap();
		data.put("id", id);
		data.put("leastDate", leastNewsId);

		Message msg = new ApiRequester().fetch(context, url, data);
		dispatch(msg, new WeeklyCallback(this));
		return msg;
	}

	/**
	 * id goes out as "classid" and areaId as "did". Page and size pass through unchanged, and
	 * PagedNewsParser reads the reply.
	 */
	public Message getNewsByArea(Context context, String id, String areaId,
			int page, int size) {
		String url = "http://api.school.example/news/NewsByArea";
		Map data = new HashMap();
		data.put("classid", id);
		data.put("did", areaId);
		data.put("page", page);
		data.put("size", size);
		Message msg = new ApiRequester().fetch(context, url, data);
		dispatch(msg, new PagedNewsParser(this));
		return msg;
	}

	/**
	 * probeId is sent as "did" and typeId as "tagId". Paging passes through, and
	 * PagedArticleParser reads the reply.
	 */
	public Message getColumnNews(Context context, String id, String probeId,
			String typeId, int page, int size) {
		String url = "http://api.school.example/news/column/index";
		Map data = new HashMap();
		data.put("id", id);
		data.put("did", probeId);
		data.put("tagId", typeId);
		data.put("page", page);
		data.put("size", size);
		Message msg = new ApiRequester().fetch(context, url, data);
		dispatch(msg, new PagedArticleParser(this));
		return msg;
	}

	/**
	 * Sends an empty parameter map. It is the only method here whose parser, CachedListParser,
	 * also receives the Context.
	 */
	public Message getAreaList(Context context) {
		String url = "http://api.school.example/news/Area/";
		Map data = new HashMap();
		Message msg = new ApiRequester().fetch(context, url, data);
		dispatch(msg, new CachedListParser(this, context));
		return msg;
	}

	/**
	 * areaId is sent under "id", and CategoryNavCallback parses the reply.
	 */
	public Message getCategoryNav(Context context, String areaId) {
		String url = "http://api.school.example/news/category/nav";
		Map data = new HashMap();
		data.put("id", areaId);
		Message msg = new ApiRequester().fetch(context, url, data);
		dispatch(msg, new CategoryNavCallback(this));
		return msg;
	}

	/**
	 * Uses the key "newsId" with a capital I, where getNewsDetails uses "newsid".
	 * LessonDetailParser reads the reply.
	 */
	public Message getSpecialNews(Context context, String newsid,
			String fsClassId) {
		String url = "http://api.school.example/news/special/view";
		Map data = new HashMap();
		data.put("newsId", newsid);
		data.put("fsClassId", fsClassId);
		Message msg = new ApiRequester().fetch(context, url, data);
		dispatch(msg, new LessonDetailParser(this));
		return msg;
	}

	/**
	 * Comments for one article, selected by domain and newsId, paged by page and size, and parsed
	 * by PagedFlashParser.
	 */
	public Message getReviews(Context context, String domain, String newsId,
			int page, int size) {
		String url = "http://api.school.example/news/review/view";
		Map data = new HashMap();
		data.put("domain", domain);
		data.put("newsid", newsId);
		data.put("page", page);
		data.put("size", size);

		Message msg = new ApiRequester().fetch(context, url, data);
		dispatch(msg, new PagedFlashParser(this));
		return msg;
	}

	/**
	 * Replies to one comment: the areaId argument is sent as "newsid" and replyId as "replyId".
	 * AreaListParser reads the reply.
	 */
	public Message getReplies(Context context, String replyId, String domain,
			String areaId, int page, int size) {
		String url = "http://api.school.example//news/review/reply";
		Map data = new HashMap();
		data.put("domain", domain);
		data.put("replyId", replyId);
		data.put("newsid", areaId);
		data.put("page", page);
		data.put("size", size);

		Message msg = new ApiRequester().fetch(context, url, data);
		dispatch(msg, new AreaListParser(this));
		return msg;
	}

	/**
	 * @category 添加评论
	 */
	public Message addReview(Context context, String Content, String userId,
			int reviewId, String domain, String mode) {
		// This is the only request here made with ApiRequester.get, with null as its third
		// argument. Its keys are capitalised: userId is sent as "UserName", reviewId as "Towho"
		// and mode as "NewsId".
		String url = "http://api.school.example/news/review/add";
		Map data = new HashMap();
		data.put("Content", Content);
		data.put("UserName", userId);
		data.put("Towho", reviewId);
		data.put("Domain", domain);
		data.put("NewsId", mode);

		Message msg = new ApiRequester().get(context, url, null, data);
		dispatch(msg, new TipTextParser(this));
		return msg;
	}

	/**
	 * id is sent as "newsId" and type as "typeId". StatusTextParser reads the reply.
	 */
	public Message addCollect(Context context, String id, String type) {
		String url = "http://api.school.example/news/collect/addcollect";
		Map data = new HashMap();
		data.put("newsId", id);
		data.put("typeId", type);

		Message msg = new ApiRequester().fetch(context, url, data);
		dispatch(msg, new StatusTextParser(this));
		return msg;
	}

	/**
	 * Lists collected items of one typeId, page by page. No user identifier is placed in the map.
	 */
	public Message getMyCollectedNews(Context context, int page, int size,
			int typeId) {
		String url = "http://api.school.example/news/collect/getmycollectnews";
		Map data = new HashMap();
		data.put("page", page);
		data.put("size", size);
		data.put("typeId", typeId);

		Message msg = new ApiRequester().fetch(context, url, data);
		dispatch(msg, new PagedMessageParser(this));
		return msg;
	}

	/**
	 * Sends id with page and size, and NewsFlashParser parses the reply.
	 */
	public Message getNewsByDate(Context context, String id, int page, int size) {
		String url = "http://api.school.example/news/hotnews";
		Map data = new HashMap();
		data.put("id", id);
		data.put("page", page);
		data.put("size", size);

		Message msg = new ApiRequester().fetch(context, url, data);
		dispatch(msg, new NewsFlashParser(this));
		return msg;
	}

	/**
	 * Only page and size are sent. PagedNoticeParser reads the reply.
	 */
	public Message getMyReviews(Context context, int page, int size) {
		String url = "http://api.school.example/news/review/myview";
		Map data = new HashMap();
		data.put("page", page);
		data.put("size", size);

		Message msg = new ApiRequester().fetch(context, url, data);
		dispatch(msg, new PagedNoticeParser(this));
		return msg;
	}

	/**
	 * ids goes out as one string value under "newsIds" together with typeId. DetailTextParser
	 * parses the reply.
	 */
	public Message cancelCollect(Context context, String ids, int typeId) {
		String url = "http://api.school.example/news/collect/cancelcollect";
		Map data = new HashMap();
		data.put("newsIds", ids);
		data.put("typeId", typeId);

		Message msg = new ApiRequester().fetch(context, url, data);
		dispatch(msg, new DetailTextParser(this));
		return msg;
	}

	/**
	 * type is sent as "fsClassId" alongside id and paging, and NewsParser reads the reply.
	 */
	public Message getHotIndex(Context context, String id, String type,
			int page, int size) {
		String url = "http://api.school.example/news/hot/index";
		Map data = new HashMap();
		data.put("id", id);
		data.put("fsClassId", type);
		data.put("page", page);
		data.put("size", size);

		Message msg = new ApiRequester().fetch(context, url, data);
		dispatch(msg, new NewsParser(this));
		return msg;
	}

	/**
	 * id is sent as "classId" with areaId, and SiteTimeParser parses the reply.
	 */
	public Message getExamCalendar(Context context, String id, String areaId) {
		String url = "http://api.school.example/news/exam/calendar";
		Map data = new HashMap();
		data.put("classId", id);
		data.put("areaId", areaId);

		Message msg = new ApiRequester().fetch(context, url, data);
		dispatch(msg, new SiteTimeParser(this));
		return msg;
	}

	/**
	 * Sends the search key with id and paging. SearchResultParser reads the results.
	 */
	public Message searchNews(Context context, String id, String key,
			int page, int size) {
		String url = "http://api.school.example/news/search/index";
		Map data = new HashMap();
		data.put("id", id);
		data.put("key", key);
		data.put("page", page);
		data.put("size", size);

		Message msg = new ApiRequester().fetch(context, url, data);
		dispatch(msg, new SearchResultParser(this));
		return msg;
	}

	/**
	 * 添加学习记录
	 * 
	 * @param dCourseId
	 * @param time
	 */
	public Message addStudyLog(Context context, String dCourseId, String time) {
		// dCourseId is sent as "dcourseid" and time under the capitalised key "Time".
		// HintTextParser reads the reply.
		String url = "http://api.school.example/study/addlog";
		Map data = new HashMap();
		data.put("dcourseid", dCourseId);
		data.put("Time", time);

		Message msg = new ApiRequester().fetch(context, url, data);
		dispatch(msg, new HintTextParser(this));
		return msg;
	}

	/**
	 * Adds a fixed "v" value of "1" to every request, besides classId and areaId. HookCallback
	 * parses the reply.
	 */
	public Message getHookLocator(Context context, String id, String areaId) {
		String url = "http://api.school.example/news/hook/getHookLocator";
		Map data = new HashMap();
		data.put("classId", id);
		data.put("areaId", areaId);
		data.put("v", "1");

		Message msg = new ApiRequester().fetch(context, url, data);
		dispatch(msg, new HookCallback(this));
		return msg;
	}

	/**
	 * 对新闻进行点赞
	 */
	public Message diggNews(Context context, String lessonId) {
		// lessonId is sent as "newsId", and ServerMessageParser reads the reply.
		String url = "http://api.school.example/news/diggreview/newsdigg";
		Map data = new HashMap();
		data.put("newsId", lessonId);

		Message msg = new ApiRequester().fetch(context, url, data);
		dispatch(msg, new ServerMessageParser(this));
		return msg;
	}

	/**
	 * 对评论进行点赞
	 */
	public Message diggReview(Context context, String postId) {
		// postId is sent as "id", and ObjectMessageParser reads the reply.
		String url = "http://api.school.example/news/DiggReview";
		Map data = new HashMap();

		data.put("id", postId);

		Message msg = new ApiRequester().fetch(context, url, data);
		dispatch(msg, new ObjectMessageParser(this));
		return msg;
	}
}
