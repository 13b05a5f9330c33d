/*
 * Serves the ranking screen: it hands out the model's LiveData for today's ranking list and for
 * claiming an award, and it handles the screen's click bindings that open the yesterday and rule
 * dialogs or close the page. The public activity field is never set here, so the host must assign
 * it before any click handler runs.
 */
package com.obvadex.ranking.viewModel;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MediatorLiveData;

import com.obvadex.base.viewmodel.BaseLiveDataViewModel;
import com.obvadex.ranking.bean.RankingListBean;
import com.obvadex.ranking.model.RankingModel;
import com.obvadex.ranking.widgets.RankingRuleDialog;
import com.obvadex.ranking.widgets.RankingYesterdayDialog;
import com.obvadex.utilslibrary.utils.DateUtils;

public class RankingViewModel extends BaseLiveDataViewModel<RankingModel> {

    /**
     * Host activity used to show dialogs and to finish the page; while it is null, onFinishView
     * does nothing.
     */
    public FragmentActivity activity;

    @Override
    public RankingModel createModel() {
        return new RankingModel();
    }

    /**
     * 获取排行榜信息.
     *
     * @return 返回排行榜信息
     */
    public MediatorLiveData<RankingListBean> getRankingList() {
        // The date string selects which list is loaded; RankingYesterdayDialog calls the same
        // model method with yesterday's date.
        return mModel.getRankingList(DateUtils.getToday());
    }


    /**
     * 领取排行榜奖励.
     *
     * @param issue issue
     * @param money 金额
     */
    public MediatorLiveData<Boolean> getRankingAward(String issue, double money) {
        // Returns the model's LiveData as is, so the caller's observer decides what a true or
        // false result means.
        return mModel.payAward(issue, money);
    }



    /**
     * 昨日周星
     */
    public void onYesterdayView(View view) {
        // The dialog's show method returns without showing anything when the activity is null or
        // finishing.
        RankingYesterdayDialog.show(activity);
    }

    /**
     * 规则
     */
    public void onRuleView(View view) {
        RankingRuleDialog.show(activity);
    }

    /**
     * 关闭页面
     */
    public void onFinishView(View view) {
        if (activity == null) {
            return;
        }
        activity.finish();
    }


}
