package com.obvadex.game.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.game.R;
import com.obvadex.game.databinding.GameDialogLuckyTreasureBinding;

/**
 * What:幸运宝箱. Each tap adds 12 to the bar, which loses 3 every 600 ms; at 100 the box opens.
 */
public class LuckTreasureDialog extends AbstractFragmentDialog<GameDialogLuckyTreasureBinding> {

    private int progress = 0;
    private final int WHAT_VAL = 1;
    private final int TIME_INTERVAL = 600;

    public static void show(FragmentActivity activity, SureListener sureListener) {
        if (null == activity || activity.isFinishing()) {
            return;
        }
        LuckTreasureDialog dialog = new LuckTreasureDialog();
        dialog.sureListener = sureListener;
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "luckyTreasure")
                .commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_dialog_lucky_treasure;
    }

    @Override
    protected void initView() {
        handler.sendEmptyMessageDelayed(WHAT_VAL, TIME_INTERVAL);
        dataBinding.flDoubleGet.setOnClickListener(view -> {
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

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }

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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeMessages(WHAT_VAL);
            handler = null;
        }
    }
}
