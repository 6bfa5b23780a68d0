/*
 * Holds one playlist entry as set by its constructors. There are no setters, so only the children
 * can change afterwards, through addChild or the list getChildren returns. The chapter constructor
 * leaves the course, teacher, year and url fields null, and the lesson constructor fills them in
 * on top of the chapter fields.
 */
package com.example.examda.module.play.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One node of the player's playlist: a chapter (group) holding its playable lessons as children,
 * or a lesson. The playlist goes to the player inside an Intent, so the whole tree is
 * Serializable.
 */
public class PlayItem implements Serializable {
    private String chapterId;
    private String displayName;
    /**
     * order is a String, so any numeric ordering must parse it first. Compared as text, "10" sorts
     * before "9".
     */
    private String order;
    private String courseId;
    private String courseName;
    private String teacherId;
    private String teacherName;
    private String yearTh;
    private String url;
    /**
     * 0 plays a downloaded file, 4 is a free trial, other values play online.
     */
    private int studyType;
    /**
     * A raw list that starts empty for every item, so getChildren never returns null. addChild is
     * the only method here that fills it.
     */
    private List children = new ArrayList();

    /**
     * Leaves every String null, studyType 0 and children empty. A default item therefore has
     * studyType 0, the downloaded-file case.
     */
    public PlayItem() {
    }

    /**
     * A chapter (group) entry.
     */
    public PlayItem(String chapterId, String displayName, String order, int studyType) {
        this.chapterId = chapterId;
        this.displayName = displayName;
        this.order = order;
        this.studyType = studyType;
    }

    /**
     * A lesson entry: courseId is the class the lesson belongs to, url the video to play.
     */
    public PlayItem(String chapterId, String displayName, String order, String courseId,
                    String courseName, String teacherId, String teacherName, String yearTh,
                    String url, int studyType) {
        // Delegates first, so chapterId, displayName, order and studyType are set exactly as for a
        // chapter.
        this(chapterId, displayName, order, studyType);
        this.courseId = courseId;
        this.courseName = courseName;
        this.teacherId = teacherId;
        this.teacherName = teacherName;
        this.yearTh = yearTh;
        this.url = url;
    }

    public void addChild(PlayItem item) {
        // Neither null nor duplicates are checked, so the same item can appear twice.
        children.add(item);
    }

    /**
     * Returns the live list of lessons.
     */
    public List getChildren() {
        return children;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getOrder() {
        return order;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getYearTh() {
        return yearTh;
    }

    public String getUrl() {
        return url;
    }

    public int getStudyType() {
        return studyType;
    }
}
