/*
 * Adapters load an interstitial and report the result to the listener. show() then displays it,
 * and it has nothing to display before a successful load.
 */
package com.elvatix.adunion.platform.interstitial;

import android.app.Activity;

import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;

/**
 * 各平台插屏适配器: 先加载, 加载成功后再展示
 */
public abstract class InterstitialAdapter {
    public abstract void loadInterstitial(Activity activity, PlatformData data, OnAuInterstitialAdListener l);

    public abstract void show();
}
