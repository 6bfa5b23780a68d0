/*
 * Reads the top-level "s" field as a string, which is empty when the field is not present.
 */
package com.example.examda.api;

import org.json.JSONObject;

class TextFieldParser implements ResponseParser {
    final TikuApi host;

    TextFieldParser(TikuApi host) {
        this.host = host;
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("s");
    }
}
