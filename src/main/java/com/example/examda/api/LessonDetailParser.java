/*
 * Fills a FileItem from the object under list. Each JSON field goes to the setter beside it: title
 * to setTitle, subTitle to setUrl, content to setLocalPath, addDate to setName, summary to
 * setSize, and so on. The courseList and specialList arrays become NewsSection lists, stored with
 * setData in a map under those same keys.
 */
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
        FileItem fileItem = new FileItem();
        // Needs a list object: without one, the calls below throw, and ResponseHandler.dispatch
        // catches that as its data-format error.
        JSONObject localJSONObject = paramJSONObject.optJSONObject("list");
        fileItem.setTitle(localJSONObject.optString("title"));
        fileItem.setUrl(localJSONObject.optString("subTitle"));
        fileItem.setLocalPath(localJSONObject.optString("content"));
        fileItem.setName(localJSONObject.optString("addDate"));
        fileItem.setSize(localJSONObject.optString("summary"));
        fileItem.setMimeType(localJSONObject.optString("specialUrl"));
        // optBoolean gives false when collectState is missing or cannot be read as a boolean.
        fileItem.setSelected(localJSONObject.optBoolean("collectState"));
        fileItem.setTag(localJSONObject.optString("description"));
        List localList1 = new ArrayList();
        List localList2 = new ArrayList();
        Map localMap = new HashMap();
        JSONArray specialArray = localJSONObject.optJSONArray("specialList");
        JSONArray courseArray = localJSONObject.optJSONArray("courseList");
        // A missing array just leaves its list empty, so both map keys are always set.
        if (courseArray != null)
            for (int i = 0; i < courseArray.length(); i++)
            {
                // Each element is cast to JSONObject, so an element that is not an object throws
                // ClassCastException.
                localList1.add(NewsSection.fromJson((JSONObject) courseArray.opt(i)));
            }
        if (specialArray != null)
            for (int j = 0; j < specialArray.length(); j++)
            {
                localList2.add(NewsSection.fromJson((JSONObject) specialArray.opt(j)));
            }
        localMap.put("courseList", localList1);
        localMap.put("specialList", localList2);
        fileItem.setData(localMap);
        return fileItem;
    }
}
