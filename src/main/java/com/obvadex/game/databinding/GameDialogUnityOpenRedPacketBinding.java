/*
 * Holds final, typed references to three views of the red-packet dialog layout: the container, the
 * get icon and the reward text. The subclass constructor sets them once, and no variables are
 * declared.
 */
package com.obvadex.game.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.game_dialog_unity_open_red_packet: the views with ids, no variables.
 */
public abstract class GameDialogUnityOpenRedPacketBinding extends ViewDataBinding {

  public final FrameLayout flContainer;

  public final ImageView ivGet;

  public final TextView tvReward;

  protected GameDialogUnityOpenRedPacketBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, ImageView ivGet, TextView tvReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivGet = ivGet;
    this.tvReward = tvReward;
  }
}
