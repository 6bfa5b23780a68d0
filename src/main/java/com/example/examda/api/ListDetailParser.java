/*
 * Hands the response's "list" object to AnswerRecord.fromJson and returns the record it builds.
 */
package com.example.examda.api;

import org.json.JSONObject;

import com.example.examda.model.AnswerRecord;

class ListDetailParser implements ResponseParser {
    final TikuApi host;

    ListDetailParser(TikuApi host) {
        this.host = host;
    }

    @Override
    public Object parse(JSONObject json) {
        return AnswerRecord.fromJson(json.optJSONObject("list"));
    }
}
