/*
 * Builds filter choices for questions from JSON into four lists: numbers from "qNum", years from
 * "years", and type names with their ids from "qTypesName". The year and type lists get a leading
 * sentinel entry when their array is present. As a result, index i of typeNames always matches
 * index i of typeIds.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuestionFilter {
    private List numbers = new ArrayList();
    private List years = new ArrayList();
    private List typeNames = new ArrayList();
    private List typeIds = new ArrayList();

    public static QuestionFilter fromJson(JSONObject json) {
        QuestionFilter filter = new QuestionFilter();
        JSONArray jsonArray = json.optJSONArray("qNum");
        if (jsonArray != null) {
            for (int i=0;i<jsonArray.length();i++) {
                // No sentinel is added to the numbers, so index 0 here is the first value from the
                // payload. Non-numeric entries become 0.
                filter.addNumber(jsonArray.optInt(i));
            }
        }

        jsonArray = json.optJSONArray("years");
        if (jsonArray != null) {
            // a leading -1 entry stands for "all"
            filter.addYear(-1);
            // A "years" array with two entries yields three values: -1, then both entries in
            // order. With no "years" array the list stays empty, without the -1.
            for (int i=0;i<jsonArray.length();i++) {
                filter.addYear(jsonArray.optInt(i));
            }
        }

        jsonArray = json.optJSONArray("qTypesName");
        if (jsonArray != null) {
            // Each name and id are added together, so the two lists stay the same length. For
            // example, one payload entry with typeId 3 gives typeIds [-1, 3] and a typeNames list
            // of two entries.
            filter.addTypeName("全部");
            filter.addTypeId(-1);
            for (int i=0;i<jsonArray.length();i++) {
                // optJSONObject returns null for an element that is not an object, and the next
                // line then throws NullPointerException.
                JSONObject jOpt = jsonArray.optJSONObject(i);
                filter.addTypeName(jOpt.optString("typeName"));
                filter.addTypeId(jOpt.optInt("typeId"));
            }
        }

        return filter;
    }

    public List getNumbers() {
        return numbers;
    }

    public void addTypeId(int typeId) {
        typeIds.add(typeId);
    }

    public void addNumber(Integer num) {
        numbers.add(num);
    }

    public void addTypeName(String typeName) {
        typeNames.add(typeName);
    }

    public List getYears() {
        return years;
    }

    public void addYear(Integer year) {
        years.add(year);
    }

    public List getTypeNames() {
        return typeNames;
    }

    public List getTypeIds() {
        return typeIds;
    }
}
