/*
 * Writes a PDF named after the given name into the app's Documents/Quick Scanner folder, one page
 * per decodable image path. Progress is reported as 26 to 91 while images are added. The finished
 * file is then opened through PdfPreviewOpener on the main thread.
 */
package com.pelreria.pdfscanner.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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

// Builds a PDF with one page per image, each page sized to its image
suspend fun AllScanGroupActivity.createPdfFromImagePathsAutoWidth(
    name: String,
    context: Context,
    imagePaths: List<String>,
    compressQuality: Int,
    progressCallback: (Int) -> Unit
) {
    try {
        val pdfFileName = "$name.pdf"

        val pdfDirectory = File(
            context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
            "Quick Scanner"
        )

        // mkdirs creates any missing parent folders too, so FileOutputStream can create the file.
        if (!pdfDirectory.exists()) {
            pdfDirectory.mkdirs()
        }
        val pdfFilePath = File(pdfDirectory, pdfFileName).absolutePath

        val document = Document()
        val pdfWriter = PdfWriter.getInstance(document, FileOutputStream(pdfFilePath))
        document.open()

        val totalImages = imagePaths.size

        imagePaths.forEachIndexed { index, path ->
            try {
                // A path that fails to decode gives null: no page is added, but progress is still
                // reported.
                val bitmap = BitmapFactory.decodeFile(path)
                if (bitmap != null) {
                    // Create page size matching image aspect ratio
                    val pageSize = Rectangle(
                        bitmap.width.toFloat(),
                        bitmap.height.toFloat()
                    )

                    // The size must be set before newPage, because it applies only to pages
                    // started after it.
                    document.setPageSize(pageSize)
                    document.newPage()

                    // Calculate scaling to fit within page boundaries
                    val aspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
                    var targetWidth = pageSize.width
                    var targetHeight = pageSize.height

                    // Ensure image fits within page bounds
                    if (targetWidth / aspectRatio <= targetHeight) {
                        targetHeight = targetWidth / aspectRatio
                    } else {
                        targetWidth = targetHeight * aspectRatio
                    }

                    // Resize bitmap
                    val resizedBitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        targetWidth.toInt(),
                        targetHeight.toInt(),
                        true
                    )

                    val stream = ByteArrayOutputStream()
                    resizedBitmap.compress(Bitmap.CompressFormat.PNG, compressQuality, stream)
                    val image = Image.getInstance(stream.toByteArray())

                    // Center the image on the page
                    val xPos = (document.pageSize.width - image.scaledWidth) / 2
                    val yPos = (document.pageSize.height - image.scaledHeight) / 2

                    image.setAbsolutePosition(xPos, yPos)

                    document.add(image)
                }

                // Maps the images into the band 26 to 91. For example, image 2 of 4 gives 0.5 * 65
                // = 32, plus 26 = 58.
                val progress = ((index + 1).toFloat() / totalImages * 65).toInt() + 26
                progressCallback(progress)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Closing the document finishes writing the file, which must happen before the preview
        // opens it.
        document.close()

        pdfWriter.close()
        withContext(Dispatchers.Main) {
            PdfPreviewOpener(pdfFilePath, this@createPdfFromImagePathsAutoWidth, context).open()
        }
    } catch (e: Exception) {
        Log.d("ScanCreatePDF", "createPdfFromImagePathsAutoWidth: ")
        e.printStackTrace()
    }
}
