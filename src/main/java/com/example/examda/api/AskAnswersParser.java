/*
 * Converts the answer-list reply for one ask into a single Question. Fields of list.ask fill the
 * Question's setters, and each entry of ask.content is added as an item string. Each entry of
 * list.answers becomes a Comment, and the resulting list is stored as the Question's data.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.model.Comment;
import com.example.examda.model.Question;

class AskAnswersParser implements ResponseParser {

    final StudyApi api;

    AskAnswersParser(StudyApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {


        Question question = new Question();

        // The top-level paging values count, pgIndex and pgSize are stored through setNumber,
        // setId and setPaperId respectively.
        question.setNumber(json.optInt("count"));
        question.setId(json.optInt("pgIndex"));
        question.setPaperId(json.optInt("pgSize"));

        List<Object> items = new ArrayList<Object>();
        JSONObject data = json.optJSONObject("list");
        // list and list.ask are read without null checks, so a reply missing either throws
        // NullPointerException; only the two arrays are optional.
        JSONObject ask = data.optJSONObject("ask");
        JSONArray answers = data.optJSONArray("answers");

        question.setAnswer(ask.optString("avatar"));
        question.setAddDate(ask.optString("otherTitle"));
        question.setContent(ask.optString("id"));
        question.setAnalysis(ask.optString("nickName"));
        question.setType(ask.optString("date"));
        question.setTag(ask.optString("from"));
        question.setChecked(ask.optBoolean("isAnswered"));
        question.setDifficulty(ask.optString("answerCount"));
        JSONArray array = ask.optJSONArray("content");
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                // Calling toString on opt(i) keeps each content element as text, so numbers or
                // nested objects also become strings.
                question.addItem(array.opt(i).toString());
            }

        }
        if (answers != null && answers.length() > 0) {
            for (int i = 0; i < answers.length(); i++) {

                // Each answer must be a JSON object, or the cast throws ClassCastException; two
                // answers, for example, give a data list of two Comments.
                items.add(Comment.fromJson((JSONObject) answers.opt(i)));
            }

        }

        question.setData(items);

        return question;
    }

}
