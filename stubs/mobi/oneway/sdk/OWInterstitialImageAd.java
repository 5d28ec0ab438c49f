/*
 * Stand-in for the OneWay ad SDK core's ad (an ad service that is not here).
 */
package mobi.oneway.sdk;

import android.app.Activity;

public class OWInterstitialImageAd {
    private static final AdState state = new AdState();

    public void init(Activity activity, OWInterstitialImageAdListener listener) {
        state.init(listener);
    }

    public void setListener(OWInterstitialImageAdListener listener) {
        state.listener = listener;
    }

    public boolean isReady() {
        return state.ready;
    }

    public void show(Activity activity) {
        state.show("");
    }

    public void show(Activity activity, String placementId) {
        state.show(placementId);
    }
}
