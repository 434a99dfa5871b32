/*
 * This is the last stage of an image-to-PDF run whose progress reaches 36 percent before this
 * stage starts. Each URI is decoded, re-encoded as JPEG at the given quality, and drawn on its own
 * page. Any exception is only logged, so the caller gets no error and may be left with a partial
 * file or none.
 */
package com.pelreria.pdfscanner.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.itextpdf.text.Document
import com.itextpdf.text.Image
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.PdfWriter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Builds a PDF with one page of the given size per image, each image scaled to fit and centred,
// on the IO dispatcher
suspend fun createPdfFromImageUrisFixPage(
    quality: Int,
    activity: ImageToPdfActivity,
    pageSize: Rectangle,
    name: String,
    imageUris: List<Uri>,
    progressCallback: (Int) -> Unit
): Unit = withContext(Dispatchers.IO) {
    try {
        val pdfDirectory = File(
            activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
            "Quick Scanner"
        )
        if (!pdfDirectory.exists()) {
            pdfDirectory.mkdirs()
        }
        val document = Document(pageSize)
        val pdfWriter = PdfWriter.getInstance(document, FileOutputStream(File(pdfDirectory, "$name.pdf")))
        document.open()

        imageUris.forEachIndexed { index, uri ->
            val bitmap = activity.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            if (bitmap != null) {
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                val image = Image.getInstance(stream.toByteArray())
                image.scaleToFit(pageSize.width, pageSize.height)
                // The image is centred on the page. For example, a 300x600 image on a 600x800 page
                // scales to 400x800 and is placed at x 100, y 0.
                image.setAbsolutePosition(
                    (pageSize.width - image.scaledWidth) / 2,
                    (pageSize.height - image.scaledHeight) / 2
                )
                // iText skips newPage on a page that is still empty, so the first image lands on
                // page one.
                document.newPage()
                document.add(image)
            }
            // Maps this loop onto 36..100 percent.
            progressCallback(((index + 1).toFloat() / imageUris.size * 64).toInt() + 36)
        }

        document.close()
        pdfWriter.close()
    } catch (e: Exception) {
        Log.e("ImageToPdf", "createPdfFromImageUrisFixPage: ${e.message}")
    }
}
