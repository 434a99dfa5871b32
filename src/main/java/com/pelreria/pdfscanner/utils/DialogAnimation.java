/*
 * Static helpers that start one-shot property animations on a view for dialog entry and exit. Each
 * builds an ObjectAnimator from PropertyValuesHolder ranges, applies a LinearOutSlowInInterpolator
 * and starts it at once. Only the scale-down variant reports completion, through the Runnable it
 * is given.
 */
package com.pelreria.pdfscanner.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

/**
 * The type Dialog animation.
 */
public final class DialogAnimation {
    /**
     * Alpha in animation.
     *
     * @param alphaView
     *            the alpha view
     */
    public static void alphaInAnimation(View alphaView) {
        // Alpha always restarts from 0, so a view that is already visible blinks out and then
        // fades back in over 250 ms.
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f);

        ObjectAnimator alphaAnim = ObjectAnimator.ofPropertyValuesHolder(alphaView, alpha);
        alphaAnim.setInterpolator(new LinearOutSlowInInterpolator());
        alphaAnim.setDuration(250);
        alphaAnim.start();
    }

    /**
     * Scale animation.
     *
     * @param scaleView the scale view
     */
    public static void scaleAnimation(View scaleView) {
        // Only scale is animated here, so a view left at alpha 0 by scaleDownAnimation stays
        // invisible unless its alpha is restored separately.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f);

        ObjectAnimator scaleAnim =
                ObjectAnimator.ofPropertyValuesHolder(scaleView, scaleX, scaleY);
        scaleAnim.setInterpolator(new LinearOutSlowInInterpolator());
        scaleAnim.setDuration(250);
        scaleAnim.start();
    }

    /**
     * Scale down animation.
     *
     * @param scDownView the sc down view
     * @param onAnimationEnd the on animation end
     */
    public static void scaleDownAnimation(View scDownView, Runnable onAnimationEnd) {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f);
        // Scale and alpha end at 0 and are not reset, so the view stays collapsed and transparent
        // after the animation finishes.
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f);

        ObjectAnimator alphaAnim =
                ObjectAnimator.ofPropertyValuesHolder(scDownView, scaleX, scaleY, alpha);
        alphaAnim.setInterpolator(new LinearOutSlowInInterpolator());
        alphaAnim.setDuration(200);
        alphaAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // An Android Animator also calls onAnimationEnd after a cancel, so this callback
                // runs whether the animation completes or is cancelled.
                onAnimationEnd.run();
            }
        });
        alphaAnim.start();
    }
}
