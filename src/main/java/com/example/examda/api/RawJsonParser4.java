/*
 * Returns the response JSONObject as is, with no fields read or converted.
 */
package com.example.examda.api;

import org.json.JSONObject;

class RawJsonParser4 implements ResponseParser {
    final TikuApi host;

    RawJsonParser4(TikuApi host) {
        this.host = host;
    }

    @Override
    public Object parse(JSONObject json) {
        return json;
    }
}
