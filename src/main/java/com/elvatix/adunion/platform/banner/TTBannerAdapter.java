/*
 * Loads a banner through the TT ad SDK and relays its outcome to an OnAuBannerAdListener.
 * loadBanner first checks that the SDK's TTAdManager and TTAdNative classes are present. If either
 * is missing, it reports a platform-no-ad error instead of loading; otherwise it builds a
 * TTAdNative for the activity and hands off to loadAd. loadAd requests the ad for the platform
 * position id. Its callbacks deliver the banner view, record clicks and shows through AdStatEvents
 * with the tag "1", and turn a dislike choice into a close event. The listener lives in a field,
 * so each callback reports to whichever listener the most recent loadBanner call stored.
 */
package com.elvatix.adunion.platform.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.adunion.core.stat.AdStatEvents;
import com.elvatix.adunion.exception.AdErrors;
import com.elvatix.adunion.listener.OnAuBannerAdListener;
import com.elvatix.adunion.platform.banner.api.BannerAdapter;
import com.elvatix.library.util.ClassUtils;
import com.elvatix.library.util.LogUtils;
import com.elvatix.library.util.ObjectUtils;

public class TTBannerAdapter implements BannerAdapter {
    private static final String TAG = "TTBannerAdapter";

    private static final String TT_AD_NATIVE_CLASS = "com.bytedance.sdk.openadsdk.TTAdNative";
    private static final String TT_AD_MANAGER_CLASS = "com.bytedance.sdk.openadsdk.TTAdManager";

    /**
     * Created anew on each loadBanner call once both SDK classes are found; loadAd relies on it
     * being set.
     */
    private TTAdNative adNative = null;
    private OnAuBannerAdListener listener;


    @Override
    public void loadBanner(Activity activity, final PlatformData data, OnAuBannerAdListener l) {
        this.listener = l;
        // Both class checks run before any TT SDK type is used, so a build without the SDK gets
        // one failure callback instead of a load.
        if (ClassUtils.isClassNotExists(TT_AD_MANAGER_CLASS)) {
            if (ObjectUtils.checkObjectNotNull(listener)) {
                listener.onBannerFailed(AdErrors.getPlatformNoAd(TT_AD_MANAGER_CLASS));
            }
            return;
        }

        if (ClassUtils.isClassNotExists(TT_AD_NATIVE_CLASS)) {
            if (ObjectUtils.checkObjectNotNull(listener)) {
                listener.onBannerFailed(AdErrors.getPlatformNoAd(TT_AD_NATIVE_CLASS));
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
                .setImageAcceptedSize(640, 100)
                .build();
        adNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                // The listener gets the SDK's message text, not the numeric code; an empty message
                // is still forwarded but is not logged.
                if (!TextUtils.isEmpty(message)) {
                    LogUtils.i(TAG, "BannerNoAD，eCode=" + message);
                }
                if (ObjectUtils.checkObjectNotNull(listener)) {
                    listener.onBannerFailed(message);
                }
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ad) {
                // A null ad or a null banner view ends the callback silently, so the listener then
                // hears neither loaded nor failed.
                if (ad == null) {
                    return;
                }
                final View bannerView = ad.getBannerView();
                if (bannerView == null) {
                    return;
                } else {
                    // 设置轮播的时间间隔
                    ad.setSlideIntervalTime(30 * 1000);
                    if (ObjectUtils.checkObjectNotNull(listener)) {
                        listener.onBannerLoaded(bannerView);
                    }
                    ad.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {

                        @Override
                        public void onAdClicked(View view, int type) {
                            // The click stat is recorded only when a listener is set, alongside
                            // the click callback.
                            if (ObjectUtils.checkObjectNotNull(listener)) {
                                listener.onBannerClicked();
                                AdStatEvents.statAdClickEvent(data, "1");
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            // Shows are not forwarded to the listener; they only add a show stat,
                            // and only while a listener is set.
                            if (ObjectUtils.checkObjectNotNull(listener)) {
                                AdStatEvents.statAdShowEvent(data, "1");
                            }
                        }
                    });

                    //广告关闭监听
                    ad.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int position, String value) {
                            // Choosing any dislike reason counts as closing the banner, while
                            // onCancel below does nothing.
                            if (ObjectUtils.checkObjectNotNull(listener)) {
                                listener.onBannerClosed();
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }

            }
        });
    }
}
