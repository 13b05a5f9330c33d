/*
 * Shows yesterday's ranking in a dialog. initView labels the issue with yesterday's date and sets
 * up a RankingAdapter. It then asks a new RankingModel for that date's list and observes the
 * LiveData with this dialog as owner. onRankingLoaded copies the list into the adapter. The
 * adapter is created before the observer is registered, so each delivery finds it ready. A
 * throttled close button dismisses the dialog.
 */
package com.obvadex.ranking.widgets;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvadex.base.fragmentdialog.AbstractFragmentDialog;
import com.obvadex.ranking.R;
import com.obvadex.ranking.adapter.RankingAdapter;
import com.obvadex.ranking.bean.RankingListBean;
import com.obvadex.ranking.databinding.RankingYesterdayDialogBinding;
import com.obvadex.ranking.model.RankingModel;
import com.obvadex.utilslibrary.utils.DateUtils;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * 昨日排行榜.
 */
public class RankingYesterdayDialog extends AbstractFragmentDialog<RankingYesterdayDialogBinding> {

    // 列表适配器
    private RankingAdapter adapter;

    /**
     * Same guard as the other dialogs: a null or finishing activity means nothing is shown.
     */
    public static void show(FragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        RankingYesterdayDialog dialog = new RankingYesterdayDialog();
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "integralAdDialog")
                .commitAllowingStateLoss();
    }


    @Override
    public int getLayoutId() {
        return R.layout.ranking_yesterday_dialog;
    }

    @Override
    public void initView() {
        if (dataBinding == null) {
            return;
        }
        adapter = new RankingAdapter();
        // Tells the RecyclerView that changes to the adapter's contents do not change its own
        // size, so updates need no new layout pass for the list bounds.
        dataBinding.recycleView.setHasFixedSize(true);
        dataBinding.recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        dataBinding.recycleView.setAdapter(adapter);

        // The same date string labels the header and keys the request, so the two always match.
        String yesterday = DateUtils.getYesterday();
        // Whatever getYesterday returns is shown with the suffix 期 added after it.
        dataBinding.rankingDate.setText(String.format("%s期", yesterday));

        RankingModel rankingModel = new RankingModel();
        MediatorLiveData<RankingListBean> rankingLiveData = rankingModel.getRankingList(yesterday);
        rankingLiveData.observe(this, this::onRankingLoaded);

        RxView.clicks(dataBinding.closeImg)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(this::onCloseClicked);
    }

    private void onRankingLoaded(RankingListBean rankingListBean) {
        // A null bean or a null list leaves the adapter unchanged, so an empty or failed load
        // keeps the rows already shown.
        if (rankingListBean != null && rankingListBean.getList() != null) {
            adapter.setList(rankingListBean.getList());
        }
    }


    /**
     * 关闭
     *
     * @param unit unit
     * @throws Throwable Throwable
     */
    private void onCloseClicked(Unit unit) throws Throwable {
        // The close button only dismisses the dialog; the observer is tied to this dialog and ends
        // with it.
        disMissDialog();
    }


    @Override
    public boolean isUseDataBinding() {
        return true;
    }
}
