/*
 * Converts Chinese text for searching and sorting. toInitials maps each character to an uppercase
 * Latin initial by finding its GB2312 code between precomputed boundaries, and toPinyin spells
 * ideographs in lowercase toneless pinyin through pinyin4j. The static block must fill
 * initialCodes before any lookup runs.
 */
package com.calbevex.assistivetouch.helper;

import android.content.Context;

import com.calbevex.assistivetouch.R;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.regex.PatternSyntaxException;

public final class ChineseText {

	/**
	 * Characters whose GB2312 codes become ascending range boundaries; index l pairs with
	 * alphabet[l], and the 27th entry only closes the last range.
	 */
	private static char[] pinyinInitials = { '\u554a', '\u82ad', '\u64e6',
			'\u642d', '\u86fe', '\u53d1', '\u5676', '\u54c8', '\u54c8',
			'\u51fb', '\u5580', '\u5783', '\u5988', '\u62ff', '\u54e6',
			'\u556a', '\u671f', '\u7136', '\u6492', '\u584c', '\u584c',
			'\u584c', '\u6316', '\u6614', '\u538b', '\u531d', '\u5ea7' };

	private static char[] alphabet = { 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h',
			'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u',
			'v', 'w', 'x', 'y', 'z' };

	private static int[] initialCodes = new int[27];

	static {
		for (int i = 0; i < 27; i++) {
			initialCodes[i] = gb2312Code(pinyinInitials[i]);
		}
	}

	private static char toInitialLetter(char c) {

		if (c >= 'a' && c <= 'z') {
			// Shifts ASCII lowercase down by 32, e.g. 'b' (98) becomes 'B' (66).
			c = (char) (c - 97 + 65);
		} else if (c >= 'A' && c <= 'Z') {
			return c;
		} else {
			int code = gb2312Code(c);
			// A character that is single-byte or not in GB2312 gets code 0, so it falls below the
			// first boundary and is returned unchanged.
			if (code < initialCodes[0]) {
				return c;
			}

			// find the range [initialCodes[l], next distinct code) holding the character
			int l;
			for (l = 0; l < 26; l++) {
				boolean match = false;
				// When neighbouring boundaries are equal, the lowest index of that run matches
				// first; only the last range includes its upper bound initialCodes[26].
				if (code >= initialCodes[l]) {
					int i = l + 1;
					while (i < 26 && initialCodes[i] == initialCodes[l]) {
						i++;
					}
					if (i == 26) {
						match = code <= initialCodes[i];
					} else {
						match = code < initialCodes[i];
					}
				}

				if (match) {
					break;
				}
			}

			// l reaches 26 when no range matched, and the character is then kept as is.
			if (l < 26) {
				c = Character.toUpperCase(alphabet[l]);
			}

		}
		return c;
	}

	public static String firstCharExcludingNullString(Context context, String text) {
		char[] chars = text.toCharArray();
		String nullString = context.getResources().getString(R.string.null_string);
		// A null text throws NullPointerException; a character is skipped only if the resource
		// string is exactly that one character.
		if (null != chars && chars.length > 0) {
			for (char c : chars) {
				if(!nullString.equals(String.valueOf(c))){
					return String.valueOf(c);
				}
			}
		}
		return "";
	}
	
	public static String toInitials(String src) {
		String r = "";
		try {
			int l = src.length();
			for (int i = 0; i < l; i++) {
				char c = src.charAt(i);

				r = r + toInitialLetter(c);

			}
		} catch (Exception e) {
			r = "";
		}
		return r;
	}

	@SuppressWarnings("unused")
	private static int gb2312Code(char c) {

		int isoCode = 0;
		String str = new String();
		str = str + c;

		try {
			byte[] bytes = str.getBytes("GB2312");
			if (bytes.length < 2) {
				return 0;
			}
			// Packs the two bytes big-endian, e.g. 0xB0 and 0xA1 give 0xB0A1 (45217); the masks
			// stop negative bytes from sign-extending.
			isoCode = (bytes[0] << 8 & 0xff00) + (bytes[1] & 0xff);
		} catch (Exception e) {
		}
		return isoCode;

	}

	/** 汉字转换为汉语拼音，其他字符不变 */
	public static String toPinyin(String chines) {
		String pinyinName = "";
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);
		try {
			char[] nameChar = chines.trim().toCharArray();
			for (int i = 0; i < nameChar.length; i++) {
				// Only U+4E00 to U+9FA5 is converted, using the first reading of a character that
				// has several; after an exception the pinyin built so far is returned.
				if (Character.toString(nameChar[i]).matches("[\\u4E00-\\u9FA5]")) {
					pinyinName += PinyinHelper.toHanyuPinyinStringArray(nameChar[i], defaultFormat)[0];
				} else {
					pinyinName += Character.toString(nameChar[i]);
				}
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pinyinName;
	}

	public static boolean isChineseText(final String s) {
		if (null != s && s.length() > 0) {
			// Only the first char decides, and punctuation and full-width forms also count as
			// Chinese.
			Character.UnicodeBlock sc = Character.UnicodeBlock.of(s.toCharArray()[0]);
			if (sc == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
					|| sc == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
					|| sc == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
					|| sc == Character.UnicodeBlock.GENERAL_PUNCTUATION
					|| sc == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
					|| sc == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
				return true;
			}
		}
		return false;
	}

	public static String removePunctuation(String source)
			throws PatternSyntaxException {
		// 清除掉所有特殊字符
		String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&;*（）——+|{}【】‘；：”“’。，、？|-]";
		return source.replaceAll(regEx, "");
	}
}
