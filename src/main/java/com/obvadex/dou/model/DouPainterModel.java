/*
 * Wraps the award and game HTTP endpoints used by the painter screen: each method builds an
 * uncached GET or POST, starts it asynchronously and returns a fresh MutableLiveData that the
 * callback fills later. Callers must observe the returned object, because the value arrives after
 * the method has already returned. Every method except getRewardCoupon returns an empty LiveData
 * without sending anything when AppInfo has no token. The ticket check also copies its result into
 * the DataSupply singleton. The level, box and pass-reward POSTs report only completion, by
 * posting 0.
 */
package com.obvadex.dou.model;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.base.model.BaseModel;
import com.obvadex.dou.bean.DouGetCouponBean;
import com.obvadex.dou.bean.DouHasCouponBean;
import com.obvadex.dou.bean.LevelBean;
import com.obvadex.dou.bean.UserAccountBean;
import com.obvadex.dou.manager.DataSupply;
import com.obvadex.network.NetworkClient;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.ResultCallback;
import com.obvadex.network.exception.ApiException;
import com.obvadex.network.request.GetRequest;
import com.obvadex.network.request.PostRequest;
import com.obvadex.utilslibrary.utils.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class DouPainterModel extends BaseModel {


    public MutableLiveData<UserAccountBean> getUserAccount() {
        MutableLiveData<UserAccountBean> liveData = new MutableLiveData<>();
        // With no token, no request is made and the returned LiveData never receives a value, so
        // observers are simply never called.
        if (TextUtils.isEmpty(AppInfo.getToken())) {
            return liveData;
        }
        String url = "https://award-api.example/wall/v2/getUserAttach";
        GetRequest getRequest = NetworkClient.get(url);
        getRequest.cacheMode(CacheMode.NO_CACHE);
        // Errors are swallowed here, so on failure the LiveData stays empty rather than receiving
        // null.
        getRequest.execute(new ResultCallback<UserAccountBean>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(UserAccountBean userAccountBean) {
                // postValue is used because the callback thread is not guaranteed to be the main
                // thread; the value is delivered on the main thread.
                liveData.postValue(userAccountBean);
            }
        });

        return liveData;
    }


    /**
     * Works the same way as getUserAccount, but against the stage endpoint, and it returns the
     * parsed LevelBean.
     */
    public MutableLiveData<LevelBean> getLevelData() {
        MutableLiveData<LevelBean> liveData = new MutableLiveData<>();
        if (TextUtils.isEmpty(AppInfo.getToken())) {
            return liveData;
        }
        String url = "https://game-api.example/spin/get_stage";
        GetRequest getRequest = NetworkClient.get(url);
        getRequest.cacheMode(CacheMode.NO_CACHE);
        getRequest.execute(new ResultCallback<LevelBean>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(LevelBean levelBean) {
                liveData.postValue(levelBean);
            }
        });

        return liveData;
    }

    /**
     * Sends the given id as the JSON body {"gold_cron_id": id}; the returned LiveData carries no
     * server data.
     */
    public MutableLiveData<Integer> updateLevel(int goldCronId) {
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        if (TextUtils.isEmpty(AppInfo.getToken())) {
            return liveData;
        }
        String url = "https://game-api.example/spin/update_user_stage";
        PostRequest postRequest = NetworkClient.post(url);
        postRequest.cacheMode(CacheMode.NO_CACHE);
        JSONObject object = new JSONObject();
        try {
            object.put("gold_cron_id", goldCronId);
        } catch (Exception e) {
        }
        postRequest.jsonBody(object.toString());
        // The response body is ignored, and only onCompleteOk posts anything.
        postRequest.execute(new ResultCallback<Object>() {
            @Override
            public void onCompleteOk() {
                super.onCompleteOk();
                // 0 is just a completion signal; an error leaves the LiveData empty, so observers
                // cannot tell a failure from a request still in flight.
                liveData.postValue(0);
            }

            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(Object o) {
            }
        });

        return liveData;
    }


    public MutableLiveData<Integer> getPassReward(int goldCronId) {
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        if (TextUtils.isEmpty(AppInfo.getToken())) {
            return liveData;
        }
        String url = "https://game-api.example/spin/double_gold_coins";
        PostRequest postRequest = NetworkClient.post(url);
        postRequest.cacheMode(CacheMode.NO_CACHE);
        // Unlike the other requests in this class, this one has its toast turned off.
        postRequest.isShowToast(false);
        JSONObject object = new JSONObject();
        try {
            object.put("gold_cron_id", goldCronId);
        } catch (Exception e) {
        }
        postRequest.jsonBody(object.toString());
        postRequest.execute(new ResultCallback<Object>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onCompleteOk() {
                super.onCompleteOk();
                // Posts the same completion signal, 0, as updateLevel and openTreasure.
                liveData.postValue(0);
            }

            @Override
            public void onSuccess(Object s) {

            }
        });
        return liveData;
    }

    /**
     * 开宝箱
     */
    public MutableLiveData<Integer> openTreasure(int goldCronId) {
        // Same request shape and completion-only result as updateLevel, sent to the open-box
        // endpoint.
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        if (TextUtils.isEmpty(AppInfo.getToken())) {
            return liveData;
        }
        String url = "https://game-api.example/spin/open_box";
        PostRequest postRequest = NetworkClient.post(url);
        postRequest.cacheMode(CacheMode.NO_CACHE);
        JSONObject object = new JSONObject();
        try {
            object.put("gold_cron_id", goldCronId);
        } catch (Exception e) {
        }
        postRequest.jsonBody(object.toString());
        postRequest.execute(new ResultCallback<Object>() {
            @Override
            public void onCompleteOk() {
                super.onCompleteOk();
                liveData.postValue(0);
            }

            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(Object o) {
            }
        });
        return liveData;
    }

    /**
     * 是否有券
     */
    public MutableLiveData<DouHasCouponBean> hasTicket() {
        MutableLiveData<DouHasCouponBean> liveData = new MutableLiveData<>();
        if (TextUtils.isEmpty(AppInfo.getToken())) {
            return liveData;
        }
        String url = "https://award-api.example/wall/v2/hasTicket";
        GetRequest getRequest = NetworkClient.get(url);
        // Sends the query parameter type=6; getRewardCoupon sends the same value in its JSON body.
        getRequest.params("type", 6);
        getRequest.cacheMode(CacheMode.NO_CACHE);
        getRequest.execute(new ResultCallback<DouHasCouponBean>() {
            @Override
            public void onError(ApiException e) {
                // Null is posted on error, so observers of this method, unlike the level methods,
                // do get notified on failure and must handle a null bean.
                liveData.postValue(null);
            }

            @Override
            public void onSuccess(DouHasCouponBean bean) {
                // The singleton is updated before the bean is posted, so any code that reads
                // DataSupply once the observer fires already sees the new flag.
                DataSupply.getInstance().setHasTicket(bean.hasTicket);
                liveData.postValue(bean);
            }
        });


        return liveData;
    }

    /**
     * 领取奖励卡券
     */
    public MutableLiveData<DouGetCouponBean> getRewardCoupon() {
        // This method does not check for a token before sending the request.
        MutableLiveData<DouGetCouponBean> liveData = new MutableLiveData<>();
        String url = "https://award-api.example/wall/v2/drawTicket";
        PostRequest postRequest = NetworkClient.post(url);
        JSONObject jsonObject;
        String requestBody = "";
        try {
            jsonObject = new JSONObject();
            jsonObject.put("type", 6);
            requestBody = jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        postRequest.jsonBody(requestBody);
        postRequest.cacheMode(CacheMode.NO_CACHE);

        postRequest.execute(new ResultCallback<DouGetCouponBean>() {
            @Override
            public void onError(ApiException e) {
                // Observers must treat null as "no coupon", because it arrives both on error and
                // after a successful completion.
                liveData.postValue(null);
            }

            @Override
            public void onSuccess(DouGetCouponBean bean) {
                // Set at once on the main thread, so the null posted on completion cannot replace
                // the bean before observers see it.
                liveData.setValue(bean);
            }

            @Override
            public void onCompleteOk() {
                super.onCompleteOk();
                // After a success, observers see the bean first and then null, so any state
                // derived from the bean must be kept before the next emission.
                liveData.postValue(null);
            }
        });
        return liveData;
    }
}
