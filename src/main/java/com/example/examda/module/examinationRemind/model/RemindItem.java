/*
 * One saved exam reminder. Every field is set in the constructor, and only status can change
 * afterwards, through setStatus. The list adapter and the notice screen read it through the
 * getters below.
 */
package com.example.examda.module.examinationRemind.model;

import java.io.Serializable;

/**
 * One exam reminder. It travels in an Intent extra to the reminder screen, so it is
 * Serializable.
 */
public class RemindItem implements Serializable {
    /**
     * ExamRemindManager matches on this key to replace and delete reminders. It calls equals on
     * stored ids, so a stored reminder needs a non-null id.
     */
    private String id;
    private String categoryName;
    private String categoryType;
    /**
     * "提前一天", "提前三天" or "提前一周": how long before the exam day the reminder fires.
     */
    private String remindBefore;
    private String remark;
    /**
     * Time of day to fire, "HH:mm".
     */
    private String remindTime;
    /**
     * Exam day, "yyyy-MM-dd".
     */
    private String examDate;
    private String examId;
    private String examName;
    /**
     * "0" waiting, "1" past, "2" shown.
     */
    private String status;
    /**
     * Exam period as shown to the user, e.g. "05月20日-05月21日".
     */
    private String examTime;
    private String categoryId;
    private int type;

    /**
     * Takes thirteen values in field order. Most are Strings, so a swapped argument still
     * compiles.
     */
    public RemindItem(String id, String categoryName, String categoryType, String remindBefore,
                      String remark, String remindTime, String examDate, String examId,
                      String examName, String status, String examTime, String categoryId, int type) {
        this.id = id;
        this.categoryName = categoryName;
        this.categoryType = categoryType;
        this.remindBefore = remindBefore;
        this.remark = remark;
        this.remindTime = remindTime;
        this.examDate = examDate;
        this.examId = examId;
        this.examName = examName;
        this.status = status;
        this.examTime = examTime;
        this.categoryId = categoryId;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getRemindBefore() {
        return remindBefore;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public String getExamDate() {
        return examDate;
    }

    public String getExamName() {
        return examName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The exam day as written in the notification text.
     */
    public String getExamDateText() {
        // Returns examDate unchanged, the same "yyyy-MM-dd" string that getExamDate gives.
        return examDate;
    }

    /**
     * The exam period as written in the notification text; empty when unknown.
     */
    public String getExamTimeText() {
        // Null becomes "", so text built by concatenation never shows "null".
        return examTime == null ? "" : examTime;
    }
}
