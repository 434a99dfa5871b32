package com.pelreria.pdfscanner.viewmodels

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfDocument
import android.os.Environment
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.pelreria.pdfscanner.db.DBHelper
import com.pelreria.pdfscanner.models.DBModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class PdfGroupManagement(
    val context: Context,
    val progressDialog: AlertDialog?,
    private val databaseHelper: DBHelper
) {
    private val scope = CoroutineScope(Dispatchers.IO)

    suspend fun createPDF(groupName: String, documents: ArrayList<DBModel>, keep: Boolean, LanguageList: String): File? {
        return withContext(Dispatchers.IO) {
            // Kept PDFs go to the public Documents folder, others to the app's own folder
            val directory = (if (keep) getPermanentDirectory() else getTempDirectory())
                ?: return@withContext null
            val bitmaps = convertDocsToBitmaps(documents)
            // Null when no document decodes, including an empty list. Undecodable images are
            // skipped, so the PDF can have fewer pages than documents.
            if (bitmaps.isEmpty()) {
                return@withContext null
            }
            val pdfDocument = PdfDocument()
            bitmaps.forEachIndexed { index, bitmap ->
                val pageInfo = PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, index + 1).create()
                val page = pdfDocument.startPage(pageInfo)
                page.canvas.drawBitmap(bitmap, 0f, 0f, null)
                pdfDocument.finishPage(page)
            }
            // A group name that was used before overwrites the earlier PDF.
            val pdfFile = File(directory, "$groupName.pdf")
            try {
                FileOutputStream(pdfFile).use { pdfDocument.writeTo(it) }
            } finally {
                pdfDocument.close()
            }
            pdfFile
        }
    }

    fun SingleImageAsPdftoGmail(groupName: String, position: Int, mailId: String, onComplete: (Boolean) -> Unit) {
        scope.launch {
            try {
                val document = getSingleDocument(groupName, position)
                // Not kept, so the file goes to the app's own folder, which the FileProvider below
                // can share.
                val pdfFile = document?.let { createPDF(groupName, arrayListOf(it), false, "") }
                if (pdfFile != null) {
                    // The authority must match the provider declared for this package, or
                    // getUriForFile throws.
                    val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", pdfFile)
                    withContext(Dispatchers.Main) {
                        val intent = Intent(Intent.ACTION_SEND).apply {
                            type = "application/pdf"
                            putExtra(Intent.EXTRA_STREAM, uri)
                            putExtra(Intent.EXTRA_SUBJECT, groupName)
                            putExtra(Intent.EXTRA_EMAIL, arrayOf(mailId))
                            setPackage("com.google.android.gm")
                        }
                        context.startActivity(Intent.createChooser(intent, null))
                        onComplete(true)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        onComplete(false)
                    }
                }
            } finally {
                // Runs after success, failure or an exception, so the dialog never stays open.
                withContext(Dispatchers.Main) {
                    progressDialog?.dismiss()
                }
            }
        }
    }

    private fun convertDocsToBitmaps(documents: List<DBModel>): ArrayList<Bitmap> {
        val bitmaps = ArrayList<Bitmap>()
        for (document in documents) {
            var stream: FileInputStream? = null
            try {
                val options = BitmapFactory.Options()
                // Four bytes per pixel, and every page stays in memory until the PDF is written:
                // one 3000x4000 scan takes about 48 MB.
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                stream = FileInputStream(document.group_doc_img)
                val bitmap = BitmapFactory.decodeStream(stream, null, options)
                if (bitmap != null) {
                    bitmaps.add(bitmap)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                stream?.close()
            }
        }
        return bitmaps
    }

    private fun getPermanentDirectory(): File? {
        // Null without mounted storage, so createPDF returns null.
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            Log.e("getPermanentDirectory", "External storage is not available.")
            return null
        }
        val directory = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
            "Quick Scanner"
        )
        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                Log.e("getPermanentDirectory", "Failed to create permanent directory: " + directory.absolutePath)
                return null
            }
            Log.d("getPermanentDirectory", "Permanent directory created: " + directory.absolutePath)
        } else {
            Log.d("getPermanentDirectory", "Permanent directory already exists: " + directory.absolutePath)
        }
        return directory
    }

    private suspend fun getSingleDocument(groupName: String, position: Int): DBModel? {
        return withContext(Dispatchers.IO) {
            // A position that is negative or past the end gives null, and the caller then reports
            // false.
            databaseHelper.getGroupDocs(groupName).getOrNull(position)
        }
    }

    private fun getTempDirectory(): File? {
        val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        if (externalFilesDir == null) {
            Log.e("TempDirectory", "External files directory is not available.")
            return null
        }
        val directory = File(externalFilesDir, "Quick Scanner")
        if (!directory.exists()) {
            if (directory.mkdirs()) {
                Log.d("TempDirectory", "Temporary directory created: " + directory.absolutePath)
            } else {
                Log.e("TempDirectory", "Failed to create temporary directory: " + directory.absolutePath)
            }
        }
        return directory
    }

    suspend fun getGroupDocuments(groupName: String): List<DBModel> {
        return withContext(Dispatchers.IO) {
            databaseHelper.getGroupDocs(groupName)
        }
    }

}
