/*
 * Binds the com_bk_signer_signature_item layout. inflate builds it, and bind finds an
 * AppCompatImageButton and an ImageView under the CardView root, throwing a NullPointerException
 * that names the first id it cannot find.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;

public final class ComBkSignerSignatureItemBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot(), typed as CardView.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageButton deleteSignature;

  @NonNull
  public final ImageView signimg;

  public ComBkSignerSignatureItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageButton deleteSignature, @NonNull ImageView signimg) {
    this.rootView = rootView;
    this.deleteSignature = deleteSignature;
    this.signimg = signimg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComBkSignerSignatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComBkSignerSignatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the return value the CardView root, which bind casts. A given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.com_bk_signer_signature_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComBkSignerSignatureItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the missing view. With delete_signature absent, signimg is not looked
    // up and the message names delete_signature.
    missingId: {
      id = R.id.delete_signature;
      AppCompatImageButton deleteSignature = ViewBindings.findChildViewById(rootView, id);
      if (deleteSignature == null) {
        break missingId;
      }
      id = R.id.signimg;
      ImageView signimg = ViewBindings.findChildViewById(rootView, id);
      if (signimg == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a CardView.
      return new ComBkSignerSignatureItemBinding((CardView) rootView, deleteSignature, signimg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
