/*
 * Binds the activity_compress_pdf layout to a private RelativeLayout root, an imgBack ImageView, a
 * next TextView and a pagesRec RecyclerView. inflate builds the tree and calls bind, which finds
 * the three children by ID. bind returns a binding only when all three exist; otherwise it throws
 * a NullPointerException that names the first missing ID.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ActivityCompressPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final TextView next;
    @NonNull
    public final RecyclerView pagesRec;

    public ActivityCompressPdfBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
            @NonNull TextView next, @NonNull RecyclerView pagesRec) {
    this.rootView = rootView;
        this.imgBack = imgBack;
        this.next = next;
        this.pagesRec = pagesRec;
    }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompressPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompressPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the call returns the layout root, not the parent. parent
    // serves only for layout parameters and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_compress_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompressPdfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress, so with img_back present and both next and pages_rec
      // absent, the message names next.
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }
      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }
      id = R.id.pages_rec;
      RecyclerView pagesRec = ViewBindings.findChildViewById(rootView, id);
      if (pagesRec == null) {
        break missingId;
      }
      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here, after all three children were found.
      return new ActivityCompressPdfBinding((RelativeLayout) rootView, imgBack, next, pagesRec);
    }
    // When only the RecyclerView is absent, the message ends with id/pages_rec.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
