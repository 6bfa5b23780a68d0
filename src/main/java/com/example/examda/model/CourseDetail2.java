/*
 * Parses a course's detail payload into one object. Scalar flags and strings come straight from
 * the JSON, the "paperList" array becomes PaperItem2 objects, and the "teacherDetail" array
 * becomes TeacherInfo objects, each of which parses its own chapters and lessons. Every class in
 * that graph is Serializable, so a filled CourseDetail2 can be passed as one serialized value with
 * its papers, teachers, chapters and lessons.
 */
package com.example.examda.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CourseDetail2 implements Serializable {
    /**
     * Int flags read with optInt: an absent key yields 0, as does a value that cannot be read as a
     * number.
     */
    private int isDownLogin;
    private int isOnSale;
    private int isBuy;
    private int index;
    private String courseNum;
    private String myClassId;
    private String myClassName;
    private String coverPic;
    private String teacher;
    private String yearTh;
    private String courseExercise;
    private int downTf;
    /**
     * Raw lists filled by fromJson with PaperItem2 and TeacherInfo objects respectively. Both
     * start empty, so a course without those arrays still returns an empty list from getTeachers.
     */
    private List papers = new ArrayList();
    private List teachers = new ArrayList();

    /**
     * Each field is set independently, so the order of the setter calls has no effect on the
     * result. Missing string keys give empty strings, not null, so callers checking coverPic or
     * teacher should test for emptiness.
     */
    public static CourseDetail2 fromJson(JSONObject json) {
        CourseDetail2 item = new CourseDetail2();
        item.setCourseExercise(json.optString("courseExercise"));
        item.setCourseNum(json.optString("courseNum"));
        item.setCoverPic(json.optString("coverPic"));
        item.setDownTf(json.optInt("downTf"));
        item.setIndex(json.optInt("index"));
        item.setIsBuy(json.optInt("isBuy"));
        item.setIsDownLogin(json.optInt("isDownLogin"));
        item.setMyClassId(json.optString("myClassId"));
        item.setMyClassName(json.optString("myClassName"));
        item.setTeacher(json.optString("teacher"));
        item.setYearTh(json.optString("yearTh"));
        item.setIsOnSale(json.optInt("isOnSale"));

        JSONArray jsonArray = json.optJSONArray("paperList");
        if (jsonArray != null) {
            for (int i=0;i<jsonArray.length();i++) {
                PaperItem2 paperItem2 = PaperItem2.fromJson((JSONObject)jsonArray.opt(i));
                item.addPaper(paperItem2);
            }
        }

        // The same local variable is reused for the second array. optJSONArray returns null when
        // "teacherDetail" is missing or not an array, which skips the loop and leaves teachers
        // empty.
        jsonArray = json.optJSONArray("teacherDetail");
        if (jsonArray != null) {
            for (int i=0;i<jsonArray.length();i++) {
                // An element that is not a JSON object makes this cast throw ClassCastException,
                // which aborts the whole parse.
                TeacherInfo teacherInfo = TeacherInfo.fromJson(
                        (JSONObject)jsonArray.opt(i));
                item.addTeacher(teacherInfo);
            }
        }

        return item;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setIsOnSale(int isOnSale) {
        this.isOnSale = isOnSale;
    }

    public void addPaper(PaperItem2 paperItem2) {
        papers.add(paperItem2);
    }

    public void addTeacher(TeacherInfo teacherInfo) {
        teachers.add(teacherInfo);
    }

    public void setCourseExercise(String courseExercise) {
        this.courseExercise = courseExercise;
    }

    public int getDownTf() {
        return downTf;
    }

    public void setCourseNum(String courseNum) {
        this.courseNum = courseNum;
    }

    public void setDownTf(int downTf) {
        this.downTf = downTf;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getMyClassId() {
        return myClassId;
    }

    public void setMyClassId(String myClassId) {
        this.myClassId = myClassId;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public String getMyClassName() {
        return myClassName;
    }

    public void setMyClassName(String myClassName) {
        this.myClassName = myClassName;
    }

    public void setIsDownLogin(int isDownLogin) {
        this.isDownLogin = isDownLogin;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public List getTeachers() {
        return teachers;
    }

    public void setYearTh(String yearTh) {
        this.yearTh = yearTh;
    }

    public String getYearTh() {
        return yearTh;
    }
}
