/*
 * Ad kinds passed to ProxyFactory and printed by name in error reports.
 */
package mobi.oneway.export.enums;

public enum AdType {
    interstitial,
    interstitialimage,
    rewarded
}
