/*
 * Holds one class entry read from a JSON object: a numeric class id, a name and a count.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class ClassItem {

    private int classId;
    private String className;
    private int count;

    /**
     * optInt gives 0 for a missing or non-numeric classId or count, and optString gives an empty
     * string for a missing className.
     */
    public static ClassItem fromJson(JSONObject jClassItem)
    {
        ClassItem classItem = new ClassItem();
        classItem.setClassId(jClassItem.optInt("classId"));
        classItem.setClassName(jClassItem.optString("className"));
        classItem.setCount(jClassItem.optInt("count"));

        return classItem;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName( String className) { this.className = className; }
    public String getClassName() {
        return this.className;
    }
    public void setCount( int count) {
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }
}
