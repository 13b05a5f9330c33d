/*
 * Wraps the game's server calls. Each method builds a request with caching off and hands its
 * subscription to addDisposable from BaseModel. It then returns a new MutableLiveData at once,
 * which the callback fills later with postValue, callable from a background thread. Three POST
 * calls send a level or box count under the key gold_cron_id: updateUserStage and openBox post
 * only 0 as a completion signal, while doubleGoldCoins posts the reward bean. The synchronized
 * coupon calls differ: queryHasTicket also copies its result into the shared UnityRedPacketManager
 * flags, and drawTicket posts the drawn coupon. A fresh LiveData per call means observers of one
 * request never see another's result.
 */
package com.obvadex.game.repository;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.base.model.BaseModel;
import com.obvadex.base.utils.ToastUtil;
import com.obvadex.game.bean.CouponEnum;
import com.obvadex.game.bean.GameGetCouponBean;
import com.obvadex.game.bean.GameHasCouponBean;
import com.obvadex.game.bean.PassRewardBean;
import com.obvadex.game.manager.UnityRedPacketManager;
import com.obvadex.network.NetworkClient;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.ResultCallback;
import com.obvadex.network.exception.ApiException;
import com.obvadex.utilslibrary.base.AppContext;
import com.obvadex.utilslibrary.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameRepository extends BaseModel {

    /**
     * 更新用户经历的关数
     *
     * @return counter，用于检测该方法是否已调用完毕
     */
    public final MutableLiveData<Integer> updateUserStage(int currentPassCount) {
        // Posts only 0 and only from onCompleteOk, so a value signals that the request finished;
        // the response body is ignored.
        MutableLiveData<Integer> liveData = new MutableLiveData<>();

        JSONObject jsonObject = new JSONObject();
        try {
            // The pass count goes under the key gold_cron_id; if building the JSON fails, the
            // exception is swallowed and an empty object is sent.
            jsonObject.put("gold_cron_id", currentPassCount);
        } catch (Exception ignored) {
        }

        addDisposable(NetworkClient.post("https://game.example/spin/update_user_stage")
                .cacheMode(CacheMode.NO_CACHE).jsonBody(jsonObject.toString()).execute(new ResultCallback<Object>() {

            @Override
            public void onSuccess(Object response) {
            }

            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onCompleteOk() {
                // Keeps the base class's completion handling before posting the completion signal.
                super.onCompleteOk();
                liveData.postValue(0);
            }
        }));
        return liveData;
    }

    /**
     * 服务器奖励加倍，返回当前奖励
     */
    public final MutableLiveData<PassRewardBean> doubleGoldCoins(int currentPassCount) {
        MutableLiveData<PassRewardBean> liveData = new MutableLiveData<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gold_cron_id", currentPassCount);
        } catch (Exception ignored) {
        }

        addDisposable(NetworkClient.post("https://game.example/spin/double_gold_coins")
                .cacheMode(CacheMode.NO_CACHE).jsonBody(jsonObject.toString()).execute(new ResultCallback<PassRewardBean>() {

            @Override
            public void onSuccess(PassRewardBean passRewardBean) {
                // A null bean posts nothing, so observers then never receive a value. An error
                // posts null.
                if (passRewardBean != null) {
                    liveData.postValue(passRewardBean);
                }
            }

            @Override
            public void onError(ApiException e) {
                // Observers must handle null, which here marks a failed request.
                liveData.postValue(null);
            }
        }));
        return liveData;
    }


    /**
     * 开宝箱
     */
    public final MutableLiveData<Integer> openBox(int currentCount) {
        MutableLiveData<Integer> liveData = new MutableLiveData<>();

        JSONObject jsonObject = new JSONObject();
        try {
            // Same body key as the other spin calls, carrying the box count here.
            jsonObject.put("gold_cron_id", currentCount);
        } catch (Exception ignored) {
        }

        addDisposable(NetworkClient.post("https://game.example/spin/open_box")
                .cacheMode(CacheMode.NO_CACHE)
                .jsonBody(jsonObject.toString())
                .execute(new ResultCallback<Object>() {

                    @Override
                    public void onSuccess(Object response) {
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Shows the error message as a toast; the LiveData still gets its value
                        // only through onCompleteOk.
                        if (e != null) {
                            ToastUtil.show(AppContext.getContext(), e.getMessage());
                        }
                    }

                    @Override
                    public void onCompleteOk() {
                        super.onCompleteOk();
                        liveData.postValue(0);
                    }
                }));
        return liveData;
    }

    /**
     * 查询指定类型的券是否存在
     */
    public synchronized MutableLiveData<GameHasCouponBean> queryHasTicket(final int type) {
        MutableLiveData<GameHasCouponBean> liveData = new MutableLiveData<>();
        // With no saved token the request is skipped, and the returned LiveData never receives a
        // value.
        if (TextUtils.isEmpty(SPUtils.getString("token", ""))) {
            return liveData;
        }
        addDisposable(NetworkClient.get("https://award.example/wall/v2/hasTicket")
                .params("type", type)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new ResultCallback<GameHasCouponBean>() {

                    @Override
                    public void onSuccess(GameHasCouponBean bean) {
                        // Only the PASS_LEVEL and TREASURE types update the shared manager's
                        // flags; other types just post the bean.
                        if (type == CouponEnum.PASS_LEVEL.VALUE) {
                            UnityRedPacketManager.InstanceHolder.getInstance().hasPassLevelCoupon = bean.hasTicket;
                        }
                        if (type == CouponEnum.TREASURE.VALUE) {
                            UnityRedPacketManager.InstanceHolder.getInstance().hasTreasureCoupon = bean.hasTicket;
                        }
                        liveData.postValue(bean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed query posts null and leaves the manager's flags as they were.
                        liveData.postValue(null);
                    }

                }));

        return liveData;
    }

    /**
     * 领取优惠卷
     */

    public synchronized MutableLiveData<GameGetCouponBean> drawTicket(final int type) {
        MutableLiveData<GameGetCouponBean> liveData = new MutableLiveData<>();
        // Stays empty if the JSON cannot be built, and that empty string is then sent as the body.
        String jsonStr = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            jsonStr = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        addDisposable(NetworkClient.post("https://award.example/wall/v2/drawTicket")
                .jsonBody(jsonStr)
                .cacheMode(CacheMode.NO_CACHE)
                .build()
                .execute(new ResultCallback<GameGetCouponBean>() {

                    @Override
                    public void onSuccess(GameGetCouponBean response) {
                        liveData.postValue(response);
                    }

                    @Override
                    public void onError(ApiException error) {
                        // Only the TREASURE type shows the error as a toast; on any error nothing
                        // is posted, so observers get no value.
                        if (type == CouponEnum.TREASURE.VALUE) {
                            ToastUtil.show(AppContext.getContext(),
                                    error.getMessage());
                        }
                    }

                    @Override
                    public void onCompleteOk() {
                        super.onCompleteOk();
                    }
                }));

        return liveData;
    }

}
