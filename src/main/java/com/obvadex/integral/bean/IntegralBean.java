package com.obvadex.integral.bean;

import java.util.List;

/**
 * The reward wall's app list (wall/v2/appList, and the answer to wall/v2/appInfo).
 */
public class IntegralBean {

    public List<DataBean> appList;

    /**
     * One app of the wall. status is the last install state reported for it: 3 downloaded,
     * 4 installed, 5 experienced (rewarded).
     */
    public static class DataBean {
        public int type;
        public String text;
        public String desc;
        public String pkg;
        public String name;
        public String appIcon;
        public String downloadUrl;
        public String deepLink;
        public int status;
    }
}
