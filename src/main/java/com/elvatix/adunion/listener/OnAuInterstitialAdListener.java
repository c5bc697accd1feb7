/*
 * Interstitial callbacks. onInterstitialLoaded means the ad is ready to show, not that it is
 * shown.
 */
package com.elvatix.adunion.listener;

/**
 * 插屏广告回调, 由调用方实现
 */
public interface OnAuInterstitialAdListener {
    void onInterstitialLoaded();

    void onInterstitialLoadFailed(String message);

    void onInterstitialClicked();

    void onInterstitialClosed();
}
