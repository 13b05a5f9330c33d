/*
 * Exposes the integral module's actions to other modules through method-route keys. Each method
 * hands straight off to its target: coupon drawing to IntegralApi, returning its LiveData; dialogs
 * to their static show methods or the gift helper singleton; and interstitial loading to
 * AdLoadManager. The provider keeps no state of its own, so calls can come in any order after
 * init.
 */
package com.obvadex.integral.provider;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.dn.drouter.annotation.DNMethodRoute;
import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.constant.AdType;
import com.dn.sdk.listener.InterstitialListener;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.integral.IntegralGiftHelper;
import com.obvadex.integral.api.IntegralApi;
import com.obvadex.integral.bean.GetCouponBean;
import com.obvadex.integral.utils.IntegralLogger;
import com.obvadex.integral.widget.IntegralMarqueeDrawDialog;
import com.obvadex.integral.widget.IntegralRewardGoldDialog;
import com.obvadex.utilslibrary.base.AppContext;

/**
 * What other modules reach of the integral module, by method-route key; bound at start, when it
 * also loads the wall's data.
 */
@Route(path = "/integerProvider/integral")
public class IntegralProvider implements IProvider {

    /**
     * ARouter calls init once, when it first creates this provider.
     */
    @Override
    public void init(Context context) {
        IntegralGiftHelper.prepareIntegralData();
    }

    /**
     * Draws a coupon of this step for this app on the server; the LiveData gets the answer (null on
     * error).
     */
    @DNMethodRoute("com.obvadex.integral.provider.IntegralProvider.getCoupon")
    public MutableLiveData<GetCouponBean> getCoupon(int step) {
        // Uses the running app's package name as the app, and returns the LiveData at once; the
        // answer arrives later.
        return IntegralApi.drawCoupon(AppContext.getContext().getPackageName(), step);
    }

    @DNMethodRoute("com.obvadex.integral.provider.IntegralProvider.showGoldRewardDialog")
    public void showGoldRewardDialog(FragmentActivity activity, int amount) {
        // Opens the gold reward dialog on the given activity, showing the given amount.
        IntegralRewardGoldDialog.show(activity, amount);
    }

    @DNMethodRoute("com.obvadex.integral.provider.IntegralProvider.backHomeShowInterstitial")
    public void backHomeShowInterstitial(FragmentActivity activity) {
        // Builds a request for that interstitial ad id and marks it as the interstitial type,
        // which loadInterstitial expects.
        RequestInfo info = new RequestInfo("YOUR_INTERSTITIAL_AD_ID");
        info.adType = AdType.INTERSTITIAL;
        // Only errors are acted on; the show, close and click callbacks below are left empty.
        AdLoadManager.getInstance().loadInterstitial(activity, info, new InterstitialListener() {
            @Override
            public void onError(String message) {
                // Logs the failure under the integralLog tag; nothing else is done.
                IntegralLogger.log("integralLog", "interstitial error " + message);
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void OnClick() {
            }
        });
    }

    @DNMethodRoute("com.obvadex.integral.provider.IntegralProvider.showIntegralDialog")
    public void showIntegralDialog(FragmentActivity activity, AbstractFragmentDialog.CancelListener cancelListener,
                                   boolean showAll) {
        // Goes through the gift helper's singleton. showAll and the cancel listener pass through
        // unchanged.
        IntegralGiftHelper.SingletonHolder.getInstance().showGiftDialog(activity, cancelListener, showAll);
    }

    /**
     * This route key is the dialog's class name, not the provider-method form of the other keys,
     * so callers must use this exact string.
     */
    @DNMethodRoute("com.obvadex.integral.widget.IntegralMarqueeDrawDialog")
    public void showMarqueeDrawDialog(FragmentActivity activity, AbstractFragmentDialog.CancelListener cancelListener) {
        IntegralMarqueeDrawDialog.show(activity, cancelListener);
    }
}
