/*
 * Tells whether a string is null or has zero length; a string of blanks counts as non-empty.
 */
package com.altavel.adsdk.utils;

public class Utils {

	public static boolean stringIsEmpty(String str) {
		return str == null || str.length() == 0;
	}
}
