package com.pelreria.pdfscanner.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelreria.pdfscanner.scrapbook.StickerHolderView;

/**
 * Holds direct references to the views of the ID card adjust screen. Each field is final and
 * assigned once in the constructor.
 */
public final class ActivityAdjustIdcardBinding {
    @NonNull
    public final RelativeLayout addLay;
    @NonNull
    public final ImageView adjustIv;
    @NonNull
    public final ImageView adjustIvPrem;
    @NonNull
    public final RelativeLayout adjustLay;
    @NonNull
    public final RelativeLayout colorLay;
    @NonNull
    public final RelativeLayout editLay;
    @NonNull
    public final RelativeLayout horizontalFlipLay;
    /**
     * Preview image of the back side of the card.
     */
    @NonNull
    public final ImageView ivBackIdPreview;
    /**
     * Container for the scrap view content.
     */
    @NonNull
    public final LinearLayout lyScrapView;
    @NonNull
    public final FrameLayout rlMain;
    /**
     * Entry point for the purchase area, kept separate from the edit actions.
     */
    @NonNull
    public final RelativeLayout rlPurchase;
    /**
     * Rotate and flip controls come in pairs: left and right, horizontal and vertical.
     */
    @NonNull
    public final RelativeLayout rotateLeftLay;
    @NonNull
    public final RelativeLayout rotateRightLay;
    @NonNull
    public final RelativeLayout saveLay;
    /**
     * Custom view from the scrapbook package that holds stickers placed over the card.
     */
    @NonNull
    public final StickerHolderView stickerHolderView;
    @NonNull
    public final RelativeLayout verticalFlipLay;

    public ActivityAdjustIdcardBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout addLay,
            @NonNull ImageView adjustIv, @NonNull ImageView adjustIvPrem,
            @NonNull RelativeLayout adjustLay, @NonNull RelativeLayout colorLay,
            @NonNull RelativeLayout editLay, @NonNull RelativeLayout horizontalFlipLay,
            @NonNull ImageView ivBackIdPreview, @NonNull LinearLayout lyScrapView,
            @NonNull FrameLayout rlMain, @NonNull RelativeLayout rlPurchase,
            @NonNull RelativeLayout rotateLeftLay, @NonNull RelativeLayout rotateRightLay,
            @NonNull RelativeLayout saveLay, @NonNull StickerHolderView stickerHolderView,
            @NonNull RelativeLayout verticalFlipLay) {
        this.addLay = addLay;
        this.adjustIv = adjustIv;
        this.adjustIvPrem = adjustIvPrem;
        this.adjustLay = adjustLay;
        this.colorLay = colorLay;
        this.editLay = editLay;
        this.horizontalFlipLay = horizontalFlipLay;
        this.ivBackIdPreview = ivBackIdPreview;
        this.lyScrapView = lyScrapView;
        this.rlMain = rlMain;
        this.rlPurchase = rlPurchase;
        this.rotateLeftLay = rotateLeftLay;
        this.rotateRightLay = rotateRightLay;
        this.saveLay = saveLay;
        this.stickerHolderView = stickerHolderView;
        this.verticalFlipLay = verticalFlipLay;
    }

}
