/*
 * Inflates the share_group_doc layout with no parent and collects its LinearLayout root plus five
 * child views into public fields. Lookups go through Utf8Kt.findChildViewById in nested if blocks,
 * and missingId is updated before each one. Falling out of the nesting therefore leaves the id of
 * the first lookup that came back null. Four looked-up ids, iv_img, iv_pdf, iv_pdf_pswrd and
 * tv_title, must be present but are not kept as fields.
 */
package com.pelreria.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreria.pdfscanner.R;

import okhttp3.logging.Utf8Kt;

/**
 * Does not implement ViewBinding and has no bind method; inflate is its only factory besides the
 * constructor.
 */
public final class ShareGroupDocBinding {
    public final ImageView ivClose;
    public final RelativeLayout rlShareImg;
    public final RelativeLayout rlSharePdf;
    public final RelativeLayout rlSharePdfPswrd;
    public final LinearLayout rootView;
    public final LinearLayout shareLay;

    public ShareGroupDocBinding(LinearLayout rootView, ImageView ivClose, RelativeLayout rlShareImg, RelativeLayout rlSharePdf, RelativeLayout rlSharePdfPswrd, LinearLayout shareLay) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rlShareImg = rlShareImg;
        this.rlSharePdf = rlSharePdf;
        this.rlSharePdfPswrd = rlSharePdfPswrd;
        this.shareLay = shareLay;
    }

    public static ShareGroupDocBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attach false, the returned view is the unattached layout root,
        // with no layout params derived from a parent.
        View view = layoutInflater.inflate(R.layout.share_group_doc, null, false);
        // Tracks the id of the view being checked so a missing one can be reported
        int missingId = R.id.iv_close;
        ImageView ivClose = (ImageView) Utf8Kt.findChildViewById(R.id.iv_close, view);
        if (ivClose != null) {
            missingId = R.id.iv_img;
            if (((ImageView) Utf8Kt.findChildViewById(R.id.iv_img, view)) != null) {
                missingId = R.id.iv_pdf;
                if (((ImageView) Utf8Kt.findChildViewById(R.id.iv_pdf, view)) != null) {
                    missingId = R.id.iv_pdf_pswrd;
                    if (((ImageView) Utf8Kt.findChildViewById(R.id.iv_pdf_pswrd, view)) != null) {
                        // The root is cast here, after the four ImageView checks, so a root that
                        // is not a LinearLayout throws ClassCastException rather than the
                        // missing-view error.
                        LinearLayout rootView = (LinearLayout) view;
                        missingId = R.id.rl_share_img;
                        RelativeLayout rlShareImg = (RelativeLayout) Utf8Kt.findChildViewById(R.id.rl_share_img, view);
                        if (rlShareImg != null) {
                            missingId = R.id.rl_share_pdf;
                            RelativeLayout rlSharePdf = (RelativeLayout) Utf8Kt.findChildViewById(R.id.rl_share_pdf, view);
                            if (rlSharePdf != null) {
                                missingId = R.id.rl_share_pdf_pswrd;
                                RelativeLayout rlSharePdfPswrd = (RelativeLayout) Utf8Kt.findChildViewById(R.id.rl_share_pdf_pswrd, view);
                                if (rlSharePdfPswrd != null) {
                                    missingId = R.id.share_lay;
                                    LinearLayout shareLay = (LinearLayout) Utf8Kt.findChildViewById(R.id.share_lay, view);
                                    if (shareLay != null) {
                                        missingId = R.id.tv_title;
                                        if (((TextView) Utf8Kt.findChildViewById(R.id.tv_title, view)) != null) {
                                            // Reached only when all nine lookups returned
                                            // non-null.
                                            return new ShareGroupDocBinding(rootView, ivClose, rlShareImg, rlSharePdf, rlSharePdfPswrd, shareLay);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if iv_close and iv_img are found but iv_pdf is not, missingId was last set to
        // R.id.iv_pdf, and the message names that id's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

}
