package com.pelreria.pdfscanner.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the QR reader screen views; the camera preview goes in flCamera.
 */
public final class ActivityQrreaderBinding {
  @NonNull
  public final FrameLayout flCamera;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlPurchase;

  /**
   * The ConstraintLayout root is accepted but not stored.
   */
  public ActivityQrreaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCamera, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlPurchase) {
    this.flCamera = flCamera;
    this.ivBack = ivBack;
    this.rlPurchase = rlPurchase;
  }
}
