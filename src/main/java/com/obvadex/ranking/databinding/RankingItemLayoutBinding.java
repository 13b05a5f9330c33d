/*
 * Holds the views of one ranking row as public final fields, plus the RankingBean the row shows.
 * The constructor only stores the views it is given. A concrete subclass has to implement
 * setRankingBean, which records the bean and schedules the row's rebind.
 */
package com.obvadex.ranking.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.obvadex.common.views.CircleImageView;
import com.obvadex.ranking.bean.RankingBean;

public abstract class RankingItemLayoutBinding extends ViewDataBinding {
  public final CircleImageView ivUserLogo;
  public final AppCompatImageView rankingImg;
  public final AppCompatTextView rankingTodayAnswer;
  public final AppCompatTextView rankingTodayAnswerHint;
  public final AppCompatTextView rankingTotalNum;
  public final AppCompatTextView userName;

  /**
   * Null until setRankingBean runs; the concrete binding reads this field when it rebinds the row.
   */
  protected RankingBean mRankingBean;

  protected RankingItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivUserLogo, AppCompatImageView rankingImg,
      AppCompatTextView rankingTodayAnswer, AppCompatTextView rankingTodayAnswerHint,
      AppCompatTextView rankingTotalNum, AppCompatTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserLogo = ivUserLogo;
    this.rankingImg = rankingImg;
    this.rankingTodayAnswer = rankingTodayAnswer;
    this.rankingTodayAnswerHint = rankingTodayAnswerHint;
    this.rankingTotalNum = rankingTotalNum;
    this.userName = userName;
  }

  /**
   * Setting a new bean only takes effect on the next rebind pass, not at once.
   */
  public abstract void setRankingBean(RankingBean rankingBean);
}
