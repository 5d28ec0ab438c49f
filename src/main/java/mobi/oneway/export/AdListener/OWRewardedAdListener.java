package mobi.oneway.export.AdListener;

/**
 * The same calls as the interstitial listener, plus onAdFinish.
 */
public interface OWRewardedAdListener {

    void onAdReady();

    void onAdShow(String tag);

    void onAdClick(String tag);

    // the video was watched to its end
    void onAdFinish(String tag);

    void onAdClose(String tag);

    void onSdkError(String message);
}
