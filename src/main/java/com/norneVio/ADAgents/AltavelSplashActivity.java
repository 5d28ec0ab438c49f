/*
 * Shows a full-screen splash ad and passes its lifecycle on to an ADParam and to SplashManager.
 * onCreate reads an app id, a position code and an ADParam from the launching Intent, then hands a
 * container and a callback set to SplashAdView. Failure and dismissal move on to the main activity
 * through SplashManager. A click only sets a flag, and onResume moves on once the user returns.
 */
package com.norneVio.ADAgents;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norneVio.ADParam;
import com.norneVio.SplashManager;
import com.altavel.adsdk.SplashAdView;
import com.altavel.adsdk.f;

public class AltavelSplashActivity extends Activity {
    private final String TAG = "AltavelSplashActivity";
    private String APPID = "";
    private String SplashPosID = "";
    private ADParam mADParam = null;
    /**
     * Set only by the click callback and read in onResume; it is never reset once true.
     */
    private boolean clicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent mIntent = getIntent();
        APPID = mIntent.getStringExtra("appid");
        SplashPosID = mIntent.getStringExtra("code");
        // Any of these extras may be absent: a null ADParam just skips reporting in each callback,
        // and a null app id skips the ad entirely.
        mADParam = (ADParam) mIntent.getSerializableExtra("adparam");

        // Added through addContentView at full width and height, so the ad drawn into it covers
        // the window.
        ViewGroup container = new FrameLayout(this);
        addContentView(container,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Without an app id no ad view is built or loaded.
        if (APPID!=null){
            SplashAdView splashAdView = new SplashAdView(
                    AltavelSplashActivity.this,
                    container,
                    APPID,
                    new f() {
                        @Override
                        public void onSplashAdShow() {
                            Log.i(TAG, "splash ad open");
                            if (mADParam!=null){
                                mADParam.openSuccess();
                            }
                        }

                        @Override
                        public void onSplashAdClick() {
                            Log.i(TAG, "splash ad clicked");
                            clicked = true;
                            if (mADParam!=null){
                                mADParam.onClicked();
                            }
                        }

                        @Override
                        public void onSplashAdFailed(String msg) {
                            Log.e(TAG, "splash ad failed.Msg=" + msg);
                            if (mADParam!=null){
                                mADParam.openFail();
                            }
                            // A failed ad still leads on to the main activity, the same as a
                            // normal dismissal.
                            SplashManager.getInstance().onEnterMainActivity(AltavelSplashActivity.this);
                        }

                        @Override
                        public void onSplashAdDismiss() {
                            Log.i(TAG, "splash ad close");
                            if (mADParam!=null){
                                mADParam.setStatusClosed();
                            }
                            SplashManager.getInstance().onEnterMainActivity(AltavelSplashActivity.this);
                        }
                    });
            // Loading starts only after the view and its callbacks are in place.
            splashAdView.loadAd();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from a clicked ad continues into the main activity
        if(clicked) {
            // For example, the user taps the ad, leaves for its target and comes back; onResume
            // then sees clicked as true and moves on here.
            SplashManager.getInstance().onEnterMainActivity(AltavelSplashActivity.this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallow back and home while the splash is showing
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true marks the key as handled, so the default back handling never runs.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


}
