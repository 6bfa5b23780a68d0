/*
 * Builds an Order from the payment reply's list object through Order.fromJson, which receives null
 * if list is absent.
 */
package com.example.examda.api;

import org.json.JSONObject;

import com.example.examda.model.Order;

class PayParser implements ResponseParser {

    final StudyApi api;

    PayParser(StudyApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {

        JSONObject list = json.optJSONObject("list");
        return Order.fromJson(list);
    }

}
