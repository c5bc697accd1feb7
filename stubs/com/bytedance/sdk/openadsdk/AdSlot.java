// 替身: 代替广告 SDK com.bytedance.sdk.openadsdk, 只有适配器调用的成员
package com.bytedance.sdk.openadsdk;

/**
 * 一次广告请求: 广告位ID与素材尺寸
 */
public class AdSlot {
    final String codeId;
    final int width;
    final int height;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        width = builder.width;
        height = builder.height;
    }

    public static class Builder {
        private String codeId;
        private int width;
        private int height;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /**
         * 替身不打开任何链接, 这一项不起作用
         */
        public Builder setSupportDeepLink(boolean support) {
            // The flag is dropped here; the real builder keeps it in the AdSlot it builds.
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
