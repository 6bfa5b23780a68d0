/*
 * Reduces a discussion-saving reply to its msg text, which optString reads without throwing when
 * the key is missing.
 */
package com.example.examda.api;

import org.json.JSONObject;

class TaolunSaveParser implements ResponseParser {

    final StudyApi api;

    TaolunSaveParser(StudyApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {

        return json.optString("msg");
    }

}
