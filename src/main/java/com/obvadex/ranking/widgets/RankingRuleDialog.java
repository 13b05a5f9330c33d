/*
 * Shows the ranking rules as a fragment dialog. Its close and "got it" buttons both just dismiss
 * it, and each button passes at most one tap every 500 ms so that repeated taps do not dismiss it
 * more than once.
 */
package com.obvadex.ranking.widgets;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.ranking.R;
import com.obvadex.ranking.databinding.RankingRuleDialogBinding;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * 排行榜规则说明.
 */
public class RankingRuleDialog extends AbstractFragmentDialog<RankingRuleDialogBinding> {


    /**
     * Does nothing when the activity is null or finishing, so a callback that fires late after the
     * page is closing cannot attach a fragment to it.
     */
    public static void show(FragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        RankingRuleDialog dialog = new RankingRuleDialog();
        // The fragment is added under a tag without a back stack entry, and the commit still goes
        // through after the state has been saved.
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "integralAdDialog")
                .commitAllowingStateLoss();
    }


    @Override
    public int getLayoutId() {
        return R.layout.ranking_rule_dialog;
    }

    @Override
    public void initView() {
        if (dataBinding == null) {
            return;
        }

        // Both buttons are wired only when binding succeeded; with a null binding the dialog shows
        // without working buttons.
        RxView.clicks(dataBinding.closeImg)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(this::onCloseClicked);

        RxView.clicks(dataBinding.knowImage)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(this::onKnowClicked);

    }


    /**
     * 关闭
     *
     * @param unit unit
     * @throws Throwable Throwable
     */
    private void onCloseClicked(Unit unit) throws Throwable {
        disMissDialog();
    }

    /**
     * 知道了
     *
     * @param unit unit
     * @throws Throwable Throwable
     */
    private void onKnowClicked(Unit unit) throws Throwable {
        disMissDialog();
    }


    @Override
    public boolean isUseDataBinding() {
        return true;
    }


}
