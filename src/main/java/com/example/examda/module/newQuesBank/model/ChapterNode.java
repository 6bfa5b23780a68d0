/*
 * Builds a tree of chapters from JSON. fromJson reads one chapter's ids, name, area, year and
 * counts, then recurses into its nested arrays and attaches each parsed child through addChild. A
 * node's child list stays null until its first child is added, so callers of getChildren must
 * handle null for a leaf.
 */
package com.example.examda.module.newQuesBank.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChapterNode
{

    public ChapterNode()
    {
        children = null;
    }

    /**
     * Children may arrive under "childList" or "childChapterList". Both are read, in that order,
     * so when both are present the first array's children come before the second's. Missing
     * numeric keys become 0 and missing strings become an empty string. Every array element must
     * be a JSON object, or the cast throws ClassCastException.
     */
    public static ChapterNode fromJson(JSONObject o)
    {
        ChapterNode result = new ChapterNode();
        result.setChapterId(o.optInt("chapterId"));
        result.setChapterName(o.optString("chapterName"));
        result.setAreaName(o.optString("areaName"));
        result.setExamNum(o.optInt("examNum"));
        result.setParentId(o.optInt("parentId"));
        result.setYear(o.optInt("year"));
        result.setDoneNum(o.optInt("doneNum"));
        result.setErrorNum(o.optInt("errorNum"));
        JSONArray children = o.optJSONArray("childList");
        int count = 0;
        // An absent array and an empty one both leave count at 0, so the loop is skipped.
        if (children != null && children.length() > 0)
            count = children.length();
        for (int i = 0; i < count; i++)
            result.addChild(fromJson((JSONObject) children.opt(i)));

        // The same local is reused for the second array, and count is reset so the first array's
        // length cannot leak into this loop.
        children = o.optJSONArray("childChapterList");
        count = 0;
        if (children != null && children.length() > 0)
            count = children.length();
        for (int i = 0; i < count; i++)
            result.addChild(fromJson((JSONObject) children.opt(i)));

        return result;
    }

    public int getChapterId()
    {
        return chapterId;
    }

    public void setChapterId(int chapterId)
    {
        this.chapterId = chapterId;
    }

    /**
     * Creates the list on the first call, which keeps a leaf's children null.
     */
    public void addChild(ChapterNode node)
    {
        if (children == null)
            children = new ArrayList();
        children.add(node);
    }

    public void setChapterName(String chapterName)
    {
        this.chapterName = chapterName;
    }

    public String getChapterName()
    {
        return chapterName;
    }

    public void setExamNum(int examNum)
    {
        this.examNum = examNum;
    }

    public void setAreaName(String areaName)
    {
        this.areaName = areaName;
    }

    public int getExamNum()
    {
        return examNum;
    }

    public void setDoneNum(int doneNum)
    {
        this.doneNum = doneNum;
    }

    public List getChildren()
    {
        return children;
    }

    public void setErrorNum(int errorNum)
    {
        this.errorNum = errorNum;
    }

    public void setParentId(int parentId)
    {
        this.parentId = parentId;
    }

    public void setYear(int year)
    {
        this.year = year;
    }

    private int chapterId;
    private String chapterName;
    private int year;
    private int parentId;
    private int examNum;
    private int doneNum;
    private int errorNum;
    private String areaName;
    /**
     * Null for a chapter with no children; only addChild fills it.
     */
    private List children;
}
