/*
 * Binds the activity_all_pdf_files layout to final, typed fields: a private RelativeLayout root
 * plus a search EditText, several ImageViews, a RecyclerView and two layouts. inflate builds the
 * view tree and passes its root to bind. bind finds each child by ID in alphabetical order and
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * ID that was not found.
 */
package com.pelreria.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreria.pdfscanner.R;

public final class ActivityAllPdfFilesBinding implements ViewBinding {
    /**
     * Private, so code outside this class reaches the root only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivClearTxt;
    @NonNull
    public final ImageView ivCloseSearch;
    @NonNull
    public final ImageView ivPdfBack;
    @NonNull
    public final ImageView ivSearchbar;
    /**
     * bind casts the view found under lv_pdf to RecyclerView, so the layout must declare a
     * RecyclerView or a subclass for that ID.
     */
    @NonNull
    public final RecyclerView lvPdf;
    @NonNull
    public final LinearLayout lyEmpty;
    @NonNull
    public final RelativeLayout rlSearchBar;

    /**
     * The root here is a RelativeLayout, unlike the ConstraintLayout roots of the other screens.
     */
    public ActivityAllPdfFilesBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
            @NonNull ImageView ivClearTxt,
            @NonNull ImageView ivCloseSearch,
            @NonNull ImageView ivPdfBack,
            @NonNull ImageView ivSearchbar,
            @NonNull RecyclerView lvPdf, @NonNull LinearLayout lyEmpty, @NonNull RelativeLayout rlSearchBar) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivClearTxt = ivClearTxt;
        this.ivCloseSearch = ivCloseSearch;
        this.ivPdfBack = ivPdfBack;
        this.ivSearchbar = ivSearchbar;
        this.lvPdf = lvPdf;
        this.lyEmpty = lyEmpty;
        this.rlSearchBar = rlSearchBar;
    }


    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAllPdfFilesBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent with attachToParent false, the only pairing that works without a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAllPdfFilesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout
        // parameters for that parent while still returning the inflated root itself, which is the
        // view bind must search.
        View root = inflater.inflate(R.layout.activity_all_pdf_files, parent, false);
        if (attachToParent) {
            // Attaches by hand; a null parent with attachToParent true throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAllPdfFilesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step records the ID, looks it up and breaks out on null. Because et_search is
            // checked first, a layout lacking both et_search and lv_pdf is reported as missing
            // et_search.
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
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
            id = R.id.iv_pdf_back;
            ImageView ivPdfBack = ViewBindings.findChildViewById(rootView, id);
            if (ivPdfBack == null) {
                break missingId;
            }
            id = R.id.iv_searchbar;
            ImageView ivSearchbar = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchbar == null) {
                break missingId;
            }
            id = R.id.lv_pdf;
            RecyclerView lvPdf = ViewBindings.findChildViewById(rootView, id);
            if (lvPdf == null) {
                break missingId;
            }
            id = R.id.ly_empty;
            LinearLayout lyEmpty = ViewBindings.findChildViewById(rootView, id);
            if (lyEmpty == null) {
                break missingId;
            }
            id = R.id.rl_search_bar;
            RelativeLayout rlSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (rlSearchBar == null) {
                break missingId;
            }
            // Reached only after all eight lookups returned views. The cast of rootView then
            // throws ClassCastException if the root is not a RelativeLayout.
            return new ActivityAllPdfFilesBinding((RelativeLayout) rootView, etSearch, ivClearTxt, ivCloseSearch, ivPdfBack, ivSearchbar, lvPdf, lyEmpty, rlSearchBar);
        }
        // If only rl_search_bar, the last lookup, fails, id still holds it and the message ends
        // with id/rl_search_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
