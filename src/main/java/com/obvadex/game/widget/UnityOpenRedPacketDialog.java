/*
 * Shows the joint-operation red-packet dialog. The reward comes from the cached bean in
 * UnityRedPacketManager, or from a fresh getGold request if nothing is cached. Pressing Get posts
 * a draw request for the packet ID and notifies cancelListener. The dialog then dismisses without
 * waiting for the response. A static timestamp limits how often show can open the dialog.
 */
package com.obvadex.game.widget;

import android.text.Html;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dn.sdk.AdLoadManager;
import com.dn.sdk.bean.RequestInfo;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.common.utils.DensityUtils;
import com.obvadex.game.R;
import com.obvadex.game.bean.UnityRedPacketBean;
import com.obvadex.game.databinding.GameDialogUnityOpenRedPacketBinding;
import com.obvadex.game.manager.UnityRedPacketManager;
import com.obvadex.network.NetworkClient;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.callback.ResultCallback;
import com.obvadex.network.exception.ApiException;
import com.obvadex.utilslibrary.utils.ScreenUtils;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONObject;

/**
 * @des 联运红包弹窗
 */
public class UnityOpenRedPacketDialog extends AbstractFragmentDialog<GameDialogUnityOpenRedPacketBinding> {
    /**
     * Static, so the five-second limit in show applies across all instances.
     */
    public static long lastShowTime = 0L;
    /**
     * Created in initView and disposed in onDestroy; it holds only the getGold request.
     */
    private CompositeDisposable disposable;
    private UnityRedPacketBean redPacket;
    private CancelListener cancelListener;
    /**
     * Remains 0 until a cached or fetched packet supplies a value.
     */
    int rewardValue = 0;

    public static void show(FragmentActivity activity, CancelListener cancelListener) {
        // Calls within 5000 ms of the last accepted call return without showing.
        if (System.currentTimeMillis() - lastShowTime < 5000L) {
            return;
        }
        // The timestamp is updated before the finishing check, so a call on a finishing activity
        // still starts a new five-second window.
        lastShowTime = System.currentTimeMillis();
        if (activity.isFinishing()) {
            return;
        }
        UnityOpenRedPacketDialog dialog = new UnityOpenRedPacketDialog();
        dialog.cancelListener = cancelListener;
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "unityOpenRedPacket")
                .commitAllowingStateLoss();
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.game_dialog_unity_open_red_packet;
    }

    @Override
    public void initView() {
        // Reads the shared cache; if it is null, the request below fills both the cache and this
        // field.
        redPacket = UnityRedPacketManager.InstanceHolder.getInstance().redPacket;
        disposable = new CompositeDisposable();
        if (redPacket != null) {
            rewardValue = redPacket.value;
        }else{
            //重新请求一次
            disposable.add(NetworkClient.get("https://award.game-api.example/wall/v1/getGold")
                    .build()
                    .cacheMode(CacheMode.NO_CACHE)
                    .execute(new ResultCallback<UnityRedPacketBean>() {
                        @Override
                        public void onSuccess(UnityRedPacketBean response) {
                            // Writes the response to both the shared cache and this dialog, so a
                            // later dialog can skip the fetch.
                            UnityRedPacketManager.InstanceHolder.getInstance().redPacket = redPacket = response;
                            rewardValue = response.value;
                            showRewardText();
                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    }));

        }
        // Runs before the fetch returns, so the text first shows 0 and is redrawn in onSuccess.
        showRewardText();
        dataBinding.ivGet.setOnClickListener(this::onGetClick);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            float padding = 60;
            RequestInfo requestInfo = new RequestInfo("YOUR_FEED_AD_ID");
            // The ad width is the screen width in dp minus 60 dp.
            requestInfo.width = DensityUtils.px2dp(activity, ScreenUtils.getScreenWidth(activity)) - padding;
            requestInfo.height = 0;
            requestInfo.container = dataBinding.flContainer;

            AdLoadManager.getInstance().loadNewsFeedTemplate(getActivity(), requestInfo, null);
        }

    }

    private void onGetClick(View v) {
        if (redPacket != null) {
            // Stays null if building the JSON throws; the request is still sent with that body.
            String jsonStr = null;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", redPacket.id);
                jsonStr = jsonObject.toString();
            } catch (Exception e) {
            }
            // This request is not added to disposable, so it outlives the dialog.
            NetworkClient.post("https://award.game-api.example/wall/v1/drawGold")
                    .jsonBody(jsonStr)
                    .build()
                    .cacheMode(CacheMode.NO_CACHE)
                    .execute(new ResultCallback<Object>() {
                        @Override
                        public void onError(ApiException e) {

                        }

                        @Override
                        public void onSuccess(Object result) {
                        }

                        @Override
                        public void onCompleteOk() {
                            super.onCompleteOk();
                            // Clears the cache only when the draw completes successfully, so the
                            // next dialog fetches a new packet.
                            UnityRedPacketManager.InstanceHolder.getInstance().redPacket = null;
                        }
                    });
        }
        // The listener is notified and the dialog dismissed right away, whether or not the draw
        // succeeds or a packet existed.
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        disMissDialog();
    }

    void showRewardText() {
        // HTML colours and enlarges the amount inside the sentence.
        String text = "恭喜您意外获得<font color = '#FE799E'><big>" + rewardValue + "</big></font>金币";
        dataBinding.tvReward.setText(Html.fromHtml(text));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels a pending getGold request so its callback cannot touch the dismissed
        // dialog's views.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
