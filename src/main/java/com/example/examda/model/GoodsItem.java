/*
 * Holds one purchasable listing read from JSON: identity, prices, purchase and course counts,
 * teacher, validity, images and end time. fromJson reads each key under its exact field name,
 * using optString for all but "isMyClass". Missing keys therefore become empty strings, and a
 * missing "isMyClass" becomes 0. Prices and counts stay as text, so any arithmetic or formatting
 * needs parsing by the caller.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class GoodsItem {

    private String id;
    private String name;
    /**
     * The only numeric field. optInt also turns a numeric string such as "1" into 1, and a
     * non-numeric value gives 0.
     */
    private int isMyClass;
    /**
     * Stored as a string and has no getter here, unlike isMyClass, which is an int.
     */
    private String isBuy;
    /**
     * oldPrice and goodPrice are both strings. Compared as text, "10" sorts before "9", so parse
     * them before comparing or subtracting.
     */
    private String oldPrice;
    private String goodPrice;
    private String buyNum;
    private String courseNum;
    private String teacher;
    private String validity;
    /**
     * coverpic and imgPath are separate keys read independently; either may be empty when its key
     * is absent.
     */
    private String coverpic;
    private String imgPath;
    private String endDateTime;

    public String getId() {
        return id;
    }

    public void setIsMyClass(int isMyClass) {
        this.isMyClass = isMyClass;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsMyClass() {
        return isMyClass;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(String courseNum) {
        this.courseNum = courseNum;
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

    public String getCoverpic() {
        return coverpic;
    }

    public void setCoverpic(String coverpic) {
        this.coverpic = coverpic;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public static GoodsItem fromJson(JSONObject o) {
        GoodsItem r = new GoodsItem();
        r.setId(o.optString("id"));
        r.setName(o.optString("name"));
        r.setIsMyClass(o.optInt("isMyClass"));
        r.setIsBuy(o.optString("isBuy"));
        r.setOldPrice(o.optString("oldPrice"));
        r.setGoodPrice(o.optString("goodPrice"));
        r.setBuyNum(o.optString("buyNum"));
        r.setCourseNum(o.optString("courseNum"));
        r.setTeacher(o.optString("teacher"));
        r.setValidity(o.optString("validity"));
        r.setCoverpic(o.optString("coverpic"));
        r.setImgPath(o.optString("imgPath"));
        r.setEndDateTime(o.optString("endDateTime"));

        return r;
    }

}
