/*
 * Holds a teacher's name, picture path and introduction, filled from one JSON object by fromJson
 * or through the setters.
 */
package com.example.examda.module.review.model;

import org.json.JSONObject;

public class TeacherInfo {
    private String name;
    private String picPath;
    private String introduction;

    /**
     * A bare instance has all three fields null until they are set.
     */
    public TeacherInfo() {
    }

    /**
     * Parse the json to teacher info.
     */
    public static TeacherInfo fromJson(JSONObject json) {
        // Keys missing from the object yield empty strings through optString; "teacherName" is the
        // key that feeds name.
        TeacherInfo teacherInfo = new TeacherInfo();
        teacherInfo.setName(json.optString("teacherName"));
        teacherInfo.setPicPath(json.optString("picPath"));
        teacherInfo.setIntroduction(json.optString("introduction"));
        return teacherInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
