/*
 * Same events and signatures as the interstitial listener, kept as a separate type for image
 * interstitials.
 */
package mobi.oneway.export.AdListener;

public interface OWInterstitialImageAdListener {

    void onAdReady();

    void onAdShow(String tag);

    void onAdClick(String tag);

    void onAdClose(String tag);

    void onSdkError(String message);
}
