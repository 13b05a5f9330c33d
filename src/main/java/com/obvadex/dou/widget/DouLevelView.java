/*
 * A level badge view that inflates dou_view_level into itself and shows a level number or text and
 * an optional reward image. Callers either set each part through its setter, or hand over a
 * LevelData. setLevelData keeps that data, writes its levelId into the text and shows the reward
 * image when the data is flagged as a box or a cash-out level.
 */
package com.obvadex.dou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvadex.dou.R;
import com.obvadex.dou.bean.LevelBean;

public class DouLevelView extends FrameLayout {

    private TextView tvLevel;
    private ImageView ivReward;
    private int currentLevel = 1;

    LevelBean.LevelData levelData;

    public DouLevelView(@NonNull Context context) {
        this(context, null);
    }

    public DouLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DouLevelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the root attaches the layout's children directly to it, so
        // the findViewById lookups must come after this call.
        LayoutInflater.from(context).inflate(R.layout.dou_view_level, this);
        tvLevel = findViewById(R.id.tv_level);
        ivReward = findViewById(R.id.iv_reward);
    }

    public void setRewardImageResource(int resourceId) {
        ivReward.setImageResource(resourceId);
    }

    public void setLevel(int level) {
        // The number is turned into text first, because TextView reads a bare int passed to
        // setText as a string resource id.
        tvLevel.setText(String.valueOf(level));
    }

    public void setLevelBackground(int resourceId) {
        tvLevel.setBackgroundResource(resourceId);
    }

    public void setLevel(String level) {
        tvLevel.setText(level);
    }

    public void setRewardVisible(boolean isShow) {
        // INVISIBLE rather than GONE keeps the image's space, so the badge keeps its size when the
        // reward is hidden.
        ivReward.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }


    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public void setLevelData(LevelBean.LevelData data) {
        this.levelData = data;
        // A null argument still clears the stored data, but it leaves the shown level text and
        // reward image as they were.
        if (data != null) {
            setLevel(data.levelId);
            setRewardVisible(data.isBox == 1 || data.isCashOut == 1);
        }
    }

    public LevelBean.LevelData getLevelData() {
        return levelData;
    }
}
