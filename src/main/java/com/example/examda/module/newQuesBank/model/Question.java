/*
 * Models one question and the questions linked to it. fromJson copies the question's fields and
 * builds its QuestionReturn from the question's own "questionArr" and, when given, the matching
 * object in a detail response. It then parses the options and recurses into "linkQuestions",
 * passing the parent's JSON as each child's detail source. The hasDetail flag records whether
 * detail data was available. compareTo orders questions by examId, so sorting a list of them puts
 * the lowest examId first.
 */
package com.example.examda.module.newQuesBank.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Question implements Serializable, Comparable
{

    /**
     * question must not be null. questionDetail may be null, in which case the question is marked
     * not detailed unless it has linked questions.
     */
    public static Question fromJson(JSONObject question, JSONObject questionDetail)
    {
        Question result = new Question();
        result.setAddDate(question.optString("addDate"));
        result.setAnalysis(question.optString("analysis"));
        result.setAnalysisNum(question.optInt("analysisNum"));
        result.setAnswer(question.optString("answer"));
        result.setClassId(question.optInt("classId"));
        result.setContent(question.optString("content"));
        result.setDeNum(question.optInt("deNum"));
        result.setDiggDown(question.optInt("diggDown"));
        result.setDiggUp(question.optInt("diggUp"));
        result.setExamDoNum(question.optInt("examDoNum"));
        result.setExamRightNum(question.optInt("examRightNum"));
        result.setVideoAnalysis(question.optString("videoAnalysis"));
        result.setUserScore(question.optInt("userScore"));
        result.setUserAnswer(question.optString("userAnswer"));
        result.setSelectNum(question.optInt("selectNum"));
        result.setRightOrWrong(question.optInt("rightOrWrong"));
        result.setScore(question.optInt("score"));
        result.setPaperId(question.optLong("paperId"));
        result.setOrderId(question.optInt("orderId"));
        result.setExamId(question.optLong("examId"));
        result.setExamType(question.optInt("examType"));
        JSONObject questionArr = null;
        if (questionDetail != null)
            questionArr = questionDetail.optJSONObject("questionArr");
        // QuestionReturn.fromJson takes the return material from the detail object when that
        // exists, and otherwise from the question's own questionArr. The option and question texts
        // always come from the question's own object.
        result.setReturnInfo(QuestionReturn.fromJson(question.optJSONObject("questionArr"), questionArr));
        // Detailed is true only when a detail object was passed and it contains "questionArr"; a
        // call with a null detail sets false here.
        if (questionDetail == null || questionArr == null)
            result.setDetailed(false);
        else
            result.setDetailed(true);
        // Options are parsed in array order, so their list order matches the JSON; a missing or
        // empty array leaves the options list null.
        JSONArray options = question.optJSONArray("options");
        int count = 0;
        if (options != null && options.length() > 0)
            count = options.length();
        for (int i = 0; i < count; i++)
            result.addOption(QuestionOption.fromJson(options.optJSONObject(i)));

        // The linked questions sit one level down, under linkQuestions.questionList, and the
        // options variable is reused to hold that array.
        JSONObject linkQuestions = question.optJSONObject("linkQuestions");
        if (linkQuestions != null)
            options = linkQuestions.optJSONArray("questionList");
        else
            options = null;
        count = 0;
        if (options != null)
            count = options.length();
        // Any linked question marks the parent detailed, overriding a false set above. Each child
        // is parsed with the parent's JSON as its detail. So a child's return material comes from
        // the parent's questionArr when the parent has one, and in that case the child counts as
        // detailed.
        for (int i = 0; i < count; i++)
        {
            result.setDetailed(true);
            result.addLinkedQuestion(fromJson(options.optJSONObject(i), question));
        }

        return result;
    }

    public Question()
    {
        hasDetail = false;
    }

    public boolean isDetailed()
    {
        return hasDetail;
    }

    public void setExamId(long examId)
    {
        this.examId = examId;
    }

    public void setClassId(int classId)
    {
        this.classId = classId;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    /**
     * Creates the list on the first call, so a question without options keeps options null.
     */
    public void addOption(QuestionOption option)
    {
        if (options == null)
            options = new ArrayList();
        options.add(option);
    }

    public void setReturnInfo(QuestionReturn returnInfo)
    {
        this.returnInfo = returnInfo;
    }

    /**
     * Creates the list on the first call, so a question without linked questions keeps it null.
     */
    public void addLinkedQuestion(Question question)
    {
        if (linkedQuestions == null)
            linkedQuestions = new ArrayList();
        linkedQuestions.add(question);
    }

    public void setDetailed(boolean detailed)
    {
        hasDetail = detailed;
    }

    public long getExamId()
    {
        return examId;
    }

    public void setPaperId(long paperId)
    {
        this.paperId = paperId;
    }

    public void setAnswer(String answer)
    {
        this.answer = answer;
    }

    public void setDeNum(int deNum)
    {
        this.deNum = deNum;
    }

    public String getContent()
    {
        return content;
    }

    public void setExamType(int examType)
    {
        this.examType = examType;
    }

    public void setAnalysis(String analysis)
    {
        this.analysis = analysis;
    }

    /**
     * Compares by examId with explicit comparisons rather than subtraction, so very large long ids
     * cannot overflow into a wrong sign. Trace: ids 5 and 9 give 5 <= 9, then 5 >= 9 is false, so
     * the result is -1. Comparing 9 with 5 gives 1, and equal ids give 0.
     */
    public int compareExamId(Question question)
    {
        return getExamId() <= question.getExamId() ? getExamId() >= question.getExamId() ? 0 : -1 : 1;
    }

    /**
     * Casts its argument, so comparing with anything but a Question throws ClassCastException.
     */
    @Override
    public int compareTo(Object question)
    {
        return compareExamId((Question) question);
    }

    public QuestionReturn getReturnInfo()
    {
        return returnInfo;
    }

    public void setSelectNum(int selectNum)
    {
        this.selectNum = selectNum;
    }

    public void setAddDate(String addDate)
    {
        this.addDate = addDate;
    }

    public String getAnswer()
    {
        return answer;
    }

    public void setOrderId(int orderId)
    {
        this.orderId = orderId;
    }

    public int getOrderId()
    {
        return orderId;
    }

    public void setVideoAnalysis(String videoAnalysis)
    {
        this.videoAnalysis = videoAnalysis;
    }

    public void setUserAnswer(String userAnswer)
    {
        this.userAnswer = userAnswer;
    }

    public int getDeNum()
    {
        return deNum;
    }

    public void setScore(int score)
    {
        this.score = score;
    }

    public String getAnalysis()
    {
        return analysis;
    }

    public void setDiggUp(int diggUp)
    {
        this.diggUp = diggUp;
    }

    public int getExamType()
    {
        return examType;
    }

    public void setDiggDown(int diggDown)
    {
        this.diggDown = diggDown;
    }

    public int getSelectNum()
    {
        return selectNum;
    }

    public void setExamRightNum(int examRightNum)
    {
        this.examRightNum = examRightNum;
    }

    public int getExamRightNum()
    {
        return examRightNum;
    }

    public void setExamDoNum(int examDoNum)
    {
        this.examDoNum = examDoNum;
    }

    public int getExamDoNum()
    {
        return examDoNum;
    }

    public void setAnalysisNum(int analysisNum)
    {
        this.analysisNum = analysisNum;
    }

    public String getUserAnswer()
    {
        return userAnswer;
    }

    public void setUserScore(int userScore)
    {
        this.userScore = userScore;
    }

    public int getUserScore()
    {
        return userScore;
    }

    public void setRightOrWrong(int rightOrWrong)
    {
        this.rightOrWrong = rightOrWrong;
    }

    public boolean isMarked()
    {
        return marked;
    }

    /**
     * Returns null, not an empty list, when no option was added.
     */
    public List getOptions()
    {
        return options;
    }

    /**
     * Returns null when the JSON had no linked questions; each entry is itself a Question built by
     * fromJson.
     */
    public List getLinkedQuestions()
    {
        return linkedQuestions;
    }

    /**
     * The only value compareTo uses for ordering.
     */
    private long examId;
    private int classId;
    private long paperId;
    private String content;
    private String answer;
    private String analysis;
    private String addDate;
    private String userAnswer;
    private String videoAnalysis;
    private int orderId;
    private int examType;
    private int deNum;
    private int diggUp;
    private int diggDown;
    private int selectNum;
    private int examRightNum;
    private int examDoNum;
    private int analysisNum;
    private int userScore;
    private int rightOrWrong;
    private int score;
    private List options;
    private QuestionReturn returnInfo;
    private List linkedQuestions;
    /**
     * False for a newly constructed question; fromJson sets it from the presence of detail data or
     * linked questions.
     */
    private boolean hasDetail;
    private boolean marked;
}
