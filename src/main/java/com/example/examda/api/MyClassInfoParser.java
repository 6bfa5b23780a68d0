/*
 * Splits the class-info reply into a map with two CourseDetail entries, myClass and teacher, each
 * built from the matching object under list.
 */
package com.example.examda.api;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.example.examda.model.CourseDetail;

class MyClassInfoParser implements ResponseParser {

    final StudyApi api;

    MyClassInfoParser(StudyApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {
        Map<String,Object> map = new HashMap<>();
        // list is dereferenced without a null check, so the reply must contain it.
        JSONObject list = json.optJSONObject("list");

        CourseDetail course = CourseDetail.fromJson(list.optJSONObject("myClass"));
        CourseDetail teacher = CourseDetail.fromJson(list.optJSONObject("teacher"));

        map.put("myClass", course);
        map.put("teacher", teacher);
        return map;
    }
}
