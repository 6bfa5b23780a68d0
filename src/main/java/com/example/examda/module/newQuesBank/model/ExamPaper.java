/*
 * Holds one exam paper's listing data, filled in by the static fromJson from a JSON object that
 * FilterResult reads out of its paper list. fromJson writes every value through setters. Some
 * setters are declared here and the rest are inherited from BaseRecord, so the resulting object
 * carries both this class's fields and its parent's.
 */
package com.example.examda.module.newQuesBank.model;

import org.json.JSONObject;

public class ExamPaper extends BaseRecord
{

    /**
     * Each value is read with an opt accessor, so a missing key never throws. Absent ints and
     * longs become 0, absent strings become an empty string, absent booleans become false and
     * absent doubles become NaN. o itself must not be null. Setters not declared below, such as
     * setPaperName, setScore and setLogId, are inherited from BaseRecord.
     */
    public static ExamPaper fromJson(JSONObject o)
    {
        ExamPaper paper = new ExamPaper();
        paper.setPaperName(o.optString("addDate"));
        // areaCode is read twice. optInt keeps the whole-number form, while optDouble on the next
        // line keeps it as a double; for example, 12.5 gives areaCode 12 and areaCodeValue 12.5.
        paper.setAreaCode(o.optInt("areaCode"));
        paper.setAreaCodeValue(o.optDouble("areaCode"));
        paper.setCheckTf(o.optInt("checkTf"));
        paper.setRightCount(o.optInt("classId"));
        paper.setExamTime(o.optInt("clickNum"));
        // These boolean flags come from optBoolean, so a missing key or one that cannot be read as
        // a boolean leaves false.
        paper.setCourseTf(o.optBoolean("courseTf"));
        paper.setDigg(o.optInt("digg"));
        paper.setEditer(o.optString("editer"));
        paper.setTotal(o.optInt("examTime"));
        paper.setExamType(o.optInt("examType"));
        paper.setHasPaperAnswer(o.optBoolean("hasPaperAns"));
        paper.setStatus(o.optInt("id"));
        paper.setYear(o.optInt("year"));
        paper.setVideoPaper(o.optBoolean("isVideoPaper"));
        paper.setTitle(o.optString("title"));
        paper.setTikuTf(o.optInt("tikuTf"));
        paper.setSourceName(o.optString("sourceName"));
        paper.setSourceId(o.optInt("sourceId"));
        paper.setScore(o.optInt("score"));
        paper.setReviewCount(o.optInt("reviewCount"));
        paper.setRecTf(o.optInt("recTf"));
        // A missing or non-numeric price is stored as NaN, not 0.
        paper.setPrice(o.optDouble("price"));
        paper.setPassScore(o.optInt("passScore"));
        paper.setPaperType(o.optInt("paperType"));
        paper.setName(o.optString("paperName"));
        paper.setPaperKey(o.optString("paperKey"));
        paper.setDoneCount(o.optInt("linkPaperId"));
        paper.setMaxScore(o.optInt("maxScore"));
        paper.setMsjj(o.optString("msjj"));
        paper.setNewsUrl(o.optString("newsUrl"));
        paper.setNotes(o.optString("notes"));
        paper.setOpenStatus(o.optInt("openStatus"));
        // The long paperId goes into the inherited log id; optLong keeps ids above the int range
        // intact.
        paper.setLogId(o.optLong("paperId"));
        return paper;
    }

    public ExamPaper()
    {
    }

    public void setPrice(double price)
    {
        this.price = price;
    }

    public void setCourseTf(boolean courseTf)
    {
        this.courseTf = courseTf;
    }

    public void setAreaCodeValue(double areaCodeValue)
    {
        this.areaCodeValue = areaCodeValue;
    }

    public void setHasPaperAnswer(boolean hasPaperAnswer)
    {
        this.hasPaperAnswer = hasPaperAnswer;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setVideoPaper(boolean videoPaper)
    {
        this.videoPaper = videoPaper;
    }

    public void setEditer(String edirer)
    {
        this.editer = edirer;
    }

    public void setMsjj(String msjj)
    {
        this.msjj = msjj;
    }

    public void setNotes(String notes)
    {
        this.notes = notes;
    }

    public void setRecTf(int recTf)
    {
        this.recTf = recTf;
    }

    public void setPaperKey(String paperKey)
    {
        this.paperKey = paperKey;
    }

    public void setPaperType(int paperType)
    {
        this.paperType = paperType;
    }

    public void setSourceName(String sourceName)
    {
        this.sourceName = sourceName;
    }

    public void setYear(int year)
    {
        this.year = year;
    }

    public void setNewsUrl(String newsUrl)
    {
        this.newsUrl = newsUrl;
    }

    public void setSourceId(int sourceId)
    {
        this.sourceId = sourceId;
    }

    public void setAreaCode(int areaCode)
    {
        this.areaCode = areaCode;
    }

    public void setCheckTf(int checkTf)
    {
        this.checkTf = checkTf;
    }

    public void setTikuTf(int tikuTf)
    {
        this.tikuTf = tikuTf;
    }

    public void setDigg(int digg)
    {
        this.digg = digg;
    }

    public void setOpenStatus(int openStatus)
    {
        this.openStatus = openStatus;
    }

    public void setReviewCount(int reviewCount)
    {
        this.reviewCount = reviewCount;
    }

    public void setMaxScore(int maxScore)
    {
        this.maxScore = maxScore;
    }

    public void setExamType(int examType)
    {
        this.examType = examType;
    }

    public void setPassScore(int passScore)
    {
        this.passScore = passScore;
    }

    /**
     * All fields below are written only through the setters in this class, and fromJson fills each
     * of them.
     */
    private boolean courseTf;
    private int digg;
    private String editer;
    private int checkTf;
    private double price;
    private String title;
    private String msjj;
    private String notes;
    private boolean hasPaperAnswer;
    private int maxScore;
    private int openStatus;
    private String paperKey;
    private int passScore;
    private int recTf;
    private int reviewCount;
    private int sourceId;
    private String sourceName;
    private String newsUrl;
    private boolean videoPaper;
    private int tikuTf;
    private int examType;
    private int paperType;
    private int year;
    /**
     * Holds the same areaCode key as areaCode below, but as a double, so a fractional part is
     * kept.
     */
    private double areaCodeValue;
    private int areaCode;
}
