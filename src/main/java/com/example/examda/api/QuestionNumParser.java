/*
 * Flattens the "questionList" array of the response's "list" object into a PaperSummary whose
 * total is the "questionNum" value; no paging fields are read. Questions without a "linkQuestions"
 * object are added alone, with a null second argument to ExamQuestion.fromJson. Everything is
 * collected into one list and passed to addItems in a single call.
 */
package com.example.examda.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.model.ExamQuestion;
import com.example.examda.model.PaperSummary;

class QuestionNumParser implements ResponseParser {
    final TikuApi host;

    QuestionNumParser(TikuApi host) {
        this.host = host;
    }

    @Override
    public Object parse(JSONObject json) {
        JSONObject listObject = json.optJSONObject("list");
        PaperSummary paperSummary = new PaperSummary();
        paperSummary.setTotal(listObject.optInt("questionNum"));
        ArrayList arrayList = new ArrayList();
        JSONArray questionArray = listObject.optJSONArray("questionList");
        if (questionArray != null) {
            for (int i = 0; i < questionArray.length(); i++) {
                if (questionArray.optJSONObject(i).optJSONObject("linkQuestions") != null) {
                    // Linked questions follow their parent and carry the parent's "questionArr"
                    arrayList.add(ExamQuestion.fromJson((JSONObject) questionArray.opt(i), null));
                    JSONArray linkedArray = questionArray.optJSONObject(i).optJSONObject("linkQuestions").optJSONArray("questionList");
                    // With questionList [A, B] where B links two entries, the list becomes A, B,
                    // then B's two linked entries.
                    for (int i2 = 0; i2 < linkedArray.length(); i2++) {
                        arrayList.add(ExamQuestion.fromJson((JSONObject) linkedArray.opt(i2), questionArray.optJSONObject(i).optJSONObject("questionArr")));
                    }
                } else {
                    arrayList.add(ExamQuestion.fromJson((JSONObject) questionArray.opt(i), null));
                }
            }
        }
        paperSummary.addItems(arrayList);
        return paperSummary;
    }
}
