/*
 * Returns the response's top-level "msg" string, which is empty when that field is missing.
 */
package com.example.examda.api;

import org.json.JSONObject;

class ResultMessageParser implements ResponseParser {
    final TikuApi host;

    ResultMessageParser(TikuApi host) {
        this.host = host;
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("msg");
    }
}
