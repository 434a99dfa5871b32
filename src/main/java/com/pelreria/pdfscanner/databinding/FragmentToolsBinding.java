package com.pelreria.pdfscanner.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the tool entries of the tools screen. Each tool is a clickable row, and the three image
 * fields mark the compress, sign and split entries.
 */
public final class FragmentToolsBinding {
    public final ConstraintLayout rootView;
    public final RelativeLayout compress;
    public final RelativeLayout esign;
    public final RelativeLayout imgToPdf;
    public final RelativeLayout importpdf;
    public final RelativeLayout merge;
    public final RelativeLayout printPdf;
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

    /**
     * Only assigns fields, so the argument order must match the field list exactly. All seventeen
     * arguments share few types, so a swap still compiles.
     */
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

}
