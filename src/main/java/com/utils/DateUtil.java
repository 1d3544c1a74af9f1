/*
 * Static helpers that format the current time, read the current hour, and turn the gap between two
 * timestamps into seconds and then into a rough Chinese duration label.
 */
package com.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具，时间文本格式为yyyy-MM-dd HH:mm:ss
 */
public class DateUtil {

	public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/**
	 * 当前时间，yyyy-MM-dd HH:mm:ss
	 */
	public static String getCurrentTime() {
		return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.CHINA)
				.format(new Date());
	}

	/**
	 * 当前是几点（0-23）
	 */
	public static int getCurrent24Hour() {
		return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
	}

	/**
	 * 两个时间相差的秒数（time1 - time2），有一个解析不了时为0
	 */
	public static long getDiff(String time1, String time2) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_FORMAT,
				Locale.CHINA);
		try {
			// Both strings must match DATE_TIME_FORMAT; the millisecond difference is divided by
			// 1000, truncating toward zero.
			return (sdf.parse(time1).getTime() - sdf.parse(time2).getTime()) / 1000;
		} catch (ParseException e) {
			return 0;
		}
	}

	/**
	 * 把秒数说成时长：不到1分钟为"N秒"，不到1小时为"N分钟"，否则为"N小时"
	 */
	public static String getHour(long seconds) {
		// For example, 59 gives 59秒, 3599 gives 59分钟 and 7200 gives 2小时; negative values give 0秒.
		if (seconds < 60) {
			return Math.max(seconds, 0) + "秒";
		}
		if (seconds < 3600) {
			return seconds / 60 + "分钟";
		}
		return seconds / 3600 + "小时";
	}
}
