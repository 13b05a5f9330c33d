package com.obvadex.game.widget;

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

import com.obvadex.game.R;

import java.util.Random;

/**
 * Fake loading bar. It animates 0 to 100 over 6 s in uneven jumps, then hides itself and reports
 * completion once.
 */
public class SourceLoadView extends LinearLayout {
    private final ProgressBar mProgressBar;
    private final TextView tvProgress;
    private int lastValue = 0;
    private int intervalValue = 0;
    private LoadingProgressListener progressListener;

    public SourceLoadView(@NonNull Context context) {
        this(context, null);
    }

    public SourceLoadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SourceLoadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.game_layout_loading, this);
        mProgressBar = view.findViewById(R.id.progress_bar);
        tvProgress = view.findViewById(R.id.tv_progress);
        loadSource();
    }

    private void loadSource() {
        int min = new Random().nextInt(20) + 15;
        int maxIndex = new Random().nextInt(15) + 75;
        ValueAnimator animator = ObjectAnimator.ofInt(0, 100);
        animator.addUpdateListener(valueAnimator -> {
            int progress = (int) valueAnimator.getAnimatedValue();
            if (progress < min) {
                lastValue = 0;
                intervalValue = 0;
            }
            if ((progress - lastValue) > intervalValue || progress > maxIndex) {
                lastValue = progress;
                //最后递增的范围是 1-15
                if (progress < maxIndex) {
                    intervalValue = new Random().nextInt(15) + 1;
                }
                mProgressBar.setProgress(progress);
                tvProgress.setText(progress + "%");
            }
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

    /**
     * Must be set before the animation reaches 99, or the completion call is missed.
     */
    public void setProgressListener(LoadingProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public interface LoadingProgressListener {
        void complete();
    }
}
