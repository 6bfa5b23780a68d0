package com.example.examda.api;

import com.example.examda.model.FileItem;
import com.example.examda.model.NewsSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class LessonDetailParser implements ResponseParser {
    final NewsApi api;

    LessonDetailParser(NewsApi argNewsApi) {
        this.api = argNewsApi;
    }

    @Override
    public Object parse(JSONObject paramJSONObject)
    {
        FileItem localFileItem = new FileItem();
        // The response must contain a "list" object. Every field below is read from it, not from
        // the top level.
        JSONObject localJSONObject = paramJSONObject.optJSONObject("list");
        localFileItem.setTitle(localJSONObject.optString("title"));
        // Keys land in setters with different names: "subTitle" goes to setUrl, "content" to
        // setLocalPath, "addDate" to setName, "summary" to setSize, "specialUrl" to setMimeType,
        // "collectState" to setSelected and "description" to setTag.
        localFileItem.setUrl(localJSONObject.optString("subTitle"));
        localFileItem.setLocalPath(localJSONObject.optString("content"));
        localFileItem.setName(localJSONObject.optString("addDate"));
        localFileItem.setSize(localJSONObject.optString("summary"));
        localFileItem.setMimeType(localJSONObject.optString("specialUrl"));
        localFileItem.setSelected(localJSONObject.optBoolean("collectState"));
        localFileItem.setTag(localJSONObject.optString("description"));
        List localList1 = new ArrayList();
        List localList2 = new ArrayList();
        Map localMap = new HashMap();
        JSONArray localSpecialArray = localJSONObject.optJSONArray("specialList");
        JSONArray localCourseArray = localJSONObject.optJSONArray("courseList");
        if (localCourseArray != null)
            for (int i = 0; i < localCourseArray.length(); i++)
            {
                localList1.add(NewsSection.fromJson((JSONObject) localCourseArray.opt(i)));
            }
        if (localSpecialArray != null)
            for (int j = 0; j < localSpecialArray.length(); j++)
            {
                localList2.add(NewsSection.fromJson((JSONObject) localSpecialArray.opt(j)));
            }
        // Both keys are always in the data map, each holding an empty list when its array is
        // absent.
        localMap.put("courseList", localList1);
        localMap.put("specialList", localList2);
        localFileItem.setData(localMap);
        return localFileItem;
    }
}
