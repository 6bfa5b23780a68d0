/*
 * Models a news or course detail page parsed from JSON. fromJson copies scalar keys into fields,
 * then recursively parses the "courseList" and "relationNewsList" arrays into nested NewsDetail
 * objects held in two separate lists, courses first. Nested entries go through the same method, so
 * they may carry their own nested lists. Absent keys give empty strings, 0 or false instead of
 * errors, so a partial response still yields an object.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsDetail {

	/**
	 * Filled from the "newsID" key; newsId below comes from the separate "newsId" key, so the two
	 * can differ.
	 */
	private String newsIdentifier;
	private String title;
	private String subTitle;
	private String summary;
	private String picPath;
	private String content;
	private String addDate;
	/**
	 * newsUrl and shareUrl are read from separate keys and are never derived from each other.
	 */
	private String newsUrl;
	private int specialFlag;
	private String courseId;
	private String courseNum;
	private String teacher;
	private String coverpic;
	private String newsId;
	private String myClassId;
	private String myClassName;
	private String domain;
	private String html;
	private String shareUrl;
	private boolean collectState; // 是否已收藏
	private int reviewNum;
	private int digg;
	/**
	 * Untyped lists; only addCourse and addRelationNews add to them, and the getters hand out
	 * these same list objects, so edits by callers show up here.
	 */
	private List courseList = new ArrayList();
	private List relationNewsList = new ArrayList();

	public static NewsDetail fromJson(JSONObject json) {
		NewsDetail news = new NewsDetail();
		news.setNewsIdentifier(json.optString("newsID"));
		news.setPicPath(json.optString("picPath"));
		news.setSummary(json.optString("summary"));
		news.setNewsUrl(json.optString("newsUrl"));
		news.setShareUrl(json.optString("shareUrl"));
		news.setTitle(json.optString("title"));
		news.setSubTitle(json.optString("subTitle"));
		news.setCourseId(json.optString("courseId"));
		news.setAddDate(json.optString("addDate"));
		news.setNewsId(json.optString("newsId"));
		news.setDomain(json.optString("domain"));
		// optInt gives 0 for a missing or non-numeric reviewNum or digg, so 0 cannot be told apart
		// from an absent value.
		news.setReviewNum(json.optInt("reviewNum"));
		news.setMyClassName(json.optString("myClassName"));
		news.setSpecialFlag(json.optInt("specialFlag"));
		news.setContent(json.optString("content"));
		news.setMyClassId(json.optString("myClassId"));
		news.setTeacher(json.optString("teacher"));
		news.setCourseNum(json.optString("courseNum"));
		news.setCoverpic(json.optString("coverpic"));
		news.setHtml(json.optString("html"));
		// optBoolean yields false when the key is missing, so an item without collectState reads
		// as not collected; a string "true" is also accepted.
		news.setCollectState(json.optBoolean("collectState"));
		news.setDigg(json.optInt("digg"));
		JSONArray courseListJsonArr = json.optJSONArray("courseList");
		JSONArray relationNewsJsonArr = json.optJSONArray("relationNewsList");
		// Null means the key is absent or not an array; either way the course list stays empty.
		if (null != courseListJsonArr && courseListJsonArr.length() > 0) {
			for (int i = 0; i < courseListJsonArr.length(); i++) {
				// Each course is parsed as a full NewsDetail, so a course object's own courseList
				// is parsed too, recursing as deep as the data goes. A non-object element throws
				// ClassCastException.
				news.addCourse(NewsDetail
						.fromJson((JSONObject) courseListJsonArr.opt(i)));
			}
		}
		if (null != relationNewsJsonArr && relationNewsJsonArr.length() > 0) {
			for (int i = 0; i < relationNewsJsonArr.length(); i++) {
				// Related news are appended only after all courses are handled; each is a full
				// NewsDetail with its own nested lists.
				news.addRelationNews(NewsDetail.fromJson((JSONObject) relationNewsJsonArr.opt(i)));
			}
		}
		return news;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setSpecialFlag(int specialFlag) {
		this.specialFlag = specialFlag;
	}

	/**
	 * Appends without checking for null or duplicates; the order of calls is the list order.
	 */
	public void addCourse(NewsDetail news) {
		this.courseList.add(news);
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public void setCollectState(boolean collectState) {
		this.collectState = collectState;
	}

	public String getSummary() {
		return summary;
	}

	public void addRelationNews(NewsDetail newsDetail) {
		this.relationNewsList.add(newsDetail);
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setDigg(int digg) {
		this.digg = digg;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public void setReviewNum(int reviewNum) {
		this.reviewNum = reviewNum;
	}

	public int getSpecialFlag() {
		return specialFlag;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public String getCourseId() {
		return courseId;
	}

	public void setNewsUrl(String newsUrl) {
		this.newsUrl = newsUrl;
	}

	public String getNewsUrl() {
		return newsUrl;
	}

	public void setNewsIdentifier(String newsIdentifier) {
		this.newsIdentifier = newsIdentifier;
	}

	public int getDigg() {
		return digg;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isCollectState() {
		return collectState;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getNewsIdentifier() {
		return newsIdentifier;
	}

	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	public String getTitle() {
		return title;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public String getAddDate() {
		return addDate;
	}

	public void setHtml(String html) {
		this.html = html;
	}

	public String getDomain() {
		return domain;
	}

	public void setMyClassName(String myClassName) {
		this.myClassName = myClassName;
	}

	public int getReviewNum() {
		return reviewNum;
	}

	public void setMyClassId(String myClassId) {
		this.myClassId = myClassId;
	}

	public String getHtml() {
		return html;
	}

	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}

	public String getMyClassName() {
		return myClassName;
	}

	public void setCourseNum(String courseNum) {
		this.courseNum = courseNum;
	}

	public String getMyClassId() {
		return myClassId;
	}

	public void setCoverpic(String coverpic) {
		this.coverpic = coverpic;
	}

	public String getTeacher() {
		return teacher;
	}

	public String getCourseNum() {
		return courseNum;
	}

	public String getCoverpic() {
		return coverpic;
	}

	public List getCourseList() {
		return courseList;
	}

	public List getRelationNewsList() {
		return relationNewsList;
	}
}
