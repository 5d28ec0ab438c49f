/*
 * Turns today's date, in the default time zone, into a yyyyMMdd integer that sorts in date order.
 */
package com.altavel.adsdk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DeviceInfo {

	// 今天的日期，格式yyyyMMdd
	public static int getToday() {
		return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
	}
}
