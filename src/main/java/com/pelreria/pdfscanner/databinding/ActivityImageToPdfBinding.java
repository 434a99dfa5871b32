package com.pelreria.pdfscanner.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the image-to-PDF screen. The images are listed in imgtopdfrec, and rlPurchase is
 * held beside the convert action.
 */
public final class ActivityImageToPdfBinding {
  @NonNull
  public final ImageView addMore;

  @NonNull
  public final TextView convert;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView imgtopdfrec;

  @NonNull
  public final RelativeLayout rlPurchase;

  /**
   * rootView is discarded, and only the five named children are stored.
   */
  public ActivityImageToPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addMore, @NonNull TextView convert, @NonNull ImageView imgBack,
      @NonNull RecyclerView imgtopdfrec, @NonNull RelativeLayout rlPurchase) {
    this.addMore = addMore;
    this.convert = convert;
    this.imgBack = imgBack;
    this.imgtopdfrec = imgtopdfrec;
    this.rlPurchase = rlPurchase;
  }
}
