/*
 * Fetches the URL through the shared OkHttp client off the main thread, decodes the body into a
 * bitmap and posts it to the main thread. The view's tag records the last URL requested for it, so
 * a slower earlier response cannot replace a newer picture. Failures, bad statuses and bodies that
 * do not decode are dropped.
 */
package com.obvadex.base.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.obvadex.network.NetworkClient;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads a picture from a URL into an ImageView; the view keeps what it shows when the load fails.
 */
public final class ImageLoader {

    /**
     * Bitmaps are posted here because only the main thread may touch the view.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ImageLoader() {
    }

    public static void load(Context context, String url, ImageView imageView) {
        // An empty or null URL returns before the tag changes, so a load already pending for this
        // view still shows.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Tagging before enqueuing makes this the URL that any earlier response is compared
        // against.
        imageView.setTag(url);
        Request request = new Request.Builder().url(NetworkClient.resolve(url)).build();
        NetworkClient.OK_HTTP_CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the response on every path, which releases its
                // connection.
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        return;
                    }
                    byte[] bytes = r.body().bytes();
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap != null) {
                        // Only the latest URL asked for this view is shown.
                        MAIN.post(() -> {
                            if (url.equals(imageView.getTag())) {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                }
            }
        });
    }
}
