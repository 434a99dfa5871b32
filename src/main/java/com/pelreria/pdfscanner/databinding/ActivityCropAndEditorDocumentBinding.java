/*
 * Connects the crop-and-edit screen's layout to typed view fields. The inflate overloads build
 * R.layout.activity_crop_and_editor_document and pass its root to bind. bind looks up each of the
 * 36 child views by id and hands them, with the root, to the constructor. Every lookup is
 * required, so bind either returns a binding with every field set or throws, and callers never see
 * a null field. The fields are final and set once, so one binding describes one inflated tree;
 * another tree needs another inflate or bind call.
 */
package com.pelreria.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelreria.pdfscanner.R;

public final class ActivityCropAndEditorDocumentBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, kept private and exposed only through getRoot. bind
   * casts the view it receives to ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * autoImage, autoIv and autoTv form a RelativeLayout, ShapeableImageView and TextView trio. The
   * same three types repeat under the bw, clear, magic, ocvBlack, original and sharpBright
   * prefixes, seven trios in all.
   */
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

  /**
   * currentpage and totalpages are separate TextViews outside the trios. This class writes no
   * text, so whatever they show is set by callers.
   */
  @NonNull
  public final TextView currentpage;

  @NonNull
  public final RelativeLayout deleteLay;

  /**
   * The only Lottie view here. bind assigns it from R.id.filter_loading, so that view in the
   * layout must be a LottieAnimationView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView filterLoading;

  /**
   * These three plain ImageViews stand apart from the trios and pair by prefix with the clear,
   * magic and sharpBright trios.
   */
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

  /**
   * The androidx ViewPager is only held here; setting its adapter and listeners is left to the
   * caller.
   */
  @NonNull
  public final ViewPager viewpager;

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
    this.rootView = rootView;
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
    this.filterLoading = filterLoading;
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
    this.totalpages = totalpages;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout type
    // without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityCropAndEditorDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The tree is built detached, and the root's layout_ attributes are
    // not turned into LayoutParams of any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropAndEditorDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout_ attributes become LayoutParams of
    // the parent's type. attachToRoot stays false so the returned view is the layout's root and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_crop_and_editor_document, parent, false);
    // Attaching is done by hand after inflating. A true attachToParent needs a non-null parent, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same way whether or not the view was attached, so the binding does not depend
    // on the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCropAndEditorDocumentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump past the return to the error code, with id
    // still holding the id that was not found.
    missingId: {
      // id is reassigned before every lookup for that reason. Lookups run in field order and stop
      // at the first absence, so only one missing view is reported. If both bw_iv and magic_iv are
      // absent, the message names bw_iv.
      id = R.id.auto_image;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when nothing matches. The result is cast to the declared type, so a view
      // of another class with this id throws ClassCastException here.
      RelativeLayout autoImage = ViewBindings.findChildViewById(rootView, id);
      if (autoImage == null) {
        break missingId;
      }
      id = R.id.auto_iv;
      ShapeableImageView autoIv = ViewBindings.findChildViewById(rootView, id);
      if (autoIv == null) {
        break missingId;
      }
      id = R.id.auto_tv;
      TextView autoTv = ViewBindings.findChildViewById(rootView, id);
      if (autoTv == null) {
        break missingId;
      }
      id = R.id.back_lay;
      RelativeLayout backLay = ViewBindings.findChildViewById(rootView, id);
      if (backLay == null) {
        break missingId;
      }
      id = R.id.back_page;
      ImageView backPage = ViewBindings.findChildViewById(rootView, id);
      if (backPage == null) {
        break missingId;
      }
      id = R.id.bw_image;
      RelativeLayout bwImage = ViewBindings.findChildViewById(rootView, id);
      if (bwImage == null) {
        break missingId;
      }
      id = R.id.bw_iv;
      ShapeableImageView bwIv = ViewBindings.findChildViewById(rootView, id);
      if (bwIv == null) {
        break missingId;
      }
      id = R.id.bw_tv;
      TextView bwTv = ViewBindings.findChildViewById(rootView, id);
      if (bwTv == null) {
        break missingId;
      }
      id = R.id.clear_image;
      RelativeLayout clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }
      id = R.id.clear_iv;
      ShapeableImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }
      id = R.id.clear_tv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }
      id = R.id.counter;
      RelativeLayout counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }
      id = R.id.crop_lay;
      RelativeLayout cropLay = ViewBindings.findChildViewById(rootView, id);
      if (cropLay == null) {
        break missingId;
      }
      id = R.id.currentpage;
      TextView currentpage = ViewBindings.findChildViewById(rootView, id);
      if (currentpage == null) {
        break missingId;
      }
      id = R.id.delete_lay;
      RelativeLayout deleteLay = ViewBindings.findChildViewById(rootView, id);
      if (deleteLay == null) {
        break missingId;
      }
      id = R.id.filter_loading;
      LottieAnimationView filterLoading = ViewBindings.findChildViewById(rootView, id);
      if (filterLoading == null) {
        break missingId;
      }
      id = R.id.ic_clear_premium;
      ImageView icClearPremium = ViewBindings.findChildViewById(rootView, id);
      if (icClearPremium == null) {
        break missingId;
      }
      id = R.id.ic_magic_premium;
      ImageView icMagicPremium = ViewBindings.findChildViewById(rootView, id);
      if (icMagicPremium == null) {
        break missingId;
      }
      id = R.id.ic_sharp_bright_premium;
      ImageView icSharpBrightPremium = ViewBindings.findChildViewById(rootView, id);
      if (icSharpBrightPremium == null) {
        break missingId;
      }
      id = R.id.magic_image;
      RelativeLayout magicImage = ViewBindings.findChildViewById(rootView, id);
      if (magicImage == null) {
        break missingId;
      }
      id = R.id.magic_iv;
      ShapeableImageView magicIv = ViewBindings.findChildViewById(rootView, id);
      if (magicIv == null) {
        break missingId;
      }
      id = R.id.magic_tv;
      TextView magicTv = ViewBindings.findChildViewById(rootView, id);
      if (magicTv == null) {
        break missingId;
      }
      id = R.id.next_page;
      ImageView nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }
      id = R.id.ocv_black_image;
      RelativeLayout ocvBlackImage = ViewBindings.findChildViewById(rootView, id);
      if (ocvBlackImage == null) {
        break missingId;
      }
      id = R.id.ocv_black_iv;
      ShapeableImageView ocvBlackIv = ViewBindings.findChildViewById(rootView, id);
      if (ocvBlackIv == null) {
        break missingId;
      }
      id = R.id.ocv_black_tv;
      TextView ocvBlackTv = ViewBindings.findChildViewById(rootView, id);
      if (ocvBlackTv == null) {
        break missingId;
      }
      id = R.id.original_image;
      RelativeLayout originalImage = ViewBindings.findChildViewById(rootView, id);
      if (originalImage == null) {
        break missingId;
      }
      id = R.id.original_iv;
      ShapeableImageView originalIv = ViewBindings.findChildViewById(rootView, id);
      if (originalIv == null) {
        break missingId;
      }
      id = R.id.original_tv;
      TextView originalTv = ViewBindings.findChildViewById(rootView, id);
      if (originalTv == null) {
        break missingId;
      }
      id = R.id.rotate_lay;
      RelativeLayout rotateLay = ViewBindings.findChildViewById(rootView, id);
      if (rotateLay == null) {
        break missingId;
      }
      id = R.id.save_lay;
      RelativeLayout saveLay = ViewBindings.findChildViewById(rootView, id);
      if (saveLay == null) {
        break missingId;
      }
      id = R.id.sharp_bright_image;
      RelativeLayout sharpBrightImage = ViewBindings.findChildViewById(rootView, id);
      if (sharpBrightImage == null) {
        break missingId;
      }
      id = R.id.sharp_bright_iv;
      ShapeableImageView sharpBrightIv = ViewBindings.findChildViewById(rootView, id);
      if (sharpBrightIv == null) {
        break missingId;
      }
      id = R.id.sharp_bright_tv;
      TextView sharpBrightTv = ViewBindings.findChildViewById(rootView, id);
      if (sharpBrightTv == null) {
        break missingId;
      }
      id = R.id.totalpages;
      TextView totalpages = ViewBindings.findChildViewById(rootView, id);
      if (totalpages == null) {
        break missingId;
      }
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }
      // Reached only when all 36 lookups succeed. The cast of rootView to ConstraintLayout still
      // throws ClassCastException if the inflated root has another type.
      return new ActivityCropAndEditorDocumentBinding((ConstraintLayout) rootView, autoImage, autoIv, autoTv, backLay, backPage, bwImage, bwIv, bwTv, clearImage, clearIv, clearTv, counter, cropLay, currentpage, deleteLay, filterLoading, icClearPremium, icMagicPremium, icSharpBrightPremium, magicImage, magicIv, magicTv, nextPage, ocvBlackImage, ocvBlackIv, ocvBlackTv, originalImage, originalIv, originalTv, rotateLay, saveLay, sharpBrightImage, sharpBrightIv, sharpBrightTv, totalpages, viewpager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as
    // <package>:id/viewpager, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The absence surfaces as a NullPointerException, so bind and both inflate overloads fail with
    // that exception type when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
