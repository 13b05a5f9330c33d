package com.obvadex.game.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.game_dialog_lucky_treasure: the views with ids, no variables.
 */
public abstract class GameDialogLuckyTreasureBinding extends ViewDataBinding {

  public final FrameLayout flDoubleGet;

  public final ProgressBar progressBar;

  protected GameDialogLuckyTreasureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flDoubleGet, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDoubleGet = flDoubleGet;
    this.progressBar = progressBar;
  }
}
