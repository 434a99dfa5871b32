/*
 * Feeds a PDF from a content URI to the Android print framework. onLayout opens the document twice
 * with PdfiumCore, the second time also reading its page count. An exception in either pass makes
 * layout fail; otherwise it reports an unknown page count. onWrite then copies the raw bytes
 * behind the URI into the print destination unchanged and reports all pages as written, whatever
 * ranges were requested.
 */
package com.pelreria.pdfscanner.utils

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.util.Log

import com.shockwave.pdfium.PdfiumCore

import java.io.FileOutputStream

class PdfDocumentAdapter(private val context: Context, private val uri: Uri) :
    PrintDocumentAdapter() {

    override fun onLayout(
        oldAttributes: PrintAttributes?,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal?,
        callback: LayoutResultCallback,
        extras: Bundle?
    ) {
        // check if cancellation requested
        if (cancellationSignal?.isCanceled == true) {
            callback.onLayoutCancelled()
            return
        }

        // is the pdf encrypted?
        val isPdfEncrypted = try {
            val core = PdfiumCore(context)
            val pdfDoc = core.newDocument(
                context.contentResolver.openFileDescriptor(
                    uri,
                    "r"
                )
            )
            core.closeDocument(pdfDoc)
            false
        } catch (e: Exception) {
            Log.e("PdfDocumentAdapter", "Error checking PDF encryption: ${e.message}")
            true
        }

        // is the file malformed?
        val isFileMalFormed = try {
            val core = PdfiumCore(context)
            val pdfDoc = core.newDocument(
                context.contentResolver.openFileDescriptor(
                    uri,
                    "r"
                )
            )
            // Reading the page count is the only step added to the first check. This flag
            // therefore differs only when opening succeeds but counting pages throws.
            core.getPageCount(pdfDoc)
            core.closeDocument(pdfDoc)
            false
        } catch (e: Exception) {
            Log.e("PdfDocumentAdapter", "Error checking PDF format: ${e.message}")
            true
        }

        // if the pdf can be printed
        if (!isPdfEncrypted && !isFileMalFormed) {
            val pdi = PrintDocumentInfo.Builder("file name")
            pdi.setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                .build()
            // Passing true tells the framework the layout changed, so a write follows. The page
            // count stays unknown because nothing read above is passed in.
            callback.onLayoutFinished(pdi.build(), true)
        } else {
            val errorMessage = "Cannot print the PDF: encrypted or malformed"
            Log.d("PdfDocumentAdapter", errorMessage)
            callback.onLayoutFailed(errorMessage)
        }
    }

    override fun onWrite(
        pages: Array<PageRange>,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal?,
        callback: WriteResultCallback
    ) {
        try {
            // If the resolver returns no stream, the method returns without calling either write
            // callback.
            val input = context.contentResolver.openInputStream(uri) ?: return
            val output = FileOutputStream(destination.fileDescriptor)

            // Copies in 1024-byte chunks until read returns -1. For example, a 2,500-byte file is
            // written as 1024, 1024 and 452 bytes.
            val buf = ByteArray(1024)
            var bytesRead: Int
            while (input.read(buf).also { bytesRead = it } > 0) {
                output.write(buf, 0, bytesRead)
            }

            // ALL_PAGES is reported whatever ranges were requested, because the whole file was
            // copied. Both streams are closed only after this callback.
            callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))

            input.close()
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onWriteFailed("Failed to print the PDF: ${e.message}")
        }
    }
}
