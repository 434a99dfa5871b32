package com.pelreria.pdfscanner.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelreria.pdfscanner.esign.document.PDSViewPager;

/**
 * Holds the digital signature screen; pages are shown in the PDSViewPager and savingProgress marks
 * saving in progress.
 */
public final class ComBkSignerActivityDigitalSignatureBinding {
  @NonNull
  public final RelativeLayout drawSign;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RelativeLayout importImage;

  @NonNull
  public final ImageView savesign;

  @NonNull
  public final ProgressBar savingProgress;

  @NonNull
  public final PDSViewPager viewpager;

  /**
   * The root passed in is not stored; the seven child views are kept as given.
   */
  public ComBkSignerActivityDigitalSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout drawSign, @NonNull FrameLayout frameContainer,
      @NonNull ImageView icBack, @NonNull RelativeLayout importImage,
      @NonNull ImageView savesign, @NonNull ProgressBar savingProgress,
      @NonNull PDSViewPager viewpager) {
    this.drawSign = drawSign;
    this.frameContainer = frameContainer;
    this.icBack = icBack;
    this.importImage = importImage;
    this.savesign = savesign;
    this.savingProgress = savingProgress;
    this.viewpager = viewpager;
  }
}
