/*
 * Linear membership test over a raw list, used where the element type is not declared.
 */
package com.example.examda.module.consult.utils;

import java.util.List;

public class ListUtils {

	/**
	 * 列表中是否有与 value 相等的项
	 */
	@SuppressWarnings("rawtypes")
	public static boolean contains(List list, Object value) {
		// A null list throws, and so does a null element reached before a match, since equals is
		// called on each element.
		for (Object item : list) {
			if (item.equals(value)) {
				return true;
			}
		}
		return false;
	}
}
