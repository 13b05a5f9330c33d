/*
 * Shows a prize wheel whose items, hit and remaining count are fetched anew each time the dialog
 * opens. A tap, throttled to one per 2 seconds, plays a reward video, and closing the video spins
 * the wheel to the hit chosen in the fetched data. When the spin ends the hit is posted to the
 * grant endpoint with the saved token; on success the prize dialog is shown, the data reloaded and
 * this dialog closed, with the cancel listener called 1.5 seconds later.
 */
package com.obvadex.integral.widget;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.dn.sdk.listener.AdVideoListener;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.base.utils.ToastUtil;
import com.obvadex.integral.R;
import com.obvadex.integral.api.GrantBonusCallback;
import com.obvadex.integral.api.IntegralApi;
import com.obvadex.integral.bean.MarqueeDrawBean;
import com.obvadex.integral.databinding.IntegralDialogMarqueeBinding;
import com.obvadex.integral.store.IntegralStore;
import com.obvadex.network.NetworkClient;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.ResultCallback;
import com.obvadex.network.exception.ApiException;
import com.obvadex.utilslibrary.base.AppContext;
import com.obvadex.utilslibrary.utils.SPUtils;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跑马灯抽奖对话框
 */
public class IntegralMarqueeDrawDialog extends AbstractFragmentDialog<IntegralDialogMarqueeBinding> {

    /**
     * Shared across instances and set only once a show proceeds, so a call with a null or
     * finishing activity does not block the next one.
     */
    private static long lastShowTime;
    private CancelListener cancelListener;

    public static void show(FragmentActivity activity, CancelListener cancelListener) {

        if (System.currentTimeMillis() - lastShowTime < 5000) {
            return;
        }

        if (activity == null || activity.isFinishing()) {
            return;
        }

        lastShowTime = System.currentTimeMillis();

        IntegralMarqueeDrawDialog drawDialog = new IntegralMarqueeDrawDialog();
        drawDialog.cancelListener = cancelListener;

        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(drawDialog, "marqueeDialog")
                .commitAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.integral_dialog_marquee;
    }

    /**
     * Null until loadDrawData succeeds; while null, taps and spin ends do nothing.
     */
    MarqueeDrawBean drawBean;

    @Override
    public void initView() {

        drawBean = IntegralStore.Holder.getInstance().marqueeDraw;
        // 不使用缓存，每次都重新拉取抽奖数据
        drawBean = null;
        if (drawBean == null) loadDrawData();
        else {
            dataBinding.marqueeDrawView.getTvTimesHint().setText(String.format("每天10次(%d/10)", 10 - drawBean.surplus));
            dataBinding.marqueeDrawView.setData(drawBean.items);
        }

        dataBinding.ivClose.setOnClickListener(this::onCloseClick);
        dataBinding.ivClose.setVisibility(View.INVISIBLE);

        // Close stays invisible for 3 seconds; INVISIBLE keeps its space in the layout.
        dataBinding.ivClose.postDelayed(this::showCloseButton, 3000);

        // throttleFirst passes the first click and drops the rest for 2000 ms, so one quick double
        // tap cannot start two videos.
        RxView.clicks(dataBinding.marqueeDrawView)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe(this::onDrawRequested);

        dataBinding.marqueeDrawView.setFinishListener(this::onDrawFinished);

    }

    private void onCloseClick(View view) {
        // Closing by hand notifies the caller before dismissing.
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        disMissDialog();
    }

    private void showCloseButton() {
        dataBinding.ivClose.setVisibility(View.VISIBLE);
    }

    private void onDrawRequested(Unit unit) throws Throwable {
        if (drawBean == null) return;

        FragmentActivity activity = getActivity();
        if (activity == null || activity.isFinishing()) return;

        // The wheel spins only when the video is closed; onError does nothing, so a failed video
        // leaves the wheel idle.
        AdLoadManager.getInstance().loadRewardVideo(activity, new RequestInfo("YOUR_REWARD_VIDEO_AD_ID"), new AdVideoListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {
                if (drawBean != null) {
                    dataBinding.marqueeDrawView.setEnabled(false);
                    // Disabled while spinning and stopped at hit.id - 1, so hit id 3 lands on
                    // position 2; the finish listener re-enables it.
                    dataBinding.marqueeDrawView.startDraw(drawBean.hit.id - 1);
                }
            }

            @Override
            public void onError(int code, String message) {

            }
        });

    }

    private void onDrawFinished(int position) {
        if (drawBean == null) return;

        // Re-enabled before the other checks, so a missing hit or token still leaves the wheel
        // usable.
        dataBinding.marqueeDrawView.setEnabled(true);

        MarqueeDrawBean.WinBean hit = drawBean.hit;
        if (hit == null) return;

        int id = hit.id;
        int type = hit.type;
        int value = hit.value;
        String uuid = hit.uuid;

        ResultCallback callback = new ResultCallback() {

            private void notifyCancel() {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }

            @Override
            public void onSuccess(Object o) {
                // The prize dialog shows the hit's type and value, and the reload fetches the new
                // remaining count.
                IntegralMarqueeDrawRewardDialog.show(getActivity(), hit.type, hit.value);

                loadDrawData(); /* 获取剩余次数等 */

                if (dataBinding != null) {
                    // The cancel listener is called 1500 ms later through the wheel view, and only
                    // if the binding is still present.
                    dataBinding.marqueeDrawView.postDelayed(this::notifyCancel, 1500);
                }

                disMissDialog();
            }

            @Override
            public void onError(ApiException e) {
                // The prize is not granted: the reason is shown, and the wheel stays for another
                // draw or the close button.
                ToastUtil.show(AppContext.getContext(), e.getMessage());
            }
        };

        // Without a saved token nothing is posted, so no prize is granted and no message is shown.
        String token = SPUtils.getString("token", "");

        if (TextUtils.isEmpty(token)) {
            return;
        }

        String jsonString = "";

        // The body carries the hit's id, type, value and uuid; if building it fails, the empty
        // string is posted.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("type", type);
            jsonObject.put("value", value);
            jsonObject.put("uuid", uuid);
            jsonString = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetworkClient.post("https://api.example/wall/v2/grant/bonus")
                .jsonBody(jsonString)
                .cacheMode(CacheMode.NO_CACHE)
                .build()
                .execute(new GrantBonusCallback(callback));

    }

    /**
     * On success the bean is kept both here and in the shared store and the wheel is refreshed;
     * onError leaves the previous bean in place.
     */
    private void loadDrawData() {
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                MarqueeDrawBean drawBean = (MarqueeDrawBean) o;
                IntegralMarqueeDrawDialog.this.drawBean = drawBean;

                IntegralStore.Holder.getInstance().marqueeDraw = drawBean;

                // Hint shows draws used out of 10: a surplus of 3 displays 7/10.
                dataBinding.marqueeDrawView.getTvTimesHint().setText(String.format("每天10次(%d/10)", 10 - drawBean.surplus));
                dataBinding.marqueeDrawView.setData(drawBean.items);
            }

            @Override
            public void onError(ApiException e) {

            }
        };

        IntegralApi.loadMarquee(callback);
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

}
