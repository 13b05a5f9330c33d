package com.obvadex.integral.store;

import android.util.Base64;

import com.dn.sdk.bean.RequestInfo;
import com.obvadex.integral.bean.AdControlBean;
import com.obvadex.integral.bean.IntegralBean;
import com.obvadex.integral.bean.MarqueeDrawBean;
import com.obvadex.utilslibrary.analysis.AnalysisUtils;
import com.obvadex.utilslibrary.base.ContextProvider;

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
     * Starts true, so a coupon counts as available until loadHasCoupon answers or fails.
     */
    public boolean hasCoupon = true;

    public boolean pending = false;

    public final HashMap<String, IntegralBean.DataBean> parsedBeans = new HashMap<>();

    private IntegralStore() {

    }

    /**
     * Invalid Base64 throws out of this method. Input that parses to nothing leaves the map as it
     * is, and a repeated adKey replaces its entry.
     */
    public synchronized void cacheEncodedBean(String adKey, String encoded) {
        String json = new String(Base64.decode(encoded, Base64.DEFAULT));
        IntegralBean.DataBean dataBean = AdParser.parseBean(json);
        if (dataBean != null) {
            parsedBeans.put(adKey, dataBean);
        }
    }

    /**
     * A null bean is ignored.
     */
    public static void reportActivate(IntegralBean.DataBean bean) {
        if (bean != null) {
            AnalysisUtils.onEvent(ContextProvider.getContext(), "appActivate", "", "",
                    "", "", bean.pkg, bean.name);
        }
    }

    /**
     * INSTANCE is built once, when Holder is first loaded.
     */
    public static final class Holder {
        private static final IntegralStore INSTANCE = new IntegralStore();

        public static IntegralStore getInstance() {
            return INSTANCE;
        }
    }
}
