package com.pelreria.pdfscanner.viewmodels

import android.graphics.Bitmap
import android.util.Log
import com.pelreria.pdfscanner.R
import com.itextpdf.text.Document
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.pdf.PdfWriter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

internal fun PdfGroupManagement.createPdfFile(
    fileName: String,
    bitmaps: List<Bitmap>,
    password: String?,
    isTemporary: Boolean
): File? {
    return try {
        val document = Document()
        val selectedDirectory = if (isTemporary) tempDirectory else permanentDirectory
        val pdfFile = File(selectedDirectory, "$fileName.pdf")
        // An earlier PDF with the same name is replaced, not appended to.
        if (pdfFile.exists()) pdfFile.delete()
        val writer = if (password != null) {
            PdfWriter.getInstance(document, FileOutputStream(pdfFile)).apply {
                val pw = password.toByteArray()
                // The same bytes serve as both the user and the owner password.
                setEncryption(pw, pw)
            }
        } else {
            PdfWriter.getInstance(document, FileOutputStream(pdfFile))
        }
        writer.let {
            document.open()
            document.addCreationDate()
            document.addAuthor(context.getString(R.string.app_name))
            document.addCreator(context.getString(R.string.app_name))
            for (bitmap in bitmaps) {
                val pageSize = PageSize.A4
                document.setPageSize(pageSize)
                document.newPage()
                val outputStream = ByteArrayOutputStream()
                // PNG is lossless, so the quality value of 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                val image = Image.getInstance(outputStream.toByteArray())
                image.scaleToFit(pageSize.width, pageSize.height)
                // Centre the scaled image on the page
                val x = (pageSize.width - image.scaledWidth) / 2
                // For example, an image scaled to 595 x 297.5 points on A4 (595 x 842) gets x = 0
                // and y = 272.25.
                val y = (pageSize.height - image.scaledHeight) / 2
                image.setAbsolutePosition(x, y)
                document.add(image)
            }
            document.close()
        }
        pdfFile
    } catch (e: Exception) {
        Log.d("DanaSavingPDF", "saveSingleImageAsPdf: ${e.message}")
        e.printStackTrace()
        null
    }
}
