/*
 * A view binding for the splash layout. It inflates the layout, or wraps an already inflated root,
 * and returns the root as a RelativeLayout.
 */
package com.pelreria.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelreria.pdfscanner.R;

/**
 * Binding for the splash layout; it has no views that the code reads, only the root.
 */
public final class SplashAcvtivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SplashAcvtivityBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashAcvtivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashAcvtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand, so a caller passing
    // attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.splash_acvtivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashAcvtivityBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a RelativeLayout; any other root type throws a
    // ClassCastException here.
    return new SplashAcvtivityBinding((RelativeLayout) rootView);
  }
}
