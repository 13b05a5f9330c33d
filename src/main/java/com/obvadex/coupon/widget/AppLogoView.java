/*
 * Lays out one 32 dp icon per URL in a single row; each icon is given a placeholder drawable and
 * then loaded from its URL.
 */
package com.obvadex.coupon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvadex.base.util.image.ImageLoader;
import com.obvadex.common.utils.DensityUtils;
import com.obvadex.coupon.R;

import java.util.List;

/**
 * The reward wall's app logos in a row.
 */
public class AppLogoView extends RelativeLayout {

    public AppLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<String> logos) {
        // Old icons are removed first, so calling setData again replaces the row; a null list
        // leaves it empty.
        removeAllViews();
        if (logos == null) {
            return;
        }
        int size = DensityUtils.dp2px(getContext(), 32);
        for (int i = 0; i < logos.size(); i++) {
            ImageView logo = new ImageView(getContext());
            logo.setImageResource(R.drawable.integral_ic_app);
            LayoutParams params = new LayoutParams(size, size);
            // Each icon starts 1.25 sizes after the previous one: at a size of 64 px the offsets
            // are 0, 80 and 160, leaving 16 px gaps.
            params.leftMargin = i * size * 5 / 4;
            addView(logo, params);
            ImageLoader.load(getContext(), logos.get(i), logo);
        }
    }
}
