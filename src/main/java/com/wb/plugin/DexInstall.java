/*
 * Adds an apk's dex code to the app's own class loader through reflection, so its classes load
 * like the app's own.
 */
package com.wb.plugin;

import android.content.Context;
import android.util.Log;

import java.io.File;

import dalvik.system.BaseDexClassLoader;

public class DexInstall {

    private static final String TAG = DexInstall.class.getName();

    // adds the apk's dex to the app's class loader
    public static void install(Context context, File apkFile) {
        ClassLoader classLoader = context.getClassLoader();
        try {
            // addDexPath is looked up on BaseDexClassLoader by reflection. If the context's loader
            // is not one, or the call fails, the throwable is only logged.
            BaseDexClassLoader.class.getMethod("addDexPath", String.class)
                    .invoke(classLoader, apkFile.getAbsolutePath());
        } catch (Throwable e) {
            Log.w(TAG, "Can't add " + apkFile + " to " + classLoader, e);
        }
    }
}
