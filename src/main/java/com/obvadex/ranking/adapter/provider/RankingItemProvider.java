package com.obvadex.ranking.adapter.provider;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.ranking.R;
import com.obvadex.ranking.bean.RankingBean;
import com.obvadex.ranking.databinding.RankingItemLayoutBinding;

/**
 * ClassName RankingItemProvider
 */
public final class RankingItemProvider extends BaseItemProvider {

    public RankingItemProvider() {
    }

    // layout of a ranking row
    @Override
    public final int getLayoutId() {
        return R.layout.ranking_item_layout;
    }

    // the one row kind of RankingAdapter
    @Override
    public final int getItemViewType() {
        return 0;
    }

    // attaches the data binding to a newly created row view
    @Override
    public final void onViewHolderCreated(BaseViewHolder baseViewHolder, int viewType) {
        DataBindingUtil.bind(baseViewHolder.itemView);
    }

    // fills a row with its ranking entry
    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        // Throws ClassCastException if the adapter holds anything but RankingBean.
        RankingBean bean = (RankingBean) item;
        // This is null if no binding was attached to itemView, and the row is then left unchanged.
        RankingItemLayoutBinding binding = DataBindingUtil.getBinding(baseViewHolder.itemView);
        if (binding != null) {
            binding.setRankingBean(bean);
            // Applies the bean now rather than on a later frame, so a recycled row does not
            // briefly show the previous entry.
            binding.executePendingBindings();
        }
    }
}
