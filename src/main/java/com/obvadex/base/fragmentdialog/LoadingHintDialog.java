/*
 * Shows a rounded box with a spinner above a line of text, built in code in onCreateView instead
 * of from a layout. Back presses and outside touches do not close it. The box color comes from
 * params and the text from description, and both are read once, when the view is created.
 */
package com.obvadex.base.fragmentdialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A spinner with a line of text, shown while a request runs. Set params, call build(), then set
 * the description and add the dialog.
 */
public class LoadingHintDialog extends AbstractFragmentDialog {

    public static class Params {
        /**
         * ARGB 0x99000000 is black at about 60 percent opacity, since 0x99 is 153 of 255.
         */
        public int backgroundColor = Color.parseColor("#99000000");
    }

    public final Params params = new Params();
    public String description;

    public LoadingHintDialog() {
        // Passes false for both: back does not cancel the dialog and a touch outside does not
        // close it.
        super(false, false);
    }

    public LoadingHintDialog build() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected boolean isUseDataBinding() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Sizes are given in dp and converted, so at density 3 the 20 dp padding becomes 60 px and
        // the 8 dp radius becomes 24 px.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(params.backgroundColor);
        background.setCornerRadius(8 * density);
        layout.setBackground(background);
        layout.addView(new ProgressBar(getContext()));
        TextView text = new TextView(getContext());
        text.setTextColor(Color.WHITE);
        // description must be set before the view is created, because later changes to the field
        // are not shown.
        text.setText(description);
        layout.addView(text);
        return layout;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onStart() {
        // super.onStart already set a transparent background and full width. This resizes the
        // window to the box's own size so it is not stretched across the screen.
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
