package com.pelreria.pdfscanner.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for the file preview screen. It holds the seven named views as final references.
 */
public final class ActivityFilePreviewBinding {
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

  @NonNull
  public final ShapeableImageView thumbnail;

  /**
   * The root RelativeLayout is passed in but not kept, so only the listed children are reachable
   * through this object.
   */
  public ActivityFilePreviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView fileName,
      @NonNull TextView headingTv, @NonNull ImageView icBack, @NonNull RelativeLayout open,
      @NonNull ImageView rename, @NonNull RelativeLayout share,
      @NonNull ShapeableImageView thumbnail) {
    this.fileName = fileName;
    this.headingTv = headingTv;
    this.icBack = icBack;
    this.open = open;
    this.rename = rename;
    this.share = share;
    this.thumbnail = thumbnail;
  }
}
