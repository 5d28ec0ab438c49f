/*
 * Ends a splash activity: it starts the app's launcher activity, found through the package
 * manager, then finishes the splash.
 */
package com.norneVio;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class SplashManager {
    private static final String TAG = "SplashManager";
    private static final SplashManager instance = new SplashManager();

    public static SplashManager getInstance() {
        return instance;
    }

    // 开屏结束，进入游戏主界面
    public void onEnterMainActivity(Activity splash) {
        // Gives the package's MAIN/LAUNCHER activity, or null when the package declares none; null
        // only logs a warning.
        Intent intent = splash.getPackageManager().getLaunchIntentForPackage(splash.getPackageName());
        if (intent != null) {
            splash.startActivity(intent);
        } else {
            Log.w(TAG, "no main activity in " + splash.getPackageName());
        }
        // Finishes whether or not a main activity was started, so with none the splash simply
        // closes.
        splash.finish();
    }
}
