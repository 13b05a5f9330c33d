/*
 * Sends the ranking-list request and the award-payment request, and exposes each result as a new
 * MediatorLiveData that is returned before the network answers. Callbacks fill it with postValue,
 * and the object returned by each request's execute is handed to the BaseModel's addDisposable.
 */
package com.obvadex.ranking.model;

import androidx.lifecycle.MediatorLiveData;

import com.obvadex.base.model.BaseModel;
import com.obvadex.base.utils.ToastUtil;
import com.obvadex.network.NetworkClient;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.ResultCallback;
import com.obvadex.network.exception.ApiException;
import com.obvadex.network.request.GetRequest;
import com.obvadex.network.request.PostRequest;
import com.obvadex.ranking.bean.RankingListBean;
import com.obvadex.ranking.prefs.RankAwardPrefs;
import com.obvadex.utilslibrary.base.AppContext;

import org.json.JSONObject;

public final class RankingModel extends BaseModel {
    /**
     * 获取排行榜
     */
    public final MediatorLiveData<RankingListBean> getRankingList(String date) {
        // A new live data and request are made on every call, so observers of an earlier call see
        // nothing from this one.
        final MediatorLiveData<RankingListBean> rankingListliveData = new MediatorLiveData<>();
        GetRequest request = NetworkClient.get("https://api.service.example/wall/v2/aliveness/list")
                .params("date", date)
                .cacheMode(CacheMode.NO_CACHE);
        addDisposable(request.execute(new ResultCallback<RankingListBean>() {
            @Override
            public void onError(ApiException exception) {
                // Null tells observers the list failed; they keep what they show.
                rankingListliveData.postValue(null);
            }

            @Override
            public void onSuccess(RankingListBean rankingListBean) {
                rankingListliveData.postValue(rankingListBean);
            }
        }));
        return rankingListliveData;
    }

    /**
     * 领取奖励
     */
    public final MediatorLiveData<Boolean> payAward(String issue,double money) {
        MediatorLiveData<Boolean> awardLiveData = new MediatorLiveData<>();
        JSONObject jsonObject = new JSONObject();
        // If a put throws, as JSONObject does for a NaN or infinite money, the exception is
        // dropped and the body is sent as the empty string.
        String json = "";
        try {
            jsonObject.put("issue", issue);
            jsonObject.put("money", money);
            json = jsonObject.toString();
        } catch (Exception e) {
        }

        PostRequest request = NetworkClient.post("https://api.service.example/wall/v2/aliveness/pay")
                .cacheMode(CacheMode.NO_CACHE)
                .jsonBody(json);
        addDisposable(request.execute(new ResultCallback<Object>() {
            @Override
            public void onError(ApiException exception) {
                // A failure posts false. For any error code other than 102 it also saves the
                // current time and a true status into RankAwardPrefs.
                ToastUtil.show(AppContext.getContext(), exception.getMessage());
                awardLiveData.postValue(false);
                if (exception.getCode() != 102) {
                    RankAwardPrefs.SingletonHolder.getInstance().saveAwardTime();
                    RankAwardPrefs.SingletonHolder.getInstance().saveAwardStatus();
                }
            }

            @Override
            public void onSuccess(Object o) {
                awardLiveData.postValue(true);
            }

            // A success can reach observers through either onSuccess or onCompleteOk; both post
            // true.
            @Override
            public void onCompleteOk() {
                super.onCompleteOk();
                awardLiveData.postValue(true);
            }
        }));
        return awardLiveData;
    }

}
