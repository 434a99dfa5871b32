/*
 * Binds the com_bk_signer_activity_signature layout. inflate builds the tree, and bind finds four
 * required children (a RelativeLayout, an ImageView, a RecyclerView and a LinearLayout) and stores
 * them with the RelativeLayout root. If one is absent, bind throws a NullPointerException naming
 * the first missing id.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ComBkSignerActivitySignatureBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout createSignatureFab;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RecyclerView mainRecycleView;

  /**
   * A LinearLayout from to_do_empty_view. Because it is required, it must exist in the layout
   * whatever its visibility.
   */
  @NonNull
  public final LinearLayout toDoEmptyView;

  /**
   * Stores the given views without checks; bind is what ensures none is null.
   */
  public ComBkSignerActivitySignatureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout createSignatureFab, @NonNull ImageView icBack,
      @NonNull RecyclerView mainRecycleView, @NonNull LinearLayout toDoEmptyView) {
    this.rootView = rootView;
    this.createSignatureFab = createSignatureFab;
    this.icBack = icBack;
    this.mainRecycleView = mainRecycleView;
    this.toDoEmptyView = toDoEmptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComBkSignerActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComBkSignerActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false returns the layout root itself, which bind casts to RelativeLayout. A given
    // parent only shapes layout params.
    View root = inflater.inflate(R.layout.com_bk_signer_activity_signature, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComBkSignerActivitySignatureBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break reports the first missing view. With
    // main_recycle_view absent, to_do_empty_view is never looked up.
    missingId: {
      id = R.id.create_signature_fab;
      RelativeLayout createSignatureFab = ViewBindings.findChildViewById(rootView, id);
      if (createSignatureFab == null) {
        break missingId;
      }
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }
      id = R.id.main_recycle_view;
      RecyclerView mainRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecycleView == null) {
        break missingId;
      }
      id = R.id.to_do_empty_view;
      LinearLayout toDoEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (toDoEmptyView == null) {
        break missingId;
      }
      // Casting to RelativeLayout throws ClassCastException if the root has another type.
      return new ComBkSignerActivitySignatureBinding((RelativeLayout) rootView, createSignatureFab, icBack, mainRecycleView, toDoEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
