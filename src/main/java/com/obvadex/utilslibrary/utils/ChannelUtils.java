package com.obvadex.utilslibrary.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.obvadex.utilslibrary.base.AppContext;

/**
 * Values that the manifest gives per channel.
 */
public final class ChannelUtils {

    private ChannelUtils() {
    }

    /**
     * The Bugly app id from the manifest's meta-data BUGLY_APPID, or "" when it is missing.
     */
    public static String getBuglyAppId() {
        return getMetaData("BUGLY_APPID");
    }

    /**
     * The channel from the manifest's meta-data CHANNEL, or "" when it is missing.
     */
    public static String getChannel() {
        return getMetaData("CHANNEL");
    }

    private static String getMetaData(String key) {
        try {
            ApplicationInfo info = AppContext.getContext().getPackageManager().getApplicationInfo(
                    AppContext.getContext().getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
