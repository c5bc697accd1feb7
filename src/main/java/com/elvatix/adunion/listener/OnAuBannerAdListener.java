/*
 * Banner callbacks. onBannerLoaded hands over the view, which the caller adds to its layout.
 */
package com.elvatix.adunion.listener;

import android.view.View;

/**
 * Banner 广告回调, 由调用方实现
 */
public interface OnAuBannerAdListener {
    void onBannerLoaded(View view);

    void onBannerFailed(String message);

    void onBannerClicked();

    void onBannerClosed();
}
