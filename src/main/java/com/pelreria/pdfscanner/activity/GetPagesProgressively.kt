package com.pelreria.pdfscanner.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.net.Uri

import com.itextpdf.text.pdf.PdfReader

import java.io.FileInputStream
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext


/**
 * Checks the PDF with PdfReader first, and stops early if it is encrypted or unreadable. Otherwise
 * it renders each page and reports progress on the main thread.
 */
suspend fun getPagesProgressively(
    context: AllScanGroupActivity,
    pdfUri: Uri,
    progressCallback: (Int, Int, Int) -> Unit
) = withContext(Dispatchers.IO) {

    val contentResolver = context.applicationContext.contentResolver

    // Check if the PDF is encrypted or not
    var isEncryptedPdf = false
    try {
        // A null descriptor skips the block, so the PDF counts as not encrypted.
        contentResolver.openFileDescriptor(pdfUri, "r")?.use { parcelFileDescriptor ->
            FileInputStream(parcelFileDescriptor.fileDescriptor).use { fileInputStream ->
                PdfReader(fileInputStream).let { pdfReader ->
                    isEncryptedPdf = pdfReader.isEncrypted
                    pdfReader.close()
                }
            }
        }
    } catch (ex: IOException) {
        ex.printStackTrace()
        withContext(Dispatchers.Main) {
            context.showUnselectableToastOne() // Notify the caller that opening the PDF failed
        }

        context.ProcessDialog.dismiss()
        // Only IOException ends the work here. Other exceptions from PdfReader propagate to the
        // caller.
        return@withContext
    }

    if (isEncryptedPdf) {
        withContext(Dispatchers.Main) {
            context.showUnselectableToastTwo() // Notify that the PDF is encrypted
        }

        context.ProcessDialog.dismiss()
        return@withContext
    }


    // Proceed with PdfRenderer operations if the PDF is not encrypted
    contentResolver.openFileDescriptor(pdfUri, "r")?.also { fileDescriptor ->
        val pdfRenderer = PdfRenderer(fileDescriptor)
        val pageCount = pdfRenderer.pageCount
        // A ratio of 1 renders each page at its reported size. For example, 612 by 792 gives a 612
        // by 792 bitmap.
        val scaleRatio = 1f

        for (index in 0 until pageCount) {
            val page = pdfRenderer.openPage(index)
            val width = (page.width * scaleRatio).toInt()
            val height = (page.height * scaleRatio).toInt()
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Fill with white first so transparent areas of the page don't render as black.
            canvas.drawColor(Color.WHITE)
            page.render(bitmap, Rect(0, 0, width, height), null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

            // The page is kept for the next screen, and the callback gets the page number, the page
            // count and the percentage done.
            withContext(Dispatchers.Main) {
                addExtractedBitmapAndReportProgress(progressCallback, bitmap, index, pageCount)
            }

            // PdfRenderer allows only one open page at a time, so each page must be closed before
            // the next openPage.
            page.close()
        }

        pdfRenderer.close()

        withContext(Dispatchers.Main) {
            context.finishProcessing() // All pages have been processed
        }
    }
}
