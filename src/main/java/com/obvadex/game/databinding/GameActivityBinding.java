/*
 * Declares the binding for the game_activity layout: a final field for each view exposed to
 * callers, plus three bindable variables (the GameViewModel, the activity's ClickProxy and a
 * UserAccountBean). The concrete subclass implements their setters, so setting a value marks it
 * dirty and schedules a rebind instead of touching views at once. Every static inflate and bind
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.game_activity, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). Callers inflate or
 * bind first, then set the variables.
 */
package com.obvadex.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.common.views.StrokeTextView;
import com.obvadex.game.GameActivity;
import com.obvadex.game.R;
import com.obvadex.game.bean.UserAccountBean;
import com.obvadex.game.viewmodel.GameViewModel;
import com.obvadex.dou.widget.SourceLoadView;

public abstract class GameActivityBinding extends ViewDataBinding {

  public final FrameLayout flGifCouponCenter;

  public final FrameLayout flGifRedPacket;

  public final FrameLayout flGifWithdraw;

  public final FrameLayout flUnity3d;

  public final ImageView ivBottom;

  public final ImageView ivCloud1;

  public final ImageView ivCloud2;

  public final ImageView ivCloud3;

  public final ImageView ivCoupon;

  public final ImageView ivGetCoupon;

  public final ImageView ivGifDrawRedPacket;

  public final ImageView ivGifGetCouponCenter;

  public final ImageView ivGifWithdraw;

  public final ImageView ivH5Game;

  public final ImageView ivLightDrawRedPacket;

  public final ImageView ivLightGetCouponCenter;

  public final ImageView ivLightWithdraw;

  public final ImageView ivRank;

  public final ImageView ivRedPacket;

  public final ImageView ivWithdraw;

  public final SourceLoadView loadView;

  public final RecyclerView recycleView;

  public final StrokeTextView stPlay;

  public final StrokeTextView stSet;

  public final TextView tvCoupon;

  public final TextView tvMoney;

  /**
   * Read by the subclass's bind pass only for its viewClick listener; it is not registered as an
   * observable, so only a new setVm call refreshes the listeners it feeds.
   */
  @Bindable
  protected GameViewModel mVm;

  /**
   * Wrapped by the subclass in one reusable ClickListener that forwards clicks on a single frame
   * to the activity's loadUnity3D.
   */
  @Bindable
  protected GameActivity.ClickProxy mClickProxy;

  /**
   * The only observed variable: the subclass registers it as local field 0 and builds the rank,
   * coupon and money texts from its rank, ticket and money values.
   */
  @Bindable
  protected UserAccountBean mUserAccount;

  /**
   * Parameter order is fixed, because the subclass passes each view cast from a bindings array
   * slot in exactly this order; inserting or reordering a parameter assigns views to the wrong
   * fields or fails on a cast.
   */
  protected GameActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flGifCouponCenter, FrameLayout flGifRedPacket, FrameLayout flGifWithdraw,
      FrameLayout flUnity3d, ImageView ivBottom, ImageView ivCloud1, ImageView ivCloud2,
      ImageView ivCloud3, ImageView ivCoupon, ImageView ivGetCoupon, ImageView ivGifDrawRedPacket,
      ImageView ivGifGetCouponCenter, ImageView ivGifWithdraw, ImageView ivH5Game,
      ImageView ivLightDrawRedPacket, ImageView ivLightGetCouponCenter, ImageView ivLightWithdraw,
      ImageView ivRank, ImageView ivRedPacket, ImageView ivWithdraw, SourceLoadView loadView,
      RecyclerView recycleView, StrokeTextView stPlay, StrokeTextView stSet, TextView tvCoupon,
      TextView tvMoney) {
    // _localFieldCount tells the base class how many observable slots to track; the subclass
    // passes 1, for the user account.
    super(_bindingComponent, _root, _localFieldCount);
    this.flGifCouponCenter = flGifCouponCenter;
    this.flGifRedPacket = flGifRedPacket;
    this.flGifWithdraw = flGifWithdraw;
    this.flUnity3d = flUnity3d;
    this.ivBottom = ivBottom;
    this.ivCloud1 = ivCloud1;
    this.ivCloud2 = ivCloud2;
    this.ivCloud3 = ivCloud3;
    this.ivCoupon = ivCoupon;
    this.ivGetCoupon = ivGetCoupon;
    this.ivGifDrawRedPacket = ivGifDrawRedPacket;
    this.ivGifGetCouponCenter = ivGifGetCouponCenter;
    this.ivGifWithdraw = ivGifWithdraw;
    this.ivH5Game = ivH5Game;
    this.ivLightDrawRedPacket = ivLightDrawRedPacket;
    this.ivLightGetCouponCenter = ivLightGetCouponCenter;
    this.ivLightWithdraw = ivLightWithdraw;
    this.ivRank = ivRank;
    this.ivRedPacket = ivRedPacket;
    this.ivWithdraw = ivWithdraw;
    this.loadView = loadView;
    this.recycleView = recycleView;
    this.stPlay = stPlay;
    this.stSet = stSet;
    this.tvCoupon = tvCoupon;
    this.tvMoney = tvMoney;
  }

  /**
   * Implemented by the subclass, which stores the value, sets its dirty bit and requests a rebind.
   */
  public abstract void setVm(GameViewModel vm);

  public GameViewModel getVm() {
    return mVm;
  }

  public abstract void setClickProxy(GameActivity.ClickProxy clickProxy);

  public abstract void setUserAccount(UserAccountBean userAccount);

  public GameActivity.ClickProxy getClickProxy() {
    return mClickProxy;
  }

  public UserAccountBean getUserAccount() {
    return mUserAccount;
  }

  /**
   * When attachToParent is true the inflated root is added to viewGroup; when false, viewGroup
   * only supplies layout parameters, as with LayoutInflater.
   */
  public static GameActivityBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean attachToParent) {
    return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameActivityBinding inflate(LayoutInflater layoutInflater,
      ViewGroup viewGroup, boolean attachToParent, Object viewModelComponent) {
    // inflateInternal is generic, so the binding created for R.layout.game_activity comes back as
    // GameActivityBinding without a cast.
    return ViewDataBinding.inflateInternal(layoutInflater, R.layout.game_activity,viewGroup, attachToParent, viewModelComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the root view itself.
   */
  public static GameActivityBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameActivityBinding inflate(LayoutInflater layoutInflater,
      Object viewModelComponent) {
    return ViewDataBinding.inflateInternal(layoutInflater, R.layout.game_activity,null, false, viewModelComponent);
  }

  /**
   * Binds a view already inflated from game_activity instead of inflating a new one.
   */
  public static GameActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameActivityBinding bind(View view, Object viewModelComponent) {
    // The cast is needed because this base-class bind returns a plain ViewDataBinding.
    return (GameActivityBinding)bind(viewModelComponent, view, R.layout.game_activity);
  }
}
