/*
 * Parses a tree of classes from JSON by recursing through "childrenList" and attaching each parsed
 * node with addChild. The child list is created only when the first child arrives, so getChildren
 * returns null for a leaf.
 */
package com.example.examda.module.newQuesBank.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassNode
{

    public ClassNode()
    {
        selected = false;
    }

    public static ClassNode fromJson(JSONObject o)
    {
        ClassNode result = new ClassNode();
        result.setClassId(o.optInt("classId"));
        result.setParentId(o.optInt("parentId"));
        // The name may come under "className" or "clasName". Both are checked, and the second
        // check runs last, so when both keys exist the "clasName" value wins. With neither key the
        // name stays null rather than empty.
        if (o.has("className"))
            result.setClassName(o.optString("className"));
        if (o.has("clasName"))
            result.setClassName(o.optString("clasName"));
        JSONArray children = o.optJSONArray("childrenList");
        // A missing or empty array skips the loop. Each element is cast to JSONObject, so a
        // non-object entry throws ClassCastException.
        if (children != null && children.length() != 0)
        {
            for (int i = 0; i < children.length(); i++)
            {
                JSONObject child = (JSONObject) children.opt(i);
                result.addChild(fromJson(child));
            }

        }
        return result;
    }

    public int getClassId()
    {
        return classId;
    }

    public void setClassId(int classId)
    {
        this.classId = classId;
    }

    public void addChild(ClassNode node)
    {
        if (children == null)
            children = new ArrayList();
        children.add(node);
    }

    public void setClassName(String clasName)
    {
        className = clasName;
    }

    public String getClassName()
    {
        return className;
    }

    public void setParentId(int parentId)
    {
        this.parentId = parentId;
    }

    public List getChildren()
    {
        return children;
    }

    private int classId;
    private int parentId;
    private String className;
    private List children;
    private boolean selected;
}
