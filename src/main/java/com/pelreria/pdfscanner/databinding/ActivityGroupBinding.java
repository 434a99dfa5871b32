/*
 * Declares the data-binding base for the group screen. It holds eleven typed view fields and the
 * bindable GroupViewModel, and leaves setViewModel and the rebinding work to
 * ActivityGroupBindingImpl. Unlike the ViewBinding classes here, it extends ViewDataBinding, so
 * its views update from observed view-model state as well as from caller code.
 */
package com.pelreria.pdfscanner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreria.pdfscanner.viewmodels.GroupViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.pqpo.smartcropperlib.view.CropImageView;

public abstract class ActivityGroupBinding extends ViewDataBinding {
  @NonNull
  public final TextView desctxt;

  @NonNull
  public final ConstraintLayout getSig;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCreatePdf;

  @NonNull
  public final ImageView ivDocMore;

  /**
   * A CropImageView from the smartcropperlib library; ActivityGroupBindingImpl toggles its
   * visibility from the model's crop-view flag.
   */
  @NonNull
  public final CropImageView ivPreviewCrop;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llEmptyMsg;

  @NonNull
  public final FloatingActionButton lyDocCamera;

  @NonNull
  public final RecyclerView rvGroupDoc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set through setViewModel in the subclass and read at bind time and at click time. It may be
   * null, in which case the implementation shows default visibilities and ignores clicks.
   */
  @Bindable
  public GroupViewModel mViewModel;

  /**
   * The fields are assigned straight from the arguments, so the subclass decides which mapped view
   * goes to which field.
   */
  public ActivityGroupBinding(Object _bindingComponent, View _root,
      TextView desctxt, ConstraintLayout getSig, ImageView ivBack, ImageView ivCreatePdf,
      ImageView ivDocMore, CropImageView ivPreviewCrop, ImageView ivThumb,
      LinearLayout llEmptyMsg, FloatingActionButton lyDocCamera, RecyclerView rvGroupDoc,
      TextView tvTitle) {
    // The component comes first, then the root and the 5 LiveData fields the binding observes.
    super(_bindingComponent, _root, 5);
    this.desctxt = desctxt;
    this.getSig = getSig;
    this.ivBack = ivBack;
    this.ivCreatePdf = ivCreatePdf;
    this.ivDocMore = ivDocMore;
    this.ivPreviewCrop = ivPreviewCrop;
    this.ivThumb = ivThumb;
    this.llEmptyMsg = llEmptyMsg;
    this.lyDocCamera = lyDocCamera;
    this.rvGroupDoc = rvGroupDoc;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind. null is accepted.
   */
  public abstract void setViewModel(@Nullable GroupViewModel viewModel);
}
