/*
 * Callbacks for checking or unchecking an item at a position, with its Bitmap.
 */
package com.pelreria.pdfscanner.utils

import android.graphics.Bitmap

interface onPageCheckedChangeListener {
    fun onPageChecked(imgPostion: Int, file: Bitmap)
    fun onPageUnChecked(imgPostion: Int, file: Bitmap)

}
