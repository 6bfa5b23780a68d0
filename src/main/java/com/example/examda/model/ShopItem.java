/*
 * Holds one shop entry read from JSON, keeping prices, counts and the buy flag as strings and only
 * isMyClass as an int. Every item built by fromJson starts selected, and the selected flag then
 * changes only through setSelected.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class ShopItem
{
    private String id;
    private String name;
    private String coverpic;
    private String isBuy;
    private int isMyClass;
    private String oldPrice;
    private String goodPrice;
    private String buyNum;
    private String courseNum;
    private String teacher;
    private String validity;

    /**
     * Never read from JSON; it is false for an item made with the plain constructor.
     */
    private boolean selected;

    /**
     * Prices are strings, so a JSON number such as 99.5 becomes "99.5" and must be parsed before
     * any sum, and a missing key gives an empty string.
     */
    public static ShopItem fromJson(JSONObject jShop, String isLogin)
    {
        ShopItem shopItem = new ShopItem();
        shopItem.setId(jShop.optString("id"));
        shopItem.setName(jShop.optString("name"));
        // The only integer field: optInt returns 0 when the key is missing or holds text that is
        // not a number.
        shopItem.setIsMyClass(jShop.optInt("isMyClass"));
        shopItem.setIsBuy(jShop.optString("isBuy"));
        shopItem.setOldPrice(jShop.optString("oldPrice"));
        shopItem.setGoodPrice(jShop.optString("goodPrice"));
        shopItem.setBuyNum(jShop.optString("buyNum"));
        shopItem.setCourseNum(jShop.optString("courseNum"));
        shopItem.setTeacher(jShop.optString("teacher"));
        shopItem.setValidity(jShop.optString("validity"));
        shopItem.setCoverpic(jShop.optString("coverpic"));
        // Parsed items start selected rather than at the boolean default false. The id read above
        // is the value ShopInfo adds to the cart.
        shopItem.setSelected(true);
        return shopItem;
    }

    public void setIsMyClass(int isMyClass){this.isMyClass = isMyClass;}
    public void setId(String id){this.id = id;}
    public boolean isSelected(){return selected;}
    public void setSelected(boolean selected){this.selected = selected;}
    public String getId() {
        return this.id;
    }
    public void setName(String name){this.name = name;}
    public String getName() {
        return name;
    }
    public void setIsBuy(String is){this.isBuy = is;}
    public int getIsMyClass() {return isMyClass;}
    public void setOldPrice(String oldPrice){this.oldPrice = oldPrice;}
    public String getOldPrice() {
        return oldPrice;
    }
    public void setGoodPrice( String goodPrice) { this.goodPrice = goodPrice; }
    public String getGoodPrice() { return this.goodPrice; }
    public void setBuyNum(String buyNum) { this.buyNum = buyNum; }

    public String getCourseNum() {
        return this.courseNum;
    }
    public void setCourseNum( String courseNum) { this.courseNum = courseNum; }
    public String getTeacher(){return teacher;}
    public void setTeacher( String teacher) { this.teacher = teacher; }
    public void setValidity( String validity) {
        this.validity = validity;
    }

    public String getCoverpic(){return coverpic;}
    public void setCoverpic( String coverpic) {this.coverpic = coverpic;}
}
