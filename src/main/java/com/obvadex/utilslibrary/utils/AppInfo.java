package com.obvadex.utilslibrary.utils;

/**
 * The signed-in user's data as the sign-in stores it.
 */
public final class AppInfo {

    private AppInfo() {
    }

    public static String getToken() {
        return SPUtils.getString("token", "");
    }
}
