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
     * @param mrBitmap the mr bitmap
     * @return the bitmap
     */
    Bitmap apply(Bitmap mrBitmap);
}
