package com.obvadex.integral.bean;

import java.util.List;

/**
 * wall/v2/lottery/list: draws left today, the prizes of the wheel and the prize the next draw
 * wins (hit.id is its 1-based place among items).
 */
public class MarqueeDrawBean {

    public int surplus;
    public List<WinBean> items;
    public WinBean hit;

    /**
     * A prize: type 1 gold, type 2 withdraw coupons; value is how many.
     */
    public static class WinBean {
        public int id;
        public int type;
        public int value;
        public String uuid;
    }
}
