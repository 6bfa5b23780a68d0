/*
 * Reduces an ask-more reply to its msg text, which optString reads without throwing when the key
 * is missing.
 */
package com.example.examda.api;

import org.json.JSONObject;

class AskMoreParser implements ResponseParser {

    final StudyApi api;

    AskMoreParser(StudyApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {

        return json.optString("msg");
    }

}
