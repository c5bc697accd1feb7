// 替身: 代替激励视频 SDK com.mintegral.msdk 的加载回调, 只有 AdLoopTimer 调用的成员
package com.mintegral.msdk.reward.a;

public interface b {
    void a();

    //加载成功
    void b();

    //加载失败
    void a(String message);
}
