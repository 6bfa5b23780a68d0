/*
 * Holds one of the user's own classes, read by fromJson from classId, myClassId and myClassName.
 * myClassId is a long while classId is an int, and absent keys give 0 or an empty string.
 */
package com.example.examda.module.newQuesBank.model;

import org.json.JSONObject;

public class MyClass
{

    public MyClass()
    {
    }

    /**
     * o must be non-null; each opt call returns a default instead of throwing when a key is
     * missing.
     */
    public static MyClass fromJson(JSONObject o)
    {
        MyClass result = new MyClass();
        result.setClassId(o.optInt("classId"));
        result.setMyClassId(o.optLong("myClassId"));
        result.setMyClassName(o.optString("myClassName"));
        return result;
    }

    public long getMyClassId()
    {
        return myClassId;
    }

    public void setClassId(int classId)
    {
        this.classId = classId;
    }

    public void setMyClassId(long myClassId)
    {
        this.myClassId = myClassId;
    }

    public void setMyClassName(String myClassName)
    {
        this.myClassName = myClassName;
    }

    public String getMyClassName()
    {
        return myClassName;
    }

    private int classId;
    private long myClassId;
    private String myClassName;
}
