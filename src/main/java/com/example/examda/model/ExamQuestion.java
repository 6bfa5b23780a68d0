/*
 * Parses one exam question from JSON, with its options as child questions and an optional
 * structured body, and keeps per-user state: the given answer, the favourite flag and UI expand
 * and check flags. fromJson copies scalar keys with optInt or optString and runs the HTML fields
 * through Html.fromHtml with the shared image getter, so embedded images are loaded from the disk
 * cache or downloaded. It then recurses into "options" with a null content argument. The
 * structured body comes from QuestionContent.fromJson, fed from "questionArr" of this object or of
 * a caller-supplied object.
 */
package com.example.examda.model;

import android.text.Html;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamQuestion implements Serializable {

    /**
     * Shared by every question and by QuestionContent; because it is static, it is not part of the
     * serialized state.
     */
    static Html.ImageGetter imageGetter = new HtmlImageGetter();
    private int examId;
    private int paperId;
    private int classId;
    private String content;
    private QuestionContent contentBody;
    private String answer;
    private int deNum;
    private String analysis;
    private int examType;
    private int selectNum;
    private int orderId;
    private String addDate;
    private int linkExamId;
    private int score;
    private int favNum;
    private int diggUp;
    private int diggDown;
    private String videoAnalysis;
    private int noteNum;
    private int examRightNum;
    private int examFavNum;
    private int examDoNum;
    /**
     * UI state flags; fromJson always resets both to false, whatever the JSON holds.
     */
    private boolean expanded;
    private boolean checked;
    /**
     * Child questions built from the "options" array, in array order.
     */
    private List children = new ArrayList();

    private boolean answered;
    private String userAnswer;

    private boolean favorite;
    private ItemList detail = new ItemList();

    public static ExamQuestion fromJson(JSONObject o, JSONObject content) {
        ExamQuestion exam = new ExamQuestion();

        exam.setExamId(o.optInt("examId"));
        exam.setPaperId(o.optInt("paperId"));
        exam.setClassId(o.optInt("classId"));

        exam.setContent(o.optString("content"));
        // the Html.fromHtml results are discarded; parsing only lets the image getter cache embedded images
        Html.fromHtml(o.optString("content"), imageGetter, null);
        // When the caller passes content, that object supplies the material and this object's
        // "questionArr" supplies the question and option text. Otherwise this object's
        // "questionArr" supplies all three. If neither exists, no body is built.
        JSONObject question = null;
        if (content != null) {
            question = o.optJSONObject("questionArr");
        } else {
            content = o.optJSONObject("questionArr");
        }

        exam.setAnswer(o.optString("answer"));
        Html.fromHtml(o.optString("answer"), imageGetter, null);

        exam.setDeNum(o.optInt("deNum"));
        exam.setAnalysis(o.optString("analysis"));
        Html.fromHtml(o.optString("analysis"), imageGetter, null);

        exam.setExamType(o.optInt("examType"));
        exam.setSelectNum(o.optInt("selectNum"));
        exam.setOrderId(o.optInt("orderId"));
        exam.setAddDate(o.optString("addDate"));
        exam.setLinkExamId(o.optInt("linkExamId"));
        exam.setScore(o.optInt("score"));

        exam.setFavNum(o.optInt("favNum"));
        exam.setDiggUp(o.optInt("diggUp"));
        exam.setDiggDown(o.optInt("diggDown"));
        exam.setVideoAnalysis(o.optString("videoAnalysis"));
        exam.setNoteNum(o.optInt("noteNum"));
        exam.setExamRightNum(o.optInt("examRightNum"));
        exam.setExamFavNum(o.optInt("examFavNum"));
        exam.setExamDoNum(o.optInt("examDoNum"));

        exam.setChecked(false);
        exam.setExpanded(false);
        // Read here but used only after the body is built; an absent "options" key leaves the
        // children empty.
        JSONArray options = o.optJSONArray("options");
        exam.setUserAnswer(o.optString("userAnswer"));
        // Any non-empty "userAnswer" marks the question answered; a missing key gives "" and so
        // false.
        if (!o.optString("userAnswer").equals(""))
            exam.setAnswered(true);
        else
            exam.setAnswered(false);
        // Skipped when no "questionArr" object was found, which leaves contentBody null.
        if (content != null) {
            exam.setContentBody(QuestionContent.fromJson(content, question));
        }

        // A missing "isFav" reads as false.
        exam.setFavorite(o.optBoolean("isFav"));
        if (options != null) {
            for (int i = 0; i < options.length(); i++) {
                // Options recurse with a null content argument, so each option takes its body only
                // from its own "questionArr". Entries must be JSON objects, or the cast throws
                // ClassCastException.
                ExamQuestion eq = ExamQuestion.fromJson((JSONObject) options.opt(i), null);
                exam.addChild(eq);
            }
        }
        return exam;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public void setContentBody(QuestionContent contentBody) {
        this.contentBody = contentBody;
    }

    public void addChild(ExamQuestion exam) {
        children.add(exam);
    }


    public void setContent(String content) {
        this.content = content;
    }


    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }


    public void setDeNum(int deNum) {
        this.deNum = deNum;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public boolean isAnswered() {
        return answered;
    }

    public int getPaperId() {
        return paperId;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getContent() {
        return content;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public void setVideoAnalysis(String videoAnalysis) {
        this.videoAnalysis = videoAnalysis;
    }

    public String getAnswer() {
        return answer;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public int getDeNum() {
        return deNum;
    }

    public void setLinkExamId(int linkExamId) {
        this.linkExamId = linkExamId;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getExamType() {
        return examType;
    }

    public void setFavNum(int favNum) {
        this.favNum = favNum;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setDiggUp(int diggUp) {
        this.diggUp = diggUp;
    }

    public int getExamRightNum() {
        return examRightNum;
    }

    public void setDiggDown(int diggDown) {
        this.diggDown = diggDown;
    }

    public int getExamDoNum() {
        return examDoNum;
    }

    public void setNoteNum(int noteNum) {
        this.noteNum = noteNum;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setExamRightNum(int examRightNum) {
        this.examRightNum = examRightNum;
    }

    public void setExamFavNum(int examFavNum) {
        this.examFavNum = examFavNum;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamDoNum(int examDoNum) {
        this.examDoNum = examDoNum;
    }

    /**
     * Returns the live list, so a caller's changes show up in this question.
     */
    public List getChildren() {
        return children;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public QuestionContent getContentBody() {
        return contentBody;
    }
}
