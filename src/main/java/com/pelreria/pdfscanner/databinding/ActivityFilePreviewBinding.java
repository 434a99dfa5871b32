/*
 * Connects the file preview layout, R.layout.activity_file_preview, to seven typed child views
 * under a RelativeLayout root. The inflate overloads build the tree and pass its root to bind.
 * bind looks up every child by id and either returns the complete binding or throws, naming the
 * first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import com.pelreria.pdfscanner.R;

public final class ActivityFilePreviewBinding implements ViewBinding {
  /**
   * Unlike the screens with a ConstraintLayout root, this root is a RelativeLayout, and getRoot
   * returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView headingTv;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RelativeLayout open;

  @NonNull
  public final ImageView rename;

  @NonNull
  public final RelativeLayout share;

  /**
   * A Material ShapeableImageView; bind requires the view with R.id.thumbnail to be of that class.
   */
  @NonNull
  public final ShapeableImageView thumbnail;

  /**
   * Stores the references unchecked; the non-null guarantee comes from bind, which throws before
   * construction when a view is absent.
   */
  public ActivityFilePreviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView fileName,
      @NonNull TextView headingTv, @NonNull ImageView icBack, @NonNull RelativeLayout open,
      @NonNull ImageView rename, @NonNull RelativeLayout share,
      @NonNull ShapeableImageView thumbnail) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.headingTv = headingTv;
    this.icBack = icBack;
    this.open = open;
    this.rename = rename;
    this.share = share;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is used for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back. A true attachToParent with a null
    // parent makes the addView call below throw.
    View root = inflater.inflate(R.layout.activity_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: file_name, heading_tv, ic_back, open, rename, share, thumbnail.
    // The first null breaks out with id still set to it, and the later ids are never looked up.
    missingId: {
      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }
      id = R.id.heading_tv;
      TextView headingTv = ViewBindings.findChildViewById(rootView, id);
      if (headingTv == null) {
        break missingId;
      }
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }
      id = R.id.open;
      RelativeLayout open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }
      id = R.id.rename;
      ImageView rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }
      id = R.id.share;
      RelativeLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }
      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }
      // rootView must itself be a RelativeLayout for this cast. Its children are checked only for
      // presence and type, not for order or nesting.
      return new ActivityFilePreviewBinding((RelativeLayout) rootView, fileName, headingTv, icBack, open, rename, share, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, not the raw integer, of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
