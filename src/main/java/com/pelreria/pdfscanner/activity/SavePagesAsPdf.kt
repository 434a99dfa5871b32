package com.pelreria.pdfscanner.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import com.itextpdf.text.Document
import com.itextpdf.text.Image
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.PdfWriter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Writes the pages, in list order, to Documents/Quick Scanner/<fileName>.pdf, each page the size of
 * its image, and returns the file's path.
 */
fun savePagesAsPdf(context: Context, fileName: String, pages: List<Bitmap>): String {
    // An app-specific directory, so writing here needs no storage permission.
    val pdfDirectory = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Quick Scanner")
    if (!pdfDirectory.exists()) {
        pdfDirectory.mkdirs()
    }
    val pdfFile = File(pdfDirectory, "$fileName.pdf")
    val document = Document()
    val writer = PdfWriter.getInstance(document, FileOutputStream(pdfFile))
    document.open()
    for (page in pages) {
        val stream = ByteArrayOutputStream()
        // Each page is re-encoded as JPEG at quality 100 because iText builds the image from
        // encoded bytes.
        page.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        val image = Image.getInstance(stream.toByteArray())
        // A new page size takes effect at the next newPage, so it is set first; a 1240 x 1754
        // pixel bitmap gives a 1240 x 1754 point page.
        document.setPageSize(Rectangle(page.width.toFloat(), page.height.toFloat()))
        document.newPage()
        // PDF coordinates start at the bottom left, so the image at its natural size fills the
        // page.
        image.setAbsolutePosition(0f, 0f)
        document.add(image)
    }
    // With an empty list iText has no page to write, and close throws.
    document.close()
    writer.close()
    return pdfFile.absolutePath
}

/** Opens the preview of a PDF the app wrote, as the other tools do. */
fun openFilePreview(activity: Activity, title: String, outputPath: String) {
    val intent = Intent(activity, FilePreviewActivity::class.java)
    intent.putExtra("title", title)
    // The preview gets a content URI, while the share extra keeps the plain file path.
    intent.putExtra("pdf_path", BaseActivity.getURIFromFile(outputPath, activity).toString())
    intent.putExtra("share", outputPath)
    activity.startActivity(intent)
}
