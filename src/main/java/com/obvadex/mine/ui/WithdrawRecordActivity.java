/*
 * Lists the user's withdrawals with one two-line system row each, the amount above the time,
 * filled from the view model once its request answers. The static start method opens the screen
 * from a given context.
 */
package com.obvadex.mine.ui;

import android.content.Context;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.base.activity.MvvmBaseLiveDataActivity;
import com.obvadex.integral.databinding.CashWithdrawRecordActivityBinding;
import com.obvadex.mine.R;
import com.obvadex.mine.bean.WithdrawRecordBean;
import com.obvadex.mine.viewModel.GradeWithdrawViewModel;

/**
 * The user's withdrawals, newest first.
 */
public class WithdrawRecordActivity extends MvvmBaseLiveDataActivity<CashWithdrawRecordActivityBinding, GradeWithdrawViewModel> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, WithdrawRecordActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cash_withdraw_record_activity;
    }

    @Override
    public void initView() {
        mDataBinding.titleBar.setTitle("提现记录");
        mDataBinding.titleBar.setBackOnClick(view -> finish());
        BaseQuickAdapter<WithdrawRecordBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<WithdrawRecordBean, BaseViewHolder>(android.R.layout.simple_list_item_2) {
                    @Override
                    protected void convert(BaseViewHolder holder, WithdrawRecordBean record) {
                        // The amount string is shown as received, so money "10" reads 提现10元; the
                        // time goes on the second line unchanged.
                        holder.setText(android.R.id.text1, String.format("提现%s元", record.money));
                        holder.setText(android.R.id.text2, record.time);
                    }
                };
        mDataBinding.recycleView.setAdapter(adapter);
        // Each call to getWithdrawRecord sends a new request, and the observer replaces the whole
        // list with the answer. A failed request posts nothing, so the list then stays empty.
        mViewModel.getWithdrawRecord().observe(this, adapter::setList);
    }
}
