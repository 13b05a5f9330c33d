/*
 * Shows the ranking list. It sets up full-screen system bars and screen scaling, links the view
 * model, this activity and the binding, and feeds a RecyclerView adapter. One LiveData observation
 * drives updates: the profile goes to the header binding and the list goes to the adapter, each
 * only when non-null.
 */
package com.obvadex.ranking.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvadex.base.activity.MvvmBaseLiveDataActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obvadex.common.adapter.ScreenAutoAdapter;
import com.obvadex.ranking.R;
import com.obvadex.ranking.adapter.RankingAdapter;
import com.obvadex.ranking.bean.RankingBean;
import com.obvadex.ranking.databinding.RankingListBinding;
import com.obvadex.ranking.viewModel.RankingViewModel;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

@Route(path = "/Rank/rankListActivity")
public class RankingListActivity extends MvvmBaseLiveDataActivity<RankingListBinding, RankingViewModel> {

    private RankingAdapter adapter;


    @Override
    public int getLayoutId() {
        // Configures the system bars before the layout id is returned: it hides the navigation bar
        // and requests dark status and navigation icons.
        ImmersionBar immersionBar = ImmersionBar.with(this).statusBarDarkFont(true, 1f).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR);
        immersionBar.fullScreen(true);
        immersionBar.navigationBarDarkIcon(true, 0.2f).init();
        return R.layout.ranking_list;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Called before super.onCreate, so the scaling is set before any base-class setup runs.
        ScreenAutoAdapter.match(this, 375);
        super.onCreate(bundle);
    }

    @Override
    public void initView() {
        mViewModel.activity = this;
        // Setting the view model on the binding is what attaches the back, yesterday and rule
        // click handlers.
        mDataBinding.setViewModel(mViewModel);

        adapter = new RankingAdapter();
        // Fixed size tells RecyclerView that changes to its content do not resize the list itself,
        // which saves layout passes.
        mDataBinding.recycleView.setHasFixedSize(true);
        mDataBinding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recycleView.setAdapter(adapter);
        initData();
    }


    private void initData() {

        // With this activity as the lifecycle owner, updates arrive only while it is active and
        // stop when it is destroyed.
        mViewModel.getRankingList().observe(this, bean -> {
            // A null emission, or a null profile or list, leaves the current header or rows as
            // they are.
            if (bean == null) {
                return;
            }
            if (bean.getProfile() != null) {
                mDataBinding.setRankingBean(bean.getProfile());
            }
            if (bean.getList() != null) {
                adapter.setList(bean.getList());
            }
        });
    }

    private ArrayList<RankingBean> getList() {
        ArrayList<RankingBean> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            RankingBean rankingBean = new RankingBean();
            rankingBean.setId(i);
            rankingBean.setNickname("用户名" + i);
            rankingBean.setQaNum(10 + i);
            rankingBean.setMoney(0.8 + i);
            list.add(rankingBean);
        }
        return list;
    }
}
