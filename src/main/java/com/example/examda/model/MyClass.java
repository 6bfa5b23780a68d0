/*
 * Parses a class entry and its nested classes from JSON. fromJson fills all thirteen scalar fields
 * and recurses into "myClassList", so one call yields a tree of MyClass objects reachable through
 * getMyClasses. The class is Serializable, and because the nested list holds only MyClass objects,
 * the whole tree serializes together.
 */
package com.example.examda.model;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyClass implements Serializable {
    private String myClassId;
    private String myClassName;
    private int courseNum;
    private String classId;
    private int zhuheTf;
    /**
     * Kept as the payload's string; nothing here parses it into a date, so comparisons against the
     * current time must parse it first.
     */
    private String endDateTime;

    private String classCName;
    private String teacher;
    private int multiVersion;
    private String bzcName;
    private int xieyiId;
    private String schedule;
    /**
     * Read with optString, so a numeric value in the payload arrives in its text form, for example
     * 5 becomes "5". This differs from courseNum, which is an int.
     */
    private String studyCount;

    /**
     * Starts empty, so getMyClasses on a leaf returns an empty list. The getter returns this live
     * field, so adding to the returned list changes this object.
     */
    private List myClasses = new ArrayList();

    /**
     * The context is not read here except to be handed unchanged to each nested call. Missing
     * string keys become empty strings and missing ints become 0. A missing or non-array
     * "myClassList" gives an empty child list. An element that is not a JSON object throws
     * ClassCastException at the cast and aborts the parse.
     */
    public static MyClass fromJson(Context context, JSONObject json) {
        MyClass item = new MyClass();
        item.setMyClassId(json.optString("myClassId"));
        item.setMyClassName(json.optString("myClassName"));
        item.setCourseNum(json.optInt("courseNum"));
        item.setClassId(json.optString("classId"));
        item.setClassCName(json.optString("classCName"));
        item.setZhuheTf(json.optInt("zhuheTf"));
        item.setEndDateTime(json.optString("endDateTime"));
        item.setTeacher(json.optString("teacher"));
        item.setMultiVersion(json.optInt("multiVersion"));
        item.setBzcName(json.optString("bzcName"));
        item.setXieyiId(json.optInt("xieyiId"));
        item.setSchedule(json.optString("schedule"));
        item.setStudyCount(json.optString("studyCount"));

        JSONArray jsonArray = json.optJSONArray("myClassList");
        if (jsonArray != null) {
            for (int i=0;i<jsonArray.length();i++) {
                MyClass c = MyClass.fromJson(
                        context, (JSONObject)jsonArray.opt(i));
                item.addMyClass(c);
            }
        }

        return item;
    }

    public String getMyClassId() {
        return myClassId;
    }

    public void setMyClassId(String myClassId) {
        this.myClassId = myClassId;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public void addMyClass(MyClass item) {
        myClasses.add(item);
    }

    public String getMyClassName() {
        return myClassName;
    }

    public void setMyClassName(String myClassName) {
        this.myClassName = myClassName;
    }

    public void setZhuheTf(int zhuheTf) {
        this.zhuheTf = zhuheTf;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setMultiVersion(int multiVersion) {
        this.multiVersion = multiVersion;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setClassCName(String classCName) {
        this.classCName = classCName;
    }

    public void setXieyiId(int xieyiId) {
        this.xieyiId = xieyiId;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public List getMyClasses() {
        return myClasses;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setBzcName(String bzcName) {
        this.bzcName = bzcName;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public void setStudyCount(String studyCount) {
        this.studyCount = studyCount;
    }
}
