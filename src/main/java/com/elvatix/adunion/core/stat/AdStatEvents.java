/*
 * Writes one info log line for each ad request, show or click, shaped like "show positionId=901
 * tag=1". The three public methods only choose the event word passed to statEvent.
 */
package com.elvatix.adunion.core.stat;

import com.elvatix.adunion.core.data.PlatformData;
import com.elvatix.library.util.LogUtils;

/**
 * 广告统计事件, 每个事件记一行日志
 */
public final class AdStatEvents {
    private static final String TAG = "AdStatEvents";

    private AdStatEvents() {
    }

    public static void statAdRequestEvent(PlatformData data, String tag) {
        statEvent("request", data, tag);
    }

    public static void statAdShowEvent(PlatformData data, String tag) {
        statEvent("show", data, tag);
    }

    public static void statAdClickEvent(PlatformData data, String tag) {
        statEvent("click", data, tag);
    }

    private static void statEvent(String event, PlatformData data, String tag) {
        // A null data throws NullPointerException here. The tests read these lines back by tag and
        // match them as exact strings.
        LogUtils.i(TAG, event + " positionId=" + data.positionId + " tag=" + tag);
    }
}
