/*
 * Builds a tree of course packages from JSON. fromJson copies descriptive strings and integer
 * prices, then recursively parses two arrays, children and myClasses, into further CoursePackage
 * objects. Both arrays feed the same child list, with entries from children first and entries from
 * myClasses after them. Nothing records which array a child came from. Objects are Serializable,
 * and the child list holds only CoursePackage instances added through addChild.
 */
package com.example.examda.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CoursePackage implements Serializable
{
    private String bzNum;
    private String bzName;
    private String explain;
    /**
     * minPrice and maxPrice are copied independently from the JSON, each 0 when missing, with no
     * ordering check between them.
     */
    private int minPrice;
    private int maxPrice;
    private String myClassId;
    private String myClassName;
    private int goodPrice;
    private int oldPrice;
    private String teacher;
    private int courseNum;
    private String yxq;
    private String freelistenUrl;
    private String teacherId;
    private String appHtml;
    /**
     * Raw list created empty in the constructor; it holds the children parsed from both JSON
     * arrays.
     */
    private List children;

    public static CoursePackage fromJson(JSONObject jPackage)
    {
        CoursePackage coursePackage = new CoursePackage();

        coursePackage.setBzNum(jPackage.optString("bzNum"));
        coursePackage.setBzName(jPackage.optString("bzName"));
        coursePackage.setExplain(jPackage.optString("explain"));
        coursePackage.setMinPrice(jPackage.optInt("minPrice"));
        coursePackage.setMaxPrice(jPackage.optInt("maxPrice"));
        coursePackage.setMyClassId(jPackage.optString("myClassId"));
        coursePackage.setMyClassName(jPackage.optString("myClassName"));
        coursePackage.setGoodPrice(jPackage.optInt("goodPrice"));
        coursePackage.setOldPrice(jPackage.optInt("oldPrice"));
        coursePackage.setTeacher(jPackage.optString("teacher"));
        coursePackage.setCourseNum(jPackage.optInt("courseNum"));
        coursePackage.setYxq(jPackage.optString("yxq"));
        coursePackage.setFreelistenUrl(jPackage.optString("freelistenUrl"));
        coursePackage.setTeacherId(jPackage.optString("teacherId"));
        coursePackage.setAppHtml(jPackage.optString("appHtml"));

        // Each element is cast to JSONObject and parsed by this same method, so nesting can go to
        // any depth. A missing array is skipped without error.
        JSONArray children = jPackage.optJSONArray("children");
        if (children != null)
        {
            for (int i = 0; i < children.length(); i++) {
                coursePackage.addChild(fromJson((JSONObject) children.opt(i)));
            }
        }

        // Entries here are appended after those from children. Example: children with two entries
        // and myClasses with one give getChildren a list of three, with indexes 0 and 1 from
        // children and index 2 from myClasses.
        JSONArray myClasses = jPackage.optJSONArray("myClasses");
        if (myClasses != null)
        {
            for (int i = 0; i < myClasses.length(); i++) {
                coursePackage.addChild(fromJson((JSONObject) myClasses.opt(i)));
            }
        }

        return coursePackage;
    }

    /**
     * fromJson relies on this constructor to create the list before any addChild call.
     */
    public CoursePackage()
    {
        children = new ArrayList();
    }
    public String getAppHtml() { return this.appHtml; }
    public void setMinPrice(int minPrice){ this.minPrice = minPrice; }
    public void addChild(CoursePackage coursePackage){ children.add(coursePackage); }
    public void setAppHtml(String appHtml) {this.appHtml = appHtml;}
    public String getTeacherId(){return teacherId;}
    public void setTeacherId(String teacherId){ this.teacherId = teacherId;}
    public void setMaxPrice(int maxPrice){ this.maxPrice = maxPrice; }
    public String getFreelistenUrl(){return freelistenUrl;}
    public void setFreelistenUrl(String freelistenUrl) {this.freelistenUrl = freelistenUrl;}
    public void setGoodPrice(int goodPrice) {this.goodPrice = goodPrice;}
    public String getBzName() {
        return this.bzName;
    }
    public void setBzNum( String bzNum) {
        this.bzNum = bzNum;
    }
    public  void setOldPrice(int oldPrice){ this.oldPrice = oldPrice; }
    public String getExplain() { return this.explain; }
    public void setBzName( String bzName) { this.bzName = bzName; }
    public void setCourseNum(int courseNum) {this.courseNum = courseNum;}
    public int getMinPrice() { return minPrice; }
    public void setExplain( String explain) {
        this.explain = explain;
    }
    public int getMaxPrice() { return maxPrice; }
    public void setMyClassId(String myClassId) {
        this.myClassId = myClassId;
    }
    public String getMyClassId() {return this.myClassId;}
    public void setMyClassName( String myClassName) { this.myClassName = myClassName; }
    public String getMyClassName() { return this.myClassName; }
    public void setTeacher( String teacher) {
        this.teacher = teacher;
    }
    public int getGoodPrice() { return this.goodPrice; }
    public void setYxq( String yxq) {
        this.yxq = yxq;
    }
    public int getOldPrice(){return oldPrice;}
    public List getChildren() { return children; }
}
