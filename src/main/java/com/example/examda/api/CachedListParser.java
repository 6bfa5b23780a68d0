/*
 * Caches a whole area response in PreferenceStore, then turns its "list" array into AreaInfo
 * objects in array order. The Context given at construction is used only to open the store.
 */
package com.example.examda.api;

import android.content.Context;

import com.example.examda.model.AreaInfo;
import com.example.examda.store.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CachedListParser implements ResponseParser {
    final NewsApi api;
    private final Context context;

    CachedListParser(NewsApi api, Context context) {
        this.api = api;
        this.context = context;
    }

    @Override
    public Object parse(JSONObject json) {
        // The whole response is kept as the area cache, which the information drawer reads back
        // through its "list" array.
        new PreferenceStore(context).saveAreaJson(json.toString());
        List list = new ArrayList();
        JSONArray array = json.optJSONArray("list");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // An element that is not a JSON object makes the cast throw ClassCastException
                // after the cache has been written.
                list.add(AreaInfo.fromJson((JSONObject) array.opt(i)));
            }
        }
        return list;
    }
}
