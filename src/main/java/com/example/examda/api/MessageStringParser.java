/*
 * Parser whose result is the reply's msg text, defaulting to an empty string when msg is not
 * present.
 */
package com.example.examda.api;

import org.json.JSONObject;

class MessageStringParser implements ResponseParser
{
    final StudyApi api;

    MessageStringParser(StudyApi studyApi)
    {
        this.api = studyApi;
    }

    @Override
    public Object parse(JSONObject jsonObject)
    {
        return jsonObject.optString("msg");
    }
}
