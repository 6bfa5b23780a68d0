/*
 * Reads the nested list object and returns a map holding siteTime, a single ExamArea, and
 * stepList, an ExamArea list built from the stepList array.
 */
package com.example.examda.api;

import com.example.examda.model.ExamArea;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class SiteTimeParser implements ResponseParser {
    final NewsApi api;

    SiteTimeParser(NewsApi newsApi) {
        this.api = newsApi;
    }

    @Override
    public Object parse(JSONObject paramJSONObject)
    {
        int i = 0;

        // The parameter is reused for the nested object; when list is missing, the method returns
        // an empty map.
        paramJSONObject = paramJSONObject.optJSONObject("list");

        Map localMap = new HashMap();
        if (paramJSONObject != null) {
            JSONObject localJSONObject = paramJSONObject.optJSONObject("siteTime");
            JSONArray jsonArray = paramJSONObject.optJSONArray("stepList");
            // stepList is added only when siteTime exists, so the map holds either both keys or
            // neither.
            if (localJSONObject != null) {
                localMap.put("siteTime", ExamArea.fromJson(localJSONObject));
                List arrayList = new ArrayList();

                while (true) {
                    // A missing stepList array ends the loop at once, storing an empty list;
                    // otherwise the loop stops after the last index.
                    if (jsonArray == null || i >= jsonArray.length()) {
                        localMap.put("stepList", arrayList);
                        break;
                    }
                    if (jsonArray.length() > 0) {
                        arrayList.add(ExamArea.fromJson((JSONObject) jsonArray.opt(i)));
                    }
                    i++;
                }
            }
        }
        return localMap;
    }
}
