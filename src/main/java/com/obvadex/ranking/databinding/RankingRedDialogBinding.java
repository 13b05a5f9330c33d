/*
 * Holds the two text views of the red reward dialog and the RankBean whose money the dialog's text
 * is formatted from.
 */
package com.obvadex.ranking.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obvadex.ranking.bean.RankBean;

public abstract class RankingRedDialogBinding extends ViewDataBinding {
  public final AppCompatTextView contentTv;
  public final AppCompatTextView knowImage;

  /**
   * Stays null until setRankBean runs; a null bean is bound as a money value of 0.0.
   */
  protected RankBean mRankBean;

  protected RankingRedDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView contentTv, AppCompatTextView knowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.knowImage = knowImage;
  }

  public abstract void setRankBean(RankBean rankBean);
}
