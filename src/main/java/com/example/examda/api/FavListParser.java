/*
 * Reads the favourites reply into one ItemGroup, named from the first list entry's appName, whose
 * items are that entry's childList entries as ClassItem. Further list entries are ignored.
 */
package com.example.examda.api;

import com.example.examda.model.ClassItem;
import com.example.examda.model.ItemGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class FavListParser implements ResponseParser {
    final TikuApi tikuApi;

    FavListParser(TikuApi tikuapi) {
        tikuApi = tikuapi;
    }

    @Override
    public Object parse(JSONObject obj) {
        JSONArray arr = obj.optJSONArray("list");
        // An empty list returns an empty String instead of an ItemGroup, so callers must check the
        // result type. The list array itself must be present.
        if (arr.length() == 0) {
            return "";
        }
        JSONObject fObj = arr.optJSONObject(0);
        ItemGroup ig = new ItemGroup();
        ig.setName(fObj.optString("appName"));
        List clist = new ArrayList();
        JSONArray cArr = fObj.optJSONArray("childList");
        if (cArr != null) {
            for (int j = 0; j < cArr.length(); j++) {
                ClassItem ci = ClassItem.fromJson((JSONObject) cArr.opt(j));
                clist.add(ci);
            }
        }
        ig.addItems(clist);
        return ig;
    }
}
