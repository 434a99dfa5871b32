package com.pelreria.pdfscanner.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Same field set as the reorder-pages binding; the two classes are separate types and cannot be
 * swapped for each other.
 */
public final class ActivityReorderPdfBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView next;

  @NonNull
  public final RecyclerView pagesRec;

  /**
   * The root passed in is discarded; only the three child views are kept.
   */
  public ActivityReorderPdfBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView next, @NonNull RecyclerView pagesRec) {
    this.imgBack = imgBack;
    this.next = next;
    this.pagesRec = pagesRec;
  }
}
