/*
 * Holds one area record, built either through the four-argument constructor or from a JSON object
 * by fromJson, and read back through its getters. Because it is Serializable, it can be passed or
 * stored in serialized form together with its String and int fields.
 */
package com.example.examda.model;

import java.io.Serializable;

import org.json.JSONObject;

public class AreaInfo implements Serializable {

    private String id;
    private String orderId;
    private String areaName;
    private int areaCode;

    public AreaInfo() {
    }

    public AreaInfo(String id, String areaName, int areaCode, String orderId) {
        this.id = id;
        this.areaName = areaName;
        this.areaCode = areaCode;
        this.orderId = orderId;
    }

    /**
     * Missing keys fall back to org.json defaults: 0 for areaCode and an empty string for the text
     * fields. The order id is read from the key "orderID". Key lookup is case sensitive, so a
     * payload that spells it "orderId" leaves the order id empty.
     */
    public static AreaInfo fromJson(JSONObject json) {
        AreaInfo areaInfo = new AreaInfo();
        areaInfo.setAreaCode(json.optInt("areaCode"));
        areaInfo.setAreaName(json.optString("areaName"));
        areaInfo.setId(json.optString("id"));
        areaInfo.setOrderId(json.optString("orderID"));
        return areaInfo;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getAreaCode() {
        return areaCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
