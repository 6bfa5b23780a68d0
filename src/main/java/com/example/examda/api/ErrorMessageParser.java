package com.example.examda.api;

import org.json.JSONObject;

class ErrorMessageParser implements ResponseParser
{
    final StudyApi api;

    ErrorMessageParser(StudyApi paramStudyApi)
    {
        this.api = paramStudyApi;
    }

    @Override
    public Object parse(JSONObject paramJSONObject)
    {
        // Returns the "msg" string; an empty string when the key is missing.
        return paramJSONObject.optString("msg");
    }
}
