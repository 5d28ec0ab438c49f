/*
 * Stand-in for the Altavel ad SDK's splash ad view (an ad service that is not here):
 * it shows a plain coloured view for a few seconds in place of a served ad.
 */
package com.altavel.adsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAdView {
    public static final long SHOW_MILLIS = 3000;

    private final Activity activity;
    private final ViewGroup container;
    private final String appId;
    private final f listener;

    public SplashAdView(Activity activity, ViewGroup container, String appId, f listener) {
        this.activity = activity;
        this.container = container;
        this.appId = appId;
        this.listener = listener;
    }

    public void loadAd() {
        if (appId == null || appId.length() == 0) {
            listener.onSplashAdFailed("empty app id");
            return;
        }
        final View adView = new View(activity);
        adView.setBackgroundColor(0xFF3F51B5);
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSplashAdClick();
            }
        });
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onSplashAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                container.removeView(adView);
                listener.onSplashAdDismiss();
            }
        }, SHOW_MILLIS);
    }
}
