// Stand-in (stubs/) for the ad SDK facade com.dn.sdk, an ad service: its package check helper.
package com.dn.sdk.util;

import android.app.Application;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dn.sdk.AdLoadManager;

public class AppUtils {

    private AppUtils() {
    }

    /** Whether the package is installed, asked of the app given to AdLoadManager.init. */
    public static boolean isAppInstalled(String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return false;
        }
        Application app = AdLoadManager.getInstance().getApp();
        try {
            app.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
