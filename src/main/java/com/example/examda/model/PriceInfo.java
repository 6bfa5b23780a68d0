/*
 * Holds three whole-number prices read from one JSON object.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class PriceInfo
{
    private int myClassPrice;
    private int bookPrice;
    private int couponPrice;

    public static PriceInfo fromJson(JSONObject jPriceInfo)
    {
        PriceInfo priceInfo = new PriceInfo();
        // The keys read are myClassPirce, bookPirce and couponPirce, exactly as written. A key
        // that is absent or non-numeric leaves that price at 0, and a value such as 29.5 becomes
        // 29.
        priceInfo.setMyClassPrice(jPriceInfo.optInt("myClassPirce"));
        priceInfo.setBookPrice(jPriceInfo.optInt("bookPirce"));
        priceInfo.setCouponPrice(jPriceInfo.optInt("couponPirce"));

        return priceInfo;
    }

    public int getMyClassPrice() {
        return myClassPrice;
    }

    public void setMyClassPrice(int myClassPrice) {
        this.myClassPrice = myClassPrice;
    }

    public int getBookPrice() {
        return bookPrice;
    }

    public void setBookPrice(int bookPrice) {
        this.bookPrice = bookPrice;
    }

    public int getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(int couponPrice) {
        this.couponPrice = couponPrice;
    }
}
