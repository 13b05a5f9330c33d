/*
 * Binds one RankingBean to a ranking row: avatar, rank image, rank number and its colour, today's
 * answer count, the money hint and the nickname. setRankingBean and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, reads the
 * bean once, derives every display value and writes them to the views. Bit 0x1 marks a new or
 * changed bean and 0x2 a full invalidation, so every view update is gated on 0x3.
 */
package com.obvadex.ranking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.ranking.BR;
import com.obvadex.ranking.R;

public class RankingItemLayoutBindingImpl extends RankingItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public RankingItemLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots: slot 0 is the root LinearLayout and slots 1 to 6 are the
        // child views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RankingItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, matching the single slot 0 that setRankingBean
        // registers.
        super(bindingComponent, root, 1
            , (com.obvadex.common.views.CircleImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Each bound view's tag is cleared after mapping. setRootTag then marks the root, so
        // DataBindingUtil.getBinding in RankingItemProvider can find this binding from the row
        // view.
        this.ivUserLogo.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rankingImg.setTag(null);
        this.rankingTodayAnswer.setTag(null);
        this.rankingTodayAnswerHint.setTag(null);
        this.rankingTotalNum.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // Starting with a full invalidation makes the first executeBindings write every view, even
        // before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are dropped; 0x2 alone is enough
                // to pass the 0x3 checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, that is, between a set or invalidate and the next
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only rankingBean is accepted. Any other id returns false, so the caller can tell the
        // variable was not set.
        if (BR.rankingBean == variableId) {
            setRankingBean((com.obvadex.ranking.bean.RankingBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each call marks the bean bit and requests a rebind, even when the same bean is passed again.
     */
    public void setRankingBean(@Nullable com.obvadex.ranking.bean.RankingBean RankingBean) {
        updateRegistration(0, RankingBean);
        this.mRankingBean = RankingBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rankingBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRankingBean((com.obvadex.ranking.bean.RankingBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRankingBean(com.obvadex.ranking.bean.RankingBean RankingBean, int fieldId) {
        // Only a change to every property (_all) marks the row dirty. A single-property change
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change made while the views are being
        // written leaves fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the bean is null these defaults remain. With id and qaNum 0 and money 0.0, the rank
        // image shows, the number reads "0" in white and the answer count is hidden.
        double rankingBeanMoney = 0.0;
        com.obvadex.ranking.bean.RankingBean rankingBean = mRankingBean;
        int rankingBeanRankingBg = 0;
        java.lang.String rankingBeanNickName = null;
        int rankingBeanId3ViewGONEViewVISIBLE = 0;
        java.lang.String rankingTodayAnswerHintAndroidStringRankingRedTvRankingBeanMoney = null;
        java.lang.String integerToStringRankingBeanQaNum = null;
        java.lang.String rankingBeanAvatar = null;
        int rankingBeanQaNumInt0ViewGONEViewVISIBLE = 0;
        int rankingBeanId = 0;
        java.lang.String rankingTodayAnswerHintAndroidStringRankingRedTv = null;
        java.lang.String integerToStringRankingBeanId = null;
        int rankingBeanId3RankingTotalNumAndroidColorRankingTextRankingTotalNumAndroidColorWhite = 0;
        int rankingBeanQaNum = 0;
        boolean rankingBeanQaNumInt0 = false;
        boolean rankingBeanId3 = false;

        // Everything below runs for either a new bean (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                if (rankingBean != null) {
                    // read rankingBean.nickName
                    rankingBeanNickName = rankingBean.getNickname();
                    // read rankingBean.money
                    rankingBeanMoney = rankingBean.getMoney();
                    // read rankingBean.rankingBg
                    rankingBeanRankingBg = rankingBean.getRankingBg();
                    // read rankingBean.id
                    rankingBeanId = rankingBean.getId();
                    // read rankingBean.qaNum
                    rankingBeanQaNum = rankingBean.getQaNum();
                    // read rankingBean.avatar
                    rankingBeanAvatar = rankingBean.getAvatar();
                }


                // read @string/ranking_red_tv
                rankingTodayAnswerHintAndroidStringRankingRedTv = rankingTodayAnswerHint.getResources().getString(R.string.ranking_red_tv);
                // read String.format(@string/ranking_red_tv, rankingBean.money)
                rankingTodayAnswerHintAndroidStringRankingRedTvRankingBeanMoney = java.lang.String.format(rankingTodayAnswerHintAndroidStringRankingRedTv, rankingBeanMoney);
                // read rankingBean.id > 3
                rankingBeanId3 = (rankingBeanId) > (3);
                // read Integer.toString(rankingBean.id)
                integerToStringRankingBeanId = java.lang.Integer.toString(rankingBeanId);
                // read Integer.toString(rankingBean.qaNum)
                integerToStringRankingBeanQaNum = java.lang.Integer.toString(rankingBeanQaNum);
                // read (rankingBean.qaNum) == (0)
                rankingBeanQaNumInt0 = (rankingBeanQaNum) == (0);
            // These bits record which side of each condition was taken: 0x8/0x20 for an id above 3
            // and 0x4/0x10 otherwise, then 0x80 for qaNum 0 and 0x40 otherwise. They are set only
            // on the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(rankingBeanId3) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(rankingBeanQaNumInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read rankingBean.id > 3 ? View.GONE : View.VISIBLE
                rankingBeanId3ViewGONEViewVISIBLE = ((rankingBeanId3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (rankingBean.id) > (3) ? @color/ranking_text : @color/white
                rankingBeanId3RankingTotalNumAndroidColorRankingTextRankingTotalNumAndroidColorWhite = ((rankingBeanId3) ? (getColorFromResource(rankingTotalNum, R.color.ranking_text)) : (getColorFromResource(rankingTotalNum, R.color.white)));
                // read rankingBean.qaNum == 0 ? View.GONE : View.VISIBLE
                rankingBeanQaNumInt0ViewGONEViewVISIBLE = ((rankingBeanQaNumInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar goes to the common loadImage adapter, which receives null when the bean
            // is null.
            com.obvadex.common.adapter.BindingAdapters.loadImage(this.ivUserLogo, rankingBeanAvatar);
            this.rankingImg.setImageResource(rankingBeanRankingBg);
            // Example: id 2 with qaNum 5 shows the rank image, "2" in white and "5". Id 7 with
            // qaNum 0 hides both the image and the answer count and draws "7" in the ranking_text
            // colour.
            this.rankingImg.setVisibility(rankingBeanId3ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankingTodayAnswer, integerToStringRankingBeanQaNum);
            this.rankingTodayAnswer.setVisibility(rankingBeanQaNumInt0ViewGONEViewVISIBLE);
            // The hint is @string/ranking_red_tv formatted with money as a double, so that
            // string's format specifier decides how the amount reads.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankingTodayAnswerHint, rankingTodayAnswerHintAndroidStringRankingRedTvRankingBeanMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankingTotalNum, integerToStringRankingBeanId);
            this.rankingTotalNum.setTextColor(rankingBeanId3RankingTotalNumAndroidColorRankingTextRankingTotalNumAndroidColorWhite);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, rankingBeanNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
