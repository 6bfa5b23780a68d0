/*
 * Builds a category list from the list array. It starts with an extra, selected entry numbered -1
 * that collects the children of every category, followed by each category from CourseNode.fromJson
 * marked as unselected.
 */
package com.example.examda.api;

import com.example.examda.module.review.model.CourseNode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ReviewListParser implements ResponseParser {
    final StudyApi api;

    ReviewListParser(StudyApi argStudyApi) {
        this.api = argStudyApi;
    }

    @Override
    public Object parse(JSONObject jsonObject)
    {
        List arrayList = new ArrayList();
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        // Without a list array the result is an empty list, with no leading entry either.
        if (jsonArray != null)
        {
            // Leading "all" entry that collects every category's children
            CourseNode localAll = new CourseNode();
            localAll.setName("全部");
            localAll.setNumber("-1");
            localAll.setSelected(true);
            arrayList.add(localAll);
            for (int i = 0; i < jsonArray.length(); i++)
            {
                CourseNode c = CourseNode.fromJson((JSONObject) jsonArray.opt(i));
                // Children are added in array order, so the leading entry holds the first
                // category's children, then the second's, and so on.
                localAll.addChildren(c.getChildren());
                // Only the leading entry starts selected, even if fromJson set a category as
                // selected.
                c.setSelected(false);
                arrayList.add(c);
            }
        }
        return arrayList;
    }
}
