/*
 * Stand-in for the Altavel ad SDK's splash listener (an ad service that is not here).
 */
package com.altavel.adsdk;

public interface f {
    void onSplashAdShow();

    void onSplashAdClick();

    void onSplashAdFailed(String msg);

    void onSplashAdDismiss();
}
