package com.pelreria.pdfscanner.databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the views of the main screen layout; every field is set once in the constructor and never
 * reassigned.
 */
public final class ActivityMainBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout containerDocuments;

  @NonNull
  public final FrameLayout containerTools;

  @NonNull
  public final LottieAnimationView lottiHome;

  /**
   * Takes the root and each child view already looked up; nothing is checked here, so callers must
   * pass the non-null views the annotations promise.
   */
  public ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull FrameLayout containerDocuments, @NonNull FrameLayout containerTools,
      @NonNull LottieAnimationView lottiHome) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.containerDocuments = containerDocuments;
    this.containerTools = containerTools;
    this.lottiHome = lottiHome;
  }
}
