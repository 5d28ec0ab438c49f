/*
 * Tests the static bridges that connect a game's listener to the ad SDK classes for rewarded,
 * interstitial, image interstitial and splash ads. Each bridge is given an SDK class and that
 * SDK's listener type through inject. It turns the SDK's callbacks into calls on the game's
 * listener, which records them as words. The last test injects classes that lack the expected
 * methods, nulls, or a listener type that is a class, and expects each failure to be logged under
 * the OnewayShell tag or ignored rather than thrown.
 */
package mobi.oneway.export.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import mobi.oneway.export.AdListener.OWInterstitialAdListener;
import mobi.oneway.export.AdListener.OWInterstitialImageAdListener;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.sdk.OWInterstitialImageAd;
import mobi.oneway.sdk.OWRewardedAd;
import mobi.oneway.sdk.OWSplashAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdBridgesTest {

    private final List<String> events = new ArrayList<String>();
    private Activity activity;

    // the game's listener for every kind of ad, recording each callback
    private class GameListener implements OWRewardedAdListener, OWInterstitialAdListener,
            OWInterstitialImageAdListener, OWSplashAdListener {
        public void onAdReady() { events.add("ready"); }
        public void onAdShow(String tag) { events.add("show " + tag); }
        public void onAdClick(String tag) { events.add("click " + tag); }
        public void onAdFinish(String tag) { events.add("finish " + tag); }
        public void onAdClose(String tag) { events.add("close " + tag); }
        public void onSdkError(String message) { events.add("error " + message); }
        public void onAdShow() { events.add("show"); }
        public void onAdClick() { events.add("click"); }
        public void onAdFinish() { events.add("finish"); }
        public void onAdError(String message) { events.add("error " + message); }
    }

    // an SDK whose listener type is a class, for which no proxy can be made
    public static class ClassListenerAd {
        public void setListener(Object listener) { }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void rewardedInitsAndShows() {
        // The SDK reports ready during init, and showing with a placement reports show, finish and
        // close, each tagged with that placement.
        RewardedAdBridge.init(activity, new GameListener());
        assertEquals("[ready]", events.toString());
        assertTrue(RewardedAdBridge.isReady());
        RewardedAdBridge.showWithPlacement(activity, "p1");
        assertEquals("[ready, show p1, finish p1, close p1]", events.toString());
    }

    @Test
    public void interstitialsInitAndShow() {
        InterstitialAdBridge.init(activity, new GameListener());
        InterstitialAdBridge.showWithPlacement(activity, "p2");
        InterstitialImageAdBridge.init(activity, new GameListener());
        InterstitialImageAdBridge.show(activity);
        assertTrue(InterstitialAdBridge.isReady() && InterstitialImageAdBridge.isReady());
        // The image interstitial passes an empty tag, which is why its show and close entries end
        // in a space.
        assertEquals("[ready, show p2, close p2, ready, show , close ]", events.toString());
    }

    @Test
    public void splashShowsInTheContainerThenFinishes() {
        FrameLayout container = new FrameLayout(activity);
        SplashAdBridge.show(activity, container, new GameListener());
        assertEquals(1, container.getChildCount());
        assertEquals("[show]", events.toString());
        // Advancing the looper by the SDK's display time removes the ad view from the container
        // and reports finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(OWSplashAd.SHOW_MILLIS));
        assertEquals(0, container.getChildCount());
        assertEquals("[show, finish]", events.toString());
    }

    @Test
    public void failuresAreReportedNotThrown() {
        RewardedAdBridge.init(activity, new GameListener());
        // With the listener cleared, showing reaches no game callback and throws nothing.
        RewardedAdBridge.setListener(null);
        RewardedAdBridge.showWithPlacement(activity, "p3");
        assertEquals("[ready]", events.toString());

        try {
            // Object.class has none of the SDK methods, so init logs a reflection error under
            // OnewayShell instead of failing.
            RewardedAdBridge.inject(Object.class, Runnable.class);
            RewardedAdBridge.init(activity, new GameListener());
            assertTrue(ShadowLog.getLogsForTag("OnewayShell").get(0).msg.startsWith("shell_error_reflectMethod"));

            // With null classes, these calls do nothing: no event, no extra log entry, and not
            // ready.
            InterstitialImageAdBridge.inject(null, null);
            SplashAdBridge.inject(null, null);
            InterstitialImageAdBridge.init(activity, new GameListener());
            InterstitialImageAdBridge.show(activity);
            SplashAdBridge.showWithTimeout(activity, new FrameLayout(activity), new GameListener(), 1000);
            assertFalse(InterstitialImageAdBridge.isReady());
            assertEquals("[ready]", events.toString());
            assertEquals(1, ShadowLog.getLogsForTag("OnewayShell").size());

            // A listener type that is a class cannot be proxied, so setListener adds a second log
            // entry.
            RewardedAdBridge.inject(ClassListenerAd.class, Object.class);
            RewardedAdBridge.setListener(new GameListener());
            assertEquals(2, ShadowLog.getLogsForTag("OnewayShell").size());
        } finally {
            // The bridges keep the injected classes statically, so the real SDK classes are put
            // back even when an assertion fails.
            RewardedAdBridge.inject(OWRewardedAd.class, mobi.oneway.sdk.OWRewardedAdListener.class);
            InterstitialImageAdBridge.inject(OWInterstitialImageAd.class, mobi.oneway.sdk.OWInterstitialImageAdListener.class);
            SplashAdBridge.inject(OWSplashAd.class, mobi.oneway.sdk.OWSplashAdListener.class);
        }
    }
}
