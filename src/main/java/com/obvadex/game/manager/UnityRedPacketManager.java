/*
 * Holds process-wide reward state: two coupon flags and the cached joint-operation red packet,
 * shared through a lazily created singleton. The dialogs read and clear the redPacket field
 * directly.
 */
package com.obvadex.game.manager;

import com.obvadex.game.bean.UnityRedPacketBean;

public final class UnityRedPacketManager {

    /**
     * Public mutable fields with no synchronization; readers see whatever the last writer set.
     */
    public boolean hasPassLevelCoupon = false;
    public boolean hasTreasureCoupon = false;
    /**
     * Filled after a getGold fetch and set back to null once a draw request completes, so null
     * means "fetch again".
     */
    public UnityRedPacketBean redPacket;

    /**
     * Holder idiom: INSTANCE is created when the nested class is first touched, via getInstance.
     */
    public static final class InstanceHolder {
        private static final UnityRedPacketManager INSTANCE = new UnityRedPacketManager();

        public static UnityRedPacketManager getInstance() {
            return INSTANCE;
        }
    }
}
