/*
 * Binds the ranking list layout to a RankingViewModel and a RankingBean. Each setter records which
 * input changed in a bit mask and requests a rebind, and executeBindings later reads that mask to
 * copy bean fields into the avatar, answer count, rank and name views and to attach click
 * listeners that forward to the view model. The mask is shared state guarded by synchronizing on
 * this: bit 0x1 stands for the bean, 0x2 for the view model and 0x4 for a full refresh. Only the
 * bean is observed, so its change notifications can also mark bit 0x1, while a different view
 * model needs a new setViewModel call.
 */
package com.obvadex.ranking.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obvadex.ranking.BR;
import com.obvadex.ranking.R;
import com.obvadex.ranking.viewModel.RankingViewModel;

public class RankingListBindingImpl extends RankingListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the views reached only by id fixed slots 8 to 16 in the bindings array; slots 0 to 7
     * hold the views that carry binding tags, which the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg, 8);
        sViewsWithIds.put(R.id.title_layout, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.spdt_right_image, 11);
        sViewsWithIds.put(R.id.spdt_raking_num_img, 12);
        sViewsWithIds.put(R.id.spdt_ranking_red_img, 13);
        sViewsWithIds.put(R.id.ranking_answer_layout, 14);
        sViewsWithIds.put(R.id.ranking_today_answer_hint, 15);
        sViewsWithIds.put(R.id.recycleView, 16);
    }

    // variables
    private RankingViewModelOnFinishViewAndroidViewViewOnClickListener mViewModelOnFinishViewAndroidViewViewOnClickListener;
    private RankingViewModelOnRuleViewAndroidViewViewOnClickListener mViewModelOnRuleViewAndroidViewViewOnClickListener;
    private RankingViewModelOnYesterdayViewAndroidViewViewOnClickListener mViewModelOnYesterdayViewAndroidViewViewOnClickListener;
    /**
     * Starting at -1L marks every bit dirty until the constructor's invalidateAll narrows it to
     * 0x4, which both executeBindings masks (0x5 and 0x6) still select, so the first pass binds
     * every view.
     */
    private long mDirtyFlags = -1L;

    public RankingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 17 covers slots 0 to 16, up to the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private RankingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only slot 0, the bean, is ever registered.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.obvadex.common.views.CircleImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (android.widget.RelativeLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        // Clears the layout tags that mapBindings used to find slots 0 to 7, so these views no
        // longer carry them.
        this.back.setTag(null);
        this.contentLayout.setTag(null);
        this.ivUserLogo.setTag(null);
        this.rankingTodayAnswer.setTag(null);
        this.rankingTotalNum.setTag(null);
        this.spdtRankingYesterdayImage.setTag(null);
        this.titleRigh.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, since no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x4 alone passes both the 0x5 and 0x6 checks,
            // so any pending 0x1 or 0x2 would add nothing.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.rankingBean == variableId) {
            setRankingBean((com.obvadex.ranking.bean.RankingBean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((RankingViewModel) variable);
        } else {
            // An unknown id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRankingBean(com.obvadex.ranking.bean.RankingBean RankingBean) {
        // Registers the new bean as observed field 0, replacing any earlier registration, so its
        // change notifications reach onFieldChange.
        updateRegistration(0, RankingBean);
        this.mRankingBean = RankingBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rankingBean);
        // With only bit 0x1 pending, the next pass refreshes just the bean-driven views and leaves
        // the listeners alone.
        super.requestRebind();
    }

    @Override
    public void setViewModel(RankingViewModel ViewModel) {
        // Unlike the bean, the view model is not registered for notifications, so the listeners
        // are refreshed only when this setter runs again.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered field; any other id returns false, so no rebind
                // follows.
                return onChangeRankingBean((com.obvadex.ranking.bean.RankingBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRankingBean(com.obvadex.ranking.bean.RankingBean RankingBean, int fieldId) {
        // Only a whole-object notification (BR._all) marks the bean dirty; a notification for a
        // single property returns false and leaves the views unchanged.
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
        // The mask is copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits that lead to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rankingBeanNickname = null;
        java.lang.String rankingBeanRank = null;
        int rankingBeanQaNum = 0;
        java.lang.String rankingBeanAvatar = null;
        com.obvadex.ranking.bean.RankingBean rankingBean = mRankingBean;
        java.lang.String javaLangStringValueOfRankingBeanQaNum = null;
        RankingViewModel viewModel = mViewModel;
        View.OnClickListener viewModelOnFinishViewListener = null;
        View.OnClickListener viewModelOnYesterdayViewListener = null;
        View.OnClickListener viewModelOnRuleViewListener = null;

        // Bit 0x1 or 0x4 selects the bean-driven views. A null bean leaves the strings null and
        // qaNum at 0, so the answer count reads "0". A bean with qaNum 12 gives "12".
        if ((dirtyFlags & 0x5L) != 0) {



                if (rankingBean != null) {
                    // read rankingBean.nickname
                    rankingBeanNickname = rankingBean.getNickname();
                    // read rankingBean.rank
                    rankingBeanRank = rankingBean.getRank();
                    // read rankingBean.qaNum
                    rankingBeanQaNum = rankingBean.getQaNum();
                    // read rankingBean.avatar
                    rankingBeanAvatar = rankingBean.getAvatar();
                }


                // read String.valueOf(rankingBean.qaNum)
                javaLangStringValueOfRankingBeanQaNum = java.lang.String.valueOf(rankingBeanQaNum);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model, all three listeners stay null, and that null is passed
                // to setOnClick below. Otherwise each listener object is created once and kept,
                // and only its target view model is swapped.
                if (viewModel != null) {
                    // reuse the cached listeners and point them at the current view model
                    if (mViewModelOnFinishViewAndroidViewViewOnClickListener == null) {
                        mViewModelOnFinishViewAndroidViewViewOnClickListener = new RankingViewModelOnFinishViewAndroidViewViewOnClickListener();
                    }
                    mViewModelOnFinishViewAndroidViewViewOnClickListener.value = viewModel;
                    viewModelOnFinishViewListener = mViewModelOnFinishViewAndroidViewViewOnClickListener;
                    if (mViewModelOnYesterdayViewAndroidViewViewOnClickListener == null) {
                        mViewModelOnYesterdayViewAndroidViewViewOnClickListener = new RankingViewModelOnYesterdayViewAndroidViewViewOnClickListener();
                    }
                    mViewModelOnYesterdayViewAndroidViewViewOnClickListener.value = viewModel;
                    viewModelOnYesterdayViewListener = mViewModelOnYesterdayViewAndroidViewViewOnClickListener;
                    if (mViewModelOnRuleViewAndroidViewViewOnClickListener == null) {
                        mViewModelOnRuleViewAndroidViewViewOnClickListener = new RankingViewModelOnRuleViewAndroidViewViewOnClickListener();
                    }
                    mViewModelOnRuleViewAndroidViewViewOnClickListener.value = viewModel;
                    viewModelOnRuleViewListener = mViewModelOnRuleViewAndroidViewViewOnClickListener;
                }
        }
        // This uses the same 0x6 mask as the listener block, so the views only get listeners
        // computed in this pass.
        if ((dirtyFlags & 0x6L) != 0) {

            com.obvadex.common.adapter.BindingAdapters.setOnClick(this.back, viewModelOnFinishViewListener);
            com.obvadex.common.adapter.BindingAdapters.setOnClick(this.spdtRankingYesterdayImage, viewModelOnYesterdayViewListener);
            com.obvadex.common.adapter.BindingAdapters.setOnClick(this.titleRigh, viewModelOnRuleViewListener);
        }
        // The rank and nickname are shown exactly as the bean returns them, null included.
        if ((dirtyFlags & 0x5L) != 0) {

            com.obvadex.common.adapter.BindingAdapters.loadImage(this.ivUserLogo, rankingBeanAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankingTodayAnswer, javaLangStringValueOfRankingBeanQaNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankingTotalNum, rankingBeanRank);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, rankingBeanNickname);
        }
    }
    // Listener Stub Implementations
    public static final class RankingViewModelOnFinishViewAndroidViewViewOnClickListener implements android.view.View.OnClickListener {
        /**
         * Set in executeBindings before the listener is attached; a click passes the clicked view
         * to the view model's onFinishView.
         */
        RankingViewModel value;

        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onFinishView(arg0);
        }
    }
    public static final class RankingViewModelOnRuleViewAndroidViewViewOnClickListener implements android.view.View.OnClickListener {
        /**
         * Holds the view model from the last bind with a non-null view model; a click calls its
         * onRuleView with the clicked view.
         */
        RankingViewModel value;

        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onRuleView(arg0);
        }
    }
    public static final class RankingViewModelOnYesterdayViewAndroidViewViewOnClickListener implements android.view.View.OnClickListener {
        /**
         * Holds the view model from the last bind with a non-null view model; a click calls its
         * onYesterdayView with the clicked view.
         */
        RankingViewModel value;

        @Override
        public final void onClick(android.view.View arg0) {
            this.value.onYesterdayView(arg0);
        }
    }
}
