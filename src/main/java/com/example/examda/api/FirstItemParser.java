/*
 * Returns the first element of the list array converted with CoursePackage.fromJson. When list is
 * missing or empty, it returns a new, empty CoursePackage instead, and any later elements are
 * ignored.
 */
package com.example.examda.api;

import com.example.examda.model.CoursePackage;

import org.json.JSONArray;
import org.json.JSONObject;

class FirstItemParser implements ResponseParser {
    final StudyApi api;

    FirstItemParser(StudyApi argStudyApi) {
        this.api = argStudyApi;
    }

    @Override
    public Object parse(JSONObject jsonObject)
    {
        CoursePackage coursePackage = new CoursePackage();
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        if ((jsonArray != null) && (jsonArray.length() > 0))
            return CoursePackage.fromJson((JSONObject) jsonArray.opt(0));
        return coursePackage;
    }
}
