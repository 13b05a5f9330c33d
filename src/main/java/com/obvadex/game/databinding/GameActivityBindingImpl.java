/*
 * Concrete binding for game_activity that turns the three variables into view state. Each setter
 * stores its value, ORs a bit into mDirtyFlags (user account 0x1, view model 0x2, click proxy 0x4)
 * and requests a rebind. invalidateAll sets 0x8, which every check includes. executeBindings then
 * takes and clears the flags under the lock and redoes only the parts whose bits are set: the view
 * model's viewClick goes onto eight views, the click proxy becomes a listener on one frame, and
 * the account fills the rank, coupon and money texts.
 */
package com.obvadex.game.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.obvadex.game.BR;
import com.obvadex.game.R;

public class GameActivityBindingImpl extends GameActivityBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views with no binding expressions to fixed slots 13 to 28 of the bindings array;
     * views with expressions take slots 0 to 12 and are found through their layout tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts need binding.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycle_view, 13);
        sViewsWithIds.put(R.id.iv_bottom, 14);
        sViewsWithIds.put(R.id.st_play, 15);
        sViewsWithIds.put(R.id.iv_red_packet, 16);
        sViewsWithIds.put(R.id.iv_coupon, 17);
        sViewsWithIds.put(R.id.iv_light_draw_red_packet, 18);
        sViewsWithIds.put(R.id.iv_gif_draw_red_packet, 19);
        sViewsWithIds.put(R.id.iv_light_get_coupon_center, 20);
        sViewsWithIds.put(R.id.iv_gif_get_coupon_center, 21);
        sViewsWithIds.put(R.id.iv_light_withdraw, 22);
        sViewsWithIds.put(R.id.iv_gif_withdraw, 23);
        sViewsWithIds.put(R.id.fl_unity_3d, 24);
        sViewsWithIds.put(R.id.iv_cloud2, 25);
        sViewsWithIds.put(R.id.iv_cloud1, 26);
        sViewsWithIds.put(R.id.iv_cloud3, 27);
        sViewsWithIds.put(R.id.load_view, 28);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views with expressions but no id, reachable only through these fields: mboundView1 takes the
     * ClickListener and mboundView5 the rank text.
     */
    private final android.widget.FrameLayout mboundView1;
    private final android.widget.TextView mboundView5;
    // listeners
    private ClickListener clickListener;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x8;
     * the bits 0x10 and 0x20 occur only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public GameActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 29 is the size of the bindings array, covering slots 0 to 28; mapBindings walks the
        // inflated tree once and fills each slot with its view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private GameActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields (the user account at id 0); each cast must
        // match the parameter order of the parent constructor.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.FrameLayout) bindings[24]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[7]
                , (com.obvadex.dou.widget.SourceLoadView) bindings[28]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (com.obvadex.common.views.StrokeTextView) bindings[15]
                , (com.obvadex.common.views.StrokeTextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the tags that data binding used to locate the bound views during mapping.
        this.flGifCouponCenter.setTag(null);
        this.flGifRedPacket.setTag(null);
        this.flGifWithdraw.setTag(null);
        this.ivGetCoupon.setTag(null);
        this.ivH5Game.setTag(null);
        this.ivRank.setTag(null);
        this.ivWithdraw.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.stSet.setTag(null);
        this.tvCoupon.setTag(null);
        this.tvMoney.setTag(null);
        // Ties the root view to this binding so a later lookup on the root finds this instance.
        setRootTag(root);
        // Schedules the first full bind pass, which writes the default texts and listeners even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since 0x8 alone is enough: every mask in executeBindings
            // (0x9, 0xa, 0xc) includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x8 from invalidateAll, means a bind pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for a variable id this layout does not declare, so generic callers can
        // tell the value was ignored; a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.obvadex.game.viewmodel.GameViewModel) variable);
        } else if (BR.userAccount == variableId) {
            setUserAccount((com.obvadex.game.bean.UserAccountBean) variable);
        } else if (BR.clickProxy == variableId) {
            setClickProxy((com.obvadex.game.GameActivity.ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(com.obvadex.game.viewmodel.GameViewModel Vm) {
        // Stores the value before flagging and requesting a rebind, so the pass that follows reads
        // the new view model; notifyPropertyChanged reports BR.vm to anyone observing this
        // binding.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setUserAccount(com.obvadex.game.bean.UserAccountBean UserAccount) {
        // Moves the change listener at local field 0 from the previous account to this one before
        // storing it, so later notifications from the new account reach onFieldChange.
        updateRegistration(0, UserAccount);
        this.mUserAccount = UserAccount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userAccount);
        super.requestRebind();
    }

    @Override
    public void setClickProxy(com.obvadex.game.GameActivity.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the user account, is registered; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeUserAccount((com.obvadex.game.bean.UserAccountBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserAccount(com.obvadex.game.bean.UserAccountBean UserAccount, int fieldId) {
        // Only a whole-object BR._all notification marks the account dirty; a notification for a
        // single property id returns false and schedules no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags out under the lock, so a setter running during this pass sets bits for
        // the next pass instead of having them lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.obvadex.game.viewmodel.GameViewModel Vm = mVm;
        com.obvadex.game.bean.UserAccountBean UserAccount = mUserAccount;
        com.obvadex.game.GameActivity.ClickProxy ClickProxy = mClickProxy;
        android.view.View.OnClickListener viewClick = null;
        // rank as plain text, only computed when rank is not above 998
        java.lang.String mboundView5AndroidStringTvRankJavaLangStringUserAccountRankToString = null;
        java.lang.String rankText = null;
        ClickListener clickProxyListener = null;
        java.lang.String stTipJavaLangStringTicketCountTvCouponAndroidStringTvCouponJavaLangStringUserAccountTicketCountTvCoupon = null;
        java.lang.String stMoneyJavaLangStringMoneyCountTvMoneyAndroidStringTvMoneyJavaLangStringUserAccountMoneyTvMoney = null;
        java.lang.String userAccountMoneyCountVar = "0";
        int userAccountTicketVar = 0;
        int userAccountRankVar = 0;
        boolean vmRank998Var = false;

        // 0xa is the view model bit plus 0x8; a null view model leaves viewClick null, and that
        // null is then passed to all eight views.
        if ((dirtyFlags & 0xaL) != 0) {
            viewClick = Vm != null ? Vm.viewClick : null;
        }
        // 0x9 is the account bit plus 0x8; all three texts are recomputed together even if only
        // one account value changed.
        if ((dirtyFlags & 0x9L) != 0) {


            // A null account leaves money, ticket and rank at 0, so the rank shows "0", the
            // ticket text "0张" and the money "0元".
            if (UserAccount != null) {
                userAccountTicketVar = UserAccount.ticket;
                userAccountMoneyCountVar = UserAccount.money;
                userAccountRankVar = UserAccount.rank;
            }


            // For example, ticket 3 gives "3张".
            stTipJavaLangStringTicketCountTvCouponAndroidStringTvCouponJavaLangStringUserAccountTicketCountTvCoupon = (userAccountTicketVar) + "张";
            // Money stays a string and is only concatenated, so "12.5" gives "12.5元" with no
            // number formatting.
            stMoneyJavaLangStringMoneyCountTvMoneyAndroidStringTvMoneyJavaLangStringUserAccountMoneyTvMoney = (userAccountMoneyCountVar) + "元";


            // Worked cases: rank 999 is above 998, sets local bit 0x20 and shows "999+"; rank 998
            // sets 0x10 and shows "998".
            vmRank998Var = userAccountRankVar > 998;
            if ((dirtyFlags & 0x9L) != 0) {
                if (vmRank998Var) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // 0xc is the click proxy bit plus 0x8, and a non-null proxy is also required. The single
        // ClickListener is created once and only its value is replaced, so the frame keeps the
        // same listener object; with a null proxy, clickProxyListener stays null.
        if ((dirtyFlags & 0xcL) != 0 && ClickProxy != null) {
            if (this.clickListener == null) {
                this.clickListener = new ClickListener();
            }
            this.clickListener.value = ClickProxy;
            clickProxyListener = this.clickListener;
        }
        // Only computed on the 0x10 branch, so String.valueOf is skipped when the rank is replaced
        // by "999+".
        if ((dirtyFlags & 0x10L) != 0) {
            mboundView5AndroidStringTvRankJavaLangStringUserAccountRankToString = String.valueOf(userAccountRankVar);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            rankText = vmRank998Var ? "999+" : mboundView5AndroidStringTvRankJavaLangStringUserAccountRankToString;
        }

        // The same viewClick listener goes on all eight clickable views, so any distinction
        // between them has to be made inside that listener.
        if ((dirtyFlags & 0xaL) != 0) {
            com.obvadex.common.adapter.BindingAdapters.setOnClick(this.flGifCouponCenter, viewClick);
            com.obvadex.common.adapter.BindingAdapters.setOnClick(this.flGifRedPacket, viewClick);
            com.obvadex.common.adapter.BindingAdapters.setOnClick(this.flGifWithdraw, viewClick);
            com.obvadex.common.adapter.BindingAdapters.setOnClick((android.view.View) this.ivGetCoupon, viewClick);
            com.obvadex.common.adapter.BindingAdapters.setOnClick((android.view.View) this.ivH5Game, viewClick);
            com.obvadex.common.adapter.BindingAdapters.setOnClick((android.view.View) this.ivRank, viewClick);
            com.obvadex.common.adapter.BindingAdapters.setOnClick((android.view.View) this.ivWithdraw, viewClick);
            com.obvadex.common.adapter.BindingAdapters.setOnClick(this.stSet, viewClick);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Gets the ClickListener, or null when no click proxy is set.
            com.obvadex.common.adapter.BindingAdapters.setOnClick(this.mboundView1, clickProxyListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Written only when the account or invalidate bit was set, so a change to the view
            // model or click proxy alone leaves the texts as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, rankText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoupon, stTipJavaLangStringTicketCountTvCouponAndroidStringTvCouponJavaLangStringUserAccountTicketCountTvCoupon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, stMoneyJavaLangStringMoneyCountTvMoneyAndroidStringTvMoneyJavaLangStringUserAccountMoneyTvMoney);
        }
    }

    /**
     * Reused across bind passes: its value is set before the listener is first attached, and each
     * later bind with a non-null proxy updates it in place.
     */
    public static final class ClickListener implements android.view.View.OnClickListener {
        com.obvadex.game.GameActivity.ClickProxy value;

        @Override
        public void onClick(android.view.View arg0) {
            // Goes through the proxy's activity to loadUnity3D; the clicked view argument is not
            // used.
            this.value.getActivity().loadUnity3D();
        }
    }
}
