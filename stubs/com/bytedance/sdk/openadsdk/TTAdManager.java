// 替身: 代替广告 SDK com.bytedance.sdk.openadsdk, 只有适配器调用的成员
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
