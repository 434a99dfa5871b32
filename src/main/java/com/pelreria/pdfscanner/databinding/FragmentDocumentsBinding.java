package com.pelreria.pdfscanner.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fennotia.midrawer.MIDrawerView;

/**
 * Holds the views of the documents screen. The root and the drawer are both typed as the drawer
 * view, and the included main layout comes in as its own binding, not a raw view.
 */
public final class FragmentDocumentsBinding {
    public final MIDrawerView rootView;
    public final MIDrawerView drawerLy;
    public final ConstraintLayout feedLayout;
    public final ImageView ivCircle;
    public final ImageView ivPro;
    public final MainLayoutBinding main;
    public final ConstraintLayout policyLayout;
    public final ConstraintLayout proLayout;
    public final ConstraintLayout rateLayout;
    public final ConstraintLayout rateShare;
    public final ConstraintLayout settingsLayout;
    public final TextView tvSupport;

    /**
     * Stores every reference as given with no null check, so callers must pass views that are
     * already found.
     */
    public FragmentDocumentsBinding(MIDrawerView rootView, MIDrawerView drawerLy, ConstraintLayout feedLayout, ImageView ivCircle, ImageView ivPro, MainLayoutBinding main, ConstraintLayout policyLayout, ConstraintLayout proLayout, ConstraintLayout rateLayout, ConstraintLayout rateShare, ConstraintLayout settingsLayout, TextView tvSupport) {
        this.rootView = rootView;
        this.drawerLy = drawerLy;
        this.feedLayout = feedLayout;
        this.ivCircle = ivCircle;
        this.ivPro = ivPro;
        this.main = main;
        this.policyLayout = policyLayout;
        this.proLayout = proLayout;
        this.rateLayout = rateLayout;
        this.rateShare = rateShare;
        this.settingsLayout = settingsLayout;
        this.tvSupport = tvSupport;
    }

}
