/*
 * Holds this package's data binding ids; withdrawBean is the id of the bound bean.
 */
package com.obvadex.mine;

public class BR {
    public static final int _all = 0;

    public static final int withdrawBean = 53;
}
