package com.pelreria.pdfscanner.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Holds the viewer screen views, including the three watermark actions and the save button.
 */
public final class ActivityPdfViewerBinding {
  @NonNull
  public final RelativeLayout cleareWatermark;

  @NonNull
  public final RelativeLayout createWatermark;

  @NonNull
  public final RelativeLayout editWatermark;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final PDFView pdfview;

  @NonNull
  public final ImageView saveWatermark;

  /**
   * The ConstraintLayout root is not kept; callers that need it must hold it themselves.
   */
  public ActivityPdfViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cleareWatermark, @NonNull RelativeLayout createWatermark,
      @NonNull RelativeLayout editWatermark, @NonNull ImageView imgBack,
      @NonNull PDFView pdfview, @NonNull ImageView saveWatermark) {
    this.cleareWatermark = cleareWatermark;
    this.createWatermark = createWatermark;
    this.editWatermark = editWatermark;
    this.imgBack = imgBack;
    this.pdfview = pdfview;
    this.saveWatermark = saveWatermark;
  }
}
