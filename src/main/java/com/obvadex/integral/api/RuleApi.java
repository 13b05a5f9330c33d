/*
 * Builds the ad-control rule URL from the fixed calculate endpoint and rule key, followed by the
 * common query parameters and, when it is saved, the "user_tag" preference.
 */
package com.obvadex.integral.api;

import com.obvadex.utilslibrary.utils.UrlUtils;
import com.obvadex.utilslibrary.utils.SPUtils;

public final class RuleApi {


    public static String getCalculateUrl() {
        final String baseParams = UrlUtils.getCommonParams();
        final String tagParams = SPUtils.getString("user_tag", null);

        final String rawParams;
        // rawParams is appended straight after the rule key with no separator. For example, common
        // params "?a=1" and tag "t=x" give ".../zfxhz-adControl-prod?a=1&t=x".
        if (tagParams != null) {
            rawParams = baseParams + "&" + tagParams;
        } else {
            rawParams = baseParams;
        }

        return "https://monetization.service.example/rule/v1/calculate" + "/" + "zfxhz-adControl-prod" + rawParams;
    }
}
