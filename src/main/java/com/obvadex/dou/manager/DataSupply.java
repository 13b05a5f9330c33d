/*
 * Holds one process-wide ticket flag in a lazily created singleton, which the model's ticket check
 * writes and other code reads through hasTicket().
 */
package com.obvadex.dou.manager;

public class DataSupply {

    /**
     * Starts true, so readers see true until a ticket check succeeds and overwrites it.
     */
    private boolean hasTicket = true;

    /**
     * The nested holder class is loaded only on the first getInstance() call, so the instance is
     * created then, and the class-loading rules make that creation thread-safe.
     */
    private static final class Holder {
        private static final DataSupply sInstance = new DataSupply();
    }

    public static DataSupply getInstance() {
        return DataSupply.Holder.sInstance;
    }

    public void setHasTicket(boolean hasTicket) {
        this.hasTicket = hasTicket;
    }

    public boolean hasTicket() {
        return hasTicket;
    }

}
