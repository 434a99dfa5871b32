/*
 * Binds the activity_reorder_pdf layout in the same steps as the page bindings above. inflate
 * builds the tree, and bind finds img_back, next and pages_rec under the root and wraps them with
 * it. Any missing id stops bind with a NullPointerException that names it.
 */
package com.pelreria.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreria.pdfscanner.R;

public final class ActivityReorderPdfBinding implements ViewBinding {
  /**
   * Private, reached through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView next;

  @NonNull
  public final RecyclerView pagesRec;

  public ActivityReorderPdfBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView next, @NonNull RecyclerView pagesRec) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.next = next;
    this.pagesRec = pagesRec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReorderPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReorderPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so the returned view is the layout root. parent, if given, is used only
    // for layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_reorder_pdf, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReorderPdfBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If pages_rec alone is absent, img_back and next are found
    // and the message names pages_rec.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }
      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }
      id = R.id.pages_rec;
      RecyclerView pagesRec = ViewBindings.findChildViewById(rootView, id);
      if (pagesRec == null) {
        break missingId;
      }
      return new ActivityReorderPdfBinding((ConstraintLayout) rootView, imgBack, next, pagesRec);
    }
    // The resource name of id, of the form package:id/entry, makes the message point at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
