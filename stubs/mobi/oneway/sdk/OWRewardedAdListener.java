/*
 * Stand-in for the OneWay ad SDK core's listener (an ad service that is not here).
 */
package mobi.oneway.sdk;

public interface OWRewardedAdListener extends OWAdListener {

    // the video was watched to its end
    void onAdFinish(String tag);
}
