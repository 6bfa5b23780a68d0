/*
 * Reduces a feedback-submission reply to the list field read as a string, which optString reads
 * without throwing when the key is missing.
 */
package com.example.examda.api;

import org.json.JSONObject;

class FeedbackParser implements ResponseParser {

    final StudyApi api;

    FeedbackParser(StudyApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {

        return json.optString("list");
    }

}
