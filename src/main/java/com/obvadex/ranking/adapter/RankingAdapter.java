package com.obvadex.ranking.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.obvadex.ranking.adapter.provider.RankingItemProvider;
import com.obvadex.ranking.bean.RankingBean;

/**
 * @ClassName RankingAdapter
 */
public class RankingAdapter extends BaseProviderMultiAdapter<RankingBean> {

    public RankingAdapter() {
        // Uses the library's default constructor, which takes no initial data list.
        super();
        // registers the provider for the ranking rows
        a(new RankingItemProvider());
    }
}
