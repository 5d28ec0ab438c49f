/*
 * Stand-in for the OneWay ad SDK core's listener (an ad service that is not here).
 */
package mobi.oneway.sdk;

public interface OWAdListener {

    void onAdReady();

    void onAdShow(String tag);

    void onAdClick(String tag);

    void onAdClose(String tag);

    void onSdkError(String message);
}
