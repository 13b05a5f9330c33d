/*
 * Keeps the loaded reward-wall state in public mutable fields on a single instance that is reached
 * through Holder.getInstance(). IntegralApi callbacks and DownloadInstaller write these fields,
 * and other code reads them directly without synchronization.
 */
package com.obvadex.integral.store;

import com.dn.sdk.bean.RequestInfo;
import com.obvadex.integral.bean.AdControlBean;
import com.obvadex.integral.bean.IntegralBean;
import com.obvadex.integral.bean.MarqueeDrawBean;
import com.obvadex.utilslibrary.analysis.AnalysisUtils;
import com.obvadex.utilslibrary.base.AppContext;

import java.util.HashMap;
import java.util.List;

/**
 * 将加载到的积分相关数据统一存储在此处
 */
public final class IntegralStore {

    public RequestInfo requestInfo;

    public MarqueeDrawBean marqueeDraw;

    public AdControlBean adControl;

    public List<IntegralBean.DataBean> appList;

    public IntegralBean.DataBean featuredApp;

    /**
     * Starts as true, so a coupon counts as available until loadHasCoupon gets an answer or fails.
     */
    public boolean hasCoupon = true;

    public boolean pending = false;

    public final HashMap<String, IntegralBean.DataBean> parsedBeans = new HashMap<>();

    private IntegralStore() {

    }

    /**
     * Static, though DownloadInstaller calls it through the instance. It logs an "appActivate"
     * analytics event carrying the bean's package and name, and does nothing for null.
     */
    public static void reportActivate(IntegralBean.DataBean bean) {
        if (bean != null) {
            AnalysisUtils.onEvent(AppContext.getContext(), "appActivate", "", "",
                    "", "", bean.pkg, bean.name);
        }
    }

    /**
     * INSTANCE is created once, during Holder's class initialization, which happens the first time
     * getInstance is called.
     */
    public static final class Holder {
        private static final IntegralStore INSTANCE = new IntegralStore();

        public static IntegralStore getInstance() {
            return INSTANCE;
        }
    }
}
