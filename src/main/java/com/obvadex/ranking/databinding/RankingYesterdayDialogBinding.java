/*
 * Holds the close text, the date text and the RecyclerView of yesterday's ranking dialog as public
 * fields. No variables are declared, so the date and the list have to be set on these views
 * directly.
 */
package com.obvadex.ranking.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Only the three views with ids are exposed; the root stays private to the implementation.
 */
public abstract class RankingYesterdayDialogBinding extends ViewDataBinding {
  public final AppCompatTextView closeImg;
  public final AppCompatTextView rankingDate;
  public final RecyclerView recycleView;

  protected RankingYesterdayDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView closeImg, AppCompatTextView rankingDate,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImg = closeImg;
    this.rankingDate = rankingDate;
    this.recycleView = recycleView;
  }
}
