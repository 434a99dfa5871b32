/*
 * Binds the children of the included layout that FragmentDocumentsBinding finds by id main to
 * twenty-two typed fields. Unlike most bindings here, it does not implement ViewBinding, keeps no
 * root view and has no inflate method. It is built either from an existing view through bind or by
 * passing views to the constructor. bind looks up each child by id in declaration order and throws
 * a NullPointerException naming the first one that is absent.
 */
package com.pelreria.pdfscanner.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import com.pelreria.pdfscanner.R;

import me.pqpo.smartcropperlib.view.CropImageView;

/**
 * Keeps no reference to the view passed to bind, and FragmentDocumentsBinding does not store that
 * view either, so code that needs the included layout's top view must find it separately.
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
     * CropImageView from the smartcropper library; the layout's iv_preview_crop must be that
     * class, or bind fails with ClassCastException.
     */
    public final CropImageView ivPreviewCrop;
    public final ImageView ivSearch;
    public final LinearLayout lyEmpty;
    public final RelativeLayout more;
    public final ImageView openpdfs;
    /**
     * Typed as LottieAnimationView, so the layout's purchase view must be that class, not a plain
     * ImageView.
     */
    public final LottieAnimationView purchase;
    /**
     * R.id.rl_purchase is also looked up by FragmentToolsBinding. Each binding finds its own view
     * only because the lookup is limited to the tree it is given.
     */
    public final RelativeLayout rlPurchase;
    public final RelativeLayout rlSearchBar;
    public final RecyclerView rvGroup;
    public final RelativeLayout scanNewDoc;
    public final RelativeLayout toolsInfo;
    public final TextView tvEmpty;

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


    @NonNull
    public static MainLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each id is stored before its lookup, so breaking out leaves id naming the
        // first view that came back null.
        missingId: {
            id = R.id.document;
            RelativeLayout document = ViewBindings.findChildViewById(rootView, id);
            if (document == null) {
                break missingId;
            }
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }
            id = R.id.file_count;
            TextView fileCount = ViewBindings.findChildViewById(rootView, id);
            if (fileCount == null) {
                break missingId;
            }
            id = R.id.filter_ic;
            ImageView filterIc = ViewBindings.findChildViewById(rootView, id);
            if (filterIc == null) {
                break missingId;
            }
            id = R.id.ic_qr;
            ImageView icQr = ViewBindings.findChildViewById(rootView, id);
            if (icQr == null) {
                break missingId;
            }
            id = R.id.idcard;
            RelativeLayout idcard = ViewBindings.findChildViewById(rootView, id);
            if (idcard == null) {
                break missingId;
            }
            id = R.id.iv_clear_txt;
            ImageView ivClearTxt = ViewBindings.findChildViewById(rootView, id);
            if (ivClearTxt == null) {
                break missingId;
            }
            id = R.id.iv_close_search;
            ImageView ivCloseSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseSearch == null) {
                break missingId;
            }
            id = R.id.iv_drawer;
            ImageView ivDrawer = ViewBindings.findChildViewById(rootView, id);
            if (ivDrawer == null) {
                break missingId;
            }
            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }
            id = R.id.iv_preview_crop;
            CropImageView ivPreviewCrop = ViewBindings.findChildViewById(rootView, id);
            if (ivPreviewCrop == null) {
                break missingId;
            }
            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }
            id = R.id.ly_empty;
            LinearLayout lyEmpty = ViewBindings.findChildViewById(rootView, id);
            if (lyEmpty == null) {
                break missingId;
            }
            id = R.id.more;
            RelativeLayout more = ViewBindings.findChildViewById(rootView, id);
            if (more == null) {
                break missingId;
            }
            id = R.id.openpdfs;
            ImageView openpdfs = ViewBindings.findChildViewById(rootView, id);
            if (openpdfs == null) {
                break missingId;
            }
            id = R.id.purchase;
            LottieAnimationView purchase = ViewBindings.findChildViewById(rootView, id);
            if (purchase == null) {
                break missingId;
            }
            id = R.id.rl_purchase;
            RelativeLayout rlPurchase = ViewBindings.findChildViewById(rootView, id);
            if (rlPurchase == null) {
                break missingId;
            }
            id = R.id.rl_search_bar;
            RelativeLayout rlSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (rlSearchBar == null) {
                break missingId;
            }
            id = R.id.rv_group;
            RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
            if (rvGroup == null) {
                break missingId;
            }
            id = R.id.scan_new_doc;
            RelativeLayout scanNewDoc = ViewBindings.findChildViewById(rootView, id);
            if (scanNewDoc == null) {
                break missingId;
            }
            id = R.id.tools_info;
            RelativeLayout toolsInfo = ViewBindings.findChildViewById(rootView, id);
            if (toolsInfo == null) {
                break missingId;
            }
            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }
            // Reached only when all twenty-two lookups returned non-null.
            return new MainLayoutBinding(document, etSearch, fileCount, filterIc, icQr, idcard, ivClearTxt, ivCloseSearch, ivDrawer, ivMore, ivPreviewCrop, ivSearch, lyEmpty, more, openpdfs, purchase, rlPurchase, rlSearchBar, rvGroup, scanNewDoc, toolsInfo, tvEmpty);
        }
        // Example: with every view present except rv_group, id equals R.id.rv_group here. The
        // NullPointerException then propagates out of FragmentDocumentsBinding.bind, naming a view
        // of the included layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
