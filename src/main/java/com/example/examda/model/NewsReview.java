/*
 * Represents a review of a news item, with nested replies, parsed from JSON. fromJson copies every
 * field as a string, then recursively parses each entry of reviewList into a NewsReview added to
 * this object's list. Numeric-looking values such as digg stay strings, so any arithmetic needs
 * explicit parsing.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsReview
{
    private String id;
    private String title;
    private String newsId;
    private String content;
    private String userId;
    private String addTime;
    private String ip;
    private String isv;
    private String audit;
    private String doMain;
    private String toWho;
    private String location;
    private String digg;
    private String newsTitle;
    private String toUserName;
    private String picPath;
    /**
     * Raw list created in the constructor and filled only by addReview, so getReviewList does not
     * return null.
     */
    private List reviewList;

    public static NewsReview fromJson(JSONObject jReview)
    {
        NewsReview review = new NewsReview();
        review.setId(jReview.optString("id"));
        review.setTitle(jReview.optString("title"));
        // The JSON keys newsID and userID differ in case from the field names. org.json lookups
        // are case-sensitive, so a payload keyed newsId or userId would leave these values empty.
        review.setNewsId(jReview.optString("newsID"));
        review.setContent(jReview.optString("content"));
        review.setUserId(jReview.optString("userID"));
        review.setAddTime(jReview.optString("addTime"));
        review.setIp(jReview.optString("ip"));
        review.setIsv(jReview.optString("isv"));
        review.setAudit(jReview.optString("audit"));
        review.setDoMain(jReview.optString("doMain"));
        review.setToWho(jReview.optString("toWho"));
        review.setLocation(jReview.optString("location"));
        // optString turns a JSON number into its text, so a digg value of 5 is stored as "5".
        review.setDigg(jReview.optString("digg"));
        review.setNewsTitle(jReview.optString("newsTitle"));
        review.setToUserName(jReview.optString("toUserName"));
        review.setPicPath(jReview.optString("picPath"));

        // Each element is cast to JSONObject and parsed recursively, so replies can nest to any
        // depth, and a missing or empty array leaves the list empty. Example: a review whose
        // reviewList holds one reply, which itself holds one reply, builds a chain of three
        // objects.
        JSONArray reviews = jReview.optJSONArray("reviewList");
        if (reviews != null && reviews.length() > 0)
        {
            for (int i = 0; i < reviews.length(); i++)
                review.addReview(fromJson((JSONObject) reviews.opt(i)));
        }

        return review;
    }

    public NewsReview()
    {
        this.reviewList = new ArrayList();
    }

    public List getReviewList(){return reviewList;}

    public void addReview(NewsReview review)
    {
        reviewList.add(review);
    }

    public void setPicPath( String picPath) { this.picPath = picPath; }
    public String getTitle() {
        return this.title;
    }

    public void setId( String id) { this.id = id; }
    public String getNewsId() { return this.newsId; }
    public String getContent() { return this.content; }
    public void setTitle( String title) { this.title = title; }
    public String getUserId() { return this.userId; }
    public void setNewsId( String newsId) {
        this.newsId = newsId;
    }

    public String getToWho() {
        return this.toWho;
    }

    public void setContent( String content) {this.content = content;}
    public String getNewsTitle() { return this.newsTitle; }
    public void setUserId( String userId) {this.userId = userId;}
    public void setAddTime( String addTime) { this.addTime = addTime; }
    public void setIp( String ip) { this.ip = ip; }
    public void setIsv( String isv) { this.isv = isv; }
    public void setAudit( String audit) { this.audit = audit; }
    public void setDoMain( String doMain) { this.doMain = doMain; }
    public void setToWho( String toWho) { this.toWho = toWho; }
    public void setLocation( String location) { this.location = location; }
    public void setDigg( String digg) { this.digg = digg; }
    public void setNewsTitle( String newsTitle) {this.newsTitle = newsTitle; }
    public void setToUserName( String toUserName) { this.toUserName = toUserName; }
}
