/*
 * Connects R.layout.activity_image_to_pdf to five typed child views under a ConstraintLayout root.
 * The inflate overloads build the tree and pass its root to bind. bind finds add_more, convert,
 * img_back, imgtopdfrec and rl_purchase by id and either returns the binding or throws, naming the
 * first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreria.pdfscanner.R;

public final class ActivityImageToPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addMore;

  @NonNull
  public final TextView convert;

  @NonNull
  public final ImageView imgBack;

  /**
   * The RecyclerView is only held; its adapter and layout manager are set by callers.
   */
  @NonNull
  public final RecyclerView imgtopdfrec;

  @NonNull
  public final RelativeLayout rlPurchase;

  /**
   * Stores the references without checks; the non-null guarantee comes from bind.
   */
  public ActivityImageToPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addMore, @NonNull TextView convert, @NonNull ImageView imgBack,
      @NonNull RecyclerView imgtopdfrec, @NonNull RelativeLayout rlPurchase) {
    this.rootView = rootView;
    this.addMore = addMore;
    this.convert = convert;
    this.imgBack = imgBack;
    this.imgtopdfrec = imgtopdfrec;
    this.rlPurchase = rlPurchase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageToPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageToPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back. Attaching then needs a non-null parent,
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_image_to_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageToPdfBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, with id left on that view's id. If convert is absent,
    // add_more has been found but img_back and the rest are never searched.
    missingId: {
      id = R.id.add_more;
      ImageView addMore = ViewBindings.findChildViewById(rootView, id);
      if (addMore == null) {
        break missingId;
      }
      id = R.id.convert;
      TextView convert = ViewBindings.findChildViewById(rootView, id);
      if (convert == null) {
        break missingId;
      }
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }
      id = R.id.imgtopdfrec;
      RecyclerView imgtopdfrec = ViewBindings.findChildViewById(rootView, id);
      if (imgtopdfrec == null) {
        break missingId;
      }
      id = R.id.rl_purchase;
      RelativeLayout rlPurchase = ViewBindings.findChildViewById(rootView, id);
      if (rlPurchase == null) {
        break missingId;
      }
      // Reached only when all five children exist; the root must also be a ConstraintLayout for
      // the cast.
      return new ActivityImageToPdfBinding((ConstraintLayout) rootView, addMore, convert, imgBack, imgtopdfrec, rlPurchase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is named by its resource name in a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
