/*
 * Holds one class link read from JSON: a numeric classId, a numeric myClassId and a name.
 */
package com.example.examda.model;

import org.json.JSONObject;

public class MyClassInfo {

    private int classId;
    private int myClassId;
    private String myClassName;

    /**
     * Both ids are read with optInt, so a missing key or a non-numeric value yields 0, while a
     * numeric string such as "42" becomes 42.
     */
    public static MyClassInfo fromJson(JSONObject jInfo)
    {
        MyClassInfo myClassInfo = new MyClassInfo();
        myClassInfo.setClassId(jInfo.optInt("classId"));
        myClassInfo.setMyClassName(jInfo.optString("myClassName"));
        myClassInfo.setMyClassId(jInfo.optInt("myClassId"));

        return myClassInfo;
    }

    public int getMyClassId() {
        return myClassId;
    }

    public void setMyClassId(int myClassId) {
        this.myClassId = myClassId;
    }

    public void setMyClassName( String myClassName) {this.myClassName = myClassName;}
    public String getMyClassName() {
        return this.myClassName;
    }
    public void setClassId( int classId) {
        this.classId = classId;
    }
}
