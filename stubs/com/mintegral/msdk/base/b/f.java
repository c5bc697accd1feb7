// 替身: 代替激励视频 SDK com.mintegral.msdk 的请求频次控制, 只有 AdLoopTimer 调用的成员
package com.mintegral.msdk.base.b;

import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * 按广告位计数请求次数, 计数存在 SDK 存储里
 */
public final class f {
    private static final String PREFIX = "request_count_";

    private final SharedPreferences preferences;

    private f(i storage) {
        preferences = storage.preferences;
    }

    public static f a(i storage) {
        return new f(storage);
    }

    /**
     * @return -1 广告位永远无法加载(为空或不是数字ID); 0 请求次数已达上限(上限大于 0 时); 1 计一次请求, 可以加载
     */
    public int a(String placementId, long limit) {
        if (TextUtils.isEmpty(placementId) || !TextUtils.isDigitsOnly(placementId)) {
            return -1;
        }
        int count = preferences.getInt(PREFIX + placementId, 0);
        if (limit > 0 && count >= limit) {
            return 0;
        }
        preferences.edit().putInt(PREFIX + placementId, count + 1).apply();
        return 1;
    }
}
