/*
 * Gives back msg via optString, so a missing field yields "" and a non-string value is converted
 * to text.
 */
package com.example.examda.api;

import org.json.JSONObject;

class ErrorMessageParser implements ResponseParser
{
    final StudyApi api;

    ErrorMessageParser(StudyApi studyApi)
    {
        this.api = studyApi;
    }

    @Override
    public Object parse(JSONObject jsonObject)
    {
        return jsonObject.optString("msg");
    }
}
