package com.obvadex.ranking.bean;

/**
 * Yesterday's ranking reward on offer (aliveness/open): the issue (the day, yyyy-MM-dd), the money
 * and the text the red dialog shows.
 */
public class RankBean {

    private String issue;
    private double money;
    private String hintStr;

    public String getIssue() {
        return issue;
    }

    public double getMoney() {
        return money;
    }

    public String getHintStr() {
        return hintStr;
    }
}
