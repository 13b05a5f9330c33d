/*
 * Keeps one app-wide AppGlobalConfigBean, fetched from a remote rule endpoint and fetched again on
 * a timer driven by a main-looper Handler. On success fetchConfig replaces the held config with
 * the response, saves it as JSON through SPUtils under "app_global_crash_config", and tells each
 * registered listener whether it differs from the previous one; on error the held config is kept.
 * Both paths then schedule the next fetch after refreshInterval seconds, so one call to
 * fetchConfig starts a repeating loop. getConfig fills the held config lazily from the saved JSON
 * or else from a default-constructed bean, so it never returns null.
 */
package com.obvadex.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obvadex.base.utils.GsonUtils;
import com.obvadex.common.bean.AppGlobalConfigBean;
import com.obvadex.common.http.CommonBody;
import com.obvadex.common.utils.BeanCompareUtils;
import com.obvadex.network.NetworkClient;
import com.obvadex.network.callback.ResultCallback;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;
import com.obvadex.network.request.CustomRequest;
import com.obvadex.utilslibrary.utils.DebugUtils;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.obvadex.utilslibrary.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 各app的全局动态配置管理类
 * </pre>
 */
public final class AppGlobalConfigManager {
    /**
     * Any message delivered here starts a fetch; only what 0 is ever posted or removed.
     */
    private static Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            fetchConfig();
        }
    };

    private AppGlobalConfigBean config;

    /**
     * The instance is created when getInstance first touches this holder class.
     */
    static final class InstanceHolder {
        /**
         * 静态内部类单例
         */
        private static final AppGlobalConfigManager INSTANCE = new AppGlobalConfigManager();
    }

    /**
     * 单例
     *
     * @return 单例对象
     */
    public static AppGlobalConfigManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private AppGlobalConfigManager() {
    }

    public static void fetchConfig() {
        CustomRequest request =
                NetworkClient.request("https://monetization.adconfig.example/rule/v1/calculate/appGlobalCrashConfig-prod"
                        + UrlUtils.getCommonParams()).cacheMode(CacheMode.NO_CACHE)
                        .body(new CommonBody())
                        .build();
        request.execute(new ResultCallback<AppGlobalConfigBean>() {
            @Override
            public final void onSuccess(AppGlobalConfigBean config) {
                // Clears a refresh already queued, so a fetch started outside the timer does not
                // leave two refreshes pending.
                if (refreshHandler != null && refreshHandler.hasMessages(0)) {
                    refreshHandler.removeMessages(0);
                }

                // Used when the response body is null: the held, cached or default interval.
                int intervalSeconds = getInstance().getConfig().refreshInterval; // 未获取到配置则采用内部直接写的默认配置
                if (config != null) {
                    intervalSeconds = config.refreshInterval;

                    AppGlobalConfigManager configManager = getInstance();
                    // Compared before the field is replaced, so listeners receive true when the
                    // new values differ from the old ones.
                    boolean isEquals = BeanCompareUtils.isEqual(
                            configManager.getConfig(), // 原先的配置
                            config, // 最新的配置
                            AppGlobalConfigBean.class);
                    configManager.config = config;
                    SPUtils.put("app_global_crash_config", GsonUtils.getGson().toJson(config));

                    for (AppGlobalConfigDataUpdateListener dataUpdateListener : configManager.dataUpdateListeners) {
                        if (dataUpdateListener != null) {
                            // A throwing listener is logged and skipped, so the rest still run and
                            // the next refresh is still scheduled.
                            try {
                                dataUpdateListener.onConfigUpdated(!isEquals);
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                    }
                }
                if (refreshHandler != null) {
                    // The interval is in seconds; for example, refreshInterval 300 gives a delay
                    // of 300000 ms.
                    refreshHandler.sendEmptyMessageDelayed(0, intervalSeconds * 1000);
                }
            }

            @Override
            public final void onError(ApiException e) {
                DebugUtils.log(e.getCode() + e.getMessage());
                if (refreshHandler != null) {
                    if (refreshHandler.hasMessages(0)) {
                        refreshHandler.removeMessages(0);
                    }
                    // On failure the last known interval is reused, so errors retry at the same
                    // pace as successes.
                    refreshHandler.sendEmptyMessageDelayed(0, getInstance().getConfig().refreshInterval * 1000);
                }
            }
        });
    }

    /**
     * 各app的全局动态配置
     *
     * @return 全局动态配置
     */
    public final AppGlobalConfigBean getConfig() {
        if (config != null) {
            return config;
        }
        try {
            // 1.尝试从缓存中读取
            final String cache = SPUtils.getString("app_global_crash_config", null);
            // A malformed cached string throws inside Gson and is caught, which leaves config null
            // so the default bean applies.
            if (cache != null) { // key存在
                config = GsonUtils.getGson().fromJson(cache, AppGlobalConfigBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 2.尝试从内部直接写的默认配置中赋值
        if (config == null) {
            config = new AppGlobalConfigBean();
        }
        return config;
    }

    public interface AppGlobalConfigDataUpdateListener {
        void onConfigUpdated(boolean changed);
    }

    /**
     * Notified after each successful fetch whose body is not null; null entries are skipped.
     */
    public final List<AppGlobalConfigDataUpdateListener> dataUpdateListeners = new ArrayList<>();
}
