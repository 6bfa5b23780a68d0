/*
 * Holds one user's profile read from JSON: ids and names, avatar, role type, mobile-binding flag,
 * integral, location, shenfen and first-login values. fromJson reads each key with optString or
 * optInt, so missing strings become "" and missing numbers become 0, and no value is checked.
 * Every field has a getter and a setter; the parse order does not matter because no field depends
 * on another.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class UserInfo {

    private String userId;
    private String userName;
    private String trueName;
    private String nickName;
    private String avatar;
    /**
     * roleTypeId and shenfen are ints; optInt also accepts numeric strings, so "2" becomes 2, and
     * a non-numeric value becomes 0.
     */
    private int roleTypeId;
    /**
     * Kept as the raw string from JSON rather than as a boolean, so callers compare text.
     */
    private String isBindMobile;
    /**
     * Read with optInt, so a fractional JSON number such as 12.7 is truncated to 12.
     */
    private int integral;
    private String location;
    private int shenfen;
    /**
     * appFirstLogin and appFirstLoginRewardIntegral stay as strings, so any numeric or yes/no use
     * needs parsing by the caller.
     */
    private String appFirstLogin;
    private String appFirstLoginRewardIntegral;

    public String getUserId() {
        return userId;
    }

    public void setRoleTypeId(int roleTypeId) {
        this.roleTypeId = roleTypeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setShenfen(int shenfen) {
        this.shenfen = shenfen;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getRoleTypeId() {
        return roleTypeId;
    }

    public void setIsBindMobile(String isBindMobile) {
        this.isBindMobile = isBindMobile;
    }

    public String getIsBindMobile() {
        return isBindMobile;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getIntegral() {
        return integral;
    }

    public void setAppFirstLogin(String appFirstLogin) {
        this.appFirstLogin = appFirstLogin;
    }

    public String getLocation() {
        return location;
    }

    public void setAppFirstLoginRewardIntegral(String appFirstLoginRewardIntegral) {
        this.appFirstLoginRewardIntegral = appFirstLoginRewardIntegral;
    }

    public int getShenfen() {
        return shenfen;
    }

    public String getAppFirstLogin() {
        return appFirstLogin;
    }

    public String getAppFirstLoginRewardIntegral() {
        return appFirstLoginRewardIntegral;
    }

    public static UserInfo fromJson(JSONObject o) {
        UserInfo r = new UserInfo();
        r.setUserId(o.optString("userId"));
        r.setUserName(o.optString("userName"));
        r.setTrueName(o.optString("trueName"));
        r.setNickName(o.optString("nickName"));
        r.setAvatar(o.optString("avatar"));
        r.setRoleTypeId(o.optInt("roleTypeId"));
        // The key is all lowercase "isbindmobile"; org.json keys are case-sensitive, so
        // "isBindMobile" would read an empty string.
        r.setIsBindMobile(o.optString("isbindmobile"));
        r.setIntegral(o.optInt("integral"));
        r.setLocation(o.optString("location"));
        r.setShenfen(o.optInt("shenfen"));
        r.setAppFirstLogin(o.optString("appFirstLogin"));
        r.setAppFirstLoginRewardIntegral(o.optString("appFirstLoginRewardIntegral"));

        return r;
    }

}
