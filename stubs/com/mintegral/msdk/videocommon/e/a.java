// 替身: 代替激励视频 SDK com.mintegral.msdk 的激励视频设置, 只有 AdLoopTimer 调用的成员
package com.mintegral.msdk.videocommon.e;

/**
 * 激励视频设置; 真 SDK 从服务端取得, 这里由 App 或测试设置
 */
public final class a {
    //每个广告位的请求上限, 0 为不限
    private long requestLimit;

    public long e() {
        return requestLimit;
    }

    public void setRequestLimit(long requestLimit) {
        this.requestLimit = requestLimit;
    }
}
