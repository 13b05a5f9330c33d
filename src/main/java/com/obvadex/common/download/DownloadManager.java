/*
 * Downloads a URL with the shared OkHttp client into the file DownloadHelper names for it. The
 * data goes to a .part file that is renamed once complete. Progress, completion and errors are all
 * posted to the main thread. On completion the installer is launched after downloadComplete, but
 * only if immInstall is true when the posted task runs. Each start() enqueues a new call.
 */
package com.obvadex.common.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obvadex.network.NetworkClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one app's APK into the app's files dir (see DownloadHelper) and, when told to,
 * installs it at once. The listener hears on the main thread.
 */
public class DownloadManager {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final String url;
    private final DownloadListener listener;
    private boolean immInstall;

    /**
     * pkg names the app being downloaded; the file is named after the URL.
     */
    public DownloadManager(Context context, String pkg, String url, DownloadListener listener) {
        // The application context is kept so that the manager holds no reference to an activity.
        this.context = context.getApplicationContext();
        this.url = url;
        this.listener = listener;
    }

    public void setImmInstall(boolean immInstall) {
        this.immInstall = immInstall;
    }

    public void start() {
        Request request = new Request.Builder().url(NetworkClient.resolve(url)).build();
        NetworkClient.OK_HTTP_CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> listener.downloadError(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        // A failed status or a missing body becomes an IOException with a message
                        // such as "HTTP 404". It then reaches downloadError through the same catch
                        // as write failures.
                        throw new IOException("HTTP " + r.code());
                    }
                    // save runs on OkHttp's callback thread, which keeps the file write off the
                    // main thread.
                    File file = save(r.body());
                    MAIN.post(() -> {
                        listener.downloadComplete(file.getAbsolutePath(), url);
                        if (immInstall) {
                            DownloadHelper.installApp(context, file.getAbsolutePath());
                        }
                    });
                } catch (IOException e) {
                    MAIN.post(() -> listener.downloadError(e.getMessage()));
                }
            }
        });
    }

    // Written to a .part file first, so that a file under the final name is always complete.
    private File save(ResponseBody body) throws IOException {
        File file = DownloadHelper.fileFor(context, url);
        File part = new File(file.getPath() + ".part");
        // Creates the download folder on first use. If this fails, opening the .part file throws
        // and the download is reported as an error.
        file.getParentFile().mkdirs();
        // contentLength() is -1 when the server sends no length, and then no progress is reported.
        long total = body.contentLength();
        long done = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    // Multiplying before dividing keeps the precision in long: 4096 of 10000 bytes
                    // gives 409600 / 10000 = 40. Because a value is posted for every buffer read,
                    // the same percentage can arrive several times.
                    int progress = (int) (done * 100 / total);
                    MAIN.post(() -> listener.updateProgress(progress));
                }
            }
        }
        // renameTo returns false instead of throwing, so a false result is turned into an
        // IOException that reaches downloadError.
        if (!part.renameTo(file)) {
            throw new IOException("cannot move " + part);
        }
        return file;
    }
}
