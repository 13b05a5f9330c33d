/*
 * Tells whether the current process is the app's main process by finding this pid among running
 * processes and comparing that process name with the package name.
 */
package com.obvadex.utilslibrary.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

public class Utils {

    /**
     * 获取进程名
     */
    private static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        // Reached when no listed process has this pid.
        return null;
    }

    //获取主进程
    public static boolean getMainProcess(Application application) {
        // A null name from the lookup makes equals return false.
        return application.getPackageName().equals(getCurProcessName(application));
    }
}
