/*
 * Builds one query string from this package's version info, the manifest channel, and the user and
 * device ids held in SPUtils, URL-encoding each text value.
 */
package com.obvadex.utilslibrary.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.obvadex.utilslibrary.base.AppContext;

/**
 * Query parameters that every rule request carries.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * "?packageName=..&versionCode=..&versionName=..&channel=..&userId=..&deviceId=..", ready to be
     * appended to a URL that has no query yet.
     */
    public static String getCommonParams() {
        Context context = AppContext.getContext();
        int versionCode = 0;
        String versionName = "";
        // If the package lookup fails, versionCode stays 0 and versionName stays "".
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Uri.encode escapes characters such as & and =, so a value cannot split or add
        // parameters; versionCode is an int and needs no encoding. Unset "userId" or
        // "share_util_oaid" keys give empty values, as in "&userId=".
        return "?packageName=" + Uri.encode(context.getPackageName())
                + "&versionCode=" + versionCode
                + "&versionName=" + Uri.encode(versionName)
                + "&channel=" + Uri.encode(ChannelUtils.getChannel())
                + "&userId=" + Uri.encode(SPUtils.getString("userId", ""))
                + "&deviceId=" + Uri.encode(SPUtils.getString("share_util_oaid", ""));
    }
}
