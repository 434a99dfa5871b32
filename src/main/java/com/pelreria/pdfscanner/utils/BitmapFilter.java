package com.pelreria.pdfscanner.utils;

import android.graphics.Bitmap;

/**
 * The type Bitmap filter.
 */
@FunctionalInterface
public interface BitmapFilter {
    /**
     * Apply bitmap.
     *
     * @param bitmap the bitmap
     * @return the bitmap
     */
    Bitmap apply(Bitmap bitmap);
}
