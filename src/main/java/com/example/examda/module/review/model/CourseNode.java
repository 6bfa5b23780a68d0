/*
 * Represents one node of a course tree that can also draw its own selection state. fromJson builds
 * the tree recursively, so every level uses the same parser. setSelected repaints the main and sub
 * TextViews that a caller attached with setMainView and setSubView. The adapter and both views are
 * transient, so after serialization only the data and the selected flag survive, and refresh and
 * setSelected skip the view work because those fields are null.
 */
package com.example.examda.module.review.model;

import android.graphics.Color;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CourseNode implements Serializable {
    /**
     * Adapter notified by refresh; null until a caller sets it.
     */
    private transient BaseAdapter adapter;
    private String number;
    private String name;
    private String classId;
    private String courseId;
    private String className;
    private String teacher;
    private String coverPic;
    private String validity;
    private int courseNum;
    private int studyCount;
    private int goodPrice;
    private int oldPrice;
    private boolean selected;
    private transient TextView mainView;
    private transient TextView subView;
    private int isBuy;
    private List children;

    /**
     * Strings start as "" rather than null, so getters on a node built without JSON return empty
     * strings.
     */
    public CourseNode() {
        this.number = "";
        this.name = "";
        this.classId = "";
        this.courseId = "";
        this.className = "";
        this.teacher = "";
        this.coverPic = "";
        this.validity = "";
        selected = false;
        this.children = new ArrayList();
    }

    /**
     * Does nothing until setAdapter has been called with a non-null adapter.
     */
    public void refresh() {
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Missing keys give "" or 0 through optString and optInt. Both the "children" and the
     * "myClass" arrays are appended to the same children list, "children" first: two entries in
     * "children" and three in "myClass" yield five children, with indices 0 and 1 from "children".
     * Each entry is parsed by this method again, so the nesting depth follows the JSON.
     */
    public static CourseNode fromJson(JSONObject json) {
        CourseNode courseNode = new CourseNode();
        courseNode.setNumber(json.optString("bzNum"));
        courseNode.setName(json.optString("bzName"));
        courseNode.setClassId(json.optString("myClassId"));
        courseNode.setCourseId(json.optString("courseId"));
        courseNode.setClassName(json.optString("myClassName"));
        courseNode.setGoodPrice(json.optInt("goodPrice"));
        courseNode.setOldPrice(json.optInt("oldPrice"));
        courseNode.setTeacher(json.optString("teacher"));
        courseNode.setCourseNum(json.optInt("courseNum"));
        courseNode.setCoverPic(json.optString("coverpic"));
        courseNode.setIsBuy(json.optInt("isBuy"));
        courseNode.setStudyCount(json.optInt("studyCount"));
        courseNode.setValidity(json.optString("yxq"));
        JSONArray insiderArray = json.optJSONArray("children");
        if (null != insiderArray) {
            for (int index = 0; index < insiderArray.length(); ++index) {
                // Each array element must be a JSON object for this cast to succeed.
                JSONObject insiderJson = (JSONObject) insiderArray.opt(index);
                courseNode.addChild(CourseNode.fromJson(insiderJson));
            }
        }

        insiderArray = json.optJSONArray("myClass");
        if (null != insiderArray) {
            for (int index = 0; index < insiderArray.length(); ++index) {
                JSONObject insiderJson = (JSONObject) insiderArray.opt(index);
                courseNode.addChild(CourseNode.fromJson(insiderJson));
            }
        }
        return courseNode;
    }

    public void setGoodPrice(int goodPrice) {
        this.goodPrice = goodPrice;
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public void setMainView(TextView mainView) {
        this.mainView = mainView;
    }

    public void addChild(CourseNode node) {
        this.children.add(node);
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Appends every element of the given raw list after any existing children, without checking
     * its type.
     */
    public void addChildren(List children) {
        this.children.addAll(children);
    }

    /**
     * Set the select status to the node.
     */
    public void setSelected(boolean status) {
        // The views are repainted before the flag is stored; either view may be absent, and the
        // flag is set regardless.
        if (null != mainView) {
            if (status) {
                // Selecting gives the main view the highlight text and background pair and the sub
                // view the same accent as its text colour; deselecting restores the default pair,
                // so the two branches must stay matched.
                mainView.setTextColor(Color.parseColor("#ffffff"));
                mainView.setBackgroundColor(Color.parseColor("#e13b29"));
            } else {
                mainView.setTextColor(Color.parseColor("#333333"));
                mainView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
        if (null != subView) {
            if (status) {
                subView.setTextColor(Color.parseColor("#e13b29"));
            } else {
                subView.setTextColor(Color.parseColor("#333333"));
            }
        }
        selected = status;
    }

    public TextView getMainView() {
        return mainView;
    }

    public void setOldPrice(int oldPrice) {
        this.oldPrice = oldPrice;
    }

    public void setSubView(TextView textView) {
        this.subView = textView;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCourseNum(int courseNum) {
        this.courseNum = courseNum;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getName() {
        return name;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getClassId() {
        return classId;
    }

    public void setStudyCount(int studyCount) {
        this.studyCount = studyCount;
    }

    public void setClassName(String name) {
        this.className = name;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getClassName() {
        return className;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public int getGoodPrice() {
        return goodPrice;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public int getOldPrice() {
        return oldPrice;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public int getStudyCount() {
        return studyCount;
    }

    /**
     * Returns the live list, so changes made by callers show up in this node.
     */
    public List getChildren() {
        return this.children;
    }
}
