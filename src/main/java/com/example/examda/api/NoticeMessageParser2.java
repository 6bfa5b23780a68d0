/*
 * Passes back the reply's msg as a string; if msg is absent, the result is an empty string.
 */
package com.example.examda.api;

import org.json.JSONObject;

class NoticeMessageParser2 implements ResponseParser {
    final StudyApi api;

    NoticeMessageParser2(StudyApi argStudyApi) {
        this.api = argStudyApi;
    }

    @Override
    public Object parse(JSONObject jsonObject)
    {
        return jsonObject.optString("msg");
    }
}
