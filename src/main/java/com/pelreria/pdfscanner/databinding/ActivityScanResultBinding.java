/*
 * Binds the activity_scan_result layout. inflate builds the tree, and bind finds six children
 * (three ImageView views, one PhShimmerBannerAdView and two LinearLayout views) and wraps them
 * with the RelativeLayout root. The first id that bind cannot find ends it with a
 * NullPointerException naming that id.
 */
package com.pelreria.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreria.pdfscanner.R;
import com.telriro.ads.PhShimmerBannerAdView;

public final class ActivityScanResultBinding implements ViewBinding {
  /**
   * Public and also returned by getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView done;

  /**
   * Bound from image_view4. The trailing digit of the id is kept in the camel-case field name.
   */
  @NonNull
  public final ImageView imageView4;

  /**
   * A PhShimmerBannerAdView from re_view. bind's generic lookup casts to this type at assignment,
   * so a different view type under that id throws ClassCastException.
   */
  @NonNull
  public final PhShimmerBannerAdView reView;

  /**
   * saveimage and shareimage are LinearLayout views bound from ids of the same names.
   */
  @NonNull
  public final LinearLayout saveimage;

  @NonNull
  public final LinearLayout shareimage;

  /**
   * Takes the root and each child view already looked up.
   */
  public ActivityScanResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView done, @NonNull ImageView imageView4,
      @NonNull PhShimmerBannerAdView reView, @NonNull LinearLayout saveimage,
      @NonNull LinearLayout shareimage) {
    this.rootView = rootView;
    this.back = back;
    this.done = done;
    this.imageView4 = imageView4;
    this.reView = reView;
    this.saveimage = saveimage;
    this.shareimage = shareimage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root that bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_scan_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanResultBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break reports the first absent view. If re_view is
    // missing, saveimage and shareimage are not looked up.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.done;
      ImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }
      id = R.id.image_view4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }
      id = R.id.re_view;
      PhShimmerBannerAdView reView = ViewBindings.findChildViewById(rootView, id);
      if (reView == null) {
        break missingId;
      }
      id = R.id.saveimage;
      LinearLayout saveimage = ViewBindings.findChildViewById(rootView, id);
      if (saveimage == null) {
        break missingId;
      }
      id = R.id.shareimage;
      LinearLayout shareimage = ViewBindings.findChildViewById(rootView, id);
      if (shareimage == null) {
        break missingId;
      }
      // Casting to RelativeLayout throws ClassCastException for any other root type.
      return new ActivityScanResultBinding((RelativeLayout) rootView, back, done, imageView4, reView, saveimage, shareimage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
