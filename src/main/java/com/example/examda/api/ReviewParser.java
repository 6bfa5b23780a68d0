/*
 * Converts the object under list into a CourseDetail with CourseDetail.fromJson; if list is
 * missing, fromJson gets null.
 */
package com.example.examda.api;

import com.example.examda.module.review.model.CourseDetail;

import org.json.JSONObject;

class ReviewParser implements ResponseParser {
    final StudyApi api;

    ReviewParser(StudyApi argStudyApi) {
        this.api = argStudyApi;
    }

    @Override
    public Object parse(JSONObject jsonObject)
    {
        return CourseDetail.fromJson(jsonObject.optJSONObject("list"));
    }
}
