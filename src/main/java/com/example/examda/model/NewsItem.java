/*
 * Carries one news list entry parsed from a flat JSON object. fromJson maps each known key to a
 * String field, including counts and flags such as reviewNum, digg and the *Tf values, so numbers
 * arrive as their text form (a JSON 12 becomes "12") and callers must parse them. No nested arrays
 * are read. collectState is the one field fromJson never sets; it stays false until
 * setCollectState is called.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class NewsItem {

	private String title;
	/**
	 * Filled from the key "newsID" with uppercase ID; a response that uses "newsId" instead leaves
	 * it at optString's default.
	 */
	private String newsId;
	private String subTitle;
	private String classId;
	private String did;
	private String content;
	private String summary;
	private String addDate;
	private String author;
	private String editer;
	/**
	 * picNewsTf, indexTopTf, topicTf, hotTf and videoTf hold the raw text of their "...TF" keys;
	 * nothing here turns them into booleans.
	 */
	private String picNewsTf;
	private String picPath; // 图片的连接地址
	private String indexTopTf;
	private String doMain;
	private String keywords;
	private String description;
	private String topicTf;
	private String hotTf;
	/**
	 * Kept as a String, so a numeric count from the server is stored as its decimal text and a
	 * missing key gives an empty string, not 0.
	 */
	private String reviewNum;
	private String relationNewsId;
	private String videoTf;
	private String classTagId;
	private String digg;
	private boolean collectState; // 是否为已收藏
	private String collectTime; // 收藏时间
	private String weekly;
	private String specialNewsId;
	private String examTimeId;
	private String examStep;
	private String specialFlag;
	private String groupTf;
	private String bigPictures;

	/**
	 * Builds a new instance on each call; every value goes through optString, so a missing key
	 * does not throw.
	 */
	public static NewsItem fromJson(JSONObject json) {
		NewsItem news = new NewsItem();
		news.setNewsId(json.optString("newsID"));
		news.setTitle(json.optString("title"));
		news.setSubTitle(json.optString("subTitle"));
		// Keys mix casing such as "classID", "picNewsTF" and "doMain"; they must match the
		// server's spelling exactly or the field stays at the default.
		news.setClassId(json.optString("classID"));
		news.setDid(json.optString("did"));
		news.setContent(json.optString("content"));
		news.setSummary(json.optString("summary"));
		news.setAddDate(json.optString("addDate"));
		news.setAuthor(json.optString("author"));
		news.setEditer(json.optString("editer"));
		news.setPicNewsTf(json.optString("picNewsTF"));
		news.setPicPath(json.optString("picPath"));
		news.setIndexTopTf(json.optString("indexTopTF"));
		news.setDoMain(json.optString("doMain"));
		news.setKeywords(json.optString("keywords"));
		news.setDescription(json.optString("description"));
		news.setTopicTf(json.optString("topicTF"));
		news.setHotTf(json.optString("hotTF"));
		news.setReviewNum(json.optString("reviewNum"));
		news.setRelationNewsId(json.optString("relationNewsId"));
		news.setVideoTf(json.optString("videoTF"));
		news.setClassTagId(json.optString("classTagId"));
		// digg is read as text here, unlike the int digg of the other models.
		news.setDigg(json.optString("digg"));
		news.setWeekly(json.optString("weekly"));
		news.setSpecialNewsId(json.optString("specialNewsId"));
		news.setExamTimeId(json.optString("examTimeId"));
		news.setExamStep(json.optString("examStep"));
		news.setSpecialFlag(json.optString("specialFlag"));
		// This key is "groupTf" in mixed case, while the other flag keys end in "TF".
		news.setGroupTf(json.optString("groupTf"));
		news.setBigPictures(json.optString("bigPictures"));
		// collectTime is read but collectState is not, so a favourites entry carries its time
		// while its state still reads false.
		news.setCollectTime(json.optString("collectTime"));
		return news;
	}

	public void setExamTimeId(String examTimeId) {
		this.examTimeId = examTimeId;
	}

	public void setExamStep(String examStep) {
		this.examStep = examStep;
	}

	public void setSpecialFlag(String specialFlag) {
		this.specialFlag = specialFlag;
	}

	public void setGroupTf(String groupTf) {
		this.groupTf = groupTf;
	}

	public void setBigPictures(String bigPictures) {
		this.bigPictures = bigPictures;
	}

	public void setCollectTime(String collectTime) {
		this.collectTime = collectTime;
	}

	/**
	 * The only way collectState becomes true; fromJson leaves it false.
	 */
	public void setCollectState(boolean collectState) {
		this.collectState = collectState;
	}

	public boolean isCollectState() {
		return collectState;
	}

	public String getCollectTime() {
		return collectTime;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public String getNewsId() {
		return newsId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public String getSummary() {
		return summary;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setEditer(String editer) {
		this.editer = editer;
	}

	public void setPicNewsTf(String picNewsTf) {
		this.picNewsTf = picNewsTf;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public void setIndexTopTf(String indexTopTf) {
		this.indexTopTf = indexTopTf;
	}

	public void setDoMain(String doMain) {
		this.doMain = doMain;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setTopicTf(String topicTf) {
		this.topicTf = topicTf;
	}

	public void setHotTf(String hotTf) {
		this.hotTf = hotTf;
	}

	public void setReviewNum(String reviewNum) {
		this.reviewNum = reviewNum;
	}

	public void setRelationNewsId(String relationNewsId) {
		this.relationNewsId = relationNewsId;
	}

	public void setVideoTf(String videoTf) {
		this.videoTf = videoTf;
	}

	public void setClassTagId(String classTagId) {
		this.classTagId = classTagId;
	}

	public void setDigg(String digg) {
		this.digg = digg;
	}

	public void setWeekly(String weekly) {
		this.weekly = weekly;
	}

	public void setSpecialNewsId(String specialNewsId) {
		this.specialNewsId = specialNewsId;
	}

}
