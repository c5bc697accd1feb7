// 替身: 代替激励视频 SDK com.mintegral.msdk 的 SDK 控制器, 只有 AdLoopTimer 调用的成员
package com.mintegral.msdk.base.controller;

import android.content.Context;

/**
 * 保存 App 初始化 SDK 时给的 Context
 */
public final class a {
    private static final a INSTANCE = new a();

    private Context context;

    private a() {
    }

    public static a d() {
        return INSTANCE;
    }

    /**
     * App 初始化 SDK 时调用
     */
    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context h() {
        return context;
    }
}
