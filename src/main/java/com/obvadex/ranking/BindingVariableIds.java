package com.obvadex.ranking;

/** Binding variable ids used by the generated bindings of this module. */
public final class BindingVariableIds {
  public static final int rankingBeanId;

  public static final int rankBeanId;

  public static final int viewModelId;

  /**
   * Change handlers compare against allId; 0 means a change to every property.
   */
  public static final int allId;
  static {
    rankingBeanId = 32;
    rankBeanId = 31;
    viewModelId = 51;
    allId = 0;
  }
}
