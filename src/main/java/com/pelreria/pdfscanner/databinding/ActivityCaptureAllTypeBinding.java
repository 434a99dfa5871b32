package com.pelreria.pdfscanner.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.imageview.ShapeableImageView;
import com.otaliastudios.cameraview.CameraView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * View references for the main capture flow. It covers camera, crop and filter stages, held in
 * lyCamera, lyCrop and lyFilter.
 */
public final class ActivityCaptureAllTypeBinding {
    @NonNull
    public final LottieAnimationView animationView;
    /**
     * Each filter option uses four views: an outer Image layout, a ShapeableImageView thumbnail, a
     * Lay container and a Tv label. The same pattern holds for auto, bw, clear, magic, ocvBlack,
     * original and sharpBright.
     */
    @NonNull
    public final RelativeLayout autoImage;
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
     * CameraView from the otaliastudios library provides the live preview.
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
     * The field name keeps the layout id spelling, deiscrete. Renaming it breaks every caller.
     */
    @NonNull
    public final DiscreteScrollView deiscrete;
    @NonNull
    public final RelativeLayout filterLay;
    /**
     * A second Lottie view, separate from animationView, used in the filter area.
     */
    @NonNull
    public final LottieAnimationView filterLoading;
    /**
     * Premium badges exist only for the clear, magic and sharpBright filters.
     */
    @NonNull
    public final ImageView icClearPremium;
    @NonNull
    public final ImageView icMagicPremium;
    @NonNull
    public final ImageView icSharpBrightPremium;
    /**
     * Layout for the ID card capture mode.
     */
    @NonNull
    public final RelativeLayout idcardlayout;
    @NonNull
    public final RelativeLayout imagesPreview;
    @NonNull
    public final RelativeLayout importLay;
    /**
     * Each stage has its own back button: camera, crop and filter.
     */
    @NonNull
    public final ImageView ivBackCamera;
    @NonNull
    public final ImageView ivBackCrop;
    @NonNull
    public final ImageView ivBackFilter;
    /**
     * Two CropImageView instances from smartcropperlib: one for ID cards and one for regular
     * previews.
     */
    @NonNull
    public final CropImageView ivCardCrop;
    /**
     * The card filter preview is a zoomable PhotoView, not a plain ImageView.
     */
    @NonNull
    public final PhotoView ivCardFilter;
    /**
     * Separate done buttons serve the crop stage and the filter stage.
     */
    @NonNull
    public final ImageView ivDone;
    @NonNull
    public final ImageView ivDoneFilter;
    @NonNull
    public final CropImageView ivPreviewCrop;
    @NonNull
    public final ImageView ivSwitchCamera;
    /**
     * Flash and camera switch controls sit beside the shutter button ivTakePicture.
     */
    @NonNull
    public final ImageView ivSwitchFlash;
    @NonNull
    public final ImageView ivTakePicture;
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
    /**
     * multi and single are capture mode toggles, each paired with its own label.
     */
    @NonNull
    public final ImageView multi;
    @NonNull
    public final TextView multiTv;
    /**
     * next and nextLay are two distinct RelativeLayouts and must not be swapped.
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
     * Three preview image slots, numbered 1 to 3 by name.
     */
    @NonNull
    public final ImageView previewImageView;
    @NonNull
    public final ImageView previewImageView2;
    @NonNull
    public final ImageView previewImageView3;
    @NonNull
    public final RelativeLayout retakeLay;
    /**
     * Book and ID card views are alternate capture targets.
     */
    @NonNull
    public final RelativeLayout rlBookView;
    @NonNull
    public final RelativeLayout rlIdcardView;
    /**
     * rotateLay and rotateLayDoc are separate rotate controls.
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
    @NonNull
    public final ImageView single;
    @NonNull
    public final TextView singleTv;
    /**
     * Mode labels for ID card, double and single.
     */
    @NonNull
    public final TextView tvIdCard;
    @NonNull
    public final TextView tvdouble;
    @NonNull
    public final TextView tvsingle;

    /**
     * This constructor takes 75 views in the exact order of the fields. Because many of them share
     * a type, a reordered call still compiles but binds the wrong views.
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
        // Unlike the other bindings, this one stores the root view.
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
     * Declared after the constructor, but it is still a final field assigned there.
     */
    @NonNull
    public final RelativeLayout rootView;

}
