/*
 * Looks up an installed package's version code and name through the package manager, returning
 * sentinel values instead of throwing.
 */
package com.meizu.gamesdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils
{
	// -1 for a package that isn't installed
	public static int getVersionCode(String packageName, Context context)
	{
		try
		{
			// A package that is not installed, or not visible to this app, makes getPackageInfo
			// throw NameNotFoundException.
			return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return -1;
		}
	}

	// "" for a package that isn't installed
	public static String getVersionName(String packageName, Context context)
	{
		try
		{
			String versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
			// versionName is null when the package declares none; mapping it to "" means callers
			// always get a non-null string.
			return versionName == null ? "" : versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			return "";
		}
	}
}
