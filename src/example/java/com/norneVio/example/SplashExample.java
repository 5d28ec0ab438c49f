/*
 * Drives AltavelSplashActivity under Robolectric the way an ad framework would launch it, and
 * prints the ADParam status before and after the splash's display time. It first gives the app's
 * package a launcher activity, so a launch-intent lookup for the package has something to find. It
 * then builds the activity with an intent carrying the app id, position code and an ADParam. Next
 * it advances the main looper by SplashAdView.SHOW_MILLIS. Finally it reports whether the activity
 * is finishing and which activity it started next.
 */
package com.norneVio.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.altavel.adsdk.SplashAdView;
import com.norneVio.ADAgents.AltavelSplashActivity;
import com.norneVio.ADParam;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part for the splash: starts AltavelSplashActivity as the ad framework does,
 * lets the splash run its course and prints what happened.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashExample {

    @Test
    public void runSplash() {
        // the game's own main activity, as its manifest would declare it
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        ComponentName gameMain = new ComponentName(pkg, pkg + ".MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Robolectric's package manager starts with no activities for the app; without this entry
        // and the MAIN/LAUNCHER filter on the next line, a launch-intent lookup for the package
        // returns null.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(gameMain);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(gameMain, launcher);

        // Status is stored by the ADParam's id in a static map, so this object reads what the
        // activity records even if the activity receives a deserialized copy carrying the same id.
        ADParam param = new ADParam(Collections.singletonMap("type", "splash"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AltavelSplashActivity.class)
                .putExtra("appid", "demo-app").putExtra("code", "splash-pos").putExtra("adparam", param);
        // setup() runs create, start, postCreate, resume and visible, so the splash is already
        // showing before the first status print.
        AltavelSplashActivity splash = Robolectric.buildActivity(AltavelSplashActivity.class, intent).setup().get();
        System.out.println("splash started, ADParam status: " + param.getStatus());

        // Advances the paused main looper's clock by SHOW_MILLIS and runs each task posted to fire
        // within that span; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashAdView.SHOW_MILLIS));
        System.out.println("after " + SplashAdView.SHOW_MILLIS + " ms, ADParam status: " + param.getStatus());
        System.out.println("splash finished: " + splash.isFinishing());
        // Returns the first started intent not yet consumed, or null when the activity started
        // none, which prints as "none".
        Intent main = shadowOf(splash).getNextStartedActivity();
        System.out.println("left for the app's main activity: " + (main != null ? main.getComponent().getClassName() : "none"));
    }
}
