package com.gyf.immersionbar;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Keeps a view's bottom padding in step with the soft keyboard, and restores the saved padding on
 * request.
 */
final class FitsKeyboard implements ViewTreeObserver.OnGlobalLayoutListener {
    View mDecorView;
    boolean mIsAddListener = false;
    private int mPaddingLeft = 0;
    private int mPaddingTop = 0;
    private int mPaddingRight = 0;
    private int mPaddingBottom = 0;
    private int mTempKeyboardHeight;
    private View mChildView;
    private ImmersionBar mImmersionBar;
    private Window mWindow;
    private View mContentView;

    FitsKeyboard(ImmersionBar bar) {
        this.mImmersionBar = bar;
        this.mWindow = bar.mWindow;
        this.mDecorView = mWindow.getDecorView();
        FrameLayout contentView = mDecorView.findViewById(android.R.id.content);
        // For a dialog fragment, the target is the view of its support fragment, or else of its
        // framework fragment. Otherwise it is the content frame's first child, unwrapped one level
        // if that child is a DrawerLayout.
        if (bar.mIsDialogFragment) {
            if (bar.mSupportFragment != null) {
                mChildView = bar.mSupportFragment.getView();
            } else if (bar.mFragment != null) {
                mChildView = bar.mFragment.getView();
            }
        } else {
            mChildView = contentView.getChildAt(0);
            if (mChildView != null && mChildView instanceof DrawerLayout) {
                DrawerLayout drawerLayout = (DrawerLayout) mChildView;
                mChildView = drawerLayout.getChildAt(0);
            }
        }
        // The original padding is saved so that disable() and the keyboard paths can put back the
        // left, top, right and bottom sides.
        if (mChildView != null) {
            mPaddingLeft = mChildView.getPaddingLeft();
            mPaddingTop = mChildView.getPaddingTop();
            mPaddingRight = mChildView.getPaddingRight();
            mPaddingBottom = mChildView.getPaddingBottom();
        }
        // If no target view was found, padding is applied to the content frame instead.
        mContentView = mChildView != null ? mChildView : contentView;
    }

    final void enable(int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWindow.setSoftInputMode(mode);
            // mIsAddListener ensures the listener is added only once, however often the mode is set.
            if (!mIsAddListener) {
                mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
                mIsAddListener = true;
            }
        }
    }

    final void disable() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // There is nothing to restore unless the listener was registered.
            if (!mIsAddListener) {
                return;
            }
            if (mChildView != null) {
                mContentView.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
            } else {
                mContentView.setPadding(mImmersionBar.mPaddingLeft, mImmersionBar.mPaddingTop,
                        mImmersionBar.mPaddingRight, mImmersionBar.mPaddingBottom);
            }
        }
    }

    @Override
    public final void onGlobalLayout() {
        // The listener does nothing unless mImmersionBar, its mBarParams and their keyboardEnable
        // are all set.
        if (mImmersionBar != null && mImmersionBar.mBarParams != null && mImmersionBar.mBarParams.keyboardEnable) {
            if (mImmersionBar.mBarConfig == null) {
                mImmersionBar.mBarConfig = new BarConfig(mImmersionBar.mActivity);
            }
            BarConfig navigationBarInfo = mImmersionBar.mBarConfig;
            int bottomHeight = navigationBarInfo.isNavigationAtBottom()
                    ? navigationBarInfo.mNavigationBarHeight : navigationBarInfo.mNavigationBarWidth;
            Rect r = new Rect();
            mDecorView.getWindowVisibleDisplayFrame(r);
            int keyboardHeight;
            boolean isPopKeyboard;
            // Height of the padded view hidden below the visible window frame
            keyboardHeight = mContentView.getHeight() - r.bottom;
            // Setting padding triggers another layout pass, so an unchanged height returns early
            // instead of padding again.
            if (keyboardHeight == mTempKeyboardHeight) {
                return;
            } else {
                mTempKeyboardHeight = keyboardHeight;
            }
            boolean isHide = ImmersionBar.checkFitsSystemWindows(mWindow.getDecorView().findViewById(android.R.id.content));
            if (!isHide) {
                if (mChildView != null) {
                    if (mImmersionBar.mBarParams.isSupportActionBar) {
                        keyboardHeight += mImmersionBar.mActionBarHeight + navigationBarInfo.mStatusBarHeight;
                    }
                    if (mImmersionBar.mBarParams.fits) {
                        keyboardHeight += navigationBarInfo.mStatusBarHeight;
                    }
                    // For example, a view height of 2000 and a visible bottom of 1200 give 800.
                    // Anything above bottomHeight counts as the keyboard being open, and with
                    // mPaddingBottom = 16 the bottom padding becomes 816.
                    isPopKeyboard = keyboardHeight > bottomHeight;
                    if (isPopKeyboard) {
                        keyboardHeight += mPaddingBottom;
                        mContentView.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, keyboardHeight);
                    } else {
                        mContentView.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
                    }
                } else {
                    // The height is compared after removing bottomHeight, then added back: 900 -
                    // 100 = 800 > 100 gives padding 900.
                    keyboardHeight -= bottomHeight;
                    isPopKeyboard = keyboardHeight > bottomHeight;
                    int paddingBottom = 0;
                    if (isPopKeyboard) {
                        paddingBottom = keyboardHeight + bottomHeight;
                    } else {
                        paddingBottom = mImmersionBar.mPaddingBottom;
                    }
                    mContentView.setPadding(mImmersionBar.mPaddingLeft, mImmersionBar.mPaddingTop,
                            mImmersionBar.mPaddingRight, paddingBottom);
                }
            } else {
                keyboardHeight -= bottomHeight;
                isPopKeyboard = keyboardHeight > bottomHeight;
            }

            // When the keyboard is judged closed and the hide setting is anything but
            // FLAG_SHOW_BAR, the bars are set again.
            if (!isPopKeyboard) {
                if (mImmersionBar.mBarParams.barHide != BarHide.FLAG_SHOW_BAR) {
                    mImmersionBar.setBar();
                }
            }

        }
    }
}
