package com.pelreria.pdfscanner.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the freehand signature screen: colour list, drawing area, back button and reset label.
 */
public final class ComBkSignerActivityFreeHandBinding {
  @NonNull
  public final RecyclerView colorRv;

  @NonNull
  public final FrameLayout drawingView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView resetTv;

  /**
   * The ConstraintLayout root is accepted but not stored.
   */
  public ComBkSignerActivityFreeHandBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView colorRv, @NonNull FrameLayout drawingView,
      @NonNull ImageView icBack, @NonNull TextView resetTv) {
    this.colorRv = colorRv;
    this.drawingView = drawingView;
    this.icBack = icBack;
    this.resetTv = resetTv;
  }
}
