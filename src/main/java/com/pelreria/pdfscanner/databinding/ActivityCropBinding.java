package com.pelreria.pdfscanner.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelreria.pdfscanner.utils.NonSwipeableViewPager;

/**
 * Binding for the crop screen. The pager is a NonSwipeableViewPager rather than the stock
 * ViewPager, so page changes are expected to come from backPage and nextPage instead of swipes.
 */
public final class ActivityCropBinding {
  @NonNull
  public final RelativeLayout autoDetectLay;

  @NonNull
  public final ImageView backPage;

  @NonNull
  public final RelativeLayout counter;

  @NonNull
  public final TextView currentpage;

  @NonNull
  public final RelativeLayout keepScanLay;

  @NonNull
  public final RelativeLayout nextLay;

  @NonNull
  public final ImageView nextPage;

  @NonNull
  public final RelativeLayout noCropLay;

  @NonNull
  public final RelativeLayout retakeLay;

  @NonNull
  public final TextView totalpages;

  @NonNull
  public final NonSwipeableViewPager viewpager;

  /**
   * rootView is taken but never stored, so the binding keeps only the named child views.
   */
  public ActivityCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout autoDetectLay, @NonNull ImageView backPage,
      @NonNull RelativeLayout counter, @NonNull TextView currentpage,
      @NonNull RelativeLayout keepScanLay, @NonNull RelativeLayout nextLay,
      @NonNull ImageView nextPage, @NonNull RelativeLayout noCropLay,
      @NonNull RelativeLayout retakeLay, @NonNull TextView totalpages,
      @NonNull NonSwipeableViewPager viewpager) {
    this.autoDetectLay = autoDetectLay;
    this.backPage = backPage;
    this.counter = counter;
    this.currentpage = currentpage;
    this.keepScanLay = keepScanLay;
    this.nextLay = nextLay;
    this.nextPage = nextPage;
    this.noCropLay = noCropLay;
    this.retakeLay = retakeLay;
    this.totalpages = totalpages;
    this.viewpager = viewpager;
  }
}
