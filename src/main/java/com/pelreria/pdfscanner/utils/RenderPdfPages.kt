package com.pelreria.pdfscanner.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.util.Log

/**
 * Renders each page of the PDF at uri on white, at its size in points, and hands it to onPage with
 * its index. An error stops the rendering and is logged under tag; the pages handed on so far stay.
 */
fun renderPdfPages(context: Context, uri: Uri, tag: String, onPage: (Int, Bitmap) -> Unit) {
    try {
        // A null descriptor renders nothing and logs nothing.
        context.contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
            PdfRenderer(descriptor).use { renderer ->
                for (index in 0 until renderer.pageCount) {
                    renderer.openPage(index).use { page ->
                        val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                        // Filling white first keeps the areas the page does not paint white
                        // instead of transparent.
                        Canvas(bitmap).drawColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        // Called while the page is still open; the bitmap is the callback's to
                        // keep.
                        onPage(index, bitmap)
                    }
                }
            }
        }
    } catch (e: Exception) {
        Log.e(tag, "Pages not rendered: ${e.message}")
    }
}
