/*
 * Stand-in for the OneWay ad SDK core's splash (an ad service that is not here): it shows
 * a plain coloured view in the container for a few seconds in place of a served ad.
 */
package mobi.oneway.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class OWSplashAd {
    public static final long SHOW_MILLIS = 3000;

    public void show(Activity activity, ViewGroup container, OWSplashAdListener listener) {
        show(activity, container, listener, SHOW_MILLIS);
    }

    public void show(Activity activity, final ViewGroup container, final OWSplashAdListener listener, long timeout) {
        final View adView = new View(activity);
        adView.setBackgroundColor(0xFF00897B);
        container.addView(adView);
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                container.removeView(adView);
                listener.onAdFinish();
            }
        }, SHOW_MILLIS);
    }
}
