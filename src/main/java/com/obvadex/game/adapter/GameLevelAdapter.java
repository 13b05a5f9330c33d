/*
 * Shows a level map in a list whose items are rows of up to ten level cells. The shared
 * currentLevel decides how each cell looks when bound and is also passed to the listener at click
 * time. Set it before binding, or rebind after changing it, so the cells match. Clicks on any cell
 * go through one listener that reads the cell's LevelData back from its tag.
 */
package com.obvadex.game.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvadex.game.R;
import com.obvadex.game.bean.LevelBean;

import java.util.List;

/**
 * Each item is one row of up to ten levels, one level cell per entry of the inner list. A cell
 * shows its level number (passed, current or locked) and a reward icon for a box or a cash-out.
 */
public class GameLevelAdapter extends BaseQuickAdapter<List<LevelBean.LevelData>, BaseViewHolder> {

    /**
     * The ten cell views in row order; a row holds no more than this many, and entries past the
     * tenth are never shown.
     */
    private static final int[] LEVEL_VIEW_IDS = {R.id.dv_level1, R.id.dv_level2, R.id.dv_level3,
            R.id.dv_level4, R.id.dv_level5, R.id.dv_level6, R.id.dv_level7, R.id.dv_level8,
            R.id.dv_level9, R.id.dv_level10};

    /** The level being played; passed to the click listener. */
    public int currentLevel = 1;
    public LevelClickListener levelClickListener;

    public GameLevelAdapter(@Nullable List<List<LevelBean.LevelData>> data) {
        super(R.layout.game_item_loop_level, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<LevelBean.LevelData> items) {
        // An empty or null row returns before touching any cell.
        if (items == null || items.isEmpty()) {
            return;
        }
        for (int i = 0; i < LEVEL_VIEW_IDS.length; i++) {
            View levelView = helper.getView(LEVEL_VIEW_IDS[i]);
            // Every cell gets the same listener; hidden cells are GONE, so they receive no clicks.
            levelView.setOnClickListener(onClickView);
            if (i < items.size()) {
                LevelBean.LevelData data = items.get(i);
                levelView.setVisibility(View.VISIBLE);
                // The tag carries the level's data to the click listener.
                levelView.setTag(data);
                TextView tvLevel = levelView.findViewById(R.id.tv_level);
                tvLevel.setText(String.valueOf(data.levelId));
                // Example with currentLevel 5: levels 1 to 5 are enabled, 6 and above are
                // disabled, and only 5 is selected.
                tvLevel.setEnabled(data.levelId <= currentLevel);
                tvLevel.setSelected(data.levelId == currentLevel);
                ImageView ivReward = levelView.findViewById(R.id.iv_reward);
                // A cash-out level shows the coupon icon; every other level shows gold.
                ivReward.setImageResource(data.isCashOut == 1 ? R.mipmap.game_icon_withdraw_coupon : R.mipmap.game_icon_gold);
                // INVISIBLE, not GONE, keeps the cell's size the same whether or not it has a
                // reward.
                ivReward.setVisibility(data.isBox == 1 || data.isCashOut == 1 ? View.VISIBLE : View.INVISIBLE);
            } else {
                // Cells beyond the row's data are removed from layout, e.g. a last row of 3 levels
                // hides 7 cells.
                levelView.setVisibility(View.GONE);
            }
        }
    }

    private final View.OnClickListener onClickView = v -> {
        if (levelClickListener != null) {
            // currentLevel is read at click time, so a change made after binding is what the
            // listener receives.
            levelClickListener.onClick(v, (LevelBean.LevelData) v.getTag(), currentLevel);
        }
    };

    public interface LevelClickListener {
        void onClick(View view, LevelBean.LevelData data, int currentLevel);
    }
}
