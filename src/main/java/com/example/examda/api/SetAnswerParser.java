/*
 * Reduces a set-best-answer reply to its msg text, which optString reads without throwing when the
 * key is missing.
 */
package com.example.examda.api;

import org.json.JSONObject;

class SetAnswerParser implements ResponseParser {

    final StudyApi api;

    SetAnswerParser(StudyApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        return json.optString("msg");
    }

}
