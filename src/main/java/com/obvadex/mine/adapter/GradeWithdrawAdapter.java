/*
 * Binds each withdrawal tier of a GradeWithdrawBean to a row: the amount with a 元 suffix, the
 * progress count as already/target, the unlock text, a progress bar and a state button.
 * BaseQuickAdapter calls convert for every visible row and reuses row views. Because of that
 * reuse, every visual state is written in full from the item's status on each call.
 */
package com.obvadex.mine.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.mine.R;
import com.obvadex.mine.bean.GradeWithdrawBean;

import java.util.List;

public class GradeWithdrawAdapter extends BaseQuickAdapter<GradeWithdrawBean.TaskBean, BaseViewHolder> {

    public GradeWithdrawAdapter(List<GradeWithdrawBean.TaskBean> data) {
        super(R.layout.cash_item_grade_withdraw, data);
    }

    @Override
    public void convert(BaseViewHolder helper, GradeWithdrawBean.TaskBean item) {
        if (item == null) {
            return;
        }

        // money is a String and is inserted as-is, so a null money shows as "null元".
        helper.setText(R.id.tv_money, String.format("%s元", item.money));
        helper.setText(R.id.tv_coupon_num, item.already + "/" + item.target);
        helper.setText(R.id.tv_desc, item.unlockText);

        ProgressBar proBtn = helper.getView(R.id.pro_btn);
        // Max is set before progress so progress is clamped against this item's target rather than
        // a recycled row's old max; already 12 with target 10 shows a full bar.
        proBtn.setMax(item.target);
        proBtn.setProgress(item.already);

        TextView tvGet = helper.getView(R.id.tv_get);
        // The overlay is hidden first so a recycled row that was locked does not keep it; only
        // case 1 shows it again.
        helper.setVisible(R.id.view_shape, false);
        //状态 0：无操作  1 未解锁  2 进行中  3 提现  4 已提现
        switch (item.status) {
            // Status 0 and unknown codes clear the text and background a recycled row had, as a
            // new row has none.
            case 1:
                tvGet.setText("未解锁");
                tvGet.setBackgroundResource(R.drawable.cash_icon_btn_gray);
                helper.setVisible(R.id.view_shape, true);
                // A locked tier overwrites the count set above to hide its target, so already 3
                // with target 10 shows "3/?" instead of "3/10".
                helper.setText(R.id.tv_coupon_num, item.already + "/?");
                break;
            case 2:
                tvGet.setText("进行中");
                tvGet.setBackgroundResource(R.drawable.cash_icon_btn_red);
                break;
            case 3:
                tvGet.setText("提现");
                tvGet.setBackgroundResource(R.drawable.cash_icon_btn_green);
                break;
            case 4:
                tvGet.setText("已提现");
                tvGet.setBackgroundResource(R.drawable.cash_icon_btn_gray);
                break;
            default:
                tvGet.setText("");
                tvGet.setBackground(null);
                break;
        }


    }
}
