package com.pelreria.pdfscanner.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ComBkSignerActivitySignatureBinding {
  @NonNull
  public final RelativeLayout createSignatureFab;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RecyclerView mainRecycleView;

  @NonNull
  public final LinearLayout toDoEmptyView;

  /**
   * The RelativeLayout root is not stored; only the four child views are kept.
   */
  public ComBkSignerActivitySignatureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout createSignatureFab, @NonNull ImageView icBack,
      @NonNull RecyclerView mainRecycleView, @NonNull LinearLayout toDoEmptyView) {
    this.createSignatureFab = createSignatureFab;
    this.icBack = icBack;
    this.mainRecycleView = mainRecycleView;
    this.toDoEmptyView = toDoEmptyView;
  }
}
