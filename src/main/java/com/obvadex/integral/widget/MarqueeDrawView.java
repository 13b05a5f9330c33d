/*
 * Builds a vertical lucky-draw view in code: a hint label, a four-column grid of prize cells and a
 * start label. setData refills both the grid and the cells list from the prize list. startDraw
 * then moves a highlight through the cells, one step every 60 ms, and reports the cell it stops on
 * to the finish listener. setData must come first, because each step divides by the cell count.
 */
package com.obvadex.integral.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvadex.integral.bean.MarqueeDrawBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The lucky-draw wheel: the draws-left hint, a grid of prize cells and a start label. startDraw
 * lights the cells in turn for two rounds and stops on the given cell, then tells the finish
 * listener.
 */
public class MarqueeDrawView extends LinearLayout {

    public interface FinishListener {
        void onFinish(int position);
    }

    private static final int CELL = Color.parseColor("#FFF3D6");
    private static final int LIT = Color.parseColor("#FF5639");

    private final TextView tvTimesHint;
    private final GridLayout grid;
    private final List<TextView> cells = new ArrayList<>();
    private FinishListener finishListener;

    public MarqueeDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        tvTimesHint = label(context, Color.WHITE);
        addView(tvTimesHint);
        grid = new GridLayout(context);
        grid.setColumnCount(4);
        addView(grid);
        TextView start = label(context, Color.WHITE);
        start.setText("点击抽奖");
        addView(start);
    }

    public TextView getTvTimesHint() {
        return tvTimesHint;
    }

    public void setData(List<MarqueeDrawBean.WinBean> items) {
        grid.removeAllViews();
        cells.clear();
        for (MarqueeDrawBean.WinBean item : items) {
            TextView cell = label(getContext(), Color.parseColor("#5D2A00"));
            cell.setText(item.value + (item.type == 2 ? "\n提现券" : "\n金币"));
            cell.setBackgroundColor(CELL);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.setMargins(4, 4, 4, 4);
            grid.addView(cell, params);
            cells.add(cell);
        }
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public void startDraw(int index) {
        // The highlight passes every cell twice before stopping on index; with 8 cells and index
        // 3, last is 19, and the walk ends on cell 19 % 8 = 3.
        step(0, cells.size() * 2 + index);
    }

    private void step(int i, int last) {
        for (int c = 0; c < cells.size(); c++) {
            // Only the cell at i modulo the cell count is lit, and every other cell returns to the
            // plain colors.
            boolean lit = c == i % cells.size();
            cells.get(c).setBackgroundColor(lit ? LIT : CELL);
            cells.get(c).setTextColor(lit ? Color.WHITE : Color.parseColor("#5D2A00"));
        }
        if (i == last) {
            if (finishListener != null) {
                finishListener.onFinish(last % cells.size());
            }
            return;
        }
        // Each step schedules the next one 60 ms later on the view's queue, so a 19-step draw
        // takes about 1.1 s.
        postDelayed(() -> step(i + 1, last), 60);
    }

    private static TextView label(Context context, int color) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(color);
        text.setPadding(16, 12, 16, 12);
        return text;
    }
}
