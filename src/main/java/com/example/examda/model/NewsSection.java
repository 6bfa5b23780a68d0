/*
 * Describes a news section or news entry parsed from JSON, where a section's "newsList" holds
 * child entries of the same type. fromJson copies the scalar keys, with the *Tf flags, counts,
 * orderId and specialFlag as ints and tips as a boolean, then recursively parses each newsList
 * element and appends it, so a section, its items and any deeper levels share one class. Missing
 * keys fall back to empty strings, 0 or false.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsSection {

	private String title;
	private String id;
	private String addDate;
	private String picPath;
	private String url;
	private String subTitle;
	private String summary;
	/**
	 * Filled from the "classId" key, while classIdentifier comes from "classID"; the two keys
	 * differ only in case and are kept apart.
	 */
	private String classId;
	private String newsIdentifier;
	private int specialFlag;
	private String classIdentifier;
	private String bigPictures;
	private String content;
	private String courseId;
	private String courseNum;
	private String teacher;
	private String coverpic;
	/**
	 * linkId and examCommonInfoUrl are plain strings copied as given; no URL is built from id or
	 * linkId here.
	 */
	private String linkId;
	private String myClassId;
	private String myClassName;
	private String examCommonInfoUrl;
	private int reviewNum;
	/**
	 * Read with optInt, so an entry without orderId gets 0; nothing here sorts newsList by it, so
	 * list order is the JSON array order.
	 */
	private int orderId;
	/**
	 * The *Tf fields hold the ints from keys ending in "TF"; optInt gives 0 for a missing or
	 * unparsable value.
	 */
	private int topicTf;
	private int hotTf;
	private int videoTf;
	private int picNewsTf;
	private int indexTopTf;
	/**
	 * optBoolean leaves this false when "tips" is absent.
	 */
	private boolean tips;

	/**
	 * Untyped list of child NewsSection objects; getNewsList returns this same list, not a copy.
	 */
	private List newsList = new ArrayList();

	public static NewsSection fromJson(JSONObject json) {
		NewsSection news = new NewsSection();
		news.setId(json.optString("id"));
		news.setAddDate(json.optString("addDate"));
		news.setBigPictures(json.optString("bigPictures"));
		news.setLinkId(json.optString("linkId"));
		news.setMyClassName(json.optString("myClassName"));
		// The key spells "URL" in capitals while the setter uses Url.
		news.setExamCommonInfoUrl(json.optString("examCommonInfoURL"));
		news.setMyClassId(json.optString("myClassId"));
		news.setTeacher(json.optString("teacher"));
		news.setCourseNum(json.optString("courseNum"));
		news.setTips(json.optBoolean("tips"));
		news.setCourseId(json.optString("courseId"));
		news.setCoverpic(json.optString("coverpic"));
		news.setContent(json.optString("content"));
		news.setClassIdentifier(json.optString("classID"));
		news.setTitle(json.optString("title"));
		news.setPicPath(json.optString("picPath"));
		news.setTopicTf(json.optInt("topicTF"));
		news.setHotTf(json.optInt("hotTF"));
		news.setReviewNum(json.optInt("reviewNum"));
		news.setOrderId(json.optInt("orderId"));
		news.setIndexTopTf(json.optInt("indexTopTF"));
		news.setVideoTf(json.optInt("videoTF"));
		news.setPicNewsTf(json.optInt("picNewsTF"));
		news.setSubTitle(json.optString("subTitle"));
		news.setSummary(json.optString("summary"));
		news.setUrl(json.optString("url"));
		news.setClassId(json.optString("classId"));
		// newsIdentifier comes from "newsID"; id above is read separately from "id".
		news.setNewsIdentifier(json.optString("newsID"));
		news.setSpecialFlag(json.optInt("specialFlag"));
		JSONArray newsListJsonArr = json.optJSONArray("newsList");
		// Null covers a missing or non-array "newsList"; the section then keeps an empty list.
		if (null != newsListJsonArr && newsListJsonArr.length() > 0) {
			for (int i = 0; i < newsListJsonArr.length(); i++) {
				// Each child is parsed with this same method, so children can hold their own
				// newsList; an element that is not a JSON object throws ClassCastException and
				// stops the whole parse.
				news.addNews(NewsSection.fromJson((JSONObject) newsListJsonArr
						.opt(i)));
			}
		}
		return news;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	/**
	 * Appends in call order with no null or duplicate check.
	 */
	public void addNews(NewsSection news) {
		this.newsList.add(news);
	}

	public void setBigPictures(String bigPictures) {
		this.bigPictures = bigPictures;
	}

	public void setTips(boolean tips) {
		this.tips = tips;
	}

	public String getBigPictures() {
		return bigPictures;
	}

	public void setSpecialFlag(int specialFlag) {
		this.specialFlag = specialFlag;
	}

	public void setExamCommonInfoUrl(String examCommonInfoUrl) {
		this.examCommonInfoUrl = examCommonInfoUrl;
	}

	public String getExamCommonInfoUrl() {
		return examCommonInfoUrl;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setPicNewsTf(int picNewsTf) {
		this.picNewsTf = picNewsTf;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public void setTopicTf(int topicTf) {
		this.topicTf = topicTf;
	}

	public boolean isTips() {
		return tips;
	}

	public void setNewsIdentifier(String newsIdentifier) {
		this.newsIdentifier = newsIdentifier;
	}

	public void setHotTf(int hotTf) {
		this.hotTf = hotTf;
	}

	public String getCourseId() {
		return courseId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public void setReviewNum(int reviewNum) {
		this.reviewNum = reviewNum;
	}

	public String getNewsIdentifier() {
		return newsIdentifier;
	}

	public void setLinkId(String linkId) {
		this.linkId = linkId;
	}

	public void setIndexTopTf(int indexTopTf) {
		this.indexTopTf = indexTopTf;
	}

	public String getClassId() {
		return classId;
	}

	public void setMyClassName(String myClassName) {
		this.myClassName = myClassName;
	}

	public void setVideoTf(int videoTf) {
		this.videoTf = videoTf;
	}

	public int getSpecialFlag() {
		return specialFlag;
	}

	public void setMyClassId(String myClassId) {
		this.myClassId = myClassId;
	}

	public String getMyClassName() {
		return myClassName;
	}

	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}

	public String getMyClassId() {
		return myClassId;
	}

	public void setCourseNum(String courseNum) {
		this.courseNum = courseNum;
	}

	public String getTeacher() {
		return teacher;
	}

	public void setCoverpic(String coverpic) {
		this.coverpic = coverpic;
	}

	public String getCourseNum() {
		return courseNum;
	}

	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	public String getCoverpic() {
		return coverpic;
	}

	public void setClassIdentifier(String classIdentifier) {
		this.classIdentifier = classIdentifier;
	}

	public String getAddDate() {
		return addDate;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getPicNewsTf() {
		return picNewsTf;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getId() {
		return id;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getUrl() {
		return url;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public int getTopicTf() {
		return topicTf;
	}

	public int getHotTf() {
		return hotTf;
	}

	public int getVideoTf() {
		return videoTf;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public String getSummary() {
		return summary;
	}

	public List getNewsList() {
		return newsList;
	}
}
