/*
 * Builds a tree of category nodes from JSON. Each node copies its identifier and name strings and
 * a label flag, then recursively adds child nodes from its childList array. A child whose
 * newsClassId is the string "0" is dropped together with its whole subtree. Nodes are
 * Serializable, and each child list holds further CategoryNode objects.
 */
package com.example.examda.model;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryNode implements Serializable
{
    private String parentId;
    private String classId;
    private String classCname;
    private String classEname;
    private String courseClassId;
    private String newsClassId;
    private boolean userLabel;
    /**
     * Raw list created empty in the constructor and filled only by addChild, so getChildList does
     * not return null for any constructed node.
     */
    private List children;

    public CategoryNode()
    {
        children = new ArrayList<CategoryNode>();
    }

    /**
     * Missing string keys become empty strings through optString, and a missing label key becomes
     * false through optBoolean. The context argument is passed down unchanged to every recursive
     * call.
     */
    public static CategoryNode fromJson(Context context, JSONObject jNode)
    {
        CategoryNode node = new CategoryNode();

        node.setParentId(jNode.optString("parentId"));
        node.setClassId(jNode.optString("classId"));
        node.setNewsClassId(jNode.optString("newsClassId"));
        node.setClassCname(jNode.optString("classCname"));
        node.setClassEname(jNode.optString("classEname"));
        node.setCourseClassId(jNode.optString("courseClassId"));
        node.setUserLabel(jNode.optBoolean("isUserLable"));

        JSONArray children = jNode.optJSONArray("childList");
        if (children != null)
        {
            for (int i = 0; i < children.length(); i++) {
                // Each element is cast to JSONObject before its newsClassId is compared. A value
                // of "0" skips that element, while a missing key gives an empty string and is
                // kept. Example: children with newsClassId "12", "0" and "" yield two child nodes.
                if(!((JSONObject)children.opt(i)).optString("newsClassId").equals("0")){
                    node.addChild(fromJson(context, (JSONObject)children.opt(i)));
                }
            }
        }

        return node;
    }

    public String getClassId(){return classId;}

    public void addChild(CategoryNode node)
    {
        children.add(node);
    }

    public void setClassId( String classId) {this.classId = classId;}

    public void setUserLabel( boolean userLabel){this.userLabel = userLabel;}
    public String getNewsClassId(){return newsClassId;}
    public void setNewsClassId( String newsClassId) { this.newsClassId = newsClassId; }
    public String getClassCname() {
        return classCname;
    }
    public void setClassCname( String classCname) {
        this.classCname = classCname;
    }

    public String getClassEname() {
        return classEname;
    }

    public void setClassEname( String classEname) {
        this.classEname = classEname;
    }
    public String getCourseClassId(){return courseClassId;}
    public void setCourseClassId( String courseClassId) {this.courseClassId = courseClassId;}
    public String getParentId() {
        return this.parentId;
    }
    public void setParentId( String parentId) { this.parentId = parentId; }
    public List getChildList() { return children; }
}
