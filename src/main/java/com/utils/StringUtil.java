/*
 * Small text helpers: an emptiness check, rounding for kilometre distances, a mobile-number
 * pattern check and masking of plate numbers.
 */
package com.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {

	/**
	 * Compiled once and reused; matches() requires the whole string to fit, so surrounding spaces
	 * fail.
	 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	/**
	 * null或文本长度为0时为true（不去空格，调用方需要时先trim）
	 */
	public static boolean isNullOrEmpty(Object obj) {
		return obj == null || obj.toString().length() == 0;
	}

	/**
	 * 四舍五入到最多3位小数（距离的Km数）；按小数点格式化，任何语言环境下都能解析回来
	 */
	public static double roundTo3Decimals(double value) {
		// Locale.US forces a dot as separator so parseDouble accepts the text; for example 1.23456
		// formats as 1.235, and 2.0 formats as 2 and parses back to 2.0.
		return Double.parseDouble(new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.US)).format(value));
	}

	/**
	 * 中国大陆手机号：1开头，第二位3-9，共11位数字
	 */
	public static boolean isMobileNO(String mobile) {
		return mobile != null && MOBILE.matcher(mobile).matches();
	}

	/**
	 * 车牌号隐去中间部分，保留前两位和后两位，例如"湘A12345"为"湘A***45"；
	 * 四位及以下原样返回，null返回""
	 */
	public static String getHideCarNumber(String carNumber) {
		if (carNumber == null) {
			return "";
		}
		int len = carNumber.length();
		if (len <= 4) {
			return carNumber;
		}
		StringBuilder sb = new StringBuilder(carNumber.substring(0, 2));
		// Stars replace each character between the first two and the last two, e.g. AB123 has
		// length 5, so one star: AB*23.
		for (int i = 2; i < len - 2; i++) {
			sb.append('*');
		}
		sb.append(carNumber.substring(len - 2));
		return sb.toString();
	}
}
