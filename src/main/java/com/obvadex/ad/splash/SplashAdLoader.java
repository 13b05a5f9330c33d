/*
 * Loads every splash ad source of one group in parallel and picks a single winner, preferring the
 * source earliest in the list. Each SingleAdLoader reports through its AdLoadListener, which
 * updates the shared counters and posts a message to a main-looper Handler that decides whether
 * the group is settled. A success from the first source wins at once; otherwise a winner is chosen
 * when every source has answered, or when the parallelTimeout delay expires. loadDone is set
 * before each loadCallback call and checked to stop later decisions, and finishOthers finishes the
 * successful loaders that lost.
 */
package com.obvadex.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.ad.util.AdLog;
import com.obvadex.sdk.config.SdkConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SplashAdLoader {

    /**
     * Sources in priority order: index 0 is highest, and both scans pick the lowest index whose
     * ad_from succeeded.
     */
    private List<NewAdInfo.DataBean> adList;
    /**
     * Counts failed sources; together with successAdFroms.size() it shows when every source has
     * answered.
     */
    private int failCount = 0;
    private SplashAdCallback loadCallback;
    /**
     * Set when the parallelTimeout delay fires; successes after that are finished and dropped.
     */
    private boolean isTimeOut = false;
    private boolean loadDone = false;
    /**
     * ad_from values of sources that succeeded in time, in arrival order.
     */
    private List<Integer> successAdFroms = new ArrayList<>();

    /**
     * Successful loader per ad_from value; two sources sharing an ad_from keep only the later
     * loader.
     */
    private HashMap<Integer, SingleAdLoader> loaderMap = new HashMap<>();
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is posted; obj is "success" or "fail", and arg1 holds the ad_from for
            // successes.
            if (msg.what == 1){
                if (msg.obj.equals("success")){
                    int adFrom = msg.arg1;
                    // Example: ad_from values [3, 5]; if 5 succeeds first it waits in
                    // checkAllResults, but a success from 3 wins at once without waiting for 5.
                    if (adFrom == adList.get(0).getAd_from()){//优先级最高的广告源成功
                        AdLog.log(true, "ObvadexSplashAdImpl 第二层 Ad 预加载成功后，返回的数据和优先级最高的一致");
                        // Clearing the queue also cancels the pending timeout Runnable, which was
                        // posted on this same handler.
                        handler.removeCallbacksAndMessages(null);
                        loadDone = true;
                        finishOthers(adFrom);
                        loadCallback.loadSuccess(loaderMap.get(adFrom),adFrom);
                    }else {
                        AdLog.log(true, "ObvadexSplashAdImpl 第二层 Ad 预加载成功后，返回的数据和优先级最高的不一致");
                        checkAllResults();
                    }
                }else if (msg.obj.equals("fail")){//fail
                    // failCount is read when the message is handled, so it may already include
                    // failures posted after this one.
                    if (failCount == adList.size() && !loadDone){
                        AdLog.log(true, "ObvadexSplashAdImpl 第二层 预加载全部失败了！");
                        //全部广告源 fail
                        handler.removeCallbacksAndMessages(null);
                        loadDone = true;
                        loadCallback.loadFail("广告请求超时!");
                    }else {//有失败 可能有成功的
                        AdLog.log(true, "ObvadexSplashAdImpl 第二层 预加载有联盟成功，有联盟失败！");
                        checkAllResults();
                    }
                }
            }

        }
    };
    public void load(Activity activity, ObvaDexAD obvaDexAD, List<NewAdInfo.DataBean> dataList, String sourceId, Object adListener, String type, SplashAdCallback callback){
        this.adList = dataList;
        loadCallback = callback;
        // One SingleAdLoader per data bean, each started at once; the listener captures its own
        // loader so a late or failed one can be finished.
        for (int i = 0; i < adList.size();i++){
            SingleAdLoader loader = new SingleAdLoader();
            loader.load(activity, dataList.get(i), obvaDexAD, adListener, sourceId, type, new AdLoadListener() {
                @Override
                public void loadSuccess(int adFrom) {
                    AdLog.log(true, "ObvadexSplashAdImpl 第二层 loadSuccess adFrom:"+adFrom);
                    // A result arriving after the timeout or after a winner is chosen is not
                    // recorded; its loader is finished straight away.
                    if (isTimeOut || loadDone){
                        AdLog.log(true, "ObvadexSplashAdImpl 第二层 3秒超时了isTimeOut :"+isTimeOut+"_adFrom:"+adFrom);
                        if (loader != null){
                            loader.finishLoad(adFrom);
                        }
                        return;
                    }
                    AdLog.log(true, "ObvadexSplashAdImpl 第二层 3秒没有超时了isTimeOut :"+isTimeOut);
                    // Recorded here, before the handler runs, so the timeout Runnable sees it even
                    // while the message is still queued.
                    successAdFroms.add(adFrom);
                    loaderMap.put(adFrom,loader);

                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.arg1 = adFrom;
                    msg.obj = "success";
                    handler.sendMessage(msg);
                }

                @Override
                public void loadFail(int adFrom, String message) {
                    AdLog.log(true, "ObvadexSplashAdImpl 第二层 loadFail:"+message+" adFrom:"+adFrom);
                    failCount++;
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.obj = "fail";
                    handler.sendMessage(msg);

                    // A failed loader is finished after its fail message is posted and never
                    // enters loaderMap.
                    if (loader != null){
                        loader.finishLoad(adFrom);
                    }
                }
            });
        }
        //任务请求超时了
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Set first so that any success arriving from now on is dropped in loadSuccess.
                isTimeOut = true;
                if (loadDone){
                    return;
                }
                if (successAdFroms.size() == 0){
                    AdLog.log(true, "ObvadexSplashAdImpl 第二层 预加载成功后 3秒之内 没有成功返回联盟广告:");
                    handler.removeCallbacksAndMessages(null);
                    loadDone = true;
                    loadCallback.loadFail("广告请求超时!");
                }else {
                    // The outer loop walks adList in priority order, and the first entry whose
                    // ad_from has succeeded wins; loadDone then skips the rest. Example: adList
                    // [3, 5, 7] with only 7 and 5 succeeded in time, so 5 wins.
                    for (int j = 0;j<adList.size();j++){
                        if (loadDone){
                            continue;
                        }
                        for (int i = 0;i<successAdFroms.size();i++){
                            if (adList.get(j).getAd_from() == successAdFroms.get(i)){
                                loadDone = true;
                                int unionAdFrom = successAdFroms.get(i);
                                AdLog.log(true, "ObvadexSplashAdImpl 第二层 预加载成功后 handler延迟3秒unionAdFrom:"+unionAdFrom);
                                // 删除队列中所有消息
                                handler.removeCallbacksAndMessages(null);
                                finishOthers(unionAdFrom);
                                loadCallback.loadSuccess(loaderMap.get(unionAdFrom),unionAdFrom);
                                break;//获取当前轮次成功反馈的最高级广告源
                            }
                        }
                    }
                }
            }
        }, SdkConfig.getInstance().parallelTimeout);
    }

    private void checkAllResults(){
        //判断 请求的数据是否到齐
        if (failCount + successAdFroms.size() == adList.size()){
            AdLog.log(true, "ObvadexSplashAdImpl 第二层 Ad 预加载成功和失败的数据等于该分组的数据");
            for (int j = 0;j<adList.size();j++){
                if (loadDone){
                    break;
                }
                for (int i = 0;i<successAdFroms.size();i++){
                    if (adList.get(j).getAd_from() == successAdFroms.get(i)){
                        // After a timeout the choice belongs to the timeout Runnable; this break
                        // leaves only the inner loop, and the outer loop checks the next sources
                        // the same way.
                        if (isTimeOut){
                            break;
                        }
                        loadDone = true;
                        int unionAdFrom = successAdFroms.get(i);
                        AdLog.log(true, "ObvadexSplashAdImpl 第二层 预加载成功后 unionAdFrom:"+unionAdFrom);
                        // 删除队列中所有消息
                        handler.removeCallbacksAndMessages(null);
                        finishOthers(unionAdFrom);
                        loadCallback.loadSuccess(loaderMap.get(unionAdFrom),unionAdFrom);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Finishes every successful loader except the winner's, as a late success is finished.
     */
    private void finishOthers(int winAdFrom){
        for (Integer adFrom : loaderMap.keySet()){
            // adFrom is unboxed for the comparison with the int, so the values compare by number.
            if (adFrom != winAdFrom){
                loaderMap.get(adFrom).finishLoad(adFrom);
            }
        }
    }

}
