/*
 * Yields the response's top-level "s" value as text, falling back to an empty string if absent.
 */
package com.example.examda.api;

import org.json.JSONObject;

class SummaryStringParser implements ResponseParser {
    final TikuApi host;

    SummaryStringParser(TikuApi host) {
        this.host = host;
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("s");
    }
}
