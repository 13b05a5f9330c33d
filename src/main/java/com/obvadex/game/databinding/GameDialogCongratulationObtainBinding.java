/*
 * Holds final, typed references to four views of the congratulation dialog layout: two containers,
 * the close icon and the reward text. The subclass constructor fills them once from the views it
 * found, and there are no variables.
 */
package com.obvadex.game.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.game_dialog_congratulation_obtain: the views with ids, no variables.
 */
public abstract class GameDialogCongratulationObtainBinding extends ViewDataBinding {

  public final FrameLayout flContainer;

  public final FrameLayout flDoubleGet;

  public final ImageView ivClose;

  public final TextView tvReward;

  protected GameDialogCongratulationObtainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, FrameLayout flDoubleGet, ImageView ivClose,
      TextView tvReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.flDoubleGet = flDoubleGet;
    this.ivClose = ivClose;
    this.tvReward = tvReward;
  }
}
