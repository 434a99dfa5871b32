/*
 * Connects the crop screen layout, R.layout.activity_crop, to eleven typed view fields. inflate
 * builds the tree and passes its root to bind, which finds each child by id and constructs the
 * binding, or throws if any child is absent. Unlike the editor binding, the pager field is the
 * app's NonSwipeableViewPager, not the androidx ViewPager.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreria.pdfscanner.R;
import com.pelreria.pdfscanner.utils.NonSwipeableViewPager;

public final class ActivityCropBinding implements ViewBinding {
  /**
   * Private root, reached only through getRoot. bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout autoDetectLay;

  @NonNull
  public final ImageView backPage;

  @NonNull
  public final RelativeLayout counter;

  @NonNull
  public final TextView currentpage;

  @NonNull
  public final RelativeLayout keepScanLay;

  @NonNull
  public final RelativeLayout nextLay;

  @NonNull
  public final ImageView nextPage;

  @NonNull
  public final RelativeLayout noCropLay;

  @NonNull
  public final RelativeLayout retakeLay;

  @NonNull
  public final TextView totalpages;

  /**
   * Typed as NonSwipeableViewPager, so the view with R.id.viewpager in this layout must be that
   * class. A plain ViewPager there makes bind throw ClassCastException on assignment.
   */
  @NonNull
  public final NonSwipeableViewPager viewpager;

  /**
   * Takes the views in the same order bind finds them and does no checks of its own; bind is the
   * path that guarantees none is null.
   */
  public ActivityCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout autoDetectLay, @NonNull ImageView backPage,
      @NonNull RelativeLayout counter, @NonNull TextView currentpage,
      @NonNull RelativeLayout keepScanLay, @NonNull RelativeLayout nextLay,
      @NonNull ImageView nextPage, @NonNull RelativeLayout noCropLay,
      @NonNull RelativeLayout retakeLay, @NonNull TextView totalpages,
      @NonNull NonSwipeableViewPager viewpager) {
    this.rootView = rootView;
    this.autoDetectLay = autoDetectLay;
    this.backPage = backPage;
    this.counter = counter;
    this.currentpage = currentpage;
    this.keepScanLay = keepScanLay;
    this.nextLay = nextLay;
    this.nextPage = nextPage;
    this.noCropLay = noCropLay;
    this.retakeLay = retakeLay;
    this.totalpages = totalpages;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root. When
    // attachToParent is true, the parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, so the code after the block reports
    // exactly the first missing view. For example, retake_lay is reported when it is the only
    // absent id.
    missingId: {
      id = R.id.auto_detect_lay;
      RelativeLayout autoDetectLay = ViewBindings.findChildViewById(rootView, id);
      if (autoDetectLay == null) {
        break missingId;
      }
      id = R.id.back_page;
      ImageView backPage = ViewBindings.findChildViewById(rootView, id);
      if (backPage == null) {
        break missingId;
      }
      id = R.id.counter;
      RelativeLayout counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }
      id = R.id.currentpage;
      TextView currentpage = ViewBindings.findChildViewById(rootView, id);
      if (currentpage == null) {
        break missingId;
      }
      id = R.id.keep_scan_lay;
      RelativeLayout keepScanLay = ViewBindings.findChildViewById(rootView, id);
      if (keepScanLay == null) {
        break missingId;
      }
      id = R.id.next_lay;
      RelativeLayout nextLay = ViewBindings.findChildViewById(rootView, id);
      if (nextLay == null) {
        break missingId;
      }
      id = R.id.next_page;
      ImageView nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }
      id = R.id.no_crop_lay;
      RelativeLayout noCropLay = ViewBindings.findChildViewById(rootView, id);
      if (noCropLay == null) {
        break missingId;
      }
      id = R.id.retake_lay;
      RelativeLayout retakeLay = ViewBindings.findChildViewById(rootView, id);
      if (retakeLay == null) {
        break missingId;
      }
      id = R.id.totalpages;
      TextView totalpages = ViewBindings.findChildViewById(rootView, id);
      if (totalpages == null) {
        break missingId;
      }
      id = R.id.viewpager;
      // The generic lookup result is checked against NonSwipeableViewPager when assigned, which is
      // where a wrong view class in the layout fails.
      NonSwipeableViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout here, so a layout whose root is another type fails
      // even if all children are found.
      return new ActivityCropBinding((ConstraintLayout) rootView, autoDetectLay, backPage, counter, currentpage, keepScanLay, nextLay, nextPage, noCropLay, retakeLay, totalpages, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
