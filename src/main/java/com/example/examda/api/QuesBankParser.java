/*
 * Converts the response's "list" object into StudyStatistics through its fromJson factory. A
 * fallback instance is built first and returned only when there is nothing to read.
 */
package com.example.examda.api;

import org.json.JSONObject;

import com.example.examda.module.quesBank.model.StudyStatistics;

class QuesBankParser implements ResponseParser {
    final TikuApi host;

    QuesBankParser(TikuApi host) {
        this.host = host;
    }

    @Override
    public Object parse(JSONObject json) {
        JSONObject listObject = json.optJSONObject("list");
        StudyStatistics studyReport = new StudyStatistics();
        // A missing or empty "list" yields empty statistics
        return (listObject == null || listObject.length() <= 0) ? studyReport : StudyStatistics.fromJson(listObject);
    }
}
