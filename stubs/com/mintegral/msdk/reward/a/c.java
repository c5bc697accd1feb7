// 替身: 代替激励视频 SDK com.mintegral.msdk 的激励视频加载, 只有 AdLoopTimer 调用的成员
package com.mintegral.msdk.reward.a;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

/**
 * 为一个广告位加载一条激励视频: 数字ID加载成功, 其他失败
 */
public final class c {
    static final String TAG = "RewardVideo";

    private final String placementId;
    private boolean normal;
    private b listener;

    public c(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void a(boolean normal) {
        this.normal = normal;
    }

    public void a(b listener) {
        this.listener = listener;
    }

    public void f() {
        Log.i(TAG, "load placementId=" + placementId + " normal=" + normal);
        if (listener == null) {
            return;
        }
        // Outcome depends only on the ID being digits; the real SDK fetches ads from a server.
        if (!TextUtils.isEmpty(placementId) && TextUtils.isDigitsOnly(placementId)) {
            listener.b();
        } else {
            listener.a("no ad for placement " + placementId);
        }
    }
}
