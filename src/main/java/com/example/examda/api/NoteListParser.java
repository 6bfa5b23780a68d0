/*
 * Turns a note-list reply into a list of maps, one per element of the top-level list array. Each
 * map holds a Note, the memberInfo string and a shared list of the Notes read so far.
 */
package com.example.examda.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.example.examda.model.Note;

class NoteListParser implements ResponseParser {

    final StudyApi api;

    NoteListParser(StudyApi api) {
        this.api = api;
    }

    @Override
    public Object parse(JSONObject json) {

        List<Object> list = new ArrayList<>();
        JSONArray array = json.optJSONArray("list");

        List<Note> temp2 = new ArrayList<>();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("note", Note.fromJson(((JSONObject) array.opt(i)).optJSONObject("note")));
                temp2.add(Note.fromJson(((JSONObject) array.opt(i)).optJSONObject("note")));
                // temp2 is a single list shared by every map, so after the loop each map's nt
                // entry holds all notes: with three elements, all three maps see three Notes.
                map.put("nt", temp2);
                map.put("memberInfo", ((JSONObject) array.opt(i)).optString("memberInfo"));
                // Only the first map carries count and pageIndex, and a missing or empty list
                // array returns an empty list, so no paging is reported at all.
                if (i == 0) {
                    map.put("count", json.optInt("count"));
                    map.put("pageIndex", json.optInt("pgIndex"));
                }
                list.add(map);
            }
        }
        return list;
    }

}
