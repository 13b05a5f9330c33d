package com.obvadex.game.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class GameAnimUtil {

    /**
     * 云朵 从两侧移入并淡入
     */
    public static void coverWithCloud(View cloud1, View cloud2, View cloud3, Animator.AnimatorListener listener) {
        cloud1.setVisibility(View.VISIBLE);
        cloud2.setVisibility(View.VISIBLE);
        cloud3.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(1500);
        set.playTogether(
                ObjectAnimator.ofFloat(cloud1, "alpha", 0.5f, 1.f),
                ObjectAnimator.ofFloat(cloud1, "translationX", -cloud1.getWidth(), 0),
                ObjectAnimator.ofFloat(cloud2, "alpha", 0.5f, 1.f),
                ObjectAnimator.ofFloat(cloud2, "translationX", cloud2.getWidth(), 0),
                ObjectAnimator.ofFloat(cloud3, "alpha", 0.5f, 1.f),
                ObjectAnimator.ofFloat(cloud3, "translationX", cloud3.getWidth(), 0)
        );
        set.addListener(listener);
        set.start();
    }

    /**
     * 光圈不停地旋转，3秒一圈
     */
    public static void startLightAnimation(View view) {
        Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(3000);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(rotateAnimation);
    }
}
