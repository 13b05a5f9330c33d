// Stand-in (stubs/) for android-gif-drawable, which is native only: shows the GIF's first frame
// as a still bitmap and reports the animation as finished.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Playing rule: with a finite loop count (setLoopCount(n), n > 0) all n loops count as played at
 * once. As soon as both a loop count and at least one listener are set, one message is posted to
 * the main looper that calls each listener's onAnimationCompleted(n - 1). With loop count 0 (the
 * default here, meaning endless) nothing ever completes.
 */
public class GifDrawable extends BitmapDrawable {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final List<AnimationListener> listeners = new CopyOnWriteArrayList<>();
    private int loopCount;
    private boolean completionPosted;

    public GifDrawable(Resources res, int id) throws IOException {
        super(res, decodeFirstFrame(res, id));
    }

    private static Bitmap decodeFirstFrame(Resources res, int id) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeResource(res, id);
        if (bitmap == null) {
            throw new IOException("Cannot decode GIF resource 0x" + Integer.toHexString(id));
        }
        return bitmap;
    }

    /** Number of loops to play; 0 means endless. */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
        postCompletionIfDue();
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
        postCompletionIfDue();
    }

    private void postCompletionIfDue() {
        if (completionPosted || loopCount <= 0 || listeners.isEmpty()) {
            return;
        }
        completionPosted = true;
        MAIN_HANDLER.post(() -> {
            int lastLoop = loopCount - 1;
            for (AnimationListener listener : listeners) {
                listener.onAnimationCompleted(lastLoop);
            }
        });
    }
}
