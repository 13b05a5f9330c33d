package com.obvadex.game;

/**
 * Variable ids paired with values in DataBindingVars for layout binding.
 */
public final class GameIds {
  public static final int NONE_VAR = 0;
  public static final int CLICK_HANDLER_VAR = 7;
  public static final int STATE_VAR = 47;
  public static final int VIEW_MODEL_VAR = 52;
}
