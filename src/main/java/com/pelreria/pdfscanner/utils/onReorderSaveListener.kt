/*
 * Single callback, swiped, given a list of Bitmap images.
 */
package com.pelreria.pdfscanner.utils

import android.graphics.Bitmap

interface onReorderSaveListener {
    fun swiped(images: List<Bitmap>)
}
