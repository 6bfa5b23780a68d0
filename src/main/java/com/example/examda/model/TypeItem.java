/*
 * Holds one type entry read from JSON: an int types value, plus an id and a name as strings.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class TypeItem {

    private int types;
    private String id;
    private String name;

    /**
     * A missing or non-numeric types key yields 0, and missing id or name keys yield empty
     * strings.
     */
    public static TypeItem fromJson(JSONObject jTypeItem)
    {
        TypeItem typeItem = new TypeItem();
        typeItem.setTypes(jTypeItem.optInt("types"));
        typeItem.setId(jTypeItem.optString("id"));
        typeItem.setName(jTypeItem.optString("name"));

        return typeItem;
    }

    public void setTypes(int types){this.types = types;}
    public void setId(String id){this.id = id;}
    public void setName(String name){this.name = name;}
}
