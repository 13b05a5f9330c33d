/*
 * Declares two public int codes: zero as the default, plus an alternate.
 */
package com.obvadex.integral;

public final class IntegralConstants {

    public static final int DEFAULT_CODE = 0;
    public static final int ALT_CODE = 53;
}
