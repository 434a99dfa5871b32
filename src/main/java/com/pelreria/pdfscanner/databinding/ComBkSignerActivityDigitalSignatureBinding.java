/*
 * Binds the com_bk_signer_activity_digital_signature layout. inflate builds the tree and passes
 * its root to bind, which requires seven children (two RelativeLayout, one FrameLayout, two
 * ImageView, one ProgressBar and one PDSViewPager) and stores them with the ConstraintLayout root.
 * The first id bind cannot find ends it with a NullPointerException naming that id.
 */
package com.pelreria.pdfscanner.databinding;

import com.pelreria.pdfscanner.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelreria.pdfscanner.esign.document.PDSViewPager;

public final class ComBkSignerActivityDigitalSignatureBinding implements ViewBinding {
  /**
   * Private; reached through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout drawSign;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RelativeLayout importImage;

  @NonNull
  public final ImageView savesign;

  /**
   * The ProgressBar from saving_progress. As a required view it must be in the layout even when
   * its visibility hides it.
   */
  @NonNull
  public final ProgressBar savingProgress;

  /**
   * A PDSViewPager from the app's esign.document package, bound from R.id.viewpager.
   */
  @NonNull
  public final PDSViewPager viewpager;

  /**
   * Stores the root and the seven children in bind's lookup order.
   */
  public ComBkSignerActivityDigitalSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout drawSign, @NonNull FrameLayout frameContainer,
      @NonNull ImageView icBack, @NonNull RelativeLayout importImage,
      @NonNull ImageView savesign, @NonNull ProgressBar savingProgress,
      @NonNull PDSViewPager viewpager) {
    this.rootView = rootView;
    this.drawSign = drawSign;
    this.frameContainer = frameContainer;
    this.icBack = icBack;
    this.importImage = importImage;
    this.savesign = savesign;
    this.savingProgress = savingProgress;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComBkSignerActivityDigitalSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComBkSignerActivityDigitalSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the return value the layout root, which is the view bind casts. A given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.com_bk_signer_activity_digital_signature, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComBkSignerActivityDigitalSignatureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves it at the first missing view. If
    // import_image is missing, savesign, saving_progress and viewpager are never searched.
    missingId: {
      id = R.id.draw_sign;
      RelativeLayout drawSign = ViewBindings.findChildViewById(rootView, id);
      if (drawSign == null) {
        break missingId;
      }
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }
      id = R.id.import_image;
      RelativeLayout importImage = ViewBindings.findChildViewById(rootView, id);
      if (importImage == null) {
        break missingId;
      }
      id = R.id.savesign;
      ImageView savesign = ViewBindings.findChildViewById(rootView, id);
      if (savesign == null) {
        break missingId;
      }
      id = R.id.saving_progress;
      ProgressBar savingProgress = ViewBindings.findChildViewById(rootView, id);
      if (savingProgress == null) {
        break missingId;
      }
      id = R.id.viewpager;
      // The generic lookup casts to PDSViewPager at this assignment, so another view type under
      // this id throws ClassCastException rather than reaching the null check.
      PDSViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }
      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new ComBkSignerActivityDigitalSignatureBinding((ConstraintLayout) rootView, drawSign, frameContainer, icBack, importImage, savesign, savingProgress, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
