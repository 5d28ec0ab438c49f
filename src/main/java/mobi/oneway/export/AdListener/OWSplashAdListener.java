/*
 * Splash ad events; unlike the other ad listeners, none of them carries a tag.
 */
package mobi.oneway.export.AdListener;

public interface OWSplashAdListener {

    void onAdShow();

    void onAdClick();

    void onAdFinish();

    void onAdError(String message);
}
