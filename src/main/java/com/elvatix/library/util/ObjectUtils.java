/*
 * Null-check helper that is true exactly when its argument is not null.
 */
package com.elvatix.library.util;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean checkObjectNotNull(Object object) {
        return object != null;
    }
}
