/*
 * Binds the activity_single_saved_image_and_book_document_preview layout. inflate builds the tree,
 * and bind finds eleven children (six ImageView views and five RelativeLayout views) and wraps
 * them with the ConstraintLayout root. Lookups run one by one and the first missing id ends bind
 * with a NullPointerException naming it, so a returned binding always has every field set.
 */
package com.pelreria.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreria.pdfscanner.R;

public final class ActivitySingleSavedImageAndBookDocumentPreviewBinding implements ViewBinding {
  /**
   * Private, exposed only by getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * editIv and editIvPremium are separate ImageView views from edit_iv and edit_iv_premium, and
   * both must be in the layout.
   */
  @NonNull
  public final ImageView editIv;

  @NonNull
  public final ImageView editIvPremium;

  @NonNull
  public final ImageView ivBackSavedPreviewed;

  @NonNull
  public final ImageView ivHomePreviewed;

  /**
   * ocr and ocrPremium mirror the edit pair and come from ocr and ocr_premium.
   */
  @NonNull
  public final ImageView ocr;

  @NonNull
  public final ImageView ocrPremium;

  /**
   * rlDelete, rlEdit, rlOcr, rlRotate and rlShare are the five RelativeLayout children, each from
   * the rl_ id of the same stem.
   */
  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlOcr;

  @NonNull
  public final RelativeLayout rlRotate;

  @NonNull
  public final RelativeLayout rlShare;

  /**
   * The ConstraintLayout root is kept for getRoot(); the eleven child views are stored in parameter
   * order.
   */
  public ActivitySingleSavedImageAndBookDocumentPreviewBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView editIv,
      @NonNull ImageView editIvPremium, @NonNull ImageView ivBackSavedPreviewed,
      @NonNull ImageView ivHomePreviewed, @NonNull ImageView ocr,
      @NonNull ImageView ocrPremium, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlEdit, @NonNull RelativeLayout rlOcr,
      @NonNull RelativeLayout rlRotate, @NonNull RelativeLayout rlShare) {
    this.rootView = rootView;
    this.editIv = editIv;
    this.editIvPremium = editIvPremium;
    this.ivBackSavedPreviewed = ivBackSavedPreviewed;
    this.ivHomePreviewed = ivHomePreviewed;
    this.ocr = ocr;
    this.ocrPremium = ocrPremium;
    this.rlDelete = rlDelete;
    this.rlEdit = rlEdit;
    this.rlOcr = rlOcr;
    this.rlRotate = rlRotate;
    this.rlShare = rlShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleSavedImageAndBookDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleSavedImageAndBookDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the inflater returns the layout root rather than parent, and that
    // root is the view bind must cast to ConstraintLayout. When parent is given, it only shapes
    // layout params.
    View root = inflater.inflate(R.layout.activity_single_saved_image_and_book_document_preview, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleSavedImageAndBookDocumentPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it at the first missing view. For
    // example, with ocr_premium absent, id holds R.id.ocr_premium and the five rl_ lookups never
    // run.
    missingId: {
      id = R.id.edit_iv;
      ImageView editIv = ViewBindings.findChildViewById(rootView, id);
      if (editIv == null) {
        break missingId;
      }
      id = R.id.edit_iv_premium;
      ImageView editIvPremium = ViewBindings.findChildViewById(rootView, id);
      if (editIvPremium == null) {
        break missingId;
      }
      // iv_back_saved_previewed becomes ivBackSavedPreviewed: each underscore-separated word after
      // the first starts with a capital in the field name.
      id = R.id.iv_back_saved_previewed;
      ImageView ivBackSavedPreviewed = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSavedPreviewed == null) {
        break missingId;
      }
      id = R.id.iv_home_previewed;
      ImageView ivHomePreviewed = ViewBindings.findChildViewById(rootView, id);
      if (ivHomePreviewed == null) {
        break missingId;
      }
      id = R.id.ocr;
      ImageView ocr = ViewBindings.findChildViewById(rootView, id);
      if (ocr == null) {
        break missingId;
      }
      id = R.id.ocr_premium;
      ImageView ocrPremium = ViewBindings.findChildViewById(rootView, id);
      if (ocrPremium == null) {
        break missingId;
      }
      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }
      id = R.id.rl_edit;
      RelativeLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlEdit == null) {
        break missingId;
      }
      id = R.id.rl_ocr;
      RelativeLayout rlOcr = ViewBindings.findChildViewById(rootView, id);
      if (rlOcr == null) {
        break missingId;
      }
      id = R.id.rl_rotate;
      RelativeLayout rlRotate = ViewBindings.findChildViewById(rootView, id);
      if (rlRotate == null) {
        break missingId;
      }
      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }
      // Arguments follow the constructor's parameter order. The ImageView arguments could be
      // swapped among themselves, as could the RelativeLayout ones, without a compile error. A
      // root that is not a ConstraintLayout makes the cast throw ClassCastException.
      return new ActivitySingleSavedImageAndBookDocumentPreviewBinding((ConstraintLayout) rootView, editIv, editIvPremium,
          ivBackSavedPreviewed, ivHomePreviewed, ocr, ocrPremium, rlDelete, rlEdit, rlOcr, rlRotate,
          rlShare);
    }
    // getResourceName gives the full name, such as one ending in id/rl_share, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
