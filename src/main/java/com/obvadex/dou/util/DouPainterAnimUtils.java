/*
 * Static helpers that start view animations for the painter screen. One pair spins a view around
 * its centre, either a set number of times or forever. The other helpers slide views horizontally
 * while fading them, using a cloud set of three views and single-view left or right entries and
 * exits. Each helper makes the target views visible before it starts. The rotations report to an
 * Animation.AnimationListener, while the cloud animations report to an Animator.AnimatorListener.
 */
package com.obvadex.dou.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class DouPainterAnimUtils {


    /**
     * 按照一定时间旋转一圈，重复指定次数
     */
    public static void rotateView(View view, long duration, int repeatCount, Animation.AnimationListener listener) {
        // The pivots at 0.5 RELATIVE_TO_SELF put the rotation centre at the middle of the view.
        Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        //执行时间
        rotateAnimation.setDuration(duration);
        // Fill-after keeps the final transform; since 360° looks the same as 0°, the view ends
        // upright.
        rotateAnimation.setFillAfter(true);
        // A linear interpolator gives a constant angular speed, so repeated turns join without a
        // visible ease in or ease out.
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatMode(Animation.RESTART);
        // repeatCount counts extra runs, so a value of 2 gives three full turns in total, taking 3
        // × duration.
        rotateAnimation.setRepeatCount(repeatCount);
        rotateAnimation.setAnimationListener(listener);

        view.startAnimation(rotateAnimation);
    }

    /**
     * 不停的旋转 按照一定时间旋转一圈
     */
    public static void rotateView(View view, long duration, Animation.AnimationListener listener) {
        Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        //执行时间
        rotateAnimation.setDuration(duration);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatMode(Animation.RESTART);
        // INFINITE keeps the view spinning until its animation is cleared or replaced, so the
        // listener's end callback does not fire on its own.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setAnimationListener(listener);

        view.startAnimation(rotateAnimation);
    }


    /**
     * 云朵 从两侧移入并淡入
     */
    public static void cloudFadeIn(View cloud1, View cloud2, View cloud3, Animator.AnimatorListener listener) {
        cloud1.setVisibility(View.VISIBLE);
        cloud2.setVisibility(View.VISIBLE);
        cloud3.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        // The set's duration overrides the duration of each child animator, so all six animations
        // run for 1500 ms together.
        set.setDuration(1500);
        // Offsets are read from getWidth() when this is called; before layout the width is 0, so
        // the clouds only fade, from half to full opacity, with no slide. cloud1 enters from the
        // left and the other two enter from the right.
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
     * 云朵 向两侧移动消失
     */
    public static void cloudFadeOut(View cloud1, View cloud2, View cloud3, Animator.AnimatorListener listener) {
        // The clouds end at alpha 0 but their visibility stays VISIBLE, so they still take up
        // layout space and can still receive touches.
        cloud1.setVisibility(View.VISIBLE);
        cloud2.setVisibility(View.VISIBLE);
        cloud3.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(1500);
        // Each cloud slides out by its own width, in the direction opposite to the one it entered
        // from in cloudFadeIn.
        set.playTogether(
                ObjectAnimator.ofFloat(cloud1, "alpha", 1.f, 0f),
                ObjectAnimator.ofFloat(cloud1, "translationX", 0, -cloud1.getWidth()),
                ObjectAnimator.ofFloat(cloud2, "alpha", 1.f, 0f),
                ObjectAnimator.ofFloat(cloud2, "translationX", 0, cloud2.getWidth()),
                ObjectAnimator.ofFloat(cloud3, "alpha", 1.f, 0f),
                ObjectAnimator.ofFloat(cloud3, "translationX", 0, cloud3.getWidth())
        );
        set.addListener(listener);
        set.start();
    }


    /**
     * 从左向右移动到中间并淡入
     */
    public static void fadeInLeft(View img_stick_man) {
        // The view slides in from one full width to the left while its alpha rises from 0.5 to 1,
        // over 2200 ms.
        img_stick_man.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(2200);
        set.playTogether(
                ObjectAnimator.ofFloat(img_stick_man, "alpha", 0.5f, 1.f),
                ObjectAnimator.ofFloat(img_stick_man, "translationX", -img_stick_man.getWidth(), 0)
        );
        set.start();
    }


    /**
     * 从右向左移动到中间并淡入
     */
    public static void fadeInRight(View img_stick_man) {
        img_stick_man.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(2200);
        set.playTogether(
                ObjectAnimator.ofFloat(img_stick_man, "alpha", 0.5f, 1.f),
                ObjectAnimator.ofFloat(img_stick_man, "translationX", img_stick_man.getWidth(), 0)
        );
        set.start();
    }


    /**
     * 从中间向左侧移动并淡出
     */
    public static void fadeOutLeft(View img_stick_man) {
        img_stick_man.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(2200);
        // The exit moves the view only a quarter of its width, using integer division that
        // truncates toward zero: a width of 201 gives -201 / 4 = -50 px.
        set.playTogether(
                ObjectAnimator.ofFloat(img_stick_man, "alpha", 1.f, 0f),
                ObjectAnimator.ofFloat(img_stick_man, "translationX", 0, -img_stick_man.getWidth() / 4)
        );
        set.start();
    }

    /**
     * 从中间向右侧移动并淡出
     */
    public static void fadeOutRight(View img_stick_man) {
        img_stick_man.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(2200);
        set.playTogether(
                ObjectAnimator.ofFloat(img_stick_man, "alpha", 1.f, 0f),
                ObjectAnimator.ofFloat(img_stick_man, "translationX", 0, img_stick_man.getWidth() / 4)
        );
        set.start();
    }


}
