package com.obvadex.game;

/**
 * Binding variable ids of this module, with the values of the app's merged table.
 */
public class BR {
  public static final int _all = 0;

  public static final int clickProxy = 7;

  public static final int userAccount = 47;

  public static final int vm = 52;
}
