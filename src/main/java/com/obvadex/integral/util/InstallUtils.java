/*
 * Static helpers that ask the package manager whether a package is installed, and start an app
 * either by its launcher activity or by a VIEW intent for a deep link. Both launch paths go
 * through start, which adds the new-task flag because the application context is not an activity,
 * and logs instead of throwing when no activity handles the intent.
 */
package com.obvadex.integral.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.obvadex.integral.utils.IntegralLogger;
import com.obvadex.utilslibrary.base.AppContext;

/**
 * Asks Android whether a wall app is installed, and opens it.
 */
public final class InstallUtils {

    private InstallUtils() {
    }

    public static boolean isInstalled(String pkg) {
        try {
            // Only whether the lookup succeeds matters; a missing package throws
            // NameNotFoundException, which becomes false.
            AppContext.getContext().getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openDeepLink(String deepLink) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)));
    }

    /**
     * Starts the app's launcher activity; nothing happens when it has none.
     */
    public static void openApp(String pkg) {
        Context context = AppContext.getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent != null) {
            start(intent);
        }
    }

    private static void start(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AppContext.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            IntegralLogger.log("integralLog", "cannot open " + intent);
        }
    }
}
