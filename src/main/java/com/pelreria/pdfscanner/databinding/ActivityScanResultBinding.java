package com.pelreria.pdfscanner.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.telriro.ads.PhShimmerBannerAdView;

/**
 * Holds the scan result screen, including the banner ad view reView and the save and share rows.
 */
public final class ActivityScanResultBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView done;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final PhShimmerBannerAdView reView;

  @NonNull
  public final LinearLayout saveimage;

  @NonNull
  public final LinearLayout shareimage;

  /**
   * The RelativeLayout root is accepted but not stored in any field.
   */
  public ActivityScanResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView done, @NonNull ImageView imageView4,
      @NonNull PhShimmerBannerAdView reView, @NonNull LinearLayout saveimage,
      @NonNull LinearLayout shareimage) {
    this.back = back;
    this.done = done;
    this.imageView4 = imageView4;
    this.reView = reView;
    this.saveimage = saveimage;
    this.shareimage = shareimage;
  }
}
