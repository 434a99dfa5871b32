package com.pelreria.pdfscanner.adapter

import android.app.Activity
import android.net.Uri

/**
 * The images to convert, in page order; dragging a row moves the image in the list itself, so the
 * PDF follows the new order.
 */
class ImageToPdfAdapter(
    val activity: Activity,
    val arrayList: ArrayList<Uri>
) : ReorderItemAdapter<Uri>(activity, arrayList) {

    /**
     * The Uri itself is what Glide loads.
     */
    override fun imageOf(item: Uri): Any = item
}
