package com.obvadex.ranking.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.obvadex.ranking.adapter.provider.RankingItemProvider;
import com.obvadex.ranking.bean.RankingBean;

import java.util.List;

/**
 * @ClassName RankingAdapter
 */
public class RankingAdapter extends BaseProviderMultiAdapter<RankingBean> {

    public RankingAdapter() {
        // Uses the library's default constructor, which takes no initial data list.
        super();
        // registers the provider for the ranking rows
        addItemProvider(new RankingItemProvider());
    }

    // every row is of the one kind
    @Override
    protected int getItemType(List<? extends RankingBean> data, int position) {
        return 0;
    }
}
