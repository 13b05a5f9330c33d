/*
 * Starts app downloads through DownloadManager. The shared DownloadCache is used to skip a URL
 * that is already downloading and to record finished files. When a download completes, activation
 * is reported and the app info is uploaded with state 3. The public methods lock on the instance,
 * while onDownloadFinished locks on the class.
 */
package com.obvadex.integral.store;

import com.obvadex.common.download.DownloadListener;
import com.obvadex.common.download.DownloadManager;
import com.obvadex.integral.api.IntegralApi;
import com.obvadex.integral.bean.IntegralBean;
import com.obvadex.utilslibrary.base.AppContext;

public final class DownloadInstaller {

    /**
     * Behaves exactly like downloadAndInstall: no external listener, and installation is requested
     * right after the download.
     */
    public synchronized void startDownload(final IntegralBean.DataBean appBean) {
        download(appBean, null, true);
    }


    public synchronized void downloadAndInstall(final IntegralBean.DataBean appBean) {
        download(appBean, null, true);
    }

    public synchronized void downloadOnly(final IntegralBean.DataBean appBean) {
        download(appBean, null, false);
    }

    /**
     * bean must not be null, since its downloadUrl is read at once.
     */
    public synchronized void download(final IntegralBean.DataBean bean, final DownloadListener externalListener, final boolean autoInstall) {

        // A URL that is already downloading is skipped and the caller gets no callback. The marker
        // put next is removed on both completion and error, so the same URL can be retried.
        if (DownloadCache.Holder.getInstance().isDownloading(bean.downloadUrl)) {
            return;
        }
        DownloadCache.Holder.getInstance().downloading.put(bean.downloadUrl, 0);

        DownloadManager manager = new DownloadManager(AppContext.getContext(), bean.pkg, bean.downloadUrl, new DownloadListener() {
            @Override
            public void updateProgress(int progress) {
            }

            @Override
            public void downloadComplete(String filePath, String url) {
                if (externalListener != null) {
                    externalListener.downloadComplete(filePath, url);
                }

                DownloadCache.Holder.getInstance().completedFiles.put(filePath, url);
                DownloadCache.Holder.getInstance().removeDownloading(bean.downloadUrl);
                onDownloadFinished(bean);
            }

            @Override
            public void downloadError(String msg) {
                DownloadCache.Holder.getInstance().removeDownloading(bean.downloadUrl);
            }
        });

        manager.setImmInstall(autoInstall);
        manager.start();
    }

    /**
     * Null beans are ignored. For other beans an analytics event is logged before the upload is
     * posted.
     */
    static synchronized void onDownloadFinished(IntegralBean.DataBean appBean) {
        if (appBean == null) {
            return;
        }
        IntegralStore.Holder.getInstance().reportActivate(appBean);

        IntegralApi.uploadAppInfo(appBean.pkg, appBean.name, appBean.downloadUrl, appBean.deepLink, appBean.appIcon, 3, appBean.type, appBean.text, appBean.desc);
    }


}
