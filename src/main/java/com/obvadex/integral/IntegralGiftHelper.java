/*
 * Decides when to show the integral gift dialog from state in the shared IntegralStore singleton:
 * the coupon flag, the app list and the pending flag. showGiftDialog requests fresh data and then
 * reads the store. When the app list is still null, it defers to the load callback. When showAll
 * is false, checkDownloadComplete walks the list: the first installed or downloaded app shows the
 * dialog, and the first app that is not ready gets downloaded. The download completion handler can
 * show the dialog later. prepareIntegralData only preloads the store.
 */
package com.obvadex.integral;

import androidx.fragment.app.FragmentActivity;

import com.dn.sdk.util.AppUtils;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.common.download.DownloadHelper;
import com.obvadex.common.download.DownloadListener;
import com.obvadex.integral.api.IntegralApi;
import com.obvadex.integral.bean.IntegralBean;
import com.obvadex.integral.utils.IntegralLogger;
import com.obvadex.integral.store.DownloadInstaller;
import com.obvadex.integral.store.IntegralStore;
import com.obvadex.integral.widget.IntegralGetGiftDialog;
import com.obvadex.network.callback.ResultCallback;
import com.obvadex.network.exception.ApiException;

import java.util.List;

/**
 * describe:积分礼包弹窗帮助类
 */
public final class IntegralGiftHelper {

    public boolean giftShown = false;

    /**
     * 显示礼包弹窗，showAll 为 false 时先检查应用安装或下载情况
     */
    public void showGiftDialog(
        FragmentActivity activity, AbstractFragmentDialog.CancelListener cancelListener, boolean showAll) {
        // A null or finishing activity does nothing, which avoids showing a dialog over a dying
        // screen.
        if (activity != null && !activity.isFinishing()) {
            IntegralApi.loadAppList(null);
            IntegralApi.loadHasCoupon();
            // This reads the store's coupon flag as it stands right after the load request.
            // Without a coupon, no dialog and no download check happen.
            if (!IntegralStore.Holder.getInstance().hasCoupon) {
                return;
            }
            List<IntegralBean.DataBean> appList = IntegralStore.Holder.getInstance().appList;
            // Null means the list was never loaded. An empty list is not null, so it takes the
            // else branch, and checkDownloadComplete then returns early.
            if (appList == null) {
                IntegralApi.loadAppList(new ResultCallback<IntegralBean>() {
                    @Override
                    public void onSuccess(IntegralBean response) {
                        if (showAll) {
                            IntegralGetGiftDialog.show(activity, cancelListener);
                        } else {
                            checkDownloadComplete(activity);
                        }
                    }

                    // On load failure nothing is shown, and cancelListener is never called.
                    @Override
                    public void onError(ApiException e) {

                    }
                });
            } else {
                if (showAll) {
                    IntegralLogger.log("integralLog", " judge showAll  " + showAll);
                    IntegralGetGiftDialog.show(activity, cancelListener);
                } else {
                    checkDownloadComplete(activity);
                }
            }


        }
    }

    /**
     * 检查是否需要下载
     */
    final void checkDownloadComplete(FragmentActivity activity) {
        IntegralLogger.log("integralLog", " checkDownLoadComplete ");
        List<IntegralBean.DataBean> appList = IntegralStore.Holder.getInstance().appList;
        // A null or empty list leaves pending untouched and shows nothing.
        if (appList == null || appList.size() <= 0) {
            return;
        }
        // showFirst stays true until a ready app has shown the dialog. downLoadFirst limits each
        // call to starting one download.
        boolean showFirst = true;
        boolean downLoadFirst = true;
        for (IntegralBean.DataBean dataBean : appList) {
            // An app counts as ready when it is installed or its file has finished downloading.
            // Each ready app sets pending, but only the first one shows the dialog.
            if (AppUtils.isAppInstalled(dataBean.pkg) || (DownloadHelper.isDownloadComplete(dataBean.downloadUrl))) {
                IntegralStore.Holder.getInstance().pending = true;
                if (showFirst) {
                    IntegralGetGiftDialog.show(activity, null);
                }
                showFirst = false;
            }

            // This is the exact complement of the ready check above, so each app goes through
            // exactly one of the two branches.
            if (!AppUtils.isAppInstalled(dataBean.pkg) && !(DownloadHelper.isDownloadComplete(dataBean.downloadUrl))) {
                if (showFirst) {
                    // pending is cleared only while no earlier app in the list was ready. A later
                    // ready app in the same loop sets it again.
                    IntegralStore.Holder.getInstance().pending = false;

                }
                if (downLoadFirst) {
                    IntegralLogger.log("integralLog", "-- startDownLoad  ");
                    // This snapshot is needed because showFirst changes later in the loop and the
                    // listener needs a final value. For example, with the list [A not ready, B
                    // installed], A's download starts with true, B then shows the dialog and sets
                    // pending, and when A completes, shownMeanwhile is true, so no second dialog
                    // appears.
                    final boolean showOnComplete = showFirst;
                    new DownloadInstaller().download(dataBean, new DownloadListener() {
                        @Override
                        public void updateProgress(int progress) {

                        }

                        @Override
                        public void downloadComplete(String filePath, String url) {
                            IntegralLogger.log("integralLog", "-- downloadComplete  ");
                            // pending is set on completion whether or not the dialog is shown. If
                            // a ready app later in the list already set it, it had the dialog.
                            boolean shownMeanwhile = IntegralStore.Holder.getInstance().pending;
                            IntegralStore.Holder.getInstance().pending = true;
                            if (showOnComplete && !shownMeanwhile) {
                                IntegralGetGiftDialog.show(activity, null);
                            }
                        }

                        @Override
                        public void downloadError(String errorMsg) {

                        }
                    }, false);
                    // Later apps that are not ready are skipped for this call, and only their
                    // pending handling above still runs.
                    downLoadFirst = false;
                }
            }
        }

    }

    /**
     * 单例类
     */
    public static final class SingletonHolder {

        /**
         * Created eagerly when SingletonHolder is first loaded. The class still has a public
         * implicit constructor, so other instances can exist.
         */
        private static final IntegralGiftHelper INSTANCE = new IntegralGiftHelper();

        public static IntegralGiftHelper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 准备数据 （只准备，不展示）
     */
    public static void prepareIntegralData() {
        IntegralApi.loadAppList(null);
        IntegralApi.loadHasCoupon();
        if (IntegralStore.Holder.getInstance().marqueeDraw == null) {
            IntegralApi.loadMarquee(null);
        }
        if (IntegralStore.Holder.getInstance().adControl == null) {
            IntegralApi.loadAdControl();
        }
    }
}
