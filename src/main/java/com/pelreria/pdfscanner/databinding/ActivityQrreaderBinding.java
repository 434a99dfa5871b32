/*
 * Binds the activity_qrreader layout. bind finds the fl_camera FrameLayout, the iv_back ImageView
 * and the rl_purchase RelativeLayout under the root, and inflate feeds bind the newly inflated
 * tree. A missing id ends in a NullPointerException naming it.
 */
package com.pelreria.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreria.pdfscanner.R;

public final class ActivityQrreaderBinding implements ViewBinding {
  /**
   * Public, and the same ConstraintLayout that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCamera;

  @NonNull
  public final ImageView ivBack;

  /**
   * Bound from rl_purchase, an id that ActivityQrgenerateBinding also binds as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlPurchase;

  /**
   * Takes the root and each child view already looked up.
   */
  public ActivityQrreaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCamera, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlPurchase) {
    this.rootView = rootView;
    this.flCamera = flCamera;
    this.ivBack = ivBack;
    this.rlPurchase = rlPurchase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrreaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrreaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the layout root rather than parent, so bind can
    // cast it.
    View root = inflater.inflate(R.layout.activity_qrreader, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrreaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. On a null result the break leaves id naming that view and skips
    // the rest; for example, with fl_camera missing, iv_back is never looked up.
    missingId: {
      id = R.id.fl_camera;
      FrameLayout flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.rl_purchase;
      RelativeLayout rlPurchase = ViewBindings.findChildViewById(rootView, id);
      if (rlPurchase == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityQrreaderBinding((ConstraintLayout) rootView, flCamera, ivBack, rlPurchase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
