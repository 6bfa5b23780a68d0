/*
 * Converts Chinese text to joined-up pinyin through pinyin4j, using one shared instance whose
 * output format is set once in the private constructor: lowercase, no tone marks, and ü written as
 * v.
 */
package com.bravoza.library.methods.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（小写、无声调），用于拼音检索
 */
public class PinyinConverter {

	/**
	 * 单例
	 */
	private static PinyinConverter instance;

	/**
	 * 输出格式：小写、不带声调、ü写作v
	 */
	private final HanyuPinyinOutputFormat format;

	private PinyinConverter() {
		format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_V);
	}

	/**
	 * 获取当前类的唯一实例
	 */
	public static synchronized PinyinConverter getInstance() {
		// Synchronized lazy creation, so all callers share one format object.
		if (instance == null) {
			instance = new PinyinConverter();
		}
		return instance;
	}

	/**
	 * 转换为拼音，例如“会计”得到“kuaiji”。多音字按词组读音取音；非汉字原样保留。
	 * 
	 * @param text
	 *            中文文本
	 * @return 连写的拼音
	 */
	public String toPinyin(String text) {
		if (text == null) {
			return "";
		}
		try {
			// The empty separator joins the syllables with no spaces.
			return PinyinHelper.toHanYuPinyinString(text, format, "", true);
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			// If pinyin4j rejects the format, the input text comes back unchanged instead of
			// failing.
			return text;
		}
	}
}
