/*
 * Holds the two text views of the ranking rule dialog as public fields; unlike the red dialog
 * binding, it has no variable and no setter.
 */
package com.obvadex.ranking.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Only the two views with ids are exposed; the root stays private to the implementation.
 */
public abstract class RankingRuleDialogBinding extends ViewDataBinding {
  public final AppCompatTextView closeImg;
  public final AppCompatTextView knowImage;

  protected RankingRuleDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView closeImg, AppCompatTextView knowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImg = closeImg;
    this.knowImage = knowImage;
  }
}
