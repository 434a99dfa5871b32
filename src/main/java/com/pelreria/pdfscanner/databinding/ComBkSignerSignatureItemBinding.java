package com.pelreria.pdfscanner.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;

/**
 * Binding for one signature list item; unlike most screen bindings here it keeps its CardView
 * root.
 */
public final class ComBkSignerSignatureItemBinding {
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
}
