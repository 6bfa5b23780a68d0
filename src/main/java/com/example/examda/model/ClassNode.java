/*
 * Builds an integer-keyed category tree from JSON. fromJson reads parentId, clasName and classId,
 * then appends one recursively parsed child per element of the childrenList array. The constructor
 * creates the child list, so it is never null.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassNode {
	private int classId, parentId;
	private String className;
	private List<ClassNode> children;

	public static ClassNode fromJson(JSONObject data) {
		ClassNode node = new ClassNode();
		node.setParentId(data.optInt("parentId"));
		// The JSON key is spelled "clasName".
		node.setClassName(data.optString("clasName"));
		node.setClassId(data.optInt("classId"));
		JSONArray children = data.optJSONArray("childrenList");
		// A missing childrenList leaves the node a leaf with an empty list.
		if (children != null) {
			for (int i = 0; i < children.length(); i++) {
				// Each element must be a JSON object, or the cast throws ClassCastException.
				// Recursion goes as deep as the JSON nests.
				node.addChild(ClassNode.fromJson((JSONObject) children.opt(i)));
			}
		}
		return node;
	}

	public ClassNode() {
		children = new ArrayList<ClassNode>();
	}

	public int getClassId() {
		return classId;
	}

	public void setClassId(int classId) {
		this.classId = classId;
	}

	public void addChild(ClassNode child) {
		this.children.add(child);
	}

	public void setClassName(String clasName) {
		this.className = clasName;
	}

	public String getClassName() {
		return className;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public List<ClassNode> getChildren() {
		return children;
	}
}
