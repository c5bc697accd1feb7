// 替身: 代替广告 SDK com.bytedance.sdk.openadsdk, 只有适配器调用的成员
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
