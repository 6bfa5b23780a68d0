/*
 * Checks that a path is non-blank and names an existing regular file; directories and blank paths
 * give false.
 */
package com.example.examda.module.play.example.util;

import java.io.File;

/**
 * 文件工具类
 * 
 */
public class FileUtils {

	/**
	 * 判断文件是否存在
	 */
	public static boolean isExistingFile(String path) {
		boolean rs = false;
		if (!StringUtils.isBlank(path)) {
			File file = new File(path);
			if (file.exists() && file.isFile()) {
				rs = true;
			}
		}
		return rs;
	}
}
