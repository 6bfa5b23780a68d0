/*
 * Holds one coupon record that fromJson fills field by field through its setters.
 */
package com.example.examda.module.review.model;

import org.json.JSONObject;

public class CouponInfo {
    private String id;
    private String maxPrice;
    private String cutPrice;
    private String picPath;
    private int isReceive;

    public CouponInfo() {
    }

    /**
     * Missing keys do not throw: optString yields an empty string and optInt yields 0, so a coupon
     * without "isReceive" reads as 0. The price values come from the keys "maxPirce" and
     * "cutPirce" and stay strings.
     */
    public static CouponInfo fromJson(JSONObject json) {
        CouponInfo couponInfo = new CouponInfo();
        couponInfo.setId(json.optString("id"));
        couponInfo.setMaxPrice(json.optString("maxPirce"));
        couponInfo.setCutPrice(json.optString("cutPirce"));
        couponInfo.setPicPath(json.optString("picPath"));
        couponInfo.setIsReceive(json.optInt("isReceive"));
        return couponInfo;
    }

    public String getId() {
        return id;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setMaxPrice(String info) {
        this.maxPrice = info;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public void setCutPrice(String cutPrice) {
        this.cutPrice = cutPrice;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }
}
