/*
 * Binds the activity_all_scan_group layout: a private ConstraintLayout root and six children,
 * including a RecyclerView and two TextViews. inflate creates the tree and calls bind, which finds
 * each child by ID in alphabetical order. bind returns a binding only when all children are
 * present; otherwise it throws a NullPointerException with the first missing ID's name.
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

public final class ActivityAllScanGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout importpdf;
    @NonNull
    public final ImageView ivBack;
    /**
     * A TextView here, while the capture binding binds an ID also named next as a RelativeLayout.
     * Each layout's own view decides the class, so a mismatch would surface as ClassCastException
     * in bind.
     */
    @NonNull
    public final TextView next;
    @NonNull
    public final RelativeLayout rlPurchase;
    @NonNull
    public final RecyclerView scanGroupRv;
    @NonNull
    public final TextView title;

    public ActivityAllScanGroupBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout importpdf,
                                       @NonNull ImageView ivBack, @NonNull TextView next,
                                       @NonNull RelativeLayout rlPurchase,
                                       @NonNull RecyclerView scanGroupRv, @NonNull TextView title) {
        this.rootView = rootView;
    this.importpdf = importpdf;
        this.ivBack = ivBack;
        this.next = next;
        this.rlPurchase = rlPurchase;
        this.scanGroupRv = scanGroupRv;
        this.title = title;
    }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllScanGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllScanGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root, not the parent.
    // Attaching is done just below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_all_scan_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllScanGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the ID being tried, so when importpdf and title are both absent the
      // message names importpdf, the first in this order.
      id = R.id.importpdf;
      RelativeLayout importpdf = ViewBindings.findChildViewById(rootView, id);
      if (importpdf == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }
      id = R.id.rl_purchase;
      RelativeLayout rlPurchase = ViewBindings.findChildViewById(rootView, id);
      if (rlPurchase == null) {
        break missingId;
      }
      id = R.id.scan_group_rv;
      RecyclerView scanGroupRv = ViewBindings.findChildViewById(rootView, id);
      if (scanGroupRv == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // All six lookups succeeded; the root must also be a ConstraintLayout for this cast to pass.
      return new ActivityAllScanGroupBinding((ConstraintLayout) rootView, importpdf, ivBack, next, rlPurchase, scanGroupRv, title);
    }
    // For example, a missing scan_group_rv yields a message ending in id/scan_group_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
