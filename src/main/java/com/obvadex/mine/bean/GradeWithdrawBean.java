/*
 * Holds the withdrawal page data: page-level totals and titles shown through data binding, plus a
 * list of TaskBean tiers that the adapter renders row by row, each with a target, a progress count
 * and a status code.
 */
package com.obvadex.mine.bean;

import com.obvadex.common.contract.BaseCustomViewModel;

import java.util.List;

public class GradeWithdrawBean extends BaseCustomViewModel {

    public String money;
    public int gold;
    public String ticket;
    public int step;
    public String goldTitle;
    public String unlockTimesTitle;
    public List<TaskBean> task;

    public static class TaskBean extends BaseCustomViewModel {

        public int id;
        public int target;
        public String money;
        public int already;
        //状态 0：无操作  1 未解锁  2 进行中  3 提现  4 已提现
        public int status;
        public String unlockText;
        public int step;
    }
}
