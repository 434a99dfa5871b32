package com.pelreria.pdfscanner.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of the crop-and-editor screen. Every field is final and set once by the
 * constructor, so the set of views cannot change after the binding is built.
 */
public final class ActivityCropAndEditorDocumentBinding {
  @NonNull
  public final RelativeLayout autoImage;

  @NonNull
  public final ShapeableImageView autoIv;

  @NonNull
  public final TextView autoTv;

  @NonNull
  public final RelativeLayout backLay;

  @NonNull
  public final ImageView backPage;

  @NonNull
  public final RelativeLayout bwImage;

  @NonNull
  public final ShapeableImageView bwIv;

  @NonNull
  public final TextView bwTv;

  @NonNull
  public final RelativeLayout clearImage;

  @NonNull
  public final ShapeableImageView clearIv;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final RelativeLayout counter;

  @NonNull
  public final RelativeLayout cropLay;

  @NonNull
  public final TextView currentpage;

  @NonNull
  public final RelativeLayout deleteLay;

  @NonNull
  public final LottieAnimationView filterLoading;

  @NonNull
  public final ImageView icClearPremium;

  @NonNull
  public final ImageView icMagicPremium;

  @NonNull
  public final ImageView icSharpBrightPremium;

  @NonNull
  public final RelativeLayout magicImage;

  @NonNull
  public final ShapeableImageView magicIv;

  @NonNull
  public final TextView magicTv;

  @NonNull
  public final ImageView nextPage;

  @NonNull
  public final RelativeLayout ocvBlackImage;

  @NonNull
  public final ShapeableImageView ocvBlackIv;

  @NonNull
  public final TextView ocvBlackTv;

  @NonNull
  public final RelativeLayout originalImage;

  @NonNull
  public final ShapeableImageView originalIv;

  @NonNull
  public final TextView originalTv;

  @NonNull
  public final RelativeLayout rotateLay;

  @NonNull
  public final RelativeLayout saveLay;

  @NonNull
  public final RelativeLayout sharpBrightImage;

  @NonNull
  public final ShapeableImageView sharpBrightIv;

  @NonNull
  public final TextView sharpBrightTv;

  @NonNull
  public final TextView totalpages;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The rootView argument is accepted but not stored, so this binding exposes no way back to the
   * root layout; callers must keep the root themselves.
   */
  public ActivityCropAndEditorDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout autoImage, @NonNull ShapeableImageView autoIv,
      @NonNull TextView autoTv, @NonNull RelativeLayout backLay, @NonNull ImageView backPage,
      @NonNull RelativeLayout bwImage, @NonNull ShapeableImageView bwIv, @NonNull TextView bwTv,
      @NonNull RelativeLayout clearImage, @NonNull ShapeableImageView clearIv,
      @NonNull TextView clearTv, @NonNull RelativeLayout counter, @NonNull RelativeLayout cropLay,
      @NonNull TextView currentpage, @NonNull RelativeLayout deleteLay,
      @NonNull LottieAnimationView filterLoading, @NonNull ImageView icClearPremium,
      @NonNull ImageView icMagicPremium, @NonNull ImageView icSharpBrightPremium,
      @NonNull RelativeLayout magicImage, @NonNull ShapeableImageView magicIv,
      @NonNull TextView magicTv, @NonNull ImageView nextPage,
      @NonNull RelativeLayout ocvBlackImage, @NonNull ShapeableImageView ocvBlackIv,
      @NonNull TextView ocvBlackTv, @NonNull RelativeLayout originalImage,
      @NonNull ShapeableImageView originalIv, @NonNull TextView originalTv,
      @NonNull RelativeLayout rotateLay, @NonNull RelativeLayout saveLay,
      @NonNull RelativeLayout sharpBrightImage, @NonNull ShapeableImageView sharpBrightIv,
      @NonNull TextView sharpBrightTv, @NonNull TextView totalpages, @NonNull ViewPager viewpager) {
    this.autoImage = autoImage;
    this.autoIv = autoIv;
    this.autoTv = autoTv;
    this.backLay = backLay;
    this.backPage = backPage;
    this.bwImage = bwImage;
    this.bwIv = bwIv;
    this.bwTv = bwTv;
    this.clearImage = clearImage;
    this.clearIv = clearIv;
    this.clearTv = clearTv;
    this.counter = counter;
    this.cropLay = cropLay;
    this.currentpage = currentpage;
    this.deleteLay = deleteLay;
    // filterLoading is the only animation view here. It is kept next to the filter thumbnails so a
    // filter in progress can be shown on the same screen.
    this.filterLoading = filterLoading;
    // The three premium icons match the clear, magic and sharp-bright filters only. Auto,
    // black-and-white, ocvBlack and original have no premium marker.
    this.icClearPremium = icClearPremium;
    this.icMagicPremium = icMagicPremium;
    this.icSharpBrightPremium = icSharpBrightPremium;
    this.magicImage = magicImage;
    this.magicIv = magicIv;
    this.magicTv = magicTv;
    this.nextPage = nextPage;
    this.ocvBlackImage = ocvBlackImage;
    this.ocvBlackIv = ocvBlackIv;
    this.ocvBlackTv = ocvBlackTv;
    this.originalImage = originalImage;
    this.originalIv = originalIv;
    this.originalTv = originalTv;
    this.rotateLay = rotateLay;
    this.saveLay = saveLay;
    this.sharpBrightImage = sharpBrightImage;
    this.sharpBrightIv = sharpBrightIv;
    this.sharpBrightTv = sharpBrightTv;
    // currentpage and totalpages sit inside the counter layout field by field, so page text
    // updates must keep both in step with the viewpager position.
    this.totalpages = totalpages;
    this.viewpager = viewpager;
  }
}
