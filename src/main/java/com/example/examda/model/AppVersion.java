/*
 * Describes one released app build as returned in JSON, keeping both the mapped fields and the
 * full source object as text. fromJson reads each key with optString or optInt, so absent keys
 * become empty strings or 0. Only version, update address, content, forceUpdate and the JSON text
 * have getters; the other fields are only written here.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class AppVersion {

    private String appId;
    private String appName;
    private String appType;
    private String platform;
    /**
     * Numeric build code; optInt gives 0 when "appCode" is missing or not a number.
     */
    private int appCode;
    private String version;
    private String releaseDate;
    private String updateAddress;
    private String erweimaUrl;
    private String content;
    private String fileSize;
    private String downloadNum;
    private String model;
    /**
     * Read from "forceUpdate" as an int, 0 when absent; what the other values mean is decided by
     * the code that reads getForceUpdate.
     */
    private int forceUpdate;
    /**
     * Text of the whole source JSON object, including keys this class does not map to fields.
     */
    private String json;

    public String getJson() {
        return json;
    }

    public void setAppCode(int appCode) {
        this.appCode = appCode;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getVersion() {
        return version;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUpdateAddress() {
        return updateAddress;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getContent() {
        return content;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setUpdateAddress(String updateAddress) {
        this.updateAddress = updateAddress;
    }

    public void setErweimaUrl(String erweimaUrl) {
        this.erweimaUrl = erweimaUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setDownloadNum(String downloadNum) {
        this.downloadNum = downloadNum;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public static AppVersion fromJson(JSONObject o) {
        AppVersion r = new AppVersion();
        r.setAppId(o.optString("appId"));
        r.setAppName(o.optString("appName"));
        r.setAppType(o.optString("appType"));
        r.setPlatform(o.optString("platform"));
        r.setAppCode(o.optInt("appCode"));

        r.setVersion(o.optString("version"));
        r.setReleaseDate(o.optString("releaseDate"));
        r.setUpdateAddress(o.optString("updateAddress"));
        // The JSON key is all lowercase "erweimaurl", unlike the field name.
        r.setErweimaUrl(o.optString("erweimaurl"));
        r.setContent(o.optString("content"));
        r.setFileSize(o.optString("fileSize"));
        r.setDownloadNum(o.optString("downloadNum"));
        r.setModel(o.optString("model"));
        r.setForceUpdate(o.optInt("forceUpdate"));
        r.setJson(o.toString());
        return r;
    }
}
