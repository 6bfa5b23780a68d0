/*
 * Builds a category tree from JSON. fromJson copies the scalar fields, then recursively parses the
 * childList and classTagList arrays into nodes of the same type, so a tag can carry its own
 * children and tags. The constructor creates both lists and fromJson only appends to them, so a
 * node's lists are never null.
 */
package com.example.examda.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * 类别的树状结构
 * 
 */
public class ClassInfo2 implements Serializable {
	private String classId, className, tagName, helpUrl, id;
	private int showDiquTf, abClassId;
	private List children, classTags;

	public static ClassInfo2 fromJson(JSONObject data) {
		ClassInfo2 node = new ClassInfo2();
		node.setClassId(data.optString("classId"));
		// The class name is read from the JSON key "classCName".
		node.setClassName(data.optString("classCName"));
		node.setShowDiquTf(data.optInt("showDiquTf"));
		// The JSON key uses a capital "ID": "abClassID".
		node.setAbClassId(data.optInt("abClassID"));
		node.setTagName(data.optString("tagName"));
		node.setHelpUrl(data.optString("helpUrl"));
		node.setId(data.optString("id"));

		JSONArray children = data.optJSONArray("childList");
		JSONArray classTags = data.optJSONArray("classTagList");

		// A missing array leaves that list empty.
		if (children != null) {
			for (int i = 0; i < children.length(); i++)
				node.addChild(ClassInfo2.fromJson((JSONObject) children.opt(i)));
		}
		if (classTags != null) {
			for (int i = 0; i < classTags.length(); i++)
				node.addClassTag(ClassInfo2.fromJson((JSONObject) classTags.opt(i)));
		}
		return node;
	}

	/**
	 * Creates both lists empty so that addChild and addClassTag can append at once.
	 */
	public ClassInfo2() {
		children = new ArrayList();
		classTags = new ArrayList();
	}

	public void setAbClassId(int abClassId) {
		this.abClassId = abClassId;
	}

	public void addChild(ClassInfo2 child) {
		this.children.add(child);
	}

	public void addClassTag(ClassInfo2 classy) {
		this.classTags.add(classy);
	}

	public void setShowDiquTf(int showDiquTf) {
		this.showDiquTf = showDiquTf;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setHelpUrl(String helpUrl) {
		this.helpUrl = helpUrl;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public int getShowDiquTf() {
		return showDiquTf;
	}

	public String getClassId() {
		return classId;
	}

	public String getId() {
		return id;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public void setClassName(String clasName) {
		this.className = clasName;
	}

	public String getClassName() {
		return className;
	}

	public String getHelpUrl() {
		return helpUrl;
	}

	public String getTagName() {
		return tagName;
	}

	/**
	 * Returns the node's own list, so a caller's changes alter the tree.
	 */
	public List getChildren() {
		return children;
	}

	public List getClassTags() {
		return classTags;
	}
}
