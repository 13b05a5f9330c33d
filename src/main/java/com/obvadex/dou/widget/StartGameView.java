/*
 * Builds the start-game panel from dou_layout_set. It shows the current level number and opens the
 * /set/Set route through ARouteHelper when the set text is tapped. It also hands out the
 * start-game row, so the host can attach its own click handling.
 */
package com.obvadex.dou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dn.drouter.ARouteHelper;
import com.obvadex.common.views.StrokeTextView;
import com.obvadex.dou.R;

public class StartGameView extends LinearLayout {

    private StrokeTextView tvCurrentLevel;
    private TextView tvSet;
    private LinearLayout llStartGame;

    public StartGameView(@NonNull Context context) {
        this(context, null);
    }

    public StartGameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StartGameView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.dou_layout_set, this);
        tvCurrentLevel = view.findViewById(R.id.tv_current_level);
        tvSet = view.findViewById(R.id.tv_set);
        llStartGame = view.findViewById(R.id.ll_start_game);
        tvSet.setOnClickListener(v -> {
            ARouteHelper.routeSkip("/set/Set");
        });
    }


    public void setCurrentLevel(int level) {
        // The level is turned into text first, because TextView reads a bare int passed to setText
        // as a string resource id.
        tvCurrentLevel.setText(String.valueOf(level));
    }

    public LinearLayout getLlStartGame() {
        return llStartGame;
    }
}
