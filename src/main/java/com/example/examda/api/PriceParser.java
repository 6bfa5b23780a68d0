/*
 * Builds a PriceInfo from the price reply's list object through PriceInfo.fromJson, which receives
 * null if list is absent.
 */
package com.example.examda.api;

import org.json.JSONObject;

import com.example.examda.model.PriceInfo;

class PriceParser implements ResponseParser {

    final StudyApi api;

    PriceParser(StudyApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {


        JSONObject object = json.optJSONObject("list");

        return PriceInfo.fromJson(object);
    }

}
