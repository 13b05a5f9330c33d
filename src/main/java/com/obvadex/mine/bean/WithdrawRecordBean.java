package com.obvadex.mine.bean;

/**
 * One withdrawal of the user: amount in yuan and when it was made.
 */
public class WithdrawRecordBean {
    public String money;
    public String time;
}
