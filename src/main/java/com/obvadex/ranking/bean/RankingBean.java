package com.obvadex.ranking.bean;

import androidx.databinding.BaseObservable;

import com.obvadex.ranking.R;

/**
 * One ranking entry: id is the place in the list (from 1), rank the user's own place as text,
 * qaNum the questions answered, money the place's reward.
 */
public class RankingBean extends BaseObservable {

    private int id;
    private String nickname;
    private String avatar;
    private String rank;
    private int qaNum;
    private double money;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRank() {
        return rank;
    }

    public int getQaNum() {
        return qaNum;
    }

    public void setQaNum(int qaNum) {
        this.qaNum = qaNum;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    /**
     * The medal behind the place number of the first three places; none below.
     */
    public int getRankingBg() {
        switch (id) {
            case 1:
                return R.drawable.ranking_medal_1;
            case 2:
                return R.drawable.ranking_medal_2;
            case 3:
                return R.drawable.ranking_medal_3;
            default:
                return 0;
        }
    }
}
