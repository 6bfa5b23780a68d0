/*
 * Represents a comment and its replies parsed from JSON. fromJson copies author, text, counts and
 * flags, then recursively parses each element of the reviews array into a nested Comment added to
 * the reply list. Sort order, level, rank and expanded are not read from JSON. fromJson leaves
 * them at zero or false, and they change only through their setters.
 */
package com.example.examda.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Comment implements Serializable
{
    private String id;
    private String avatar;
    private String nickName;
    private String toNickName;
    private String date;
    private String content;
    private String uid;
    private int agree;
    private int type;
    private int sortOrder;
    private boolean isBest;
    private int rank;
    private int level;
    private int reviewCount;
    private String from;
    private boolean expanded;
    /**
     * Raw list of nested Comment replies, created empty in the constructor and filled by
     * addReview.
     */
    private List reviews;

    public Comment()
    {
        // Sets sort order, level and rank to 0. These match Java's int defaults, so the calls only
        // make the starting values explicit.
        setSortOrder(0);
        setLevel(0);
        setRank(0);

        this.reviews = new ArrayList();
    }

    public static Comment fromJson(JSONObject jComment)
    {
        Comment comment = new Comment();

        comment.setId(jComment.optString("id"));
        comment.setAvatar(jComment.optString("avatar"));
        comment.setNickName(jComment.optString("nickName"));
        comment.setToNickName(jComment.optString("toNickName"));
        comment.setDate(jComment.optString("date"));
        comment.setContent(jComment.optString("content"));
        comment.setUid(jComment.optString("uid"));
        comment.setAgree(jComment.optInt("agree"));
        comment.setType(jComment.optInt("type"));
        // reviewCount is taken from the JSON as given and is not derived from the size of the
        // reviews array, so the two values can differ.
        comment.setReviewCount(jComment.optInt("reviewCount"));
        comment.setBest(jComment.optBoolean("isBest"));
        comment.setFrom(jComment.optString("from"));

        JSONArray reviews = jComment.optJSONArray("reviews");
        // A missing or empty reviews array leaves the reply list empty. Each element is cast to
        // JSONObject, so a non-object element throws ClassCastException. Example: two top-level
        // replies that each hold one reply give this comment two children and four nested Comment
        // objects in all.
        if (reviews != null && reviews.length() > 0)
        {
            for (int i = 0; i < reviews.length(); i++)
                comment.addReview(fromJson((JSONObject) reviews.opt(i)));
        }

        return comment;
    }

    public int getReviewCount(){return reviewCount;}
    public void setReviewCount(int reviewCount){this.reviewCount = reviewCount;}

    public void addReview(Comment review)
    {
        reviews.add(review);
    }

    public void setFrom(String from){this.from = from;}
    public void setExpanded(boolean expanded){this.expanded = expanded;}

    public String getFrom(){return from;}
    public void setSortOrder(int sortOrder){this.sortOrder = sortOrder;}
    public void setToNickName( String toNickName) {this.toNickName = toNickName;}
    public void setBest( boolean isBest) { this.isBest = isBest; }
    public void setRank( int rank) { this.rank = rank; }
    public void setId( String id) { this.id = id; }
    public boolean isExpanded(){return expanded;}
    public void setAvatar( String avatar) { this.avatar = avatar; }
    public void setLevel(int level){this.level = level;}
    public String getToNickName() { return toNickName; }
    public void setAgree( int agree) { this.agree = agree; }
    public void setNickName( String nickName) { this.nickName = nickName; }
    public int getSortOrder(){return sortOrder;}
    public void setType( int type) { this.type = type; }
    public void setDate( String date) { this.date = date; }
    public int getRank() { return rank; }
    public void setContent( String content) { this.content = content; }
    public int getLevel() { return level; }
    public void setUid( String uid) { this.uid = uid; }
    public String getId() { return id; }
    public String getAvatar() { return this.avatar; }
    public String getNickName() { return nickName; }
    public String getDate() { return date; }
    public String getContent() { return content; }
    public String getUid() { return uid; }
    public int getAgree() { return agree; }
    public int getType() { return type; }
    public List getReviews(){return reviews;}
    public boolean isBest() { return isBest; }

}
