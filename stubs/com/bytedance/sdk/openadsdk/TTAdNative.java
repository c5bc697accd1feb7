// 替身: 代替广告 SDK com.bytedance.sdk.openadsdk, 只有适配器调用的成员
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

/**
 * 按广告位ID造出广告; 广告位ID为空时回调 onError
 */
public class TTAdNative {
    static final int ERROR_EMPTY_CODE_ID = 40004;
    static final String MESSAGE_EMPTY_CODE_ID = "code id is empty";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Both loads call back before returning, while the real SDK calls back later, once its network
     * request ends.
     */
    public void loadBannerAd(AdSlot adSlot, BannerAdListener listener) {
        if (TextUtils.isEmpty(adSlot.codeId)) {
            listener.onError(ERROR_EMPTY_CODE_ID, MESSAGE_EMPTY_CODE_ID);
        } else {
            listener.onBannerAdLoad(new TTBannerAd(context, adSlot));
        }
    }

    public void loadInteractionAd(AdSlot adSlot, InteractionAdListener listener) {
        if (TextUtils.isEmpty(adSlot.codeId)) {
            listener.onError(ERROR_EMPTY_CODE_ID, MESSAGE_EMPTY_CODE_ID);
        } else {
            listener.onInteractionAdLoad(new TTInteractionAd(adSlot.codeId));
        }
    }

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }
}
