/*
 * Describes one lesson: ids, ordering, subject, video time, study time, three URLs and three
 * access flags. fromJson fills only the string fields from the payload; the flags are set
 * afterwards through their setters. The copy constructor lets a caller duplicate an item, for
 * example before changing its flags, without touching the original.
 */
package com.example.examda.model;

import java.io.Serializable;

import org.json.JSONObject;

public class LessonItem implements Serializable {
    private String myClassId;
    private String dCourseId;
    private String orders;
    private String subject;
    private String freelistenUrl;
    private String zjId;
    private String teacherId;
    private String videoTime;
    private String liuchangUrl;
    private String chaoqingUrl;
    private String studyTime;
    /**
     * These three flags are never read from JSON. They stay false until setFreeTrial, setPurchased
     * or setDownloadable is called.
     */
    private boolean freeTrial;
    private boolean purchased;
    private boolean downloadable;

    public LessonItem() {}

    /**
     * Copies each field in turn. The strings are immutable, so sharing their references leaves the
     * two items independent. A null source throws NullPointerException on the first access. Any
     * field added to the class must also be copied here, or the copy will keep its default value.
     */
    public LessonItem(LessonItem source) {
        myClassId = source.myClassId;
        dCourseId = source.dCourseId;
        orders = source.orders;
        subject = source.subject;
        freelistenUrl = source.freelistenUrl;
        zjId = source.zjId;
        teacherId = source.teacherId;
        videoTime = source.videoTime;
        liuchangUrl = source.liuchangUrl;
        chaoqingUrl = source.chaoqingUrl;
        studyTime = source.studyTime;
        freeTrial = source.freeTrial;
        purchased = source.purchased;
        downloadable = source.downloadable;
    }

    /**
     * Absent keys become empty strings, so a lesson with no "freelistenUrl" returns "" from
     * getFreelistenUrl rather than null. An item built here always has all three flags false.
     */
    public static LessonItem fromJson(JSONObject json) {
        LessonItem courseItem = new LessonItem();
        courseItem.setMyClassId(json.optString("myClassId"));
        courseItem.setDCourseId(json.optString("dCourseId"));
        courseItem.setOrders(json.optString("orders"));
        courseItem.setSubject(json.optString("subject"));
        courseItem.setFreelistenUrl(json.optString("freelistenUrl"));
        courseItem.setZjId(json.optString("zjId"));
        courseItem.setTeacherId(json.optString("teacherId"));
        courseItem.setVideoTime(json.optString("videoTime"));
        courseItem.setLiuchangUrl(json.optString("liuchangUrl"));
        courseItem.setChaoqingUrl(json.optString("chaoqingUrl"));
        courseItem.setStudyTime(json.optString("studyTime"));
        return courseItem;
    }

    public void setMyClassId(String myClassId) {
        this.myClassId = myClassId;
    }

    public void setFreeTrial(boolean freeTrial) {
        this.freeTrial = freeTrial;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setDCourseId(String dCourseId) {
        this.dCourseId = dCourseId;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public boolean isDownloadable() {
        return downloadable;
    }

    public String getMyClassId() {
        return myClassId;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }

    public String getDCourseId() {
        return dCourseId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * The ordering value is a string, so sorting by it compares text: "10" sorts before "9".
     */
    public String getOrders() {
        return orders;
    }

    public void setFreelistenUrl(String freelistenUrl) {
        this.freelistenUrl = freelistenUrl;
    }

    public String getSubject() {
        return subject;
    }

    public void setZjId(String zjId) {
        this.zjId = zjId;
    }

    public String getFreelistenUrl() {
        return freelistenUrl;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public void setLiuchangUrl(String liuchangUrl) {
        this.liuchangUrl = liuchangUrl;
    }

    public void setChaoqingUrl(String chaoqingUrl) {
        this.chaoqingUrl = chaoqingUrl;
    }

    public void setStudyTime(String studyTime) {
        this.studyTime = studyTime;
    }
}
