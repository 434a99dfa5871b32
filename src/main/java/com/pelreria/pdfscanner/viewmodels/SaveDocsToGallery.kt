package com.pelreria.pdfscanner.viewmodels

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Environment
import com.pelreria.pdfscanner.models.DBModel
import java.io.File
import java.io.FileOutputStream

@Suppress("NestedBlockDepth")
internal fun PdfGroupManagement.saveDocsToGallery(docs: List<DBModel>): Boolean {
    try {
        val folder =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Quick Scanner")
        if (!folder.exists()) folder.mkdirs()

        for (doc in docs) {
            // Bitmap load karein
            val bitmap = BitmapFactory.decodeFile(doc.group_doc_img)

            // Original name se base name nikalein (extension हटा के)
            val fileName = File(doc.group_doc_img).name
            // Only the last extension is dropped, so "a.b.png" becomes "a.b"; a name without a dot
            // stays whole.
            val baseFileName = fileName.substringBeforeLast(".")

            // JPG — extension sirf .jpg hogi
            val finalFileName = "$baseFileName.jpg"

            // A file with the same name is overwritten.
            val file = File(folder, finalFileName)

            // An undecodable image gives a null bitmap, which throws here and makes the method
            // return false.
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }

            // Gallery mein visible banayein
            MediaScannerConnection.scanFile(
                context,
                arrayOf(file.toString()),
                null,
                null
            )
        }
        // True only if every doc was written; the first failure stops the loop, and files saved
        // before it stay.
        return true
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}
