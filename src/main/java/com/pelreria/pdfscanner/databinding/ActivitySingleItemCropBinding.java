/*
 * Binds the activity_single_item_crop layout. inflate builds the tree and passes its root to bind,
 * which requires four RelativeLayout views and one CropImageView and wraps them with the
 * ConstraintLayout root. A missing id ends bind with a NullPointerException naming it.
 */
package com.pelreria.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreria.pdfscanner.R;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class ActivitySingleItemCropBinding implements ViewBinding {
  /**
   * Private; only getRoot() exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout autoDetectLay;

  @NonNull
  public final RelativeLayout cancelLay;

  @NonNull
  public final RelativeLayout doneLay;

  /**
   * The CropImageView from the smartcropperlib library, bound from iv_preview_crop.
   */
  @NonNull
  public final CropImageView ivPreviewCrop;

  @NonNull
  public final RelativeLayout noCropLay;

  /**
   * The root, the four action layouts and the crop view are stored as given.
   */
  public ActivitySingleItemCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout autoDetectLay, @NonNull RelativeLayout cancelLay,
      @NonNull RelativeLayout doneLay, @NonNull CropImageView ivPreviewCrop,
      @NonNull RelativeLayout noCropLay) {
    this.rootView = rootView;
    this.autoDetectLay = autoDetectLay;
    this.cancelLay = cancelLay;
    this.doneLay = doneLay;
    this.ivPreviewCrop = ivPreviewCrop;
    this.noCropLay = noCropLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleItemCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleItemCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the layout root itself, which is the view bind needs
    // to cast. parent, if any, only gives layout params.
    View root = inflater.inflate(R.layout.activity_single_item_crop, parent, false);
    if (attachToParent) {
      // Taken only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleItemCropBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field name order and stop at the first null. With cancel_lay absent, id stays
    // at cancel_lay, and done_lay, iv_preview_crop and no_crop_lay are skipped.
    missingId: {
      id = R.id.auto_detect_lay;
      RelativeLayout autoDetectLay = ViewBindings.findChildViewById(rootView, id);
      if (autoDetectLay == null) {
        break missingId;
      }
      id = R.id.cancel_lay;
      RelativeLayout cancelLay = ViewBindings.findChildViewById(rootView, id);
      if (cancelLay == null) {
        break missingId;
      }
      id = R.id.done_lay;
      RelativeLayout doneLay = ViewBindings.findChildViewById(rootView, id);
      if (doneLay == null) {
        break missingId;
      }
      id = R.id.iv_preview_crop;
      // The generic lookup casts to CropImageView here, so a view of another type under this id
      // throws ClassCastException instead of being null.
      CropImageView ivPreviewCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewCrop == null) {
        break missingId;
      }
      id = R.id.no_crop_lay;
      RelativeLayout noCropLay = ViewBindings.findChildViewById(rootView, id);
      if (noCropLay == null) {
        break missingId;
      }
      // Needs a ConstraintLayout root, or the cast throws ClassCastException.
      return new ActivitySingleItemCropBinding((ConstraintLayout) rootView, autoDetectLay, cancelLay, doneLay, ivPreviewCrop, noCropLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
