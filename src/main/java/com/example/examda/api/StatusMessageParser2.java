/*
 * Gives back the top-level "msg" text, using an empty string if the response omits it.
 */
package com.example.examda.api;

import org.json.JSONObject;

class StatusMessageParser2 implements ResponseParser {
    final TikuApi host;

    StatusMessageParser2(TikuApi host) {
        this.host = host;
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("msg");
    }
}
