/*
 * Reduces a discussion-deletion reply to its msg text, which optString reads without throwing when
 * the key is missing.
 */
package com.example.examda.api;

import org.json.JSONObject;

class DeleteTaolunParser implements ResponseParser {

    final StudyApi api;

    DeleteTaolunParser(StudyApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {

        return json.optString("msg");
    }

}
