/*
 * Runs the splash ad activity in Robolectric with an intent carrying an app id, a position code
 * and an ADParam, and follows its life through the status it writes into that ADParam. A served
 * splash closes after its display time and starts the app's launcher activity. An empty app id
 * fails at once, a click defers the finish until the activity returns to the front, and the back
 * key is swallowed.
 */
package com.norneVio.ADAgents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.norneVio.ADParam;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AltavelSplashActivityTest {

    /**
     * One ADParam serves every start in a test, so each assertion reads the status left by the
     * start just before it.
     */
    private final ADParam param = new ADParam(Collections.singletonMap("type", "splash"));

    private ActivityController<AltavelSplashActivity> start(String appId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AltavelSplashActivity.class)
                .putExtra("appid", appId).putExtra("code", "pos1").putExtra("adparam", param);
        return Robolectric.buildActivity(AltavelSplashActivity.class, intent).setup();
    }

    @Test
    public void splashShowsThenLeavesForTheMainActivity() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        ComponentName main = new ComponentName(pkg, pkg + ".MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // The activity leaves for the package's MAIN/LAUNCHER activity, so one is registered
        // first.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, launcher);

        AltavelSplashActivity activity = start("app1").get();
        assertEquals(ADParam.STATUS_OPEN_SUCCESS, param.getStatus());
        assertFalse(activity.isFinishing());

        // Four seconds passes the 3000 ms that SplashAdView keeps its ad before dismissing it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(ADParam.STATUS_CLOSED, param.getStatus());
        assertTrue(activity.isFinishing());
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void otherPathsOfTheSplash() {
        AltavelSplashActivity failed = start("").get();
        assertEquals(ADParam.STATUS_OPEN_FAIL, param.getStatus());
        assertTrue(failed.isFinishing());

        ActivityController<AltavelSplashActivity> clicked = start("app1");
        ViewGroup container = (ViewGroup) clicked.get().findViewById(android.R.id.content);
        // The ad container is the last view added to the content frame, and the ad view is its
        // first child.
        ViewGroup adContainer = (ViewGroup) container.getChildAt(container.getChildCount() - 1);
        adContainer.getChildAt(0).performClick();
        assertEquals(ADParam.STATUS_CLICKED, param.getStatus());
        assertFalse(clicked.get().isFinishing());
        // After a click the activity stays open; it finishes only when it comes back through
        // restart and resume.
        clicked.pause().stop().restart().start().resume();
        assertTrue(clicked.get().isFinishing());

        AltavelSplashActivity back = start("app1").get();
        // The back key is consumed and does not close the splash.
        assertTrue(back.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(back.isFinishing());
    }
}
