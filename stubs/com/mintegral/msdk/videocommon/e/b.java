// 替身: 代替激励视频 SDK com.mintegral.msdk 的设置管理, 只有 AdLoopTimer 调用的成员
package com.mintegral.msdk.videocommon.e;

public final class b {
    private static a settings;

    private b() {
    }

    /**
     * 只初始化一次激励视频设置
     */
    public static synchronized void a() {
        if (settings == null) {
            settings = new a();
        }
    }

    public static synchronized a b() {
        return settings;
    }
}
