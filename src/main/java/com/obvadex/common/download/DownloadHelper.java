package com.obvadex.common.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.obvadex.utilslibrary.base.AppContext;

import java.io.File;

/**
 * Where downloaded APKs are kept (the app's files dir, one file per URL) and how one is installed.
 */
public final class DownloadHelper {

    private DownloadHelper() {
    }

    static File fileFor(Context context, String url) {
        return new File(new File(context.getFilesDir(), "download"), Integer.toHexString(url.hashCode()) + ".apk");
    }

    public static boolean isDownloadComplete(String url) {
        return !TextUtils.isEmpty(url) && fileFor(AppContext.getContext(), url).exists();
    }

    public static String getDownloadCompletePath(String url) {
        return fileFor(AppContext.getContext(), url).getAbsolutePath();
    }

    /**
     * Hands the APK to Android's package installer.
     */
    public static void installApp(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
