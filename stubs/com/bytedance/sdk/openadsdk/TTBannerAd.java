// 替身: 代替广告 SDK com.bytedance.sdk.openadsdk, 只有适配器调用的成员
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Banner 视图显示广告位ID, 旁边一个不感兴趣标记
 */
public class TTBannerAd {
    static final String DISLIKE_REASON = "不感兴趣";
    // 替身的广告没有落地页或下载, 交互类型为 0
    private static final int INTERACTION_TYPE = 0;

    private final LinearLayout bannerView;
    private final TextView dislikeView;

    TTBannerAd(Context context, AdSlot adSlot) {
        bannerView = new LinearLayout(context);
        bannerView.setMinimumWidth(adSlot.width);
        bannerView.setMinimumHeight(adSlot.height);
        TextView codeView = new TextView(context);
        codeView.setText(adSlot.codeId);
        bannerView.addView(codeView);
        dislikeView = new TextView(context);
        dislikeView.setText("×");
        bannerView.addView(dislikeView);
    }

    public View getBannerView() {
        return bannerView;
    }

    /**
     * 替身每次只有一条广告, 没有可轮播的
     */
    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setBannerInteractionListener(final AdInteractionListener listener) {
        bannerView.setOnClickListener(v -> listener.onAdClicked(v, INTERACTION_TYPE));
        // 视图已在窗口上时立即算作展示, 否则等它挂上窗口
        if (bannerView.isAttachedToWindow()) {
            listener.onAdShow(bannerView, INTERACTION_TYPE);
        }
        bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow(v, INTERACTION_TYPE);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setShowDislikeIcon(final TTAdDislike.DislikeInteractionCallback callback) {
        // A click selects reason 0 at once; the real SDK first opens a dialog where the user picks
        // a reason.
        dislikeView.setOnClickListener(v -> callback.onSelected(0, DISLIKE_REASON));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }
}
