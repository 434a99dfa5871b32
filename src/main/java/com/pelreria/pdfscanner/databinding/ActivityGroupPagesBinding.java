package com.pelreria.pdfscanner.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the group pages screen. It keeps the back icon, the next action and the pages list,
 * but not the root.
 */
public final class ActivityGroupPagesBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView next;

  @NonNull
  public final RecyclerView pagesRec;

  public ActivityGroupPagesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView next, @NonNull RecyclerView pagesRec) {
    this.imgBack = imgBack;
    this.next = next;
    this.pagesRec = pagesRec;
  }
}
