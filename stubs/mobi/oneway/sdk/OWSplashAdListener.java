/*
 * Stand-in for the OneWay ad SDK core's listener (an ad service that is not here).
 */
package mobi.oneway.sdk;

public interface OWSplashAdListener {

    void onAdShow();

    void onAdClick();

    void onAdFinish();

    void onAdError(String message);
}
