/*
 * A named group of items. addItems appends a whole list to the group's own list, and getItems
 * returns that internal list itself.
 */
package com.example.examda.model;

import java.util.ArrayList;
import java.util.List;

public class ItemGroup {
	private String name; // 分组名称
	private List items; // 该组中的项目

	public ItemGroup() {
		this.items = new ArrayList();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void addItems(List items) {
		// Appends rather than replaces, so calling addItems twice keeps both batches. A null
		// argument throws NullPointerException.
		this.items.addAll(items);
	}

	public List getItems() {
		return items;
	}
}
