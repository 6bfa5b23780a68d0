/*
 * Holds one exam record read from a flat JSON object: title and time strings, plus integer id,
 * classId, examNum, rightNum, type and status.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class ExamRecord
{
    private String title;
    private int id;
    /**
     * classId has a setter but no getter, so it can be read only inside this class.
     */
    private int classId;
    private int examNum;
    private int rightNum;
    private int type;
    private String time;
    private int status;

    /**
     * Missing numeric keys become 0, so a record with examNum 0 is possible, and any ratio such as
     * rightNum / examNum must handle zero. Example: examNum 20 and rightNum 15 are stored as
     * given, with no check that rightNum is at most examNum.
     */
    public static ExamRecord fromJson(JSONObject jRecord)
    {
        ExamRecord record = new ExamRecord();
        record.setTitle(jRecord.optString("title"));
        record.setClassId(jRecord.optInt("classId"));
        record.setExamNum(jRecord.optInt("examNum"));
        record.setRightNum(jRecord.optInt("rightNum"));
        record.setType(jRecord.optInt("type"));
        record.setTime(jRecord.optString("time"));
        record.setStatus(jRecord.optInt("status"));
        record.setId(jRecord.optInt("id"));

        return record;
    }

    public int getId() { return this.id; }
    public void setId(int id){this.id = id;}
    public void setTitle( String title) { this.title = title; }
    public int getStatus() { return this.status; }
    public void setTime( String time) { this.time = time; }
    public void setStatus( int status) { this.status = status; }
    public String getTitle() { return this.title; }
    public void setClassId( int classId) { this.classId = classId; }
    public int getExamNum(){ return this.examNum; }
    public void setExamNum( int examNum) { this.examNum = examNum; }
    public int getRightNum() { return this.rightNum; }
    public void setRightNum( int rightNum) { this.rightNum = rightNum; }
    public int getType() { return this.type; }
    public void setType( int type) { this.type = type; }
    public String getTime() { return this.time; }
}
