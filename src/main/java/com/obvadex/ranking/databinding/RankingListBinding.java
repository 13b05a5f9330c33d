/*
 * Holds every view of the ranking list screen as a public final field, plus the two variables its
 * layout binds: a RankingBean and a RankingViewModel. The constructor only stores the views that
 * the concrete binding passes in after mapping the layout. The two abstract setters are where that
 * subclass records each variable and requests a rebind. Until a setter has run, both variables
 * stay null and the views show only what the layout itself defines.
 */
package com.obvadex.ranking.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.common.views.CircleImageView;
import com.obvadex.ranking.bean.RankingBean;
import com.obvadex.ranking.viewModel.RankingViewModel;

public abstract class RankingListBinding extends ViewDataBinding {
  public final AppCompatImageView back;
  public final AppCompatImageView bg;
  public final ConstraintLayout contentLayout;
  public final CircleImageView ivUserLogo;
  public final LinearLayout rankingAnswerLayout;
  public final AppCompatTextView rankingTodayAnswer;
  public final AppCompatTextView rankingTodayAnswerHint;
  public final AppCompatTextView rankingTotalNum;
  public final RecyclerView recycleView;
  public final AppCompatImageView spdtRakingNumImg;
  public final AppCompatImageView spdtRankingRedImg;
  public final AppCompatImageView spdtRankingYesterdayImage;
  public final AppCompatImageView spdtRightImage;
  public final AppCompatTextView title;
  public final RelativeLayout titleLayout;
  public final AppCompatTextView titleRigh;
  public final AppCompatTextView userName;

  /**
   * Null until setRankingBean runs; only the concrete subclass writes it.
   */
  protected RankingBean mRankingBean;

  /**
   * Null until setViewModel runs; only the concrete subclass writes it.
   */
  protected RankingViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the layout listens to. The
   * view arguments must arrive in the same order as the parameters, because each one is stored
   * straight into the public field of the same name.
   */
  protected RankingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, AppCompatImageView bg, ConstraintLayout contentLayout,
      CircleImageView ivUserLogo, LinearLayout rankingAnswerLayout,
      AppCompatTextView rankingTodayAnswer, AppCompatTextView rankingTodayAnswerHint,
      AppCompatTextView rankingTotalNum, RecyclerView recycleView,
      AppCompatImageView spdtRakingNumImg, AppCompatImageView spdtRankingRedImg,
      AppCompatImageView spdtRankingYesterdayImage, AppCompatImageView spdtRightImage,
      AppCompatTextView title, RelativeLayout titleLayout, AppCompatTextView titleRigh,
      AppCompatTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bg = bg;
    this.contentLayout = contentLayout;
    this.ivUserLogo = ivUserLogo;
    this.rankingAnswerLayout = rankingAnswerLayout;
    this.rankingTodayAnswer = rankingTodayAnswer;
    this.rankingTodayAnswerHint = rankingTodayAnswerHint;
    this.rankingTotalNum = rankingTotalNum;
    this.recycleView = recycleView;
    this.spdtRakingNumImg = spdtRakingNumImg;
    this.spdtRankingRedImg = spdtRankingRedImg;
    this.spdtRankingYesterdayImage = spdtRankingYesterdayImage;
    this.spdtRightImage = spdtRightImage;
    this.title = title;
    this.titleLayout = titleLayout;
    this.titleRigh = titleRigh;
    this.userName = userName;
  }

  /**
   * Implemented by the generated subclass, which stores the bean and marks the screen dirty so the
   * next rebind reads it.
   */
  public abstract void setRankingBean(RankingBean rankingBean);

  /**
   * Implemented by the generated subclass in the same way; the next rebind then reads the model
   * through mViewModel.
   */
  public abstract void setViewModel(RankingViewModel viewModel);
}
