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
final class f implements ViewTreeObserver.OnGlobalLayoutListener {
    View a;
    boolean b = false;
    private int g_3 = 0;
    private int h = 0;
    private int i = 0;
    private int j = 0;
    private int k;
    private View f;
    private g c;
    private Window d;
    private View e;

    f(g bar) {
        this.c = bar;
        this.d = bar.d_3;
        this.a = d.getDecorView();
        FrameLayout contentView = a.findViewById(android.R.id.content);
        // When bar.g_3 is set, the target is the view of bar.b, or else of bar.c. Otherwise it is
        // the content frame's first child, unwrapped one level if that child is a DrawerLayout.
        if (bar.g_3) {
            if (bar.b != null) {
                f = bar.b.getView();
            } else if (bar.c != null) {
                f = bar.c.getView();
            }
        } else {
            f = contentView.getChildAt(0);
            if (f != null && f instanceof DrawerLayout) {
                DrawerLayout drawerLayout = (DrawerLayout) f;
                f = drawerLayout.getChildAt(0);
            }
        }
        // The original padding is saved so that a() and the keyboard paths can put back the left,
        // top, right and bottom sides.
        if (f != null) {
            g_3 = f.getPaddingLeft();
            h = f.getPaddingTop();
            i = f.getPaddingRight();
            j = f.getPaddingBottom();
        }
        // If no target view was found, padding is applied to the content frame instead.
        e = f != null ? f : contentView;
    }

    final void a(int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            d.setSoftInputMode(mode);
            // b ensures the listener is added only once, however often the mode is set.
            if (!b) {
                a.getViewTreeObserver().addOnGlobalLayoutListener(this);
                b = true;
            }
        }
    }

    final void a() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // There is nothing to restore unless the listener was registered.
            if (!b) {
                return;
            }
            if (f != null) {
                e.setPadding(g_3, h, i, j);
            } else {
                e.setPadding(c.o, c.p, c.q, c.r);
            }
        }
    }

    @Override
    public final void onGlobalLayout() {
        // The listener does nothing unless c, c.i and c.i.F are all set.
        if (c != null && c.i != null && c.i.F) {
            if (c.j_3 == null) {
                c.j_3 = new a(c.a);
            }
            a navigationBarInfo = c.j_3;
            int bottomHeight = navigationBarInfo.a() ? navigationBarInfo.d : navigationBarInfo.e;
            Rect r = new Rect();
            a.getWindowVisibleDisplayFrame(r);
            int keyboardHeight;
            boolean isPopKeyboard;
            // Height of the padded view hidden below the visible window frame
            keyboardHeight = e.getHeight() - r.bottom;
            // Setting padding triggers another layout pass, so an unchanged height returns early
            // instead of padding again.
            if (keyboardHeight == k) {
                return;
            } else {
                k = keyboardHeight;
            }
            boolean isHide = g.a(d.getDecorView().findViewById(android.R.id.content));
            if (!isHide) {
                if (f != null) {
                    if (c.i.E) {
                        keyboardHeight += c.k + navigationBarInfo.a;
                    }
                    if (c.i.y) {
                        keyboardHeight += navigationBarInfo.a;
                    }
                    // For example, a view height of 2000 and a visible bottom of 1200 give 800.
                    // Anything above bottomHeight counts as the keyboard being open, and with j =
                    // 16 the bottom padding becomes 816.
                    isPopKeyboard = keyboardHeight > bottomHeight;
                    if (isPopKeyboard) {
                        keyboardHeight += j;
                        e.setPadding(g_3, h, i, keyboardHeight);
                    } else {
                        e.setPadding(g_3, h, i, j);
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
                        paddingBottom = c.r;
                    }
                    e.setPadding(c.o, c.p, c.q, paddingBottom);
                }
            } else {
                keyboardHeight -= bottomHeight;
                isPopKeyboard = keyboardHeight > bottomHeight;
            }

            // When the keyboard is judged closed and the hide setting is anything but
            // FLAG_SHOW_BAR, c.c() runs.
            if (!isPopKeyboard) {
                if (c.i.j != BarHide.FLAG_SHOW_BAR) {
                    c.c();
                }
            }

        }
    }
}
