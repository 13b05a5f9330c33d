/*
 * Wraps the reward-wall HTTP endpoints and writes each result into the shared IntegralStore
 * instance, so screens read most state from the store rather than from return values. Every call
 * except loadAdControl first reads the saved "token" preference and does nothing when it is empty.
 * Requests run asynchronously through NetworkClient with caching disabled. loadAppList and
 * loadMarquee also pass successes to an optional caller callback, and drawCoupon hands its reply
 * back through a LiveData. The other calls only update the store; uploadAppInfo reports an app's
 * state and may set the store's featured app from the reply.
 */
package com.obvadex.integral.api;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.obvadex.integral.bean.AdControlBean;
import com.obvadex.integral.bean.GetCouponBean;
import com.obvadex.integral.bean.IntegralBean;
import com.obvadex.integral.bean.IntegralHasCouponBean;
import com.obvadex.integral.bean.MarqueeDrawBean;
import com.obvadex.integral.store.IntegralStore;
import com.obvadex.integral.utils.IntegralLogger;
import com.obvadex.network.NetworkClient;
import com.obvadex.network.callback.ResultCallback;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;
import com.obvadex.network.request.PostRequest;
import com.obvadex.utilslibrary.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntegralApi {

    /**
     * Fetches the app list. A non-empty list replaces the store's appList and is then passed to
     * callback. A null or empty reply, or an error, sets appList to null and never notifies the
     * callback, so callers cannot tell failure from silence.
     */
    public static void loadAppList(final ResultCallback<IntegralBean> callback) {
        String token = SPUtils.getString("token", "");
        // With no saved token nothing is requested, callback is never invoked and the store keeps
        // its previous appList.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        NetworkClient.get("https://award.xg.service.example/wall/v2/appList")
                .cacheMode(CacheMode.NO_CACHE).execute(new ResultCallback<IntegralBean>() {
            @Override
            public void onSuccess(IntegralBean bean) {
                // Only a non-empty list counts as success. For example, a reply whose list has 0
                // entries sets appList to null and the caller hears nothing.
                if (bean != null && bean.appList != null && bean.appList.size() > 0) {
                    IntegralStore.Holder.getInstance().appList = bean.appList;
                    if (callback != null) {
                        callback.onSuccess(bean);
                    }
                } else {
                    IntegralStore.Holder.getInstance().appList = null;
                }
            }

            @Override
            public void onError(ApiException e) {
                IntegralStore.Holder.getInstance().appList = null;
            }
        });
    }


    /**
     * Posts a draw request for pkg with type fixed at 1 and status set to step. It returns at once
     * with a LiveData that later receives the parsed reply, or null on error. With an empty token
     * the returned LiveData never receives a value, so observers must not wait on it.
     */
    public static MutableLiveData<GetCouponBean> drawCoupon(String pkg, int step) {
        final MutableLiveData<GetCouponBean> liveData = new MutableLiveData<>();
        String token = SPUtils.getString("token", "");
        if (TextUtils.isEmpty(token)) {
            return liveData;
        }
        JSONObject body = new JSONObject();
        // If building the JSON throws, the body stays an empty string and is still posted.
        String bodyJson = "";
        try {
            body.put("pkg", pkg);
            body.put("type", 1);
            body.put("status", step);
            bodyJson = body.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest request = NetworkClient.post("https://award.xg.service.example/wall/v2/drawTicket")
                .jsonBody(bodyJson).cacheMode(CacheMode.NO_CACHE);
        request.execute(new ResultCallback<GetCouponBean>() {
            @Override
            public void onSuccess(GetCouponBean data) {
                // postValue may be called from any thread and delivers the value to observers on
                // the main thread.
                liveData.postValue(data);
            }

            @Override
            public void onError(ApiException e) {
                liveData.postValue(null);
            }

            @Override
            public void onCompleteOk() {
                super.onCompleteOk();
            }
        });
        return liveData;
    }

    /**
     * Asks, with type=1, whether a coupon is available and stores the hasticket flag in hasCoupon.
     * An error sets the flag to false, while a null reply leaves the previous value, which starts
     * as true.
     */
    public static void loadHasCoupon() {
        String token = SPUtils.getString("token", "");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        NetworkClient.get("https://award.xg.service.example/wall/v2/hasTicket")
                .params("type", 1).cacheMode(CacheMode.NO_CACHE).execute(new ResultCallback<IntegralHasCouponBean>() {
            @Override
            public void onSuccess(IntegralHasCouponBean integralHasCoupon) {
                if (integralHasCoupon != null) {
                    IntegralStore.Holder.getInstance().hasCoupon = integralHasCoupon.hasticket;
                }
            }

            @Override
            public void onCompleteOk() {
                super.onCompleteOk();
            }

            @Override
            public void onError(ApiException e) {
                IntegralStore.Holder.getInstance().hasCoupon = false;
            }
        });
    }

    /**
     * Fetches the lottery list shown in the marquee. The caller's callback runs before marqueeDraw
     * is updated, so code inside the callback that reads the store still sees the old value.
     * Errors are ignored and keep the last stored value.
     */
    public static void loadMarquee(final ResultCallback<MarqueeDrawBean> callback) {
        String token = SPUtils.getString("token", "");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        NetworkClient.get("https://award.xg.service.example/wall/v2/lottery/list")
                .build().cacheMode(CacheMode.NO_CACHE).execute(new ResultCallback<MarqueeDrawBean>() {
            @Override
            public void onSuccess(MarqueeDrawBean marqueeDrawBean) {
                if (marqueeDrawBean != null) {
                    if (callback != null) {
                        callback.onSuccess(marqueeDrawBean);
                    }
                    IntegralStore.Holder.getInstance().marqueeDraw = marqueeDrawBean;
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }


    /**
     * Unlike the other calls this needs no token. The rule URL comes from RuleApi. A success
     * replaces adControl even when the parsed reply is null, while an error is only logged and
     * leaves the previous value in place.
     */
    public static void loadAdControl() {
        NetworkClient.get(RuleApi.getCalculateUrl()).cacheMode(CacheMode.NO_CACHE).build()
                .execute(new ResultCallback<AdControlBean>() {
                    @Override
                    public void onSuccess(AdControlBean adControl) {
                        IntegralStore.Holder.getInstance().adControl = adControl;
                    }

                    @Override
                    public void onCompleteOk() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        Log.e("IntegralHttp", "onError " + e.getMessage());
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * Posts one app's metadata, sending installState as "state" (onDownloadFinished passes 3). The
     * parameters map one-to-one onto the JSON keys, with downLoad_Url sent as download_url and
     * openUrl as deep_link.
     */
    public static void uploadAppInfo(String pkg, String appName, final String downLoad_Url, String openUrl, String icon,
                                     int installState, int type, String text, String desc) {
        final String token = SPUtils.getString("token", "");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        JSONObject data = new JSONObject();
        IntegralLogger.log("integralLog","pkg: " + pkg + " appName: " + appName
                + " text: " + text + " desc: "+ desc + " downLoad_Url: " + downLoad_Url
        );
        try {
            data.put("pkg", pkg);
            data.put("name", appName);
            data.put("download_url", downLoad_Url);
            data.put("deep_link", openUrl);
            data.put("icon", icon);
            data.put("state", installState);
            data.put("type", type);
            data.put("text", text);
            data.put("desc", desc);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // No caller callback is passed on for this upload
        final ResultCallback<IntegralBean> listener = null;
        NetworkClient.post("https://award.xg.service.example/wall/v2/appInfo")
                .jsonBody(data.toString())
                .cacheMode(CacheMode.NO_CACHE)
                .build().execute(new ResultCallback<IntegralBean>() {
            @Override
            public void onSuccess(IntegralBean bean) {
                // The first entry of a non-empty reply list becomes featuredApp. A null or empty
                // list leaves the previous featured app in place.
                if (bean != null && bean.appList != null && bean.appList.size() > 0) {
                    IntegralStore.Holder.getInstance().featuredApp = bean.appList.get(0);
                    if (listener != null) {
                        listener.onSuccess(bean);
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }
}
