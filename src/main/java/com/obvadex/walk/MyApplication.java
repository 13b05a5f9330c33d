/*
 * Installs MultiDex while the base context is attached, then in onCreate runs shared
 * initialization in every process, and routing, ad, crash-report and web setup only in the main
 * process. attachBaseContext runs before onCreate, so the extra dex files are loaded before any
 * initializer touches their classes.
 */
package com.obvadex.walk;

import android.content.Context;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dn.drouter.ARouteHelper;
import com.dn.sdk.AdLoadManager;
import com.obvadex.base.base.BaseApplication;
import com.obvadex.base.init.BaseInitializer;
import com.obvadex.common.init.CommonInitializer;
import com.obvadex.utilslibrary.utils.ChannelUtils;
import com.obvadex.utilslibrary.utils.DebugUtils;
import com.obvadex.utilslibrary.utils.Utils;
import com.obvadex.web.base.WebConfig;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MyApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        // These two calls sit outside the main-process check, so they run in every process the app
        // starts.
        CommonInitializer.INSTANCE.initialize();

        CommonInitializer.initApplication(this);
        if (Utils.getMainProcess(this)) {
            // Log and debug mode are switched on before ARouter.init, since ARouter reads these
            // settings during init.
            if (DebugUtils.isDebug) {
                ARouter.openLog();
                ARouter.openDebug();
            }
            ARouter.init(this);
            CommonInitializer.INSTANCE.initialize();
            CommonInitializer.initApplication(this);
            BaseInitializer.getInstance().init(this);
            AdLoadManager.getInstance().init(this, false);

            CrashReport.initCrashReport(getApplicationContext(), ChannelUtils.getBuglyAppId(), false);
            WebConfig.init(this);
            // Suppress the hidden API warning on Android P and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Reflection sets the current ActivityThread's mHiddenApiWarningShown flag to
                // true; any failure is only printed and startup goes on.
                try {
                    Class<?> clazz = Class.forName("android.app.ActivityThread");
                    Method currentActivityThreadMeth = clazz.getDeclaredMethod("currentActivityThread");
                    currentActivityThreadMeth.setAccessible(true);
                    Object currentActivityThread = currentActivityThreadMeth.invoke(null);
                    Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
                    mHiddenApiWarningShown.setAccessible(true);
                    mHiddenApiWarningShown.setBoolean(currentActivityThread, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            CrashReport.initCrashReport(getApplicationContext(), ChannelUtils.getBuglyAppId(), false);
            // Binding happens after ARouter.init has run above.
            ARouteHelper.bindRouteProvider("/integerProvider/integral");
            ARouteHelper.bindRouteProvider("/rankProvider/rank");
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called after super so the base context exists when MultiDex reads the app's files.
        MultiDex.install(this);
    }
}
