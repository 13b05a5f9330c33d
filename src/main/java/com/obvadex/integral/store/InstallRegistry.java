/*
 * Keeps the install listener of each wall app by package name and calls it when Android reports
 * that package as added. The single instance is built on first use of Holder, and its constructor
 * registers one receiver on the application context, so a listener put into the map later is still
 * reached by later broadcasts.
 */
package com.obvadex.integral.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.obvadex.integral.listener.InstallListener;
import com.obvadex.utilslibrary.base.AppContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The install listeners of the wall's apps, by package. Android's "package added" broadcast tells
 * the listener of that package that its app is installed.
 */
public final class InstallRegistry {

    public final Map<String, InstallListener> listeners = new ConcurrentHashMap<>();

    private InstallRegistry() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        AppContext.getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The package name is the scheme-specific part of the intent's package: URI; a
                // package without a listener is ignored.
                InstallListener listener = listeners.get(intent.getData().getSchemeSpecificPart());
                if (listener != null) {
                    listener.onInstalled();
                }
            }
        }, filter);
    }

    public static final class Holder {
        private static final InstallRegistry INSTANCE = new InstallRegistry();

        public static InstallRegistry getInstance() {
            return INSTANCE;
        }
    }
}
