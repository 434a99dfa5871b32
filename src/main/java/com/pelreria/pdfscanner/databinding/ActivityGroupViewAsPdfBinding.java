/*
 * Holds five typed view references for a PDF viewing screen, including a PDFView from the barteksc
 * pdfviewer library and a FrameLayout container.
 */
package com.pelreria.pdfscanner.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityGroupViewAsPdfBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView more;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ImageView share;

  /**
   * There is no inflate, bind or getRoot, so a caller finds the views itself and passes them in.
   */
  public ActivityGroupViewAsPdfBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView ivBack, @NonNull ImageView more,
      @NonNull PDFView pdfView, @NonNull ImageView share) {
    this.adViewContainer = adViewContainer;
    this.ivBack = ivBack;
    this.more = more;
    this.pdfView = pdfView;
    this.share = share;
  }
}
