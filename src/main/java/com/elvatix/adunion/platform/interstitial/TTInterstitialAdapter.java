/*
 * Loads a TT SDK interaction ad, keeps it, and shows it on demand. loadInterstitial stores the
 * activity and listener and checks that the SDK's TTAdManager and TTAdNative classes exist,
 * reporting a platform-no-ad failure if either is missing. It then builds a TTAdNative and calls
 * loadAd. loadAd records a request stat tagged "3", and its callback saves the loaded ad for
 * show(). Once the ad is displayed, it drives the click, show-stat and dismiss events. A dismiss
 * immediately requests a fresh ad with the same PlatformData, so each close starts the next load.
 */
package com.elvatix.adunion.platform.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.core.stat.AdStatEvents;
import com.elvatix.adunion.exception.AdErrors;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.LogUtils;
import com.elvatix.library.util.ObjectUtils;

public class TTInterstitialAdapter extends InterstitialAdapter {
    private static final String TAG = "TTInterstitialAdapter";

    private static final String TT_AD_NATIVE_CLASS = "com.bytedance.sdk.openadsdk.TTAdNative";
    private static final String TT_AD_MANAGER_CLASS = "com.bytedance.sdk.openadsdk.TTAdManager";


    private TTAdNative adNative = null;
    private OnAuInterstitialAdListener listener;
    /**
     * The latest loaded ad; each successful load replaces it, and showing it does not clear it.
     */
    private TTInteractionAd interactionAd;
    /**
     * The activity passed to the last loadInterstitial call; show() displays the ad on it.
     */
    private Activity activity;

    @Override
    public void loadInterstitial(Activity activity, final PlatformData data, OnAuInterstitialAdListener l) {
        this.activity = activity;
        this.listener = l;
        if (ClassUtils.isClassNotExists(TT_AD_MANAGER_CLASS)) {
            if (ObjectUtils.checkObjectNotNull(listener)) {
                listener.onInterstitialLoadFailed(AdErrors.getPlatformNoAd(TT_AD_MANAGER_CLASS));
            }
            return;
        }

        if (ClassUtils.isClassNotExists(TT_AD_NATIVE_CLASS)) {
            if (ObjectUtils.checkObjectNotNull(listener)) {
                listener.onInterstitialLoadFailed(AdErrors.getPlatformNoAd(TT_AD_NATIVE_CLASS));
            }
            return;
        }
        adNative = TTAdSdk.getAdManager().createAdNative(activity);
        loadAd(data);
    }

    private void loadAd(final PlatformData data) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(data.positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(800, 800)
                .build();
        // Counted once per loadAd call, including the reloads started by onAdDismiss.
        AdStatEvents.statAdRequestEvent(data, "3");
        adNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    LogUtils.i(TAG, "InterstitialNoAD，eCode=" + message);
                }
                if (ObjectUtils.checkObjectNotNull(listener)) {
                    listener.onInterstitialLoadFailed(message);
                }
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ad) {
                // The listener is told the ad loaded before the ad is checked; a null ad returns
                // below without replacing interactionAd.
                if (ObjectUtils.checkObjectNotNull(listener)) {
                    listener.onInterstitialLoaded();
                }
                if (!ObjectUtils.checkObjectNotNull(ad)) {
                    return;
                }
                interactionAd = ad;
                ad.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        if (ObjectUtils.checkObjectNotNull(listener)) {
                            listener.onInterstitialClicked();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        AdStatEvents.statAdShowEvent(data, "3");
                    }

                    @Override
                    public void onAdDismiss() {
                        // The reload starts before onInterstitialClosed, so the next request is
                        // already under way when the caller learns of the close; with no listener
                        // set, neither happens.
                        if (ObjectUtils.checkObjectNotNull(listener)) {
                            loadAd(data);
                            listener.onInterstitialClosed();
                        }
                    }
                });
            }
        });
    }


    @Override
    public void show() {
        // Does nothing until a load has stored an ad; that ad then stays the target of later
        // show() calls until the next load replaces it.
        if (interactionAd != null && activity != null) {
            interactionAd.showInteractionAd(activity);
        }
    }
}
