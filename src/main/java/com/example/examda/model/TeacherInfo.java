/*
 * Parses one teacher's details and chapters. fromJson reads the counts and scores as ints and the
 * id and name as strings, then turns each object in "chapterList" into a ChapterSection, which
 * parses its own lessons. CourseDetail2 builds these objects from its "teacherDetail" array, so
 * the chain runs course, teacher, chapter, lesson.
 */
package com.example.examda.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeacherInfo implements Serializable {
    private String teacherId;
    private String teacherName;
    private int lastId;
    private int courseNum;
    private int upCourseNum;
    private int commentCount;
    /**
     * An int read with optInt, so a fractional score in the payload is truncated; for example, 4.8
     * becomes 4.
     */
    private int scores;
    /**
     * Raw list of ChapterSection objects that getChapters returns live; it starts empty.
     */
    private List chapters = new ArrayList();

    /**
     * Missing numeric keys give 0 and missing strings give empty strings. Chapters are appended in
     * array order, so their index matches the payload. A missing "chapterList" leaves the teacher
     * with no chapters, and a non-object element throws ClassCastException.
     */
    public static TeacherInfo fromJson(JSONObject json) {
        TeacherInfo teacherInfo = new TeacherInfo();
        teacherInfo.setCommentCount(json.optInt("commentCount"));
        teacherInfo.setCourseNum(json.optInt("courseNum"));
        teacherInfo.setLastId(json.optInt("lastId"));
        teacherInfo.setScores(json.optInt("scores"));
        teacherInfo.setTeacherId(json.optString("teacherId"));
        teacherInfo.setTeacherName(json.optString("teacherName"));
        teacherInfo.setUpCourseNum(json.optInt("upCourseNum"));
        JSONArray jsonArray = json.optJSONArray("chapterList");
        if (jsonArray != null) {
            for (int i=0;i<jsonArray.length();i++) {
                ChapterSection chapterSection = ChapterSection.fromJson((JSONObject)jsonArray.opt(i));
                teacherInfo.addChapter(chapterSection);
            }
        }

        return teacherInfo;
    }

    public List getChapters() {
        return chapters;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void addChapter(ChapterSection chapterSection) {
        chapters.add(chapterSection);
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getCourseNum() {
        return courseNum;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public int getLastId() {
        return lastId;
    }

    public void setScores(int scores) {
        this.scores = scores;
    }

    public int getScores() {
        return scores;
    }

    public void setUpCourseNum(int upCourseNum) {
        this.upCourseNum = upCourseNum;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getUpCourseNum() {
        return upCourseNum;
    }
}
