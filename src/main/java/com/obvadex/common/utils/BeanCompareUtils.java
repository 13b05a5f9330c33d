package com.obvadex.common.utils;

import com.obvadex.base.utils.GsonUtils;

/**
 * Compares two beans of one class by their JSON form.
 */
public final class BeanCompareUtils {

    private BeanCompareUtils() {
    }

    public static boolean isEqual(Object oldBean, Object newBean, Class<?> cls) {
        return GsonUtils.getGson().toJsonTree(oldBean, cls).equals(GsonUtils.getGson().toJsonTree(newBean, cls));
    }
}
