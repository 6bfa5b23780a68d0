/*
 * Represents a comment and its nested replies, built from a JSON object by fromJson. Each entry of
 * the "reviewList" array is parsed by the same method and appended to the replies list, so a reply
 * tree of any depth is read depth-first in array order. Missing keys fall back to org.json
 * defaults instead of throwing.
 */
package com.example.examda.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Comment2 implements Serializable {

	private String id;
	private String addTime;
	private String content;
	private String ip;
	private String location;
	private String userId;
	private String toUserName;
	private String nickName;
	private String picPath;
	private int toWho;
	private int digg;
	private int level;
	/**
	 * Untyped list; fromJson and addReply only put Comment2 objects in it, and getReplies returns
	 * this same list rather than a copy.
	 */
	private List replies = new ArrayList();

	public Comment2() {
		// fromJson never sets level, so every parsed comment and reply keeps 0 until a caller
		// changes it.
		this.setLevel(0);
	}

	public static Comment2 fromJson(JSONObject json) {
		Comment2 comment = new Comment2();
		comment.setId(json.optString("id"));
		comment.setAddTime(json.optString("addTime"));
		comment.setContent(json.optString("content"));
		comment.setIp(json.optString("ip"));
		comment.setLocation(json.optString("location"));
		// The JSON key is "userID", with a capital ID, not "userId".
		comment.setUserId(json.optString("userID"));
		comment.setToUserName(json.optString("toUserName"));
		comment.setNickName(json.optString("nickName"));
		comment.setPicPath(json.optString("picPath"));
		comment.setToWho(json.optInt("toWho"));
		comment.setDigg(json.optInt("digg"));
		JSONArray jsonArr = json.optJSONArray("reviewList");
		if (null != jsonArr) {
			for (int i = 0; i < jsonArr.length(); i++) {
				// An array element that is not a JSON object makes the cast throw
				// ClassCastException, which abandons the whole parse.
				comment.addReply(Comment2.fromJson((JSONObject) jsonArr.opt(i)));
			}
		}
		return comment;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void addReply(Comment2 reply) {
		this.replies.add(reply);
	}

	public void setToUserName(String toUserName) {
		this.toUserName = toUserName;
	}

	public int getDigg() {
		return digg;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setDigg(int digg) {
		this.digg = digg;
	}

	public String getToUserName() {
		return toUserName;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public void setToWho(int toWho) {
		this.toWho = toWho;
	}

	public String getNickName() {
		return nickName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getId() {
		return id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getContent() {
		return content;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public List getReplies() {
		return replies;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
