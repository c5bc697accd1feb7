/*
 * Builds the failure message strings that adapters pass to listeners, such as the one for a
 * missing SDK class.
 */
package com.elvatix.adunion.exception;

/**
 * 适配器交给监听的失败信息
 */
public final class AdErrors {
    private AdErrors() {
    }

    /**
     * 平台 SDK 的类不存在时的失败信息
     */
    public static String getPlatformNoAd(String className) {
        return "platform sdk class not found: " + className;
    }
}
