/*
 * Shows the tiered withdrawal page. initView wires the back, rule and record buttons, attaches
 * GradeWithdrawAdapter to taskBeans and starts a load. Each load binds the page bean and refills
 * taskBeans in place. Tapping a row with status 3 sends a withdraw request behind a loading
 * dialog. The result code then reloads the page, routes to the login service for WeChat binding,
 * or opens a WithdrawNotifyDialog. withdrawRequesting blocks repeat requests until a result
 * arrives, a load completes, or five seconds pass.
 */
package com.obvadex.mine.ui;

import android.graphics.Color;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dn.drouter.ARouteHelper;
import com.obvadex.base.activity.MvvmBaseLiveDataActivity;
import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.base.fragmentdialog.LoadingHintDialog;
import com.obvadex.mine.R;
import com.obvadex.mine.adapter.GradeWithdrawAdapter;
import com.obvadex.mine.bean.GradeWithdrawBean;
import com.obvadex.mine.databinding.CashGradeWithdrawBinding;
import com.obvadex.mine.view.WithdrawNotifyDialog;
import com.obvadex.integral.widget.WithdrawSuccessNotifyDialog;
import com.obvadex.mine.viewModel.GradeWithdrawViewModel;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/cash/gradeWithdrawActivity")
public class GradeWithdrawActivity extends MvvmBaseLiveDataActivity<CashGradeWithdrawBinding, GradeWithdrawViewModel> {

    private LoadingHintDialog loadingHintDialog;
    private GradeWithdrawAdapter mAdapter;
    /**
     * The adapter holds this same list object, so loadData must clear and refill it; assigning a
     * new list would not reach the adapter.
     */
    private List<GradeWithdrawBean.TaskBean> taskBeans = new ArrayList<>();
    private volatile boolean withdrawRequesting = false;

    @Override
    public int getLayoutId() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.cash_grade_withdraw_color).init();
        return R.layout.cash_grade_withdraw;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(view -> finish());
        mDataBinding.tvRule.setOnClickListener(view -> RuleActivity.start(this));
        mDataBinding.tvWithdrawRecord.setOnClickListener(view -> WithdrawRecordActivity.start(this));
        mAdapter = new GradeWithdrawAdapter(taskBeans);
        mDataBinding.recycleView.setAdapter(mAdapter);

        // position indexes taskBeans, the list the adapter displays.
        mAdapter.setOnItemClickListener((adapter, view, position) -> adapterClick(taskBeans.get(position)));
        loadData();
    }

    private void adapterClick(GradeWithdrawBean.TaskBean taskBean) {
        if (taskBean == null) {
            return;
        }
        //状态 0：无操作  1 未解锁  2 进行中  3 提现  4 已提现
        if (taskBean.status == 3) {
            withdraw(taskBean);
        }
    }

    private void withdraw(GradeWithdrawBean.TaskBean taskBean) {
        if (withdrawRequesting) {
            return;
        }
        LoadingHintDialog dialog = new LoadingHintDialog();
        dialog.params.backgroundColor = Color.parseColor("#C6000000");
        loadingHintDialog = dialog.build();
        loadingHintDialog.description = "提现中...";
        getSupportFragmentManager().beginTransaction().add(loadingHintDialog, "loading").commitAllowingStateLoss();
        // Set once the loading dialog is added; a second tap before the result returns early at
        // the check above.
        withdrawRequesting = true;
        mViewModel.withdraw(taskBean.id, taskBean.money).observe(this, code -> {
            loadingHintDialog.disMissDialog();
            withdrawRequesting = false;
            // Codes not listed here only close the dialog and clear the flag.
            switch (code) {
                case 0:
                    loadData();
                    WithdrawSuccessNotifyDialog.show(GradeWithdrawActivity.this, taskBean.money);
                    break;
                case 101:
                    ARouteHelper.routeAccessServiceForResult("/service/login", "weChatBind", null);
                    break;
                case 201://提现券余额不足
                    showWithdrawNotifyDialog(201, "提现券不足");
                    break;
                case 202:
                    // Code 202 passes 201 as the dialog status, so its confirm action also opens
                    // the draw dialog in showWithdrawNotifyDialog.
                    showWithdrawNotifyDialog(201, "关卡不足");
                    break;
                case 104://金币不足
                    showWithdrawNotifyDialog(104, "当前金币不足，请参与更多活动\n赚取金币");
                    break;
                case 106://提现次数用完
                case 112://提现次数用完
                case 113://提现次数用完
                    // The three codes fall through to one branch, and the dialog receives the
                    // original code: 106, 112 or 113.
                    showWithdrawNotifyDialog(code, "今日提现次数已用完，\n请明日再来");
                    break;
                case 102://审核

                    showWithdrawNotifyDialog(102, "提现审核中，预计\n1-3个工作日到账");
                    break;
            }
        });

        // Clears the flag after 5000 ms even if no result has arrived, so a stalled request does
        // not block later taps indefinitely.
        mDataBinding.tvWithdrawRecord.postDelayed(() -> withdrawRequesting = false, 5000);
    }

    private void showWithdrawNotifyDialog(int status, String word) {
        WithdrawNotifyDialog.show(this, status, word, () -> {
            // Only status 201, which is sent for codes 201 and 202, gets a confirm action. It
            // opens the draw dialog by class name. When that dialog is cancelled, it reloads and
            // opens the integral dialog, which reloads again on its own cancel.
            if (status == 201) {
                ARouteHelper.build("com.obvadex.integral.widget.IntegralMarqueeDrawDialog")
                        .invoke(GradeWithdrawActivity.this,
                                (AbstractFragmentDialog.CancelListener) () -> {
                                    loadData();
                                    ARouteHelper.build("com.obvadex.integral.provider.IntegralProvider.showIntegralDialog")
                                            .invoke(GradeWithdrawActivity.this, (AbstractFragmentDialog.CancelListener) () ->
                                                    loadData(), true);
                                });
            }
        });
    }

    private void loadData() {

        mViewModel.getGradeWithdraw().observe(this, bean -> {
            // A finished load also clears withdrawRequesting, for example the reload after a
            // successful withdrawal.
            withdrawRequesting = false;
            // The bean is bound even when null, while the rows keep their previous contents when
            // bean or bean.task is null.
            mDataBinding.setWithdrawBean(bean);
            if (bean != null && bean.task != null) {
                taskBeans.clear();
                taskBeans.addAll(bean.task);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

}
