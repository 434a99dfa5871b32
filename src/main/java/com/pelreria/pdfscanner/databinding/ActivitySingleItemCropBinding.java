package com.pelreria.pdfscanner.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * Holds the crop screen; ivPreviewCrop is the crop view, and the four layouts are its action
 * buttons.
 */
public final class ActivitySingleItemCropBinding {
  @NonNull
  public final RelativeLayout autoDetectLay;

  @NonNull
  public final RelativeLayout cancelLay;

  @NonNull
  public final RelativeLayout doneLay;

  @NonNull
  public final CropImageView ivPreviewCrop;

  @NonNull
  public final RelativeLayout noCropLay;

  /**
   * Root is not kept; the four action layouts and the crop view are stored as given.
   */
  public ActivitySingleItemCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout autoDetectLay, @NonNull RelativeLayout cancelLay,
      @NonNull RelativeLayout doneLay, @NonNull CropImageView ivPreviewCrop,
      @NonNull RelativeLayout noCropLay) {
    this.autoDetectLay = autoDetectLay;
    this.cancelLay = cancelLay;
    this.doneLay = doneLay;
    this.ivPreviewCrop = ivPreviewCrop;
    this.noCropLay = noCropLay;
  }
}
