package com.obvadex.coupon.viewmodel;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obvadex.base.model.BaseModel;
import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.coupon.bean.CouponCenterBean;
import com.obvadex.coupon.bean.CouponGetBean;
import com.obvadex.integral.IntegralGiftHelper;
import com.obvadex.network.NetworkClient;
import com.obvadex.network.callback.ResultCallback;
import com.obvadex.network.exception.ApiException;

/**
 * The coupon center: its page data, the coupon claimed after a reward video, and the reward wall
 * opened from the integral area.
 */
public class CouponViewModel extends BaseLiveDataViewModel<BaseModel> {

    private static final String HOST = "https://award.xg.service.example/wall/v2/ticket/";

    /** Gets a value when the reward wall opened by goIntegralDialog closes. */
    public final MutableLiveData<Integer> dialogCloseLiveData = new MutableLiveData<>();

    @Override
    public BaseModel createModel() {
        return new BaseModel();
    }

    /**
     * A click on view opens the reward wall with all its apps.
     */
    public void goIntegralDialog(View view) {
        view.setOnClickListener(v -> IntegralGiftHelper.SingletonHolder.getInstance().showGiftDialog(
                (FragmentActivity) v.getContext(), () -> dialogCloseLiveData.setValue(1), true));
    }

    /**
     * The page data, or null when the request fails.
     */
    public LiveData<CouponCenterBean> getCouponCenterData() {
        MutableLiveData<CouponCenterBean> result = new MutableLiveData<>();
        mModel.addDisposable(NetworkClient.get(HOST + "center").execute(new ResultCallback<CouponCenterBean>() {
            @Override
            public void onSuccess(CouponCenterBean bean) {
                result.setValue(bean);
            }

            @Override
            public void onError(ApiException e) {
                result.setValue(null);
            }
        }));
        return result;
    }

    /**
     * Claims the coupon of a watched video: the answer, or null when the claim is refused or fails.
     */
    public LiveData<CouponGetBean> getCouponReward() {
        MutableLiveData<CouponGetBean> result = new MutableLiveData<>();
        mModel.addDisposable(NetworkClient.post(HOST + "video").execute(new ResultCallback<CouponGetBean>() {
            @Override
            public void onSuccess(CouponGetBean bean) {
                result.setValue(bean);
            }

            @Override
            public void onError(ApiException e) {
                result.setValue(null);
            }
        }));
        return result;
    }
}
