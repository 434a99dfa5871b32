package com.pelreria.pdfscanner.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the page-list screen views; the root view passed in is not stored, so callers keep their
 * own reference to it.
 */
public final class ActivityPdfPagesBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView next;

  @NonNull
  public final RecyclerView pagesRec;

  /**
   * The rootView argument is accepted but dropped; only the three child views are kept.
   */
  public ActivityPdfPagesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView next, @NonNull RecyclerView pagesRec) {
    this.imgBack = imgBack;
    this.next = next;
    this.pagesRec = pagesRec;
  }
}
