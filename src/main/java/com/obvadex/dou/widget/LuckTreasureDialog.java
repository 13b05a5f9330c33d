/*
 * Shows a lucky treasure dialog in which taps fill a progress bar and a timer drains it. The
 * progress field is shared by both paths. Each tap on the double-get button adds 12. A main-looper
 * handler started in initView subtracts 3 every 600 ms, with a floor of 0, and then reschedules
 * itself. When a tap pushes progress to 100 or more, it is clamped to 100, the sure callback runs
 * and the dialog dismisses. onDestroy removes pending ticks and drops the handler so the loop
 * stops.
 */
package com.obvadex.dou.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.dou.R;
import com.obvadex.dou.databinding.DouDialogLuckyTreasureBinding;

/**
 * What:幸运宝箱
 */
public class LuckTreasureDialog extends AbstractFragmentDialog<DouDialogLuckyTreasureBinding> {


    /**
     * Shows nothing for a null or finishing activity; commitAllowingStateLoss lets the add go
     * through even after the activity state is saved.
     */
    public static void showDialog(FragmentActivity activity, SureListener sureListener) {
        if (null == activity || activity.isFinishing()) {
            return;
        }
        LuckTreasureDialog dialog = new LuckTreasureDialog();
        dialog.setSureListener(sureListener);
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(dialog, "luckyTreasure");
        ft.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dou_dialog_lucky_treasure;
    }

    @Override
    protected void initView() {
        // A single delayed message starts the decay loop, and each tick queues the next one.
        handler.sendEmptyMessageDelayed(WHAT_VAL, TIME_INTERVAL);
        dataBinding.flDoubleGet.setOnClickListener(view -> {
            // Example: 8 quick taps give 96 and a ninth gives 108, which is clamped to 100; each
            // 600 ms tick between taps takes 3 back.
            progress = progress + 12;
            if (progress >= 100) {
                progress = 100;
                if (null != sureListener) {
                    sureListener.onSure();
                    disMissDialog();
                }
            }
            updateProgressValue();
        });
    }

    private void updateProgressValue() {
        dataBinding.progressBar.setProgress(progress);
    }

    /** view是否可以用DataBinding */
    @Override
    protected boolean isUseDataBinding() {
        return true;
    }

    private int progress = 0;
    private final int WHAT_VAL = 1;
    private final int TIME_INTERVAL = 600;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            progress = progress - 3;
            if (progress <= 0) {
                progress = 0;
            }
            updateProgressValue();
            handler.sendEmptyMessageDelayed(WHAT_VAL, TIME_INTERVAL);
        }
    };

    private SureListener sureListener;

    public void setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Pending ticks are removed so handleMessage does not touch the progress bar after the
            // dialog is destroyed.
            if (handler.hasMessages(WHAT_VAL)) {
                handler.removeMessages(WHAT_VAL);
            }
            handler = null;
        }
    }
}
