package com.pelreria.pdfscanner.utils;

import android.graphics.Bitmap;

/**
 * The interface Filter callback.
 */
public interface FilterCallback {
    /**
     * On filter applied.
     *
     * @param bitmap the bitmap
     */
    void onFilterApplied(Bitmap bitmap);
}
