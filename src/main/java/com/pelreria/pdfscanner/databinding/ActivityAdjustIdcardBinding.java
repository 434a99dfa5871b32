/*
 * Binds the activity_adjust_idcard layout to final, typed fields: a ConstraintLayout root and its
 * required children, including the project's StickerHolderView. inflate creates the view tree and
 * hands its root to bind, which can also be called on a tree inflated elsewhere. bind looks up
 * every child by ID, in alphabetical order of the ID names, and constructs the binding only when
 * all are found. Otherwise it throws a NullPointerException naming the first missing ID, so bind
 * never returns a binding with a missing child.
 */
package com.pelreria.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreria.pdfscanner.R;

import com.pelreria.pdfscanner.scrapbook.StickerHolderView;

public final class ActivityAdjustIdcardBinding implements ViewBinding {
    /**
     * Public here, so callers can read the root through this field or through getRoot. Both give
     * the view that was passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;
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
    @NonNull
    public final ImageView ivBackIdPreview;
    @NonNull
    public final LinearLayout lyScrapView;
    @NonNull
    public final FrameLayout rlMain;
    @NonNull
    public final RelativeLayout rlPurchase;
    @NonNull
    public final RelativeLayout rotateLeftLay;
    @NonNull
    public final RelativeLayout rotateRightLay;
    @NonNull
    public final RelativeLayout saveLay;
    /**
     * Typed as StickerHolderView, so the lookup in bind converts the found view to that class. A
     * view of another class under sticker_holder_view throws ClassCastException there instead of
     * the missing-view NullPointerException.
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
        this.rootView = rootView;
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

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdjustIdcardBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form with no parent and no attaching, so the inflated root gets no layout
        // parameters derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdjustIdcardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given. The parent is then used only to build
        // the root's layout parameters, and the inflater returns the layout's own root; with true
        // it would return the parent instead, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.activity_adjust_idcard, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here, before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdjustIdcardBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this labeled block to the error code after it, so only
        // a complete set of views reaches the return inside.
        missingId: {
            // id is set before each lookup so that after a break it still holds the ID that found
            // nothing. If both add_lay and save_lay were absent, the message would name add_lay,
            // because it is checked first.
            id = R.id.add_lay;
            // findChildViewById searches the views under rootView and returns null when none has
            // the ID. Its generic result is cast to the variable's type, RelativeLayout here.
            RelativeLayout addLay = ViewBindings.findChildViewById(rootView, id);
            if (addLay == null) {
                break missingId;
            }
            id = R.id.adjust_iv;
            ImageView adjustIv = ViewBindings.findChildViewById(rootView, id);
            if (adjustIv == null) {
                break missingId;
            }
            id = R.id.adjust_iv_prem;
            ImageView adjustIvPrem = ViewBindings.findChildViewById(rootView, id);
            if (adjustIvPrem == null) {
                break missingId;
            }
            id = R.id.adjust_lay;
            RelativeLayout adjustLay = ViewBindings.findChildViewById(rootView, id);
            if (adjustLay == null) {
                break missingId;
            }
            id = R.id.color_lay;
            RelativeLayout colorLay = ViewBindings.findChildViewById(rootView, id);
            if (colorLay == null) {
                break missingId;
            }
            id = R.id.edit_lay;
            RelativeLayout editLay = ViewBindings.findChildViewById(rootView, id);
            if (editLay == null) {
                break missingId;
            }
            id = R.id.horizontal_flip_lay;
            RelativeLayout horizontalFlipLay = ViewBindings.findChildViewById(rootView, id);
            if (horizontalFlipLay == null) {
                break missingId;
            }
            id = R.id.iv_back_id_preview;
            ImageView ivBackIdPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivBackIdPreview == null) {
                break missingId;
            }
            id = R.id.ly_scrap_view;
            LinearLayout lyScrapView = ViewBindings.findChildViewById(rootView, id);
            if (lyScrapView == null) {
                break missingId;
            }
            id = R.id.rl_main;
            FrameLayout rlMain = ViewBindings.findChildViewById(rootView, id);
            if (rlMain == null) {
                break missingId;
            }
            id = R.id.rl_purchase;
            RelativeLayout rlPurchase = ViewBindings.findChildViewById(rootView, id);
            if (rlPurchase == null) {
                break missingId;
            }
            id = R.id.rotate_left_lay;
            RelativeLayout rotateLeftLay = ViewBindings.findChildViewById(rootView, id);
            if (rotateLeftLay == null) {
                break missingId;
            }
            id = R.id.rotate_right_lay;
            RelativeLayout rotateRightLay = ViewBindings.findChildViewById(rootView, id);
            if (rotateRightLay == null) {
                break missingId;
            }
            id = R.id.save_lay;
            RelativeLayout saveLay = ViewBindings.findChildViewById(rootView, id);
            if (saveLay == null) {
                break missingId;
            }
            id = R.id.sticker_holder_view;
            StickerHolderView stickerHolderView = ViewBindings.findChildViewById(rootView, id);
            if (stickerHolderView == null) {
                break missingId;
            }
            id = R.id.vertical_flip_lay;
            RelativeLayout verticalFlipLay = ViewBindings.findChildViewById(rootView, id);
            if (verticalFlipLay == null) {
                break missingId;
            }
            // Casting rootView throws ClassCastException unless the layout root is a
            // ConstraintLayout. This cast runs only after every child has been found.
            return new ActivityAdjustIdcardBinding((ConstraintLayout) rootView, addLay, adjustIv, adjustIvPrem, adjustLay, colorLay, editLay, horizontalFlipLay, ivBackIdPreview, lyScrapView, rlMain, rlPurchase, rotateLeftLay, rotateRightLay, saveLay, stickerHolderView, verticalFlipLay);
        }
        // getResourceName turns the stored integer into a package:type/entry name, for example one
        // ending in id/adjust_lay, so the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
