/*
 * Wraps a news body fragment in a complete HTML page for display.
 */
package com.example.examda.module.consult.utils;

public class ArticleLoader {

	/**
	 * 把资讯正文（HTML片段）包成完整页面：UTF-8、按屏幕宽度排版，图片不超出屏幕。
	 */
	public static String load(String body) {
		// The body is inserted as is between the body tags; a null body becomes the literal text
		// null.
		return "<html><head>"
				+ "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>"
				+ "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/>"
				+ "<style>img{max-width:100%;height:auto;}</style>"
				+ "</head><body>" + body + "</body></html>";
	}
}
