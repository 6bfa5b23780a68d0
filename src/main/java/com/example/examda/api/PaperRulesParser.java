/*
 * Wraps exam rules data in a PageInfo whose data is an ExamData. From the "list" object it takes
 * the "paper" object as a PaperScore and each "rules" string as an option keyed by its array
 * index. It also adds each "rulesScore" element as an ExamScore item.
 */
package com.example.examda.api;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.model.ExamData;
import com.example.examda.model.ExamScore;
import com.example.examda.model.PageInfo;
import com.example.examda.model.PaperScore;

class PaperRulesParser implements ResponseParser {
    final TikuApi host;

    PaperRulesParser(TikuApi host) {
        this.host = host;
    }

    @Override
    public Object parse(JSONObject json) {
        PageInfo pageInfo = new PageInfo();
        ExamData examData = new ExamData();
        JSONObject listObject = json.optJSONObject("list");
        // Each part is optional. A missing "list", "paper" or array leaves that part of the
        // ExamData unset or empty, and a PageInfo is still returned.
        if (listObject != null) {
            JSONObject paperObject = listObject.optJSONObject("paper");
            if (paperObject != null) {
                examData.setPaperScore(PaperScore.fromJson(paperObject));
            }
            JSONArray rulesArray = listObject.optJSONArray("rules");
            if (rulesArray != null) {
                for (int i = 0; i < rulesArray.length(); i++) {
                    // Index i is the key, so for example rules ["x", "y"] become options 0 and 1.
                    examData.putOption(i, rulesArray.optString(i));
                }
            }
            JSONArray rulesScoreArray = listObject.optJSONArray("rulesScore");
            if (rulesScoreArray != null) {
                for (int i2 = 0; i2 < rulesScoreArray.length(); i2++) {
                    examData.addItem(ExamScore.fromJson((JSONObject) rulesScoreArray.opt(i2)));
                }
            }
        }
        pageInfo.setData(examData);
        return pageInfo;
    }
}
