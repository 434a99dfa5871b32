/*
 * Binds the activity_pdf_viewer layout. inflate builds the tree and passes its root to bind, which
 * finds six children by id and stores them with the ConstraintLayout root. The children are three
 * RelativeLayout views, two ImageView views and one PDFView. The first id that cannot be found
 * ends bind with a NullPointerException naming it.
 */
package com.pelreria.pdfscanner.databinding;

import com.pelreria.pdfscanner.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityPdfViewerBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cleareWatermark, createWatermark and editWatermark are RelativeLayout views read from ids that
   * spell the field names in snake case.
   */
  @NonNull
  public final RelativeLayout cleareWatermark;

  @NonNull
  public final RelativeLayout createWatermark;

  @NonNull
  public final RelativeLayout editWatermark;

  @NonNull
  public final ImageView imgBack;

  /**
   * The PDFView from the barteksc pdfviewer library, bound from R.id.pdfview.
   */
  @NonNull
  public final PDFView pdfview;

  @NonNull
  public final ImageView saveWatermark;

  public ActivityPdfViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cleareWatermark, @NonNull RelativeLayout createWatermark,
      @NonNull RelativeLayout editWatermark, @NonNull ImageView imgBack,
      @NonNull PDFView pdfview, @NonNull ImageView saveWatermark) {
    this.rootView = rootView;
    this.cleareWatermark = cleareWatermark;
    this.createWatermark = createWatermark;
    this.editWatermark = editWatermark;
    this.imgBack = imgBack;
    this.pdfview = pdfview;
    this.saveWatermark = saveWatermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind casts to
    // ConstraintLayout. parent, when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_pdf_viewer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViewerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it at the first missing view. With
    // edit_watermark absent, img_back, pdfview and save_watermark are never searched.
    missingId: {
      id = R.id.cleare_watermark;
      RelativeLayout cleareWatermark = ViewBindings.findChildViewById(rootView, id);
      if (cleareWatermark == null) {
        break missingId;
      }
      id = R.id.create_watermark;
      RelativeLayout createWatermark = ViewBindings.findChildViewById(rootView, id);
      if (createWatermark == null) {
        break missingId;
      }
      id = R.id.edit_watermark;
      RelativeLayout editWatermark = ViewBindings.findChildViewById(rootView, id);
      if (editWatermark == null) {
        break missingId;
      }
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }
      id = R.id.pdfview;
      PDFView pdfview = ViewBindings.findChildViewById(rootView, id);
      if (pdfview == null) {
        break missingId;
      }
      id = R.id.save_watermark;
      ImageView saveWatermark = ViewBindings.findChildViewById(rootView, id);
      if (saveWatermark == null) {
        break missingId;
      }
      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityPdfViewerBinding((ConstraintLayout) rootView, cleareWatermark, createWatermark, editWatermark, imgBack, pdfview, saveWatermark);
    }
    // getResourceName supplies the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
