/*
 * Shows a simulated loading bar that starts as soon as the view is built. The constructor inflates
 * the layout and calls loadSource, which animates an int from 0 to 100 over 6000 ms. Below a
 * random low mark the bar follows every frame. Between that mark and a random high mark it moves
 * only in random jumps, and above the high mark it again follows every frame. On the first frame
 * at 99 or more, it notifies the listener, shows 100%, hides itself and cancels the animation.
 */
package com.obvadex.dou.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvadex.dou.R;

import java.util.Random;

public class SourceLoadView extends LinearLayout {
    private final ProgressBar mProgressBar;
    private final TextView tvProgress;

    public SourceLoadView(@NonNull Context context) {
        this(context, null);
    }

    public SourceLoadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SourceLoadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.dou_layout_loading, this);
        mProgressBar = view.findViewById(R.id.progress_bar);
        tvProgress = view.findViewById(R.id.tv_progress);
        loadSource();
    }

    private int lastValue = 0;
    private int intervalValue = 0;
    private void loadSource() {

        // min is 15 to 34 and maxIndex is 75 to 89, so the jumpy stretch always lies between them.
        int min = new Random().nextInt(20) + 15;
        int maxIndex = new Random().nextInt(15) + 75;
        ValueAnimator animator = ObjectAnimator.ofInt(0, 100);
        animator.addUpdateListener(valueAnimator -> {
            int progress = (int) valueAnimator.getAnimatedValue();
            // Below min, both trackers reset to 0 on each frame, so any positive progress passes
            // the next check and is shown.
            if (progress < min) {
                lastValue = 0;
                intervalValue = 0;
            }
            // Example: if 40 was last shown with an interval of 7, frames at 45 and 47 are skipped
            // and 48 is shown, and then a new interval is drawn.
            if ((progress - lastValue) > intervalValue || progress > maxIndex) {
                lastValue = progress;
                //最后递增的范围是 1-15
                if (progress < maxIndex) {
                    intervalValue = new Random().nextInt(15)+ 1;
                }
                mProgressBar.setProgress(progress);
                tvProgress.setText(progress + "%");
            }
            // The first frame at 99 or more reports completion and cancels the animation, so
            // complete() is called once.
            if (progress >= 99) {
                if (null != progressListener) {
                    progressListener.complete();
                }
                mProgressBar.setProgress(100);
                tvProgress.setText(100 + "%");
                this.setVisibility(GONE);
                valueAnimator.cancel();
            }
        });
        animator.setDuration(6000);
        animator.start();
    }


    private LoadingProgressListener progressListener;

    /**
     * Must be set before the animation reaches 99, since it starts at construction; otherwise
     * complete is never called.
     */
    public void setProgressListener(LoadingProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public interface LoadingProgressListener {
        void complete();
    }
}
