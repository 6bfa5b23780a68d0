/*
 * Parses a shop listing from JSON and, as a side effect, rebuilds the shared shopping cart held by
 * UserSession. When the JSON has a shopList array, the cart is cleared first. Each parsed item's
 * id is then added to the cart just before the item is added to this object, in array order.
 * Contact fields and the login value are copied as strings afterwards.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

import com.example.examda.store.UserSession;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShopInfo
{
    private String trueName;
    private String tel;
    private String address;
    private String myClassIdList;
    private String isLogin;
    /**
     * Raw list created as an ArrayList of ShopItem in the constructor; addShop appends items in
     * array order.
     */
    private List shopList;

    /**
     * The isLogin argument is passed to each ShopItem.fromJson call. The isLogin field is instead
     * taken from the JSON's own isLogin key, so the two values can differ.
     */
    public static ShopInfo fromJson(JSONObject jShopInfo, String isLogin)
    {
        ShopInfo shopInfo = new ShopInfo();

        JSONArray shopList = jShopInfo.optJSONArray("shopList");
        // A missing shopList leaves the cart untouched, but an empty array still clears it.
        // Example: an array of two items clears the cart, then adds the ids of both items in
        // order.
        if (shopList != null)
        {
            //clear shopping cart
            UserSession.getInstance().clearShoppingCart();

            for (int i = 0; i < shopList.length(); i++) {
                ShopItem shopItem =  ShopItem.fromJson((JSONObject) shopList.opt(i), isLogin);

                // add shop items to cart
                UserSession.getInstance().addShoppingItem(shopItem.getId());

                shopInfo.addShop(shopItem);
            }
        }

        shopInfo.setMyClassIdList(jShopInfo.optString("myClassIdList"));
        shopInfo.setTrueName(jShopInfo.optString("trueName"));
        shopInfo.setTel(jShopInfo.optString("tel"));
        shopInfo.setAddress(jShopInfo.optString("address"));
        shopInfo.setIsLogin(jShopInfo.optString("isLogin"));

        return shopInfo;
    }

    public ShopInfo()
    {
        shopList = new ArrayList<ShopItem>();
    }

    public List getShops(){ return shopList; }
    public void addShop(ShopItem shopItem){ shopList.add(shopItem); }
    public void setMyClassIdList( String myClassIdList){ this.myClassIdList = myClassIdList; }
    public String getTrueName() {
        return this.trueName;
    }
    public void setTrueName( String trueName) { this.trueName = trueName; }
    public String getTel() { return this.tel; }
    public void setTel( String tel) { this.tel = tel; }
    public String getAddress() { return this.address; }
    public void setAddress( String address) { this.address = address; }
    public void setIsLogin( String isLogin) { this.isLogin = isLogin; }
}
