/*
 * Maps one JSON object to a class id and name; a missing "classId" becomes 0 and a missing
 * "className" becomes an empty string.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class ClassInfo {
    private int classId;
    private String className;

    public static ClassInfo fromJson(JSONObject json) {
        ClassInfo classType = new ClassInfo();
        classType.setClassId(json.optInt("classId"));
        classType.setClassName(json.optString("className"));

        return classType;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
