package com.obvadex.utilslibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvadex.utilslibrary.base.AppContext;

/**
 * The app's one key-value store ("share_data" preferences): the token, user id, device id, user
 * tag, cached config and the ranking award flags all live here.
 */
public final class SPUtils {

    private static final String FILE_NAME = "share_data";

    private SPUtils() {
    }

    private static SharedPreferences sp() {
        return AppContext.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public static long getLong(String key) {
        return sp().getLong(key, 0L);
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }
}
