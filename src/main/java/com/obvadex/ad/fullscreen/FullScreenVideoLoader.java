/*
 * Runs one full-screen video request from a mediation list: it unpacks the positional argument
 * array, picks the data bean at the given index, and hands it to a new FullScreenCacheTask to load
 * and cache the ad. The "radac" event is dispatched and reported right after the task starts,
 * without waiting for its result. A later cache failure passes control to the transfer callback
 * with code 10001. Any exception while unpacking or starting reports code 10017 through the same
 * callback and dispatches "rade" and "adep" instead.
 */
package com.obvadex.ad.fullscreen;

import android.app.Activity;

import com.obvadex.admediation.bean.NewAdInfo;
import com.obvadex.admediation.interfaces.DnAdTransferCallBack;
import com.obvadex.admediation.interfaces.DnCacheCallBack;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.main.info.ObvaDexAD;
import com.obvadex.b.start.DnAdNative;
import com.obvadex.ad.base.FullScreenVideoTaskDispatcher;
import com.obvadex.ad.util.AdLog;
import com.obvadex.ad.util.ExceptionUtil;

import java.util.List;

/**
 * Each excute call overwrites every field, so an instance holds only its latest request; the
 * anonymous cache callback reads these fields when it fires, not the values they had at call time.
 */
public class FullScreenVideoLoader extends FullScreenVideoTaskDispatcher {
    private ObvaDexAdNative.FullSreenVideoListener listener;
    private List<NewAdInfo.DataBean> dataList;
    private int adIndex;
    private ObvaDexAD obvaDexAD;
    private Object[] args;
    private Activity activity;
    private DnAdTransferCallBack transferCallBack;
    private String posType;
    private String extraInfo;
    private DnAdNative dnAdNative;
    private NewAdInfo.DataBean currentData;

    /**
     * object must be an Object[] of at least 8 items: activity, ObvaDexAD, data list, listener,
     * Integer index, transfer callback, position type, DnAdNative. A wrong type or short array
     * lands in the catch block.
     */
    @Override
    public void excute(String name, Object object) {
        AdLog.log("执行快手全屏视频广告:" + System.currentTimeMillis());
        try {
            args = (Object[]) object;
            activity = (Activity) args[0];
            obvaDexAD = (ObvaDexAD) args[1];
            dataList = (List<NewAdInfo.DataBean>) args[2];
            listener = (ObvaDexAdNative.FullSreenVideoListener) args[3];
            adIndex = (int) args[4];
            transferCallBack = (DnAdTransferCallBack) args[5];
            posType = (String) args[6];
            dnAdNative = (DnAdNative) args[7];
            // adIndex selects the source being tried; an out-of-range index throws here and ends
            // in the catch block with code 10017.
            currentData = dataList.get(adIndex);
            extraInfo = currentData.getExtra_info();
            FullScreenCacheTask task = new FullScreenCacheTask();
            task.load(activity, obvaDexAD, currentData, posType, dnAdNative, listener, new DnCacheCallBack() {
                @Override
                public void success() {
                    AdLog.log(true, "快手全屏视频广告 缓存成功！");
                }

                @Override
                public void fail(String message) {
                    AdLog.log(true, "快手全屏视频广告 缓存失败:" + message);
                    // Wrapped so that a throw from the caller's fallback does not skip the "rade"
                    // exposure report below.
                    try {
                        transferCallBack.onErrorFullScreen(dataList, adIndex, 10001, message, posType, obvaDexAD.getPositionid(), listener, dnAdNative);
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    reportFullScreenVideoExposure("快手", posType, obvaDexAD, "rade", message);
                }
            });
            dispatchFullScreenVideo(activity, "radac", obvaDexAD, currentData, "", "", posType, extraInfo);
            reportFullScreenVideoExposure("快手", posType, obvaDexAD, "radac", "");

        } catch (Throwable throwable) {
            AdLog.logError("快手全屏视频广告 异常:" + ExceptionUtil.getStackTrace(throwable));
            // Checked because the exception may come from before args[5] was read, leaving the
            // field unset.
            if (transferCallBack != null) {//发生异常，通知回调
                transferCallBack.onErrorFullScreen(dataList, adIndex, 10017, "获取广告发生了异常错误！", posType, obvaDexAD.getPositionid(), listener, dnAdNative);
            }
            dispatchFullScreenVideo(activity, "rade", obvaDexAD, currentData, "10017", "获取广告发生了异常错误！", posType, extraInfo);
            dispatchFullScreenVideo(activity, "adep", null, null, "10017", "获取广告发生了异常错误！", posType, extraInfo);
        }
    }
}
