/*
 * Returns the integer "flag" inside the response's "list" object as an Integer, with 0 when the
 * flag is absent.
 */
package com.example.examda.api;

import org.json.JSONObject;

class FlagParser implements ResponseParser {
    final TikuApi host;

    FlagParser(TikuApi host) {
        this.host = host;
    }

    @Override
    public Object parse(JSONObject json) {
        return Integer.valueOf(json.optJSONObject("list").optInt("flag"));
    }
}
