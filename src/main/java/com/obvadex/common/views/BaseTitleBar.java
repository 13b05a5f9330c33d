/*
 * A white FrameLayout built in code holds two TextViews: a back label pinned to the start edge and
 * vertically centred, and a title centred in the bar. Callers fill the title through setTitle and
 * hook the back label through setBackOnClick; until a listener is set, tapping the back label does
 * nothing.
 */
package com.obvadex.common.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A title bar: a back button on the left and the title in the middle.
 */
public class BaseTitleBar extends FrameLayout {

    private final TextView back;
    private final TextView title;

    public BaseTitleBar(Context context) {
        this(context, null);
    }

    public BaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // 12 dp converted to pixels for this screen, for example 24 px at density 2; the cast
        // truncates, so at density 2.625 the 31.5 becomes 31.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        back = new TextView(context);
        back.setText("返回");
        back.setTextColor(Color.parseColor("#333333"));
        back.setPadding(padding, padding, padding, padding);
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        title = new TextView(context);
        title.setTextColor(Color.parseColor("#222222"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setPadding(padding, padding, padding, padding);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setBackOnClick(OnClickListener listener) {
        back.setOnClickListener(listener);
    }
}
