package com.pelreria.pdfscanner.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Same three views as the page-list binding, but rooted in a ConstraintLayout rather than a
 * RelativeLayout.
 */
public final class ActivityReorderPagesBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView next;

  @NonNull
  public final RecyclerView pagesRec;

  /**
   * The root passed in is discarded; only the back button, next label and page list are kept.
   */
  public ActivityReorderPagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBack, @NonNull TextView next, @NonNull RecyclerView pagesRec) {
    this.imgBack = imgBack;
    this.next = next;
    this.pagesRec = pagesRec;
  }
}
