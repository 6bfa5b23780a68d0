/*
 * Holds the detail of one course read from a single JSON object. Counts, price and rating come in
 * as ints through optInt, while identifiers, names, image paths and text come in as strings
 * through optString. fromJson reads a fixed set of keys with no nesting. Any key absent from the
 * JSON leaves 0 or an empty string rather than causing a failure.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class CourseDetail
{
    private int courseNum;
    private String myClassId;
    private String myClassName;
    private int buyNum;
    /**
     * Prices are whole numbers: optInt truncates a fractional JSON value, so 19.9 is stored as 19.
     */
    private int goodPrice;
    private String coverPic;
    private String jieShao;
    private int taolunCount;
    private String teacherName;
    private String yxq;
    private int star;
    private String picPath;
    private String introduction;

    /**
     * Each key is read independently, so the order of the setter calls has no effect. A numeric
     * string such as "12" under goodPrice is still read as 12 because optInt converts it, while a
     * non-numeric string gives 0.
     */
    public static CourseDetail fromJson(JSONObject jDetail)
    {
        CourseDetail detail = new CourseDetail();

        detail.setCourseNum(jDetail.optInt("courseNum"));
        detail.setBuyNum(jDetail.optInt("buyNum"));
        detail.setGoodPrice(jDetail.optInt("goodPrice"));
        detail.setTaolunCount(jDetail.optInt("taolunCount"));
        detail.setStar(jDetail.optInt("star"));
        detail.setMyClassId(jDetail.optString("myClassId"));
        detail.setMyClassName(jDetail.optString("myClassName"));
        detail.setCoverPic(jDetail.optString("coverPic"));
        detail.setJieShao(jDetail.optString("jieShao"));
        detail.setYxq(jDetail.optString("yxq"));
        detail.setTeacherName(jDetail.optString("teacherName"));
        detail.setPicPath(jDetail.optString("picPath"));
        detail.setIntroduction(jDetail.optString("introduction"));

        return detail;
    }

    public int getCourseNum() {
        return this.courseNum;
    }
    public String getMyClassId() { return this.myClassId; }
    public void setMyClassId( String myClassId) { this.myClassId = myClassId; }

    public void setCourseNum( int courseNum) {
        this.courseNum = courseNum;
    }

    public int getBuyNum() { return this.buyNum; }
    public void setMyClassName( String myClassName) { this.myClassName = myClassName; }
    public void setBuyNum( int buyNum) { this.buyNum = buyNum; }
    public int getGoodPrice() { return this.goodPrice; }
    public void setCoverPic( String coverPic) {
        this.coverPic = coverPic;
    }
    public void setGoodPrice( int goodPrice) {
        this.goodPrice = goodPrice;
    }
    public String getJieShao() {
        return this.jieShao;
    }
    public void setJieShao( String jieShao) {
        this.jieShao = jieShao;
    }
    public void setTaolunCount( int taolunCount) {
        this.taolunCount = taolunCount;
    }
    public String getTeacherName() { return this.teacherName; }
    public void setYxq( String yxq) {this.yxq = yxq;}
    public void setStar( int star) { this.star = star; }
    public void setTeacherName( String teacherName) { this.teacherName = teacherName; }
    public String getPicPath() {
        return this.picPath;
    }

    public void setPicPath( String picPath) {this.picPath = picPath;}
    public String getIntroduction(){ return this.introduction; }
    public void setIntroduction( String introduction) { this.introduction = introduction; }
}
