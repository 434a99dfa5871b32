package com.pelreria.pdfscanner.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding for the intro pager. The dots container is separate from screenViewpager, so indicator
 * updates have to follow page changes by hand.
 */
public final class ActivityIntroBinding {
  @NonNull
  public final TextView btnGetStarted;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout dots;

  @NonNull
  public final ViewPager screenViewpager;

  @NonNull
  public final TextView tvSkip;

  /**
   * The root ConstraintLayout is accepted but not stored.
   */
  public ActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGetStarted, @NonNull TextView btnNext, @NonNull LinearLayout dots,
      @NonNull ViewPager screenViewpager, @NonNull TextView tvSkip) {
    this.btnGetStarted = btnGetStarted;
    this.btnNext = btnNext;
    this.dots = dots;
    this.screenViewpager = screenViewpager;
    this.tvSkip = tvSkip;
  }
}
