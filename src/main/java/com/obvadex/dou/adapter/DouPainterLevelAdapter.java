/*
 * Renders a list of level pages, one RecyclerView row per page, with each row drawing up to ten
 * levels into ten fixed level views. All of a row's views share one click listener, which reports
 * the tapped view, its level data and the adapter's current level to the LevelViewListener, if one
 * is set. The current level is read at bind time, so a new value from setCurrentLevel shows only
 * on rows bound after it.
 */
package com.obvadex.dou.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.dou.R;
import com.obvadex.dou.bean.LevelBean;
import com.obvadex.dou.widget.DouLevelView;

import java.util.ArrayList;
import java.util.List;

public class DouPainterLevelAdapter extends BaseQuickAdapter<List<LevelBean.LevelData>, BaseViewHolder> {
    /**
     * Level passed to every view and every click report; it starts at 1 until setCurrentLevel
     * changes it.
     */
    private int currentLevel = 1;
    private LevelViewListener levelViewListener;

    public DouPainterLevelAdapter(@Nullable List<List<LevelBean.LevelData>> data) {
        super(R.layout.dou_item_loop_level, data);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<LevelBean.LevelData> items) {

        // Slot order here decides index matching, so dv_level1 shows items.get(0).
        List<DouLevelView> douLevelViews = new ArrayList<>(10);
        douLevelViews.add(helper.getView(R.id.dv_level1));
        douLevelViews.add(helper.getView(R.id.dv_level2));
        douLevelViews.add(helper.getView(R.id.dv_level3));
        douLevelViews.add(helper.getView(R.id.dv_level4));
        douLevelViews.add(helper.getView(R.id.dv_level5));
        douLevelViews.add(helper.getView(R.id.dv_level6));
        douLevelViews.add(helper.getView(R.id.dv_level7));
        douLevelViews.add(helper.getView(R.id.dv_level8));
        douLevelViews.add(helper.getView(R.id.dv_level9));
        douLevelViews.add(helper.getView(R.id.dv_level10));
        // On a null or empty page nothing is touched, so a recycled row keeps its earlier views
        // and visibility. A page of 7 items shows slots 0 to 6 and hides slots 7 to 9; items past
        // the tenth are never shown.
        if (items != null && items.size() > 0) {
            for (int i = 0; i < douLevelViews.size(); i++) {
                DouLevelView levelView = douLevelViews.get(i);
                levelView.setOnClickListener(onClickView);
                if (i < items.size()) {
                    levelView.setVisibility(View.VISIBLE);
                    LevelBean.LevelData levelData = items.get(i);
                    levelView.setCurrentLevel(currentLevel);
                    levelView.setLevelData(levelData);
                } else {
                    levelView.setVisibility(View.GONE);
                }
            }
        }

    }

    public void setCurrentLevel(int level) {
        this.currentLevel = level;
    }

    private View.OnClickListener onClickView = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (levelViewListener != null) {
                // The cast holds because convert attaches this listener only to the DouLevelView
                // slots.
                DouLevelView levelView = (DouLevelView) v;
                levelViewListener.onClick(levelView,levelView.getLevelData(), currentLevel);
            }
        }
    };

    public void setLevelViewListener(LevelViewListener levelViewListener) {
        this.levelViewListener = levelViewListener;
    }

    public interface LevelViewListener {
        void onClick(DouLevelView levelView, LevelBean.LevelData levelData, int currentLevel);
    }
}
