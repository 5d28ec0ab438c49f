/*
 * Stand-in for the OneWay ad SDK core (an ad service that is not here): the state of one
 * kind of ad, kept statically by its ad class since the bridges make a new instance each call.
 */
package mobi.oneway.sdk;

class AdState {
    OWAdListener listener;
    boolean ready = false;

    void init(OWAdListener listener) {
        this.listener = listener;
        ready = true;
        if (listener != null) {
            listener.onAdReady();
        }
    }

    void show(String placementId) {
        if (listener == null) {
            return;
        }
        if (!ready) {
            listener.onSdkError("ad not ready");
            return;
        }
        listener.onAdShow(placementId);
        if (listener instanceof OWRewardedAdListener) {
            ((OWRewardedAdListener) listener).onAdFinish(placementId);
        }
        listener.onAdClose(placementId);
    }
}
