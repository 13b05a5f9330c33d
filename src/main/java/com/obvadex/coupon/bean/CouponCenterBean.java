package com.obvadex.coupon.bean;

import java.util.List;

/**
 * The coupon center's page: the withdraw coupons held, the reward wall's app logos, the tasks and
 * the reward video's state.
 */
public class CouponCenterBean {

    public int ticket;
    public DataApp app;
    public DataTask task;
    public DataVideo video;

    public static class DataApp {
        /** Icon URLs of the wall apps still to try. */
        public List<String> appLogos;
    }

    public static class DataTask {
        public List<TaskBean> list;
    }

    public static class TaskBean {
        public String title;
        /** The progress, e.g. "1/5". */
        public String desc;
    }

    /**
     * status 2: today's video coupons are all claimed; second: how long until the next video.
     */
    public static class DataVideo {
        public int status;
        public int second;
    }
}
