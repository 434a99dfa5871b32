/*
 * Binds the activity_capture_all_type layout to one final field per required child under a
 * RelativeLayout root; the children include a CameraView, two CropImageViews, a PhotoView, a
 * DiscreteScrollView and two Lottie animation views. inflate builds the view tree and hands its
 * root to bind. bind looks up each child by ID in alphabetical order of the ID names and jumps to
 * the error path on the first null; otherwise it passes the root and all children, in that same
 * order, to the constructor. The result is either a binding whose fields are all non-null or a
 * NullPointerException naming the missing ID.
 */
package com.pelreria.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.imageview.ShapeableImageView;
import com.otaliastudios.cameraview.CameraView;
import com.pelreria.pdfscanner.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class ActivityCaptureAllTypeBinding implements ViewBinding {
    /**
     * One of the two LottieAnimationView fields, with filterLoading. bind converts the view found
     * under animation_view to this class, so the layout must declare a Lottie view for that ID.
     */
    @NonNull
    public final LottieAnimationView animationView;
    /**
     * First of seven four-view groups, named auto, bw, clear, magic, ocvBlack, original and
     * sharpBright. Each group has an Image RelativeLayout, an Iv ShapeableImageView, a Lay
     * RelativeLayout and a Tv TextView. Because a group's IDs share a prefix and sort as image,
     * iv, lay, tv, bind checks its four views back to back, in exactly that order.
     */
    @NonNull
    public final RelativeLayout autoImage;
    /**
     * ShapeableImageView is the Material Components ImageView subclass. The seven group Iv fields
     * use it, while the other image fields here are plain ImageView or library subclasses.
     */
    @NonNull
    public final ShapeableImageView autoIv;
    @NonNull
    public final RelativeLayout autoLay;
    @NonNull
    public final TextView autoTv;
    @NonNull
    public final RelativeLayout bwImage;
    @NonNull
    public final ShapeableImageView bwIv;
    @NonNull
    public final RelativeLayout bwLay;
    @NonNull
    public final TextView bwTv;
    /**
     * CameraView from the CameraView library. This class only finds it; nothing here opens the
     * camera or ties the view to a lifecycle.
     */
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final RelativeLayout circle;
    @NonNull
    public final RelativeLayout clearImage;
    @NonNull
    public final ShapeableImageView clearIv;
    @NonNull
    public final RelativeLayout clearLay;
    @NonNull
    public final TextView clearTv;
    @NonNull
    public final TextView count;
    /**
     * DiscreteScrollView extends RecyclerView. Like every field, it is only located here; this
     * class sets no adapter or layout manager on it.
     */
    @NonNull
    public final DiscreteScrollView deiscrete;
    @NonNull
    public final RelativeLayout filterLay;
    /**
     * Checked right after filter_lay, since filter_la sorts before filter_lo.
     */
    @NonNull
    public final LottieAnimationView filterLoading;
    /**
     * The three ic...Premium images match by name the clear, magic and sharpBright groups. The
     * auto, bw, ocvBlack and original groups have no such image in this binding.
     */
    @NonNull
    public final ImageView icClearPremium;
    @NonNull
    public final ImageView icMagicPremium;
    @NonNull
    public final ImageView icSharpBrightPremium;
    @NonNull
    public final RelativeLayout idcardlayout;
    @NonNull
    public final RelativeLayout imagesPreview;
    @NonNull
    public final RelativeLayout importLay;
    @NonNull
    public final ImageView ivBackCamera;
    @NonNull
    public final ImageView ivBackCrop;
    @NonNull
    public final ImageView ivBackFilter;
    /**
     * One of two CropImageView fields from the SmartCropper library, with ivPreviewCrop. bind
     * casts both lookups to that class, so iv_card_crop and iv_preview_crop must each name such a
     * view.
     */
    @NonNull
    public final CropImageView ivCardCrop;
    /**
     * PhotoView is an ImageView subclass. It is the only PhotoView field here and is bound like
     * any other child.
     */
    @NonNull
    public final PhotoView ivCardFilter;
    @NonNull
    public final ImageView ivDone;
    @NonNull
    public final ImageView ivDoneFilter;
    @NonNull
    public final CropImageView ivPreviewCrop;
    @NonNull
    public final ImageView ivSwitchCamera;
    @NonNull
    public final ImageView ivSwitchFlash;
    @NonNull
    public final ImageView ivTakePicture;
    /**
     * lyCamera, lyCrop and lyFilter are the three LinearLayout children. Their IDs sort together,
     * so bind checks them one after another.
     */
    @NonNull
    public final LinearLayout lyCamera;
    @NonNull
    public final LinearLayout lyCrop;
    @NonNull
    public final LinearLayout lyFilter;
    @NonNull
    public final RelativeLayout magicImage;
    @NonNull
    public final ShapeableImageView magicIv;
    @NonNull
    public final RelativeLayout magicLay;
    @NonNull
    public final TextView magicTv;
    @NonNull
    public final ImageView multi;
    @NonNull
    public final TextView multiTv;
    /**
     * A RelativeLayout here, while the scan-group and compress bindings bind an ID also named next
     * as a TextView. The name is shared, but each layout's own view decides the class, and a
     * mismatch shows up only when bind runs, as ClassCastException rather than the missing-view
     * error.
     */
    @NonNull
    public final RelativeLayout next;
    @NonNull
    public final RelativeLayout nextLay;
    @NonNull
    public final RelativeLayout noCropLay;
    @NonNull
    public final RelativeLayout ocvBlackImage;
    @NonNull
    public final ShapeableImageView ocvBlackIv;
    @NonNull
    public final RelativeLayout ocvBlackLay;
    @NonNull
    public final TextView ocvBlackTv;
    @NonNull
    public final RelativeLayout originalImage;
    @NonNull
    public final ShapeableImageView originalIv;
    @NonNull
    public final RelativeLayout originalLay;
    @NonNull
    public final TextView originalTv;
    /**
     * Three ImageView fields told apart by suffix; bind checks preview_image_view, then
     * preview_image_view2, then preview_image_view3.
     */
    @NonNull
    public final ImageView previewImageView;
    @NonNull
    public final ImageView previewImageView2;
    @NonNull
    public final ImageView previewImageView3;
    @NonNull
    public final RelativeLayout retakeLay;
    @NonNull
    public final RelativeLayout rlBookView;
    @NonNull
    public final RelativeLayout rlIdcardView;
    /**
     * rotateLay and rotateLayDoc are separate RelativeLayouts. rotate_lay sorts before
     * rotate_lay_doc, so if both are absent the message names rotate_lay.
     */
    @NonNull
    public final RelativeLayout rotateLay;
    @NonNull
    public final RelativeLayout rotateLayDoc;
    @NonNull
    public final RelativeLayout scanType;
    @NonNull
    public final RelativeLayout sharpBrightImage;
    @NonNull
    public final ShapeableImageView sharpBrightIv;
    @NonNull
    public final RelativeLayout sharpBrightLay;
    @NonNull
    public final TextView sharpBrightTv;
    /**
     * single is an ImageView and singleTv a TextView, in the same pattern as multi and multiTv;
     * tvsingle is a further TextView with its own ID.
     */
    @NonNull
    public final ImageView single;
    @NonNull
    public final TextView singleTv;
    @NonNull
    public final TextView tvIdCard;
    /**
     * tvdouble and tvsingle are checked last. In ID order tv_id_card comes before them, because
     * the underscore sorts before any lowercase letter.
     */
    @NonNull
    public final TextView tvdouble;
    @NonNull
    public final TextView tvsingle;

    /**
     * Takes the root first and then every child in the order of the fields and of bind's lookups.
     * The arguments are positional, so swapping two of the same type, such as autoImage and
     * autoLay or ivCardCrop and ivPreviewCrop, still compiles yet binds each field to the other
     * view. Adding a view therefore needs a field, a parameter, an assignment, a lookup and an
     * argument, all in matching places.
     */
    public ActivityCaptureAllTypeBinding(@NonNull RelativeLayout rootView,
                                         @NonNull LottieAnimationView animationView,
                                         @NonNull RelativeLayout autoImage,
                                         @NonNull ShapeableImageView autoIv,
                                         @NonNull RelativeLayout autoLay,
                                         @NonNull TextView autoTv,
                                         @NonNull RelativeLayout bwImage,
                                         @NonNull ShapeableImageView bwIv,
                                         @NonNull RelativeLayout bwLay,
                                         @NonNull TextView bwTv,
                                         @NonNull CameraView cameraView,
                                         @NonNull RelativeLayout circle,
                                         @NonNull RelativeLayout clearImage,
                                         @NonNull ShapeableImageView clearIv,
                                         @NonNull RelativeLayout clearLay,
                                         @NonNull TextView clearTv,
                                         @NonNull TextView count,
                                         @NonNull DiscreteScrollView deiscrete,
                                         @NonNull RelativeLayout filterLay,
                                         @NonNull LottieAnimationView filterLoading,
                                         @NonNull ImageView icClearPremium,
                                         @NonNull ImageView icMagicPremium,
                                         @NonNull ImageView icSharpBrightPremium,
                                         @NonNull RelativeLayout idcardlayout,
                                         @NonNull RelativeLayout imagesPreview,
                                         @NonNull RelativeLayout importLay,
                                         @NonNull ImageView ivBackCamera,
                                         @NonNull ImageView ivBackCrop,
                                         @NonNull ImageView ivBackFilter,
                                         @NonNull CropImageView ivCardCrop,
                                         @NonNull PhotoView ivCardFilter,
                                         @NonNull ImageView ivDone,
                                         @NonNull ImageView ivDoneFilter,
                                         @NonNull CropImageView ivPreviewCrop,
                                         @NonNull ImageView ivSwitchCamera,
                                         @NonNull ImageView ivSwitchFlash,
                                         @NonNull ImageView ivTakePicture,
                                         @NonNull LinearLayout lyCamera,
                                         @NonNull LinearLayout lyCrop,
                                         @NonNull LinearLayout lyFilter,
                                         @NonNull RelativeLayout magicImage,
                                         @NonNull ShapeableImageView magicIv,
                                         @NonNull RelativeLayout magicLay,
                                         @NonNull TextView magicTv,
                                         @NonNull ImageView multi,
                                         @NonNull TextView multiTv,
                                         @NonNull RelativeLayout next,
                                         @NonNull RelativeLayout nextLay,
                                         @NonNull RelativeLayout noCropLay,
                                         @NonNull RelativeLayout ocvBlackImage,
                                         @NonNull ShapeableImageView ocvBlackIv,
                                         @NonNull RelativeLayout ocvBlackLay,
                                         @NonNull TextView ocvBlackTv,
                                         @NonNull RelativeLayout originalImage,
                                         @NonNull ShapeableImageView originalIv,
                                         @NonNull RelativeLayout originalLay,
                                         @NonNull TextView originalTv,
                                         @NonNull ImageView previewImageView,
                                         @NonNull ImageView previewImageView2,
                                         @NonNull ImageView previewImageView3,
                                         @NonNull RelativeLayout retakeLay,
                                         @NonNull RelativeLayout rlBookView,
                                         @NonNull RelativeLayout rlIdcardView,
                                         @NonNull RelativeLayout rotateLay,
                                         @NonNull RelativeLayout rotateLayDoc,
                                         @NonNull RelativeLayout scanType,
                                         @NonNull RelativeLayout sharpBrightImage,
                                         @NonNull ShapeableImageView sharpBrightIv,
                                         @NonNull RelativeLayout sharpBrightLay,
                                         @NonNull TextView sharpBrightTv,
                                         @NonNull ImageView single,
                                         @NonNull TextView singleTv,
                                         @NonNull TextView tvIdCard,
                                         @NonNull TextView tvdouble,
                                         @NonNull TextView tvsingle) {
        // Only copies references. Nothing here checks for null or configures a view, so the
        // @NonNull marks hold only because bind passes views it has already found.
        this.rootView = rootView;
        this.animationView = animationView;
        this.autoImage = autoImage;
        this.autoIv = autoIv;
        this.autoLay = autoLay;
        this.autoTv = autoTv;
        this.bwImage = bwImage;
        this.bwIv = bwIv;
        this.bwLay = bwLay;
        this.bwTv = bwTv;
        this.cameraView = cameraView;
        this.circle = circle;
        this.clearImage = clearImage;
        this.clearIv = clearIv;
        this.clearLay = clearLay;
        this.clearTv = clearTv;
        this.count = count;
        this.deiscrete = deiscrete;
        this.filterLay = filterLay;
        this.filterLoading = filterLoading;
        this.icClearPremium = icClearPremium;
        this.icMagicPremium = icMagicPremium;
        this.icSharpBrightPremium = icSharpBrightPremium;
        this.idcardlayout = idcardlayout;
        this.imagesPreview = imagesPreview;
        this.importLay = importLay;
        this.ivBackCamera = ivBackCamera;
        this.ivBackCrop = ivBackCrop;
        this.ivBackFilter = ivBackFilter;
        this.ivCardCrop = ivCardCrop;
        this.ivCardFilter = ivCardFilter;
        this.ivDone = ivDone;
        this.ivDoneFilter = ivDoneFilter;
        this.ivPreviewCrop = ivPreviewCrop;
        this.ivSwitchCamera = ivSwitchCamera;
        this.ivSwitchFlash = ivSwitchFlash;
        this.ivTakePicture = ivTakePicture;
        this.lyCamera = lyCamera;
        this.lyCrop = lyCrop;
        this.lyFilter = lyFilter;
        this.magicImage = magicImage;
        this.magicIv = magicIv;
        this.magicLay = magicLay;
        this.magicTv = magicTv;
        this.multi = multi;
        this.multiTv = multiTv;
        this.next = next;
        this.nextLay = nextLay;
        this.noCropLay = noCropLay;
        this.ocvBlackImage = ocvBlackImage;
        this.ocvBlackIv = ocvBlackIv;
        this.ocvBlackLay = ocvBlackLay;
        this.ocvBlackTv = ocvBlackTv;
        this.originalImage = originalImage;
        this.originalIv = originalIv;
        this.originalLay = originalLay;
        this.originalTv = originalTv;
        this.previewImageView = previewImageView;
        this.previewImageView2 = previewImageView2;
        this.previewImageView3 = previewImageView3;
        this.retakeLay = retakeLay;
        this.rlBookView = rlBookView;
        this.rlIdcardView = rlIdcardView;
        this.rotateLay = rotateLay;
        this.rotateLayDoc = rotateLayDoc;
        this.scanType = scanType;
        this.sharpBrightImage = sharpBrightImage;
        this.sharpBrightIv = sharpBrightIv;
        this.sharpBrightLay = sharpBrightLay;
        this.sharpBrightTv = sharpBrightTv;
        this.single = single;
        this.singleTv = singleTv;
        this.tvIdCard = tvIdCard;
        this.tvdouble = tvdouble;
        this.tvsingle = tvsingle;
    }

    /**
     * Declared after the constructor, yet still a blank final that the constructor assigns. Java
     * ties final-field assignment to the constructor body, not to the order of declarations.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Returns the same RelativeLayout that the public rootView field holds, satisfying the
     * ViewBinding interface.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCaptureAllTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attaching; the inflated root then has no layout
        // parameters derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCaptureAllTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given. The parent then only shapes the
        // root's layout parameters, and the inflater returns the layout root itself, which bind
        // must search; with true it would return the parent instead.
        View root = inflater.inflate(R.layout.activity_capture_all_type, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; a null one throws
            // NullPointerException here, before any lookup.
            parent.addView(root);
        }
        // bind runs on every inflate, so a layout lacking any required ID fails here rather than
        // later, when a field is first used.
        return bind(root);
    }

    /**
     * Can be called on any already inflated tree, as long as rootView is a RelativeLayout holding
     * a view under every ID looked up below.
     */
    @NonNull
    public static ActivityCaptureAllTypeBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after the block can still read the last
        // ID tried.
        int id;
        // Each failed lookup breaks out of this block to the error code after it. The constructor
        // call at the block's end is reached only when every lookup returned a view.
        missingId: {
            // Lookups run in alphabetical order of the ID names, and id is set before each one, so
            // the reported ID is the alphabetically first missing one. With camera_view and
            // tvsingle both absent, for example, the message names camera_view and says nothing of
            // tvsingle.
            id = R.id.animation_view;
            // findChildViewById is generic, so the LottieAnimationView type comes from the
            // variable. A view of another class under this ID throws ClassCastException at this
            // line, not the NullPointerException below.
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.auto_image;
            RelativeLayout autoImage = ViewBindings.findChildViewById(rootView, id);
            if (autoImage == null) {
                break missingId;
            }
            id = R.id.auto_iv;
            ShapeableImageView autoIv = ViewBindings.findChildViewById(rootView, id);
            if (autoIv == null) {
                break missingId;
            }
            id = R.id.auto_lay;
            RelativeLayout autoLay = ViewBindings.findChildViewById(rootView, id);
            if (autoLay == null) {
                break missingId;
            }
            id = R.id.auto_tv;
            TextView autoTv = ViewBindings.findChildViewById(rootView, id);
            if (autoTv == null) {
                break missingId;
            }
            id = R.id.bw_image;
            RelativeLayout bwImage = ViewBindings.findChildViewById(rootView, id);
            if (bwImage == null) {
                break missingId;
            }
            id = R.id.bw_iv;
            ShapeableImageView bwIv = ViewBindings.findChildViewById(rootView, id);
            if (bwIv == null) {
                break missingId;
            }
            id = R.id.bw_lay;
            RelativeLayout bwLay = ViewBindings.findChildViewById(rootView, id);
            if (bwLay == null) {
                break missingId;
            }
            id = R.id.bw_tv;
            TextView bwTv = ViewBindings.findChildViewById(rootView, id);
            if (bwTv == null) {
                break missingId;
            }
            id = R.id.camera_view;
            // The search covers only the views under rootView; a CameraView placed outside this
            // tree is not found and is reported as missing.
            CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
            if (cameraView == null) {
                break missingId;
            }
            id = R.id.circle;
            RelativeLayout circle = ViewBindings.findChildViewById(rootView, id);
            if (circle == null) {
                break missingId;
            }
            id = R.id.clear_image;
            RelativeLayout clearImage = ViewBindings.findChildViewById(rootView, id);
            if (clearImage == null) {
                break missingId;
            }
            id = R.id.clear_iv;
            ShapeableImageView clearIv = ViewBindings.findChildViewById(rootView, id);
            if (clearIv == null) {
                break missingId;
            }
            id = R.id.clear_lay;
            RelativeLayout clearLay = ViewBindings.findChildViewById(rootView, id);
            if (clearLay == null) {
                break missingId;
            }
            id = R.id.clear_tv;
            TextView clearTv = ViewBindings.findChildViewById(rootView, id);
            if (clearTv == null) {
                break missingId;
            }
            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }
            id = R.id.deiscrete;
            // Cast to DiscreteScrollView, so the layout must declare that class or a subclass
            // under deiscrete; a plain RecyclerView with this ID would fail the cast.
            DiscreteScrollView deiscrete = ViewBindings.findChildViewById(rootView, id);
            if (deiscrete == null) {
                break missingId;
            }
            id = R.id.filter_lay;
            RelativeLayout filterLay = ViewBindings.findChildViewById(rootView, id);
            if (filterLay == null) {
                break missingId;
            }
            id = R.id.filter_loading;
            LottieAnimationView filterLoading = ViewBindings.findChildViewById(rootView, id);
            if (filterLoading == null) {
                break missingId;
            }
            // The three premium lookups sort together under the ic_ prefix and run just before
            // idcardlayout, since c sorts before d.
            id = R.id.ic_clear_premium;
            ImageView icClearPremium = ViewBindings.findChildViewById(rootView, id);
            if (icClearPremium == null) {
                break missingId;
            }
            id = R.id.ic_magic_premium;
            ImageView icMagicPremium = ViewBindings.findChildViewById(rootView, id);
            if (icMagicPremium == null) {
                break missingId;
            }
            id = R.id.ic_sharp_bright_premium;
            ImageView icSharpBrightPremium = ViewBindings.findChildViewById(rootView, id);
            if (icSharpBrightPremium == null) {
                break missingId;
            }
            id = R.id.idcardlayout;
            RelativeLayout idcardlayout = ViewBindings.findChildViewById(rootView, id);
            if (idcardlayout == null) {
                break missingId;
            }
            id = R.id.images_preview;
            RelativeLayout imagesPreview = ViewBindings.findChildViewById(rootView, id);
            if (imagesPreview == null) {
                break missingId;
            }
            id = R.id.import_lay;
            RelativeLayout importLay = ViewBindings.findChildViewById(rootView, id);
            if (importLay == null) {
                break missingId;
            }
            // The eleven iv_ lookups run back to back, from iv_back_camera to iv_take_picture.
            // Their types vary between ImageView, CropImageView and PhotoView, each fixed by the
            // variable it is assigned to.
            id = R.id.iv_back_camera;
            ImageView ivBackCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivBackCamera == null) {
                break missingId;
            }
            id = R.id.iv_back_crop;
            ImageView ivBackCrop = ViewBindings.findChildViewById(rootView, id);
            if (ivBackCrop == null) {
                break missingId;
            }
            id = R.id.iv_back_filter;
            ImageView ivBackFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivBackFilter == null) {
                break missingId;
            }
            // ivCardCrop and ivPreviewCrop are distinct views of the same class, checked at
            // different points of the pass.
            id = R.id.iv_card_crop;
            CropImageView ivCardCrop = ViewBindings.findChildViewById(rootView, id);
            if (ivCardCrop == null) {
                break missingId;
            }
            id = R.id.iv_card_filter;
            // The view under iv_card_filter must be a PhotoView or a subclass; a plain ImageView
            // with this ID fails the implied cast when bind runs.
            PhotoView ivCardFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivCardFilter == null) {
                break missingId;
            }
            id = R.id.iv_done;
            ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
            if (ivDone == null) {
                break missingId;
            }
            id = R.id.iv_done_filter;
            ImageView ivDoneFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivDoneFilter == null) {
                break missingId;
            }
            id = R.id.iv_preview_crop;
            CropImageView ivPreviewCrop = ViewBindings.findChildViewById(rootView, id);
            if (ivPreviewCrop == null) {
                break missingId;
            }
            id = R.id.iv_switch_camera;
            ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchCamera == null) {
                break missingId;
            }
            id = R.id.iv_switch_flash;
            ImageView ivSwitchFlash = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchFlash == null) {
                break missingId;
            }
            id = R.id.iv_take_picture;
            ImageView ivTakePicture = ViewBindings.findChildViewById(rootView, id);
            if (ivTakePicture == null) {
                break missingId;
            }
            id = R.id.ly_camera;
            LinearLayout lyCamera = ViewBindings.findChildViewById(rootView, id);
            if (lyCamera == null) {
                break missingId;
            }
            id = R.id.ly_crop;
            LinearLayout lyCrop = ViewBindings.findChildViewById(rootView, id);
            if (lyCrop == null) {
                break missingId;
            }
            id = R.id.ly_filter;
            LinearLayout lyFilter = ViewBindings.findChildViewById(rootView, id);
            if (lyFilter == null) {
                break missingId;
            }
            id = R.id.magic_image;
            RelativeLayout magicImage = ViewBindings.findChildViewById(rootView, id);
            if (magicImage == null) {
                break missingId;
            }
            id = R.id.magic_iv;
            ShapeableImageView magicIv = ViewBindings.findChildViewById(rootView, id);
            if (magicIv == null) {
                break missingId;
            }
            id = R.id.magic_lay;
            RelativeLayout magicLay = ViewBindings.findChildViewById(rootView, id);
            if (magicLay == null) {
                break missingId;
            }
            id = R.id.magic_tv;
            TextView magicTv = ViewBindings.findChildViewById(rootView, id);
            if (magicTv == null) {
                break missingId;
            }
            // multi is checked before multi_tv, because a name sorts before any longer name that
            // begins with it.
            id = R.id.multi;
            ImageView multi = ViewBindings.findChildViewById(rootView, id);
            if (multi == null) {
                break missingId;
            }
            id = R.id.multi_tv;
            TextView multiTv = ViewBindings.findChildViewById(rootView, id);
            if (multiTv == null) {
                break missingId;
            }
            id = R.id.next;
            // R.id.next is one integer shared by every layout that uses the name, and this lookup
            // searches only this tree, so a TextView named next in another layout does not
            // interfere.
            RelativeLayout next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }
            id = R.id.next_lay;
            RelativeLayout nextLay = ViewBindings.findChildViewById(rootView, id);
            if (nextLay == null) {
                break missingId;
            }
            id = R.id.no_crop_lay;
            RelativeLayout noCropLay = ViewBindings.findChildViewById(rootView, id);
            if (noCropLay == null) {
                break missingId;
            }
            id = R.id.ocv_black_image;
            RelativeLayout ocvBlackImage = ViewBindings.findChildViewById(rootView, id);
            if (ocvBlackImage == null) {
                break missingId;
            }
            id = R.id.ocv_black_iv;
            ShapeableImageView ocvBlackIv = ViewBindings.findChildViewById(rootView, id);
            if (ocvBlackIv == null) {
                break missingId;
            }
            id = R.id.ocv_black_lay;
            RelativeLayout ocvBlackLay = ViewBindings.findChildViewById(rootView, id);
            if (ocvBlackLay == null) {
                break missingId;
            }
            id = R.id.ocv_black_tv;
            TextView ocvBlackTv = ViewBindings.findChildViewById(rootView, id);
            if (ocvBlackTv == null) {
                break missingId;
            }
            id = R.id.original_image;
            RelativeLayout originalImage = ViewBindings.findChildViewById(rootView, id);
            if (originalImage == null) {
                break missingId;
            }
            id = R.id.original_iv;
            ShapeableImageView originalIv = ViewBindings.findChildViewById(rootView, id);
            if (originalIv == null) {
                break missingId;
            }
            id = R.id.original_lay;
            RelativeLayout originalLay = ViewBindings.findChildViewById(rootView, id);
            if (originalLay == null) {
                break missingId;
            }
            id = R.id.original_tv;
            TextView originalTv = ViewBindings.findChildViewById(rootView, id);
            if (originalTv == null) {
                break missingId;
            }
            id = R.id.preview_image_view;
            ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
            if (previewImageView == null) {
                break missingId;
            }
            id = R.id.preview_image_view2;
            ImageView previewImageView2 = ViewBindings.findChildViewById(rootView, id);
            if (previewImageView2 == null) {
                break missingId;
            }
            id = R.id.preview_image_view3;
            ImageView previewImageView3 = ViewBindings.findChildViewById(rootView, id);
            if (previewImageView3 == null) {
                break missingId;
            }
            id = R.id.retake_lay;
            RelativeLayout retakeLay = ViewBindings.findChildViewById(rootView, id);
            if (retakeLay == null) {
                break missingId;
            }
            id = R.id.rl_book_view;
            RelativeLayout rlBookView = ViewBindings.findChildViewById(rootView, id);
            if (rlBookView == null) {
                break missingId;
            }
            id = R.id.rl_idcard_view;
            RelativeLayout rlIdcardView = ViewBindings.findChildViewById(rootView, id);
            if (rlIdcardView == null) {
                break missingId;
            }
            id = R.id.rotate_lay;
            RelativeLayout rotateLay = ViewBindings.findChildViewById(rootView, id);
            if (rotateLay == null) {
                break missingId;
            }
            id = R.id.rotate_lay_doc;
            RelativeLayout rotateLayDoc = ViewBindings.findChildViewById(rootView, id);
            if (rotateLayDoc == null) {
                break missingId;
            }
            id = R.id.scan_type;
            RelativeLayout scanType = ViewBindings.findChildViewById(rootView, id);
            if (scanType == null) {
                break missingId;
            }
            id = R.id.sharp_bright_image;
            RelativeLayout sharpBrightImage = ViewBindings.findChildViewById(rootView, id);
            if (sharpBrightImage == null) {
                break missingId;
            }
            id = R.id.sharp_bright_iv;
            ShapeableImageView sharpBrightIv = ViewBindings.findChildViewById(rootView, id);
            if (sharpBrightIv == null) {
                break missingId;
            }
            id = R.id.sharp_bright_lay;
            RelativeLayout sharpBrightLay = ViewBindings.findChildViewById(rootView, id);
            if (sharpBrightLay == null) {
                break missingId;
            }
            id = R.id.sharp_bright_tv;
            TextView sharpBrightTv = ViewBindings.findChildViewById(rootView, id);
            if (sharpBrightTv == null) {
                break missingId;
            }
            id = R.id.single;
            ImageView single = ViewBindings.findChildViewById(rootView, id);
            if (single == null) {
                break missingId;
            }
            id = R.id.single_tv;
            TextView singleTv = ViewBindings.findChildViewById(rootView, id);
            if (singleTv == null) {
                break missingId;
            }
            id = R.id.tv_id_card;
            TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
            if (tvIdCard == null) {
                break missingId;
            }
            id = R.id.tvdouble;
            TextView tvdouble = ViewBindings.findChildViewById(rootView, id);
            if (tvdouble == null) {
                break missingId;
            }
            // Last lookup; if it succeeds, every child view is known and control falls through to
            // the constructor call.
            id = R.id.tvsingle;
            TextView tvsingle = ViewBindings.findChildViewById(rootView, id);
            if (tvsingle == null) {
                break missingId;
            }
            // Reached only when no lookup broke out. The arguments mirror the constructor
            // parameters one for one, and the RelativeLayout cast of rootView is the final check,
            // throwing ClassCastException for any other root type.
            return new ActivityCaptureAllTypeBinding((RelativeLayout) rootView, animationView, autoImage, autoIv, autoLay, autoTv, bwImage, bwIv, bwLay, bwTv, cameraView, circle, clearImage, clearIv, clearLay, clearTv, count, deiscrete, filterLay, filterLoading, icClearPremium, icMagicPremium, icSharpBrightPremium, idcardlayout, imagesPreview, importLay, ivBackCamera, ivBackCrop, ivBackFilter, ivCardCrop, ivCardFilter, ivDone, ivDoneFilter, ivPreviewCrop, ivSwitchCamera, ivSwitchFlash, ivTakePicture, lyCamera, lyCrop, lyFilter, magicImage, magicIv, magicLay, magicTv, multi, multiTv, next, nextLay, noCropLay, ocvBlackImage, ocvBlackIv, ocvBlackLay, ocvBlackTv, originalImage, originalIv, originalLay, originalTv, previewImageView, previewImageView2, previewImageView3, retakeLay, rlBookView, rlIdcardView, rotateLay, rotateLayDoc, scanType, sharpBrightImage, sharpBrightIv, sharpBrightLay, sharpBrightTv, single, singleTv, tvIdCard, tvdouble, tvsingle);
        }
        // If, say, iv_take_picture is the only absent ID, id still holds it and the message ends
        // with id/iv_take_picture.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so it passes out of bind and inflate to their caller
        // unless caught there.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
