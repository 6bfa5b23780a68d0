/*
 * Builds a ShopInfo from the cart reply's list object, together with the mid value fixed when the
 * parser was created.
 */
package com.example.examda.api;

import org.json.JSONObject;

import com.example.examda.model.ShopInfo;

class ShopListParser implements ResponseParser {

    final StudyApi api;

    /**
     * mid is set once per parser instance and passed along with the list object to
     * ShopInfo.fromJson on every parse.
     */
    private final String mid;

    ShopListParser(StudyApi api, String mid) {
        this.api = api;
        this.mid = mid;
    }

    @Override
    public Object parse(JSONObject json) {


        JSONObject object = json.optJSONObject("list");

        return ShopInfo.fromJson(object, mid);
    }

}
