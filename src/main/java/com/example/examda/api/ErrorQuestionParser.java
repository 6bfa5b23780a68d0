/*
 * Parses a chapter exercise reply, used by getChapterDo, into a PaperSummary. Its total is
 * list.questionNum, and questionList becomes a flat list of ExamQuestion. Entries that carry
 * linkQuestions are followed by their linked questions, which all take the parent's questionArr.
 */
package com.example.examda.api;

import com.example.examda.model.ExamQuestion;
import com.example.examda.model.PaperSummary;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ErrorQuestionParser implements ResponseParser {
    final TikuApi tikuApi;

    ErrorQuestionParser(TikuApi tikuapi) {
        tikuApi = tikuapi;
    }

    @Override
    public Object parse(JSONObject obj) {

        JSONObject listObj = obj.optJSONObject("list");
        PaperSummary summary = new PaperSummary();
        // list must be an object. A missing questionList leaves the summary with no items.
        summary.setTotal(listObj.optInt("questionNum"));
        List qlist = new ArrayList();
        JSONArray donelist = listObj.optJSONArray("questionList");
        if (donelist != null) {
            for (int i = 0; i < donelist.length(); i++) {
                // With three entries where the second has two linked questions, five items are
                // added in this order: first, second, its two children, third.
                if (donelist.optJSONObject(i).optJSONObject("linkQuestions") != null) {

                    ExamQuestion q = ExamQuestion.fromJson((JSONObject) donelist.opt(i),null);
                    qlist.add(q);

                    // linked questions follow their parent and share its questionArr
                    JSONArray donelist2 = donelist.optJSONObject(i)
                            .optJSONObject("linkQuestions")
                            .optJSONArray("questionList");
                    for (int j = 0; j < donelist2.length(); j++) {
                        ExamQuestion q2 = ExamQuestion.fromJson(
                                (JSONObject) donelist2.opt(j),donelist.optJSONObject(i).optJSONObject("questionArr"));
                        qlist.add(q2);
                    }
                } else {
                    ExamQuestion q = ExamQuestion.fromJson((JSONObject) donelist.opt(i),null);
                    qlist.add(q);
                }
            }
        }

        summary.addItems(qlist);
        return summary;
    }
}
