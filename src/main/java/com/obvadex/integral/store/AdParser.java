/*
 * Turns a raw ad JSON string into an IntegralBean.DataBean by trying known layouts in order. It
 * tries two CSJ shapes first, which give type 1, and then the GDT shape, which gives type 2. Each
 * attempt deserializes the whole text with JsonUtils and yields null when required app fields are
 * missing. Parse errors are caught inside, so callers receive null for text that is malformed or
 * matches no layout.
 */
package com.obvadex.integral.store;

import android.text.TextUtils;
import android.util.Log;

import com.obvadex.base.utils.JsonUtils;
import com.obvadex.integral.bean.CSJBean;
import com.obvadex.integral.bean.CSJInterstitialBean;
import com.obvadex.integral.bean.GDTBean;
import com.obvadex.integral.bean.IntegralBean;
import com.obvadex.integral.utils.IntegralLogger;

import org.json.JSONException;
import org.json.JSONObject;

final class AdParser {

    /**
     * Text that is not valid JSON is caught here and yields null. The GDT layout is tried only
     * when no CSJ layout produced a bean.
     */
    public static IntegralBean.DataBean parseBean(String rawJson) {
        try {
            JSONObject object = new JSONObject(rawJson);
            IntegralBean.DataBean bean = parseCsjBean(object);
            return bean != null ? bean : parseGdtBean(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The native layout needs adInfo.metaData.app; its icon and deep link are optional and stay
     * null when absent. If that layout fails or throws, the interstitial layout with creative.app
     * is tried, and it never sets a deep link.
     */
    private static IntegralBean.DataBean parseCsjBean(JSONObject rawJson) {
        try {
            CSJBean csjBean = JsonUtils.fromJson(rawJson.toString(), CSJBean.class);
            if (csjBean != null && csjBean.adInfo != null && csjBean.adInfo.metaData != null) {
                if (csjBean.adInfo.metaData.app != null) {
                    String logo = null;
                    if (csjBean.adInfo.metaData.icon != null) {
                        logo = csjBean.adInfo.metaData.icon.url;
                    }

                    String openUrl = null;
                    if (csjBean.adInfo.metaData.deep_link != null) {
                        openUrl = csjBean.adInfo.metaData.deep_link.deeplink_url;
                    }

                    return new IntegralBean.DataBean(1, csjBean.adInfo.metaData.title, csjBean.adInfo.metaData.description,
                            csjBean.adInfo.metaData.app.package_name, csjBean.adInfo.metaData.app.app_name, logo,
                            csjBean.adInfo.metaData.app.download_url, openUrl);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            CSJInterstitialBean csjInterstitialBean = JsonUtils.fromJson(rawJson.toString(), CSJInterstitialBean.class);
            if (csjInterstitialBean != null && csjInterstitialBean.creative != null && csjInterstitialBean.creative.app != null) {
                return new IntegralBean.DataBean(1, csjInterstitialBean.creative.title, csjInterstitialBean.creative.description,
                        csjInterstitialBean.creative.app.package_name, csjInterstitialBean.creative.app.app_name, csjInterstitialBean.creative.icon,
                        csjInterstitialBean.creative.app.download_url, null);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Needs ext, a package name in either package field, and a non-empty pkgurl, otherwise it
     * returns null. The logo falls back from ext.applogo to corporateLogo when applogo is empty.
     */
    private static IntegralBean.DataBean parseGdtBean(JSONObject rawJson) {
        try {
            GDTBean gdtBean = JsonUtils.fromJson(rawJson.toString(), GDTBean.class);
            if (gdtBean != null && gdtBean.ext != null) {
                String imgUrl = gdtBean.ext.applogo;
                if (TextUtils.isEmpty(imgUrl)) {
                    imgUrl = gdtBean.corporateLogo;
                }
                // Either package field passes this check; pkg_name is used when packagename is empty.
                if (!TextUtils.isEmpty(gdtBean.ext.packagename) || !TextUtils.isEmpty(gdtBean.ext.pkg_name)) {
                    if (!TextUtils.isEmpty(gdtBean.ext.pkgurl)) {
                        return new IntegralBean.DataBean(2, gdtBean.txt, gdtBean.desc,
                                TextUtils.isEmpty(gdtBean.ext.packagename) ? gdtBean.ext.pkg_name : gdtBean.ext.packagename,
                                gdtBean.ext.appname, imgUrl, gdtBean.ext.pkgurl, null);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are logged only when the "integralLog" tag is loggable at ERROR level; in
            // every failure case the method returns null.
            if (Log.isLoggable("integralLog", Log.ERROR)) {
                String header = IntegralLogger.getLogHeader();
                Log.e("integralLog", "----------------------------------");
                Log.e("integralLog", header + IntegralLogger.getStackTraceString(e));
                Log.e("integralLog", "----------------------------------");
            }
        }
        return null;
    }
}
