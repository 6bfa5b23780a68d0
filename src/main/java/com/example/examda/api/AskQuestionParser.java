/*
 * Gives back the server's message text after a question is asked, as the single string result of
 * parse.
 */
package com.example.examda.api;

import org.json.JSONObject;

class AskQuestionParser implements ResponseParser {
    final StudyApi api;

    AskQuestionParser(StudyApi studyApi) {
        this.api = studyApi;
    }

    @Override
    public Object parse(JSONObject jsonObject)
    {
        // Returns "msg" as a string; absent keys give an empty string.
        return jsonObject.optString("msg");
    }
}
