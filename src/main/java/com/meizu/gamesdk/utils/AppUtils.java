package com.meizu.gamesdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils
{
	// -1 for a package that isn't installed
	public static int getVersionCode(String paramString, Context paramContext)
	{
		try
		{
			return paramContext.getPackageManager().getPackageInfo(paramString, 0).versionCode;
		}
		catch (PackageManager.NameNotFoundException localNameNotFoundException)
		{
			return -1;
		}
	}

	// "" for a package that isn't installed
	public static String getVersionName(String paramString, Context paramContext)
	{
		try
		{
			String str = paramContext.getPackageManager().getPackageInfo(paramString, 0).versionName;
			return str == null ? "" : str;
		}
		catch (PackageManager.NameNotFoundException localNameNotFoundException)
		{
			return "";
		}
	}
}
