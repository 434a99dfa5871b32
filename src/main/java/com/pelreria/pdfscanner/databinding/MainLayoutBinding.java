package com.pelreria.pdfscanner.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * Binds the main screen content. Several parts come in pairs: search icon and close icon, the
 * empty-state layout and its text, purchase animation and purchase row.
 */
public final class MainLayoutBinding {
    public final RelativeLayout document;
    public final EditText etSearch;
    public final TextView fileCount;
    public final ImageView filterIc;
    public final ImageView icQr;
    public final RelativeLayout idcard;
    public final ImageView ivClearTxt;
    public final ImageView ivCloseSearch;
    public final ImageView ivDrawer;
    public final ImageView ivMore;
    /**
     * This is a cropping view rather than a plain image view, so crop calls can be made on it.
     */
    public final CropImageView ivPreviewCrop;
    public final ImageView ivSearch;
    public final LinearLayout lyEmpty;
    public final RelativeLayout more;
    public final ImageView openpdfs;
    public final LottieAnimationView purchase;
    public final RelativeLayout rlPurchase;
    public final RelativeLayout rlSearchBar;
    public final RecyclerView rvGroup;
    public final RelativeLayout scanNewDoc;
    public final RelativeLayout toolsInfo;
    public final TextView tvEmpty;

    /**
     * Twenty-two arguments, assigned in field order. Many share a type, so a reordering at the
     * call site is not caught by the compiler.
     */
    public MainLayoutBinding(RelativeLayout document, EditText etSearch, TextView fileCount, ImageView filterIc, ImageView icQr, RelativeLayout idcard, ImageView ivClearTxt, ImageView ivCloseSearch, ImageView ivDrawer, ImageView ivMore, CropImageView ivPreviewCrop, ImageView ivSearch, LinearLayout lyEmpty, RelativeLayout more, ImageView openpdfs, LottieAnimationView purchase, RelativeLayout rlPurchase, RelativeLayout rlSearchBar, RecyclerView rvGroup, RelativeLayout scanNewDoc, RelativeLayout toolsInfo, TextView tvEmpty) {
        this.document = document;
        this.etSearch = etSearch;
        this.fileCount = fileCount;
        this.filterIc = filterIc;
        this.icQr = icQr;
        this.idcard = idcard;
        this.ivClearTxt = ivClearTxt;
        this.ivCloseSearch = ivCloseSearch;
        this.ivDrawer = ivDrawer;
        this.ivMore = ivMore;
        this.ivPreviewCrop = ivPreviewCrop;
        this.ivSearch = ivSearch;
        this.lyEmpty = lyEmpty;
        this.more = more;
        this.openpdfs = openpdfs;
        this.purchase = purchase;
        this.rlPurchase = rlPurchase;
        this.rlSearchBar = rlSearchBar;
        this.rvGroup = rvGroup;
        this.scanNewDoc = scanNewDoc;
        this.toolsInfo = toolsInfo;
        this.tvEmpty = tvEmpty;
    }

}
