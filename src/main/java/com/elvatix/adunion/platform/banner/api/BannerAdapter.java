/*
 * Each platform implements this to load a banner for a placement and report the outcome to the
 * listener.
 */
package com.elvatix.adunion.platform.banner.api;

import android.app.Activity;

import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.listener.OnAuBannerAdListener;

/**
 * 各平台 Banner 适配器
 */
public interface BannerAdapter {
    void loadBanner(Activity activity, PlatformData data, OnAuBannerAdListener l);
}
