// 替身: 代替激励视频 SDK com.mintegral.msdk 的日志工具, 只有 AdLoopTimer 调用的成员
package com.mintegral.msdk.base.utils;

import android.util.Log;

public final class g {
    private g() {
    }

    public static void c(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
