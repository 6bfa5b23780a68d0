/*
 * Holds the detail of one class parsed from a JSON reply. fromJson takes the scalar fields from a
 * nested "myClass" object and builds one TeacherInfo per element of the "teacher" array and one
 * Activity2 per element of the "huoDong" array. Both lists are created in the constructor and only
 * grow through addTeacher and addActivity, so getTeachers and getActivities never return null.
 * Callers receive the live lists themselves.
 */
package com.example.examda.module.review.model;

import com.example.examda.model.Activity2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CourseDetail {
    private String className;
    private String classId;
    private String coverPic;
    private String courseNum;
    private String studyNum;
    private String introduction;
    private int goodPrice;
    private int oldPrice;
    private String teacher;
    private String validity;
    private String taolunCount;
    private int star;
    /**
     * Raw list that fromJson fills with TeacherInfo objects; getTeachers returns it directly.
     */
    private List teachers;
    /**
     * Raw list that fromJson fills with Activity2 objects from the "huoDong" array.
     */
    private List activities;

    public CourseDetail() {
        this.teachers = new ArrayList();
        this.activities = new ArrayList();
    }

    public static CourseDetail fromJson(JSONObject json) {
        CourseDetail courseDetail = new CourseDetail();
        // When "myClass" is absent, the string fields stay null and the int fields stay 0, because
        // the constructor only sets up the two lists.
        JSONObject insiderJson = json.optJSONObject("myClass");
        // Set the basic info.
        if (null != insiderJson) {
            courseDetail.setClassId(insiderJson.optString("myClassId"));
            courseDetail.setClassName(insiderJson.optString("myClassName"));
            courseDetail.setCoverPic(insiderJson.optString("coverPic"));
            courseDetail.setCourseNum(insiderJson.optString("courseNum"));
            courseDetail.setStudyNum(insiderJson.optString("studyNum"));
            // The key "jieShao" feeds introduction, and "yxq" below feeds validity.
            courseDetail.setIntroduction(insiderJson.optString("jieShao"));
            courseDetail.setGoodPrice(insiderJson.optInt("goodPrice"));
            courseDetail.setOldPrice(insiderJson.optInt("oldPrice"));
            courseDetail.setTeacher(insiderJson.optString("teacher"));
            courseDetail.setValidity(insiderJson.optString("yxq"));
            courseDetail.setTaolunCount(insiderJson.optString("taolunCount"));
            courseDetail.setStar(insiderJson.optInt("star"));
        }
        // For the teacher
        JSONArray insiderArray = json.optJSONArray("teacher");
        // A missing array leaves teachers empty; each element is cast to JSONObject before
        // parsing, so it must be an object. A "teacher" array of three objects adds three
        // TeacherInfo entries in array order.
        if (null != insiderArray) {
            for (int index = 0; index < insiderArray.length(); ++index) {
                courseDetail.addTeacher(TeacherInfo.fromJson((JSONObject) insiderArray.opt(index)));
            }
        }
        // For the huoDong
        insiderArray = json.optJSONArray("huoDong");
        // The "huoDong" array follows the same rules: if it is absent, activities stays empty, and
        // each element must be a JSON object.
        if (null != insiderArray) {
            for (int index = 0; index < insiderArray.length(); ++index) {
                courseDetail.addActivity(Activity2.fromJson((JSONObject) insiderArray.opt(index)));
            }
        }
        return courseDetail;
    }

    public String getClassName() {
        return className;
    }

    public void setGoodPrice(int goodPrice) {
        this.goodPrice = goodPrice;
    }

    public void addActivity(Activity2 activity) {
        this.activities.add(activity);
    }

    public void addTeacher(TeacherInfo teacherInfo) {
        this.teachers.add(teacherInfo);
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCourseNum() {
        return courseNum;
    }

    public void setOldPrice(int oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getStudyNum() {
        return studyNum;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setCourseNum(String courseNum) {
        this.courseNum = courseNum;
    }

    public int getGoodPrice() {
        return goodPrice;
    }

    public void setStudyNum(String studyNum) {
        this.studyNum = studyNum;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getOldPrice() {
        return oldPrice;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public void setTaolunCount(String taolunCount) {
        this.taolunCount = taolunCount;
    }

    public int getStar() {
        return star;
    }

    public List getTeachers() {
        return teachers;
    }

    public List getActivities() {
        return activities;
    }
}
