/*
 * Concrete binding for the red dialog. It locates the views once at construction, then keeps a
 * word of dirty bits that setRankBean and invalidateAll raise and executeBindings consumes. Each
 * pass reads the bean's money, formats it into the ranking_red_tv string and writes the result to
 * the text view that has no id. The visible text therefore changes only after a rebind runs.
 */
package com.obvadex.ranking.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvadex.ranking.BR;
import com.obvadex.ranking.R;

/**
 * Binds a RankBean to the red dialog: slot 1 shows the money. Bit 0x1 means the bean changed,
 * 0x2 a full invalidate.
 */
public class RankingRedDialogBindingImpl extends RankingRedDialogBinding {

    /**
     * The layout has no include tags, so there is nothing to describe here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids take slots 2 and 3. Slot 0 (the root) and slot 1 (the bound text) are
        // found by mapBindings through the tags that data binding writes into the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_tv, 2);
        sViewsWithIds.put(R.id.know_image, 3);
    }
    // views
    private final LinearLayout mboundView0;
    private final AppCompatTextView mboundView1;

    public RankingRedDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has four slots, 0 to 3: the root, the bound text view, contentTv and
        // knowImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RankingRedDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, so the tag does not
        // linger on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        // Marks the root view as belonging to this binding, so the binding can be found again from
        // the view.
        setRootTag(root);
        // Schedules the first pass at once, so the text is filled even if no bean is ever set,
        // using money 0.0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them: 0x2 alone is enough, because
                // executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidate until executeBindings copies and clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.rankBean is 31. Any other id returns false, so the caller knows the variable was not
        // taken.
        if (BR.rankBean == variableId) {
            setRankBean((com.obvadex.ranking.bean.RankBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRankBean(com.obvadex.ranking.bean.RankBean RankBean) {
        this.mRankBean = RankBean;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full pass is not downgraded to a
            // bean-only one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rankBean);
        // Only requests a pass rather than binding on the spot, so several setter calls in a row
        // lead to a single executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double rankBeanMoney = 0.0;
        com.obvadex.ranking.bean.RankBean rankBean = mRankBean;
        java.lang.String mboundView1AndroidStringRankingRedTvRankBeanMoney = null;

        // 0x3 covers both the bean bit 0x1 and the invalidate bit 0x2; either one reformats the
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean, rankBeanMoney stays 0.0, so the string is still formatted
                // rather than throwing.
                if (rankBean != null) {
                    // read rankBean.money
                    rankBeanMoney = rankBean.getMoney();
                }
                // read String.format(@string/ranking_red_tv, rankBean.money)
                mboundView1AndroidStringRankingRedTvRankBeanMoney = java.lang.String.format(mboundView1.getResources().getString(R.string.ranking_red_tv), rankBeanMoney);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringRankingRedTvRankBeanMoney);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
