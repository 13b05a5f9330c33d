package com.obvadex.ranking;

/**
 * Binding variable ids of this module, with the app table's values (walk DataBinderMapperImpl).
 */
public class BR {
  public static final int _all = 0;

  public static final int rankBean = 31;

  public static final int rankingBean = 32;

  public static final int viewModel = 51;
}
