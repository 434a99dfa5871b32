/*
 * Binds the views of the activity_main layout. inflate builds the view tree and hands its root to
 * bind, which looks up four required children by id and wraps them with the root in a holder whose
 * fields never change. A missing child stops bind with a NullPointerException naming that id, so a
 * caller gets either every field set or no binding at all.
 */
package com.pelreria.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelreria.pdfscanner.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Public and also returned by getRoot(), so both paths reach the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout containerDocuments;

  @NonNull
  public final FrameLayout containerTools;

  @NonNull
  public final LottieAnimationView lottiHome;

  public ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull FrameLayout containerDocuments, @NonNull FrameLayout containerTools,
      @NonNull LottieAnimationView lottiHome) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.containerDocuments = containerDocuments;
    this.containerTools = containerTools;
    this.lottiHome = lottiHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the layout's own root rather than
    // parent, and bind needs that root to cast. parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that call needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, with container_tools absent, lotti_home is never looked up.
    missingId: {
      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }
      id = R.id.container_documents;
      FrameLayout containerDocuments = ViewBindings.findChildViewById(rootView, id);
      if (containerDocuments == null) {
        break missingId;
      }
      id = R.id.container_tools;
      FrameLayout containerTools = ViewBindings.findChildViewById(rootView, id);
      if (containerTools == null) {
        break missingId;
      }
      id = R.id.lotti_home;
      LottieAnimationView lottiHome = ViewBindings.findChildViewById(rootView, id);
      if (lottiHome == null) {
        break missingId;
      }
      return new ActivityMainBinding((RelativeLayout) rootView, bottomNavigationView,
          containerDocuments, containerTools, lottiHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
