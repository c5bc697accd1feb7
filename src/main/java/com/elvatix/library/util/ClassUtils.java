/*
 * Checks by name whether a class loads; any Throwable, including linkage errors, counts as absent.
 */
package com.elvatix.library.util;

public final class ClassUtils {
    private ClassUtils() {
    }

    /**
     * 类无法加载时返回 true
     */
    public static boolean isClassNotExists(String className) {
        try {
            Class.forName(className);
            return false;
        } catch (Throwable e) {
            return true;
        }
    }
}
