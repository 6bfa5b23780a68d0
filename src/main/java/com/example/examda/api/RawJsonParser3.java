/*
 * Hands the response JSONObject back untouched, leaving all field reading to the caller of
 * getExamDoPaged.
 */
package com.example.examda.api;

import org.json.JSONObject;

class RawJsonParser3 implements ResponseParser {
    final TikuApi tikuApi;

    RawJsonParser3(TikuApi tikuapi) {
        tikuApi = tikuapi;
    }

    @Override
    public Object parse(JSONObject obj) {
        return obj;
    }
}
