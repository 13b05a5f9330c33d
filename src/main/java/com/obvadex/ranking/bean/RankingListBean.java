package com.obvadex.ranking.bean;

import java.util.List;

/**
 * One day's ranking (aliveness/list): the user's own entry and the ranked entries.
 */
public class RankingListBean {

    private RankingBean profile;
    private List<RankingBean> list;

    public RankingBean getProfile() {
        return profile;
    }

    public List<RankingBean> getList() {
        return list;
    }
}
