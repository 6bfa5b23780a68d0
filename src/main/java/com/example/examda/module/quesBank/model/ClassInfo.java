/*
 * Holds one user course as its classId and classCname, set through the constructor, the setters or
 * fromJson.
 */
package com.example.examda.module.quesBank.model;

import org.json.JSONObject;

/**
 * 用户课程信息
 */
public class ClassInfo {

    private String classId;
    private String classCname;

    public ClassInfo() {
    }

    public ClassInfo(String classId, String classCname) {
        this.classId = classId;
        this.classCname = classCname;
    }

    /**
     * Missing keys don't throw: optString returns its default, so both fields always hold a string
     * rather than null.
     */
    public static ClassInfo fromJson(JSONObject json) {
        ClassInfo classInfo = new ClassInfo();
        classInfo.setClassId(json.optString("classId"));
        classInfo.setClassCname(json.optString("classCname"));
        return classInfo;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassCname() {
        return classCname;
    }

    public void setClassCname(String classCname) {
        this.classCname = classCname;
    }
}
