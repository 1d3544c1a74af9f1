/*
 * Reformats server date-time text into shorter display forms and lists upcoming calendar days.
 * parse and format are the shared path: parsing uses the DateUtil date-time pattern, and text that
 * fails to parse is passed through unchanged.
 */
package com.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示工具，输入的时间文本格式为yyyy-MM-dd HH:mm:ss
 */
public class TimeTools {

	private static Date parse(String dateTime) {
		if (dateTime == null) {
			return null;
		}
		try {
			// A new formatter is built per call, since SimpleDateFormat holds parse state and must
			// not be shared across threads.
			return new SimpleDateFormat(DateUtil.DATE_TIME_FORMAT, Locale.CHINA)
					.parse(dateTime);
		} catch (ParseException e) {
			return null;
		}
	}

	private static String format(String dateTime, String pattern) {
		Date date = parse(dateTime);
		if (date == null) {
			return dateTime == null ? "" : dateTime;
		}
		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}

	/**
	 * 去掉秒：yyyy-MM-dd HH:mm（解析不了时原样返回，null为""）
	 */
	public static String getDateTimeNoSec(String dateTime) {
		return format(dateTime, "yyyy-MM-dd HH:mm");
	}

	/**
	 * 只要日期：yyyy-MM-dd（解析不了时原样返回，null为""）
	 */
	public static String getShortDate(String dateTime) {
		return format(dateTime, "yyyy-MM-dd");
	}

	/**
	 * 从今天起连续count天的日期，yyyy-MM-dd；[0]为今天，[1]为明天……
	 */
	public static String[] getDates(int count) {
		// A count of 0 gives an empty array; a negative count makes the array creation throw.
		String[] dates = new String[count];
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		Calendar cal = Calendar.getInstance();
		for (int i = 0; i < count; i++) {
			dates[i] = sdf.format(cal.getTime());
			// Calendar rolls the month and year over when the day passes the month's end.
			cal.add(Calendar.DAY_OF_MONTH, 1);
		}
		return dates;
	}
}
