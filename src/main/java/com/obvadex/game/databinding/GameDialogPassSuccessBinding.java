/*
 * Holds final, typed references to seven views of the game's pass-success dialog layout, among
 * them the level and gold texts, the coupon icon and the next button. The subclass constructor
 * sets each field once, and the layout declares no variables.
 */
package com.obvadex.game.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.game_dialog_pass_success: the views with ids, no variables.
 */
public abstract class GameDialogPassSuccessBinding extends ViewDataBinding {

  public final FrameLayout flDoubleGet;

  public final ImageView ivCoupon;

  public final ImageView ivSuccessBg;

  public final TextView tvBlindHint;

  public final TextView tvCurrentLevel;

  public final TextView tvGold;

  public final TextView tvNext;

  protected GameDialogPassSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDoubleGet, ImageView ivCoupon, ImageView ivSuccessBg, TextView tvBlindHint,
      TextView tvCurrentLevel, TextView tvGold, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDoubleGet = flDoubleGet;
    this.ivCoupon = ivCoupon;
    this.ivSuccessBg = ivSuccessBg;
    this.tvBlindHint = tvBlindHint;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvGold = tvGold;
    this.tvNext = tvNext;
  }
}
