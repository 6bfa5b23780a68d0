/*
 * Yields the msg value as a string via optString, with "" when the key is missing.
 */
package com.example.examda.api;

import org.json.JSONObject;

class MessageParser2 implements ResponseParser {
    final StudyApi api;

    MessageParser2(StudyApi studyApi) {
        this.api = studyApi;
    }

    @Override
    public Object parse(JSONObject jsonObject)
    {
        return jsonObject.optString("msg");
    }
}
