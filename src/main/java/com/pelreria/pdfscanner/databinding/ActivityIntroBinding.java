/*
 * Connects R.layout.activity_intro to five typed child views under a ConstraintLayout root: two
 * button TextViews, a skip TextView, a dots LinearLayout and a ViewPager. inflate builds the tree
 * and passes its root to bind, which finds each child by id and returns the binding, or throws on
 * the first missing id.
 */
package com.pelreria.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelreria.pdfscanner.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGetStarted;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout dots;

  /**
   * The androidx ViewPager is only held; its adapter and page listeners are set by callers.
   */
  @NonNull
  public final ViewPager screenViewpager;

  @NonNull
  public final TextView tvSkip;


  /**
   * Assigns each argument directly; bind ensures none is null before calling this.
   */
  public ActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGetStarted, @NonNull TextView btnNext, @NonNull LinearLayout dots,
      @NonNull ViewPager screenViewpager, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.btnNext = btnNext;
    this.dots = dots;
    this.screenViewpager = screenViewpager;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break reports the exact view that failed. For
    // example, if screen_viewpager is missing, the earlier three views are found and tv_skip is
    // never looked up.
    missingId: {
      id = R.id.btn_get_started;
      TextView btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }
      id = R.id.dots;
      LinearLayout dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }
      id = R.id.screen_viewpager;
      ViewPager screenViewpager = ViewBindings.findChildViewById(rootView, id);
      if (screenViewpager == null) {
        break missingId;
      }
      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, which fails if the layout's root type differs.
      return new ActivityIntroBinding((ConstraintLayout) rootView, btnGetStarted, btnNext, dots,
          screenViewpager, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The absence surfaces as a NullPointerException carrying the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
