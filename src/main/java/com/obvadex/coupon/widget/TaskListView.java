/*
 * A vertical list rebuilt in full on each setDataList call: one TextView row per task, showing
 * title and desc joined by two spaces, with 8 dp padding above and below.
 */
package com.obvadex.coupon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvadex.common.utils.DensityUtils;
import com.obvadex.coupon.R;
import com.obvadex.coupon.bean.CouponCenterBean;

import java.util.List;

/**
 * The coupon center's tasks, one row each: the task and its progress.
 */
public class TaskListView extends LinearLayout {

    public TaskListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDataList(List<CouponCenterBean.TaskBean> tasks) {
        // Clearing first means repeated calls replace the rows rather than stacking them; a null
        // list leaves the view empty.
        removeAllViews();
        if (tasks == null) {
            return;
        }
        int padding = DensityUtils.dp2px(getContext(), 8);
        for (CouponCenterBean.TaskBean task : tasks) {
            TextView row = new TextView(getContext());
            row.setText(task.title + "  " + task.desc);
            row.setTextColor(getResources().getColor(R.color.coupon_text, null));
            row.setPadding(0, padding, 0, padding);
            addView(row);
        }
    }
}
