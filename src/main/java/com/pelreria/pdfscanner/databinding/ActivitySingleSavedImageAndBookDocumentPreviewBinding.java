package com.pelreria.pdfscanner.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the saved-document preview; edit and OCR each have a normal icon and a separate premium
 * icon, both kept as fields.
 */
public final class ActivitySingleSavedImageAndBookDocumentPreviewBinding {
  @NonNull
  public final ImageView editIv;

  @NonNull
  public final ImageView editIvPremium;

  @NonNull
  public final ImageView ivBackSavedPreviewed;

  @NonNull
  public final ImageView ivHomePreviewed;

  @NonNull
  public final ImageView ocr;

  @NonNull
  public final ImageView ocrPremium;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlOcr;

  @NonNull
  public final RelativeLayout rlRotate;

  @NonNull
  public final RelativeLayout rlShare;

  /**
   * The ConstraintLayout root is dropped; the eleven child views are stored in parameter order.
   */
  public ActivitySingleSavedImageAndBookDocumentPreviewBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView editIv,
      @NonNull ImageView editIvPremium, @NonNull ImageView ivBackSavedPreviewed,
      @NonNull ImageView ivHomePreviewed, @NonNull ImageView ocr,
      @NonNull ImageView ocrPremium, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlEdit, @NonNull RelativeLayout rlOcr,
      @NonNull RelativeLayout rlRotate, @NonNull RelativeLayout rlShare) {
    // editIv and editIvPremium are distinct views, as are ocr and ocrPremium; callers choose which
    // of each pair to show.
    this.editIv = editIv;
    this.editIvPremium = editIvPremium;
    this.ivBackSavedPreviewed = ivBackSavedPreviewed;
    this.ivHomePreviewed = ivHomePreviewed;
    this.ocr = ocr;
    this.ocrPremium = ocrPremium;
    this.rlDelete = rlDelete;
    this.rlEdit = rlEdit;
    this.rlOcr = rlOcr;
    this.rlRotate = rlRotate;
    this.rlShare = rlShare;
  }
}
