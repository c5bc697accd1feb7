// 替身: 代替激励视频 SDK com.mintegral.msdk 的存储, 只有 AdLoopTimer 调用的成员
package com.mintegral.msdk.base.b;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 的持久存储, 存在 SharedPreferences 里
 */
public final class i {
    final SharedPreferences preferences;

    private i(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static i a(Context context) {
        return new i(context.getSharedPreferences("mintegral_sdk", Context.MODE_PRIVATE));
    }
}
