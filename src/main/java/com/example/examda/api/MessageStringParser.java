package com.example.examda.api;

import org.json.JSONObject;

class MessageStringParser implements ResponseParser
{
    final StudyApi api;

    MessageStringParser(StudyApi paramStudyApi)
    {
        this.api = paramStudyApi;
    }

    @Override
    public Object parse(JSONObject paramJSONObject)
    {
        // Gives the "msg" text; a missing field becomes an empty string.
        return paramJSONObject.optString("msg");
    }
}
