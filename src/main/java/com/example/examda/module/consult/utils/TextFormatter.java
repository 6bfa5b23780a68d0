/*
 * Shortens long nicknames for display.
 */
package com.example.examda.module.consult.utils;

public class TextFormatter {

	/**
	 * 昵称过长时截断：保留前5个字再加"..."，e.g. "abcdefg" becomes "abcde..."; text of 5 or
	 * fewer chars is unchanged.
	 */
	public static String format(String text) {
		// A null text throws. Length counts char units, so a character made of two units can be
		// split at the cut.
		if (text.length() > 5) {
			text = text.substring(0, 5) + "...";
		}
		return text;
	}
}
