/*
 * Binds the fragment_tools layout, a ConstraintLayout root with sixteen required children, to
 * public fields. Both inflate overloads end in bind. bind looks up each child by id in declaration
 * order and stops at the first one that is absent, throwing a NullPointerException whose message
 * carries that view's resource name. Thirteen of the children are typed as RelativeLayout and
 * three as ImageView.
 */
package com.pelreria.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreria.pdfscanner.R;

public final class FragmentToolsBinding implements ViewBinding {
    /**
     * The layout root; unlike the children, it is not looked up by id but cast from the view
     * passed to bind.
     */
    public final ConstraintLayout rootView;
    public final RelativeLayout compress;
    public final RelativeLayout esign;
    public final RelativeLayout imgToPdf;
    public final RelativeLayout importpdf;
    public final RelativeLayout merge;
    public final RelativeLayout printPdf;
    /**
     * proCompress, proSign and proSplit are the only ImageView fields and every other child is a
     * RelativeLayout. If the layout gives one of these ids a different view class, the assignment
     * in bind fails with ClassCastException.
     */
    public final ImageView proCompress;
    public final ImageView proSign;
    public final ImageView proSplit;
    public final RelativeLayout qrGenerate;
    public final RelativeLayout qrScan;
    public final RelativeLayout reorder;
    public final RelativeLayout rlPurchase;
    public final RelativeLayout sendToMail;
    public final RelativeLayout split;
    public final RelativeLayout watermark;

    public FragmentToolsBinding(ConstraintLayout rootView, RelativeLayout compress, RelativeLayout esign, RelativeLayout imgToPdf, RelativeLayout importpdf, RelativeLayout merge, RelativeLayout printPdf, ImageView proCompress, ImageView proSign, ImageView proSplit, RelativeLayout qrGenerate, RelativeLayout qrScan, RelativeLayout reorder, RelativeLayout rlPurchase, RelativeLayout sendToMail, RelativeLayout split, RelativeLayout watermark) {
        this.rootView = rootView;
        this.compress = compress;
        this.esign = esign;
        this.imgToPdf = imgToPdf;
        this.importpdf = importpdf;
        this.merge = merge;
        this.printPdf = printPdf;
        this.proCompress = proCompress;
        this.proSign = proSign;
        this.proSplit = proSplit;
        this.qrGenerate = qrGenerate;
        this.qrScan = qrScan;
        this.reorder = reorder;
        this.rlPurchase = rlPurchase;
        this.sendToMail = sendToMail;
        this.split = split;
        this.watermark = watermark;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload for callers with no parent: a null parent with attachToParent false never
        // reaches addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the layout root that bind expects, while
        // parent, if given, still supplies layout params during inflation. attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentToolsBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: any null lookup breaks out to the error path below with id naming the
        // view that was not found.
        missingId: {
            // Each lookup first stores its id in id. Checks run in the order below, so when
            // several views are absent the first one in this order is the one reported.
            id = R.id.compress;
            RelativeLayout compress = ViewBindings.findChildViewById(rootView, id);
            if (compress == null) {
                break missingId;
            }
            id = R.id.esign;
            RelativeLayout esign = ViewBindings.findChildViewById(rootView, id);
            if (esign == null) {
                break missingId;
            }
            id = R.id.img_to_pdf;
            RelativeLayout imgToPdf = ViewBindings.findChildViewById(rootView, id);
            if (imgToPdf == null) {
                break missingId;
            }
            id = R.id.importpdf;
            RelativeLayout importpdf = ViewBindings.findChildViewById(rootView, id);
            if (importpdf == null) {
                break missingId;
            }
            id = R.id.merge;
            RelativeLayout merge = ViewBindings.findChildViewById(rootView, id);
            if (merge == null) {
                break missingId;
            }
            id = R.id.print_pdf;
            RelativeLayout printPdf = ViewBindings.findChildViewById(rootView, id);
            if (printPdf == null) {
                break missingId;
            }
            id = R.id.pro_compress;
            ImageView proCompress = ViewBindings.findChildViewById(rootView, id);
            if (proCompress == null) {
                break missingId;
            }
            id = R.id.pro_sign;
            ImageView proSign = ViewBindings.findChildViewById(rootView, id);
            if (proSign == null) {
                break missingId;
            }
            id = R.id.pro_split;
            ImageView proSplit = ViewBindings.findChildViewById(rootView, id);
            if (proSplit == null) {
                break missingId;
            }
            id = R.id.qr_generate;
            RelativeLayout qrGenerate = ViewBindings.findChildViewById(rootView, id);
            if (qrGenerate == null) {
                break missingId;
            }
            id = R.id.qr_scan;
            RelativeLayout qrScan = ViewBindings.findChildViewById(rootView, id);
            if (qrScan == null) {
                break missingId;
            }
            id = R.id.reorder;
            RelativeLayout reorder = ViewBindings.findChildViewById(rootView, id);
            if (reorder == null) {
                break missingId;
            }
            id = R.id.rl_purchase;
            RelativeLayout rlPurchase = ViewBindings.findChildViewById(rootView, id);
            if (rlPurchase == null) {
                break missingId;
            }
            id = R.id.send_to_mail;
            RelativeLayout sendToMail = ViewBindings.findChildViewById(rootView, id);
            if (sendToMail == null) {
                break missingId;
            }
            id = R.id.split;
            RelativeLayout split = ViewBindings.findChildViewById(rootView, id);
            if (split == null) {
                break missingId;
            }
            id = R.id.watermark;
            RelativeLayout watermark = ViewBindings.findChildViewById(rootView, id);
            if (watermark == null) {
                break missingId;
            }
            // The root is cast only after all sixteen children are found, so a root that is not a
            // ConstraintLayout surfaces here as ClassCastException, never as the missing-view
            // error.
            return new FragmentToolsBinding((ConstraintLayout) rootView, compress, esign, imgToPdf, importpdf, merge, printPdf, proCompress, proSign, proSplit, qrGenerate, qrScan, reorder, rlPurchase, sendToMail, split, watermark);
        }
        // Example: with compress, esign and img_to_pdf present but importpdf absent, id still
        // equals R.id.importpdf, and the exception message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
