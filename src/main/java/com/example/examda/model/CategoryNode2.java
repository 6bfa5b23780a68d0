/*
 * Builds a category tree from nested JSON. fromJson fills one node, then calls itself for every
 * object in "childrenList" and attaches each result in array order. Callers walk the tree from the
 * returned root through getChildren.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryNode2 {
    private int classId;
    private int parentId;
    private String className;
    /**
     * Initialised at construction, so getChildren never returns null. The getter returns this live
     * field, so changes made by callers alter the tree.
     */
    private List<CategoryNode2> children = new ArrayList<CategoryNode2>();

    /**
     * A missing or non-array "childrenList" yields a leaf with an empty children list. An array
     * element that is not a JSON object makes the cast throw ClassCastException. Nesting depth is
     * bounded only by the call stack.
     */
    public static CategoryNode2 fromJson(JSONObject json) {
        CategoryNode2 cate = new CategoryNode2();
        cate.setClassId(json.optInt("classId"));
        cate.setClassName(json.optString("className"));
        cate.setParentId(json.optInt("parentId"));
        JSONArray jsonArray = json.optJSONArray("childrenList");
        if (jsonArray != null) {
            for (int i=0;i<jsonArray.length();i++) {
                CategoryNode2 node = CategoryNode2.fromJson((JSONObject)jsonArray.opt(i));
                cate.addChild(node);
            }
        }

        return cate;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void addChild(CategoryNode2 chl) {
        children.add(chl);
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public List<CategoryNode2> getChildren() {
        return children;
    }
}
