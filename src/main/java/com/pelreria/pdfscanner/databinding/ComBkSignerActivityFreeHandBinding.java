/*
 * Binds the com_bk_signer_activity_free_hand layout. inflate builds the tree, and bind finds a
 * RecyclerView, a FrameLayout, an ImageView and a TextView by id and keeps them with the
 * ConstraintLayout root. Any missing id makes bind throw a NullPointerException naming it.
 */
package com.pelreria.pdfscanner.databinding;

import com.pelreria.pdfscanner.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ComBkSignerActivityFreeHandBinding implements ViewBinding {
  /**
   * Private, so getRoot() is the only way to reach the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView colorRv;

  /**
   * drawingView is a FrameLayout bound from drawing_view.
   */
  @NonNull
  public final FrameLayout drawingView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView resetTv;

  public ComBkSignerActivityFreeHandBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView colorRv, @NonNull FrameLayout drawingView,
      @NonNull ImageView icBack, @NonNull TextView resetTv) {
    this.rootView = rootView;
    this.colorRv = colorRv;
    this.drawingView = drawingView;
    this.icBack = icBack;
    this.resetTv = resetTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComBkSignerActivityFreeHandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComBkSignerActivityFreeHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here means the inflater returns the layout root for bind to cast. parent, if
    // any, only shapes layout params.
    View root = inflater.inflate(R.layout.com_bk_signer_activity_free_hand, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComBkSignerActivityFreeHandBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field name order, and a break leaves id at the first missing one. With
    // drawing_view absent, the message names it and ic_back and reset_tv are skipped.
    missingId: {
      id = R.id.color_rv;
      RecyclerView colorRv = ViewBindings.findChildViewById(rootView, id);
      if (colorRv == null) {
        break missingId;
      }
      id = R.id.drawing_view;
      FrameLayout drawingView = ViewBindings.findChildViewById(rootView, id);
      if (drawingView == null) {
        break missingId;
      }
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }
      id = R.id.reset_tv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ComBkSignerActivityFreeHandBinding((ConstraintLayout) rootView, colorRv, drawingView, icBack, resetTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
