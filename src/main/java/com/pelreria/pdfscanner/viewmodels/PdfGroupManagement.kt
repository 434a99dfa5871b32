/*
 * Turns the stored images of a named document group into PDFs, JPEG copies in the public Pictures
 * folder, or share intents, with one A4 page per image. Most public entry points follow the same
 * path. They read rows through DBHelper on IO, decode the images with convertDocsToBitmaps, and
 * write the file with createPDF. createPDF uses an app-specific folder for sharing and the public
 * Documents folder for saving, and can add a password. Each entry point then switches to Main to
 * start an intent or call onComplete. Each suspend entry point dismisses the shared progressDialog
 * on Main in its finally block, so the dialog closes whether the work succeeds, returns early or
 * throws.
 */
package com.pelreria.pdfscanner.viewmodels

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.itextpdf.text.Document
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.pdf.PdfWriter
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.db.DBHelper
import com.pelreria.pdfscanner.models.DBModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class PdfGroupManagement(
    val context: Context,
    val progressDialog: AlertDialog?,
    private val databaseHelper: DBHelper
) {
    /**
     * Only SingleImageAsPdftoGmail launches on this scope; the other entry points are suspend
     * functions and run in the caller's coroutine.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Builds a temporary one-page PDF from the document at position and sends it with ACTION_SEND,
     * limited by setPackage to one mail package and prefilled with subject and recipient. The file
     * is named after the group alone, so it replaces any earlier temporary group PDF of the same
     * name. onComplete(false) covers an out-of-range position, a null from createPDF, and any
     * exception.
     */
    fun SingleImageAsPdftoGmail(groupName: String, position: Int, mailId: String, onComplete: (Boolean) -> Unit) {
        scope.launch {
            try {
                val document = getSingleDocument(groupName, position)
                // A null document skips createPDF, leaves pdfFile null and falls into the else
                // branch.
                val pdfFile = document?.let { createPDF(groupName, convertDocsToBitmaps(listOf(it)), true, null) }
                if (pdfFile != null) {
                    // The authority must match a FileProvider declared as packageName +
                    // ".provider". getUriForFile throws IllegalArgumentException for a file
                    // outside its configured paths, and the catch below turns that into false.
                    val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", pdfFile)
                    // Starting an activity and calling the callback both happen on Main.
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
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    onComplete(false)
                }
            } finally {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
            }
        }
    }

    /**
     * Decodes each document's image path into a bitmap and keeps the input order. A file that
     * cannot be opened (IOException) or decodes to null is skipped, so the result can be shorter
     * than the input. For example, three documents with one missing file give two bitmaps and a
     * two-page PDF.
     */
    private fun convertDocsToBitmaps(documents: List<DBModel>): ArrayList<Bitmap> {
        val bitmaps = ArrayList<Bitmap>()
        for (document in documents) {
            var stream: FileInputStream? = null
            try {
                val options = BitmapFactory.Options()
                // ARGB_8888 takes 4 bytes per pixel, so a 3000x4000 scan holds 3000*4000*4 =
                // 48,000,000 bytes in memory. All bitmaps of a group are held at once until
                // createPDF finishes.
                options.inPreferredConfig = Bitmap.Config.ARGB_8888
                stream = FileInputStream(document.group_doc_img)
                val bitmap = BitmapFactory.decodeStream(stream, null, options)
                if (bitmap != null) {
                    bitmaps.add(bitmap)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Closing in finally releases the file handle even when decoding throws.
                stream?.close()
            }
        }
        return bitmaps
    }

    /**
     * Returns the "Quick Scanner" subfolder of the public Documents directory and creates it if
     * missing. Returns null when external storage is not mounted or mkdirs fails.
     */
    private fun getPermanentDirectory(): File? {
        // Only MEDIA_MOUNTED passes, so storage mounted read-only also yields null.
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

    /**
     * getOrNull returns null for a negative or too-large position instead of throwing. With 3
     * documents, position 3 gives null, and each caller turns that into failure.
     */
    private suspend fun getSingleDocument(groupName: String, position: Int): DBModel? {
        return withContext(Dispatchers.IO) {
            databaseHelper.getGroupDocs(groupName).getOrNull(position)
        }
    }

    /**
     * Returns an app-specific external Documents subfolder, used for PDFs that are only shared.
     * Unlike getPermanentDirectory, it returns the directory even when mkdirs fails. A later write
     * then throws inside createPDF and ends as null there.
     */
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

    /**
     * Returns the full document list for the group, read on IO. An empty list is handled by each
     * caller.
     */
    suspend fun getGroupDocuments(groupName: String): List<DBModel> {
        return withContext(Dispatchers.IO) {
            databaseHelper.getGroupDocs(groupName)
        }
    }

    /**
     * Does nothing when no dialog was supplied. Callers invoke it on Main, since dialogs belong to
     * the UI thread.
     */
    internal fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    /**
     * Shows a Toast, so it must be called on Main, which every caller does through withContext.
     */
    internal fun showNoDocumentFound(onComplete: (Boolean) -> Unit) {
        Toast.makeText(context, context.getString(R.string.noDocumentFound), Toast.LENGTH_SHORT).show()
        onComplete(false)
    }

    fun showError(onComplete: (Boolean) -> Unit) {
        Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show()
        onComplete(false)
    }

    fun reportFailure(onComplete: (Boolean) -> Unit) {
        onComplete.invoke(false)
    }

    internal fun deliverResult(onComplete: (Boolean) -> Unit, result: Boolean) {
        onComplete(result)
    }

    /**
     * Maps the presence of a written file to the callback's success flag.
     */
    internal fun notifyPdfResult(onComplete: (Boolean) -> Unit, pdfFile: File?) {
        onComplete(pdfFile != null)
    }

    /**
     * Writes <directory>/<fileName>.pdf, deleting any existing file of that name first, so each
     * save with the same name replaces the previous one. Each bitmap becomes one A4 page,
     * re-encoded as PNG, scaled to fit and centred. A non-null password encrypts the file. Any
     * exception is logged and the method returns null, which callers treat as failure.
     */
    internal fun createPDF(
        fileName: String,
        bitmaps: List<Bitmap>,
        isTemporary: Boolean,
        password: String?
    ): File? {
        return try {
            val document = Document()
            val selectedDirectory = if (isTemporary) getTempDirectory() else getPermanentDirectory()
            val pdfFile = File(selectedDirectory, "$fileName.pdf")
            if (pdfFile.exists()) pdfFile.delete()
            // Encryption has to be set on the writer before document.open(), which is why it is
            // applied right after getInstance.
            val writer = if (password != null) {
                PdfWriter.getInstance(document, FileOutputStream(pdfFile)).apply {
                    val pw = password.toByteArray()
                    // The same bytes serve as user and owner password. Permissions allow printing
                    // only, with 128-bit standard encryption.
                    setEncryption(pw, pw, PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128)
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
                    // The page size is set before newPage(), so the new page takes the A4 size.
                    document.setPageSize(pageSize)
                    document.newPage()
                    val outputStream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    val image = Image.getInstance(outputStream.toByteArray())
                    // scaleToFit keeps the aspect ratio. A4 is 595x842 points, so a 1000x2000
                    // image scales by min(0.595, 0.421) to about 421x842. That gives x =
                    // (595-421)/2 = 87 and y = 0.
                    image.scaleToFit(pageSize.width, pageSize.height)
                    // Centre the scaled image on the page
                    val x = (pageSize.width - image.scaledWidth) / 2
                    val y = (pageSize.height - image.scaledHeight) / 2
                    // iText measures positions from the bottom-left corner of the page.
                    image.setAbsolutePosition(x, y)
                    document.add(image)
                }
                // close() finishes the document and writes it to the file stream opened above.
                document.close()
            }
            pdfFile
        } catch (e: Exception) {
            Log.d("DanaSavingPDF", "saveSingleImageAsPdf: ${e.message}")
            e.printStackTrace()
            null
        }
    }

    /**
     * Opens a chooser for the PDF URI and reports true as soon as the chooser starts, not when the
     * user finishes sharing. It has no try block, so a startActivity exception reaches the
     * caller's catch.
     */
    fun sharePdfUri(
        onComplete: (Boolean) -> Unit,
        uri: Uri
    ) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "application/pdf"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Lets the app chosen by the user read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, "Share PDF"))
        onComplete(true) // mark as success
    }

    /**
     * Differs from sharePdfUri only in the chooser title. The password protection lives inside the
     * file itself.
     */
    fun shareProtectedPdfUri(
        onComplete: (Boolean) -> Unit,
        uri: Uri,
    ) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "application/pdf"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        context.startActivity(Intent.createChooser(shareIntent, "Share Protected PDF"))
        onComplete.invoke(true)
    }

    /**
     * Shares all URIs in one ACTION_SEND_MULTIPLE intent. Unlike the single-file share helpers, it
     * catches its own startActivity failure, shows an error Toast and reports false.
     */
    fun shareMultipleImagesChooser(imageUris: List<Uri>, groupName: String, onComplete: (Boolean) -> Unit) {
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND_MULTIPLE
            type = "image/*"
            // putParcelableArrayListExtra needs an ArrayList, hence the copy of the list.
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(imageUris))
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(Intent.EXTRA_SUBJECT, groupName)
        }

        try {
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.shareAll)))
            onComplete(true)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show()
            onComplete(false)
        }
    }

    /**
     * Copies each document image as a JPEG at quality 100 into the public Pictures "Quick Scanner"
     * folder, replacing any file with the same name. It then asks the media scanner to index each
     * file. Returns true only when every document is processed, and returns true for an empty
     * list. The first exception stops the loop and returns false, while files already written stay
     * in place.
     */
    @Suppress("NestedBlockDepth")
    internal fun saveDocsToGallery(docs: List<DBModel>): Boolean {
        try {
            val folder =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Quick Scanner")
            if (!folder.exists()) folder.mkdirs()

            // If decodeFile returns null, the compress call below throws NullPointerException, and
            // the method returns false.
            for (doc in docs) {
                // Bitmap load karein
                val bitmap = BitmapFactory.decodeFile(doc.group_doc_img)

                // Original name se base name nikalein (extension हटा के)
                val fileName = File(doc.group_doc_img).name
                // Drops only the last extension: "scan.1.png" becomes "scan.1" and then
                // "scan.1.jpg". A name with no dot is kept whole.
                val baseFileName = fileName.substringBeforeLast(".")

                // JPG — extension sirf .jpg hogi
                val finalFileName = "$baseFileName.jpg"

                val file = File(folder, finalFileName)

                // use() closes the stream even when compress throws.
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
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Shares the stored image file itself with no conversion, through a FileProvider content URI
     * with read permission granted.
     */
    internal suspend fun shareSingleImage(
        groupName: String,
        position: Int,
        onComplete: (Boolean) -> Unit
    ) {
        try {
            val document = getSingleDocument(groupName, position)
            // A missing document becomes an exception, so the single catch path reports false.
            if (document == null) {
                throw Exception("Document not found")
            }

            val imageUri = FileProvider.getUriForFile(context, context.packageName + ".provider", File(document.group_doc_img))

            withContext(Dispatchers.Main) {
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "image/*"
                    putExtra(Intent.EXTRA_STREAM, imageUri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                context.startActivity(Intent.createChooser(shareIntent, "Share image"))
                onComplete(true)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                onComplete(false)
            }
        } finally {
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
            }
        }
    }

    /**
     * Share a single image as PDF
     */
    suspend fun shareSingleImageAsPdf(
        groupName: String,
        position: Int,
        onComplete: (Boolean) -> Unit
    ) {
        // The temporary PDF is named groupName_position, so group "Receipts" at position 2 becomes
        // Receipts_2.pdf in the app-specific folder.
        try {
            val doc = getSingleDocument(groupName, position)
            // The inner let yields Unit once the share runs, so the inner throw fires only when
            // createPDF returns null. Likewise, the outer throw fires only when the document
            // lookup returns null.
            doc?.let { document ->
                val bitmaps = convertDocsToBitmaps(listOf(document))
                val fileName = "${groupName}_$position"
                val pdfPath = createPDF(fileName, bitmaps, true, null)
                pdfPath?.let { path ->
                    val authority = "${context.packageName}.provider"
                    val contentUri = FileProvider.getUriForFile(context, authority, path)
                    withContext(Dispatchers.Main) {
                        val share = Intent().apply {
                            action = Intent.ACTION_SEND
                            type = "application/pdf"
                            putExtra(Intent.EXTRA_STREAM, contentUri)
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        context.startActivity(Intent.createChooser(share, "Share PDF"))
                        onComplete(true)
                    }
                } ?: throw Exception("Failed to create PDF")
            } ?: throw Exception("Document not found")
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                onComplete(false)
            }
        } finally {
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
            }
        }
    }

    /**
     * Saves one document as an unprotected PDF named groupName_position in the public Documents
     * folder. A missing document throws, while a null from createPDF simply reports false.
     */
    internal suspend fun runSaveSingleImageAsPdf(
        groupName: String,
        position: Int,
        onComplete: (Boolean) -> Unit
    ) {
        try {
            val doc = getSingleDocument(groupName, position)
                ?: throw Exception("Document not found")

            val singleDocList = listOf(doc)
            val bitmapList = convertDocsToBitmaps(singleDocList)

            val title = "${groupName}_$position"

            val pdfFile = createPDF(title, bitmapList, false, null)

            withContext(Dispatchers.Main) {
                notifyPdfResult(onComplete, pdfFile)
            }
        } catch (e: Exception) {
            Log.d("DevSavingPDF", "saveSingleImageAsPdf: ${e.message}")
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                reportFailure(onComplete)
            }
        } finally {
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
            }
        }
    }

    /**
     * Saves one document as a password-protected PDF. It uses the same directory and
     * groupName_position name as runSaveSingleImageAsPdf, so the two replace each other's file.
     */
    suspend fun protectedPdfSaveTask(
        groupName: String,
        position: Int,
        password: String,
        onComplete: (Boolean) -> Unit,
    ) {
        try {
            val document: DBModel = getSingleDocument(groupName, position)
                ?: throw Exception("Document not found")
            val bitmapList = convertDocsToBitmaps(listOf(document))
            val pdf = createPDF("${groupName}_$position", bitmapList, false, password)
            withContext(Dispatchers.Main) {
                notifyPdfResult(onComplete, pdf)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                reportFailure(onComplete)
            }
        } finally {
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
            }
        }
    }

    /**
     * Copies one document's image to the public Pictures folder through saveDocsToGallery and
     * passes its boolean result to onComplete.
     */
    suspend fun saveSingleImageToGallery(
        groupName: String,
        position: Int,
        onComplete: (Boolean) -> Unit
    ) {
        try {
            val document = getSingleDocument(groupName, position)

            // let returns Unit after the callback, so the throw is reached only for a missing
            // document.
            document?.let {
                val success = saveDocsToGallery(listOf(it))
                withContext(Dispatchers.Main) {
                    onComplete(success)
                }
            } ?: throw Exception("Document not found")
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                onComplete(false)
            }
        } finally {
            // Always close the progress dialog on the main thread
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
            }
        }
    }

    // Convert the group to a PDF and notify the completion callback.
    suspend fun saveGroupAsPdf(groupName: String, onComplete: (Boolean) -> Unit) {
        // The early return still runs the finally block, so the dialog closes for an empty group
        // too.
        try {
            val documentList = getGroupDocuments(groupName)
            if (documentList.isEmpty()) {
                withContext(Dispatchers.Main) {
                    showNoDocumentFound(onComplete)
                }
                return
            }
            val bitmapList = convertDocsToBitmaps(documentList)
            // Named after the group alone in the public Documents folder, so saving the same group
            // again replaces the earlier PDF.
            val resultFile = createPDF(groupName, bitmapList, false, null)
            withContext(Dispatchers.Main) {
                notifyPdfResult(onComplete, resultFile)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                reportFailure(onComplete)
            }
        } finally {
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
            }
        }
    }

    internal suspend fun saveGroupAsProtectedPdf(
        groupName: String,
        password: String,
        onComplete: (Boolean) -> Unit
    ) {
        try {
            val docs = getGroupDocuments(groupName)
            // An empty group is reported, but the PDF is still created afterwards
            if (docs.isEmpty()) {
                withContext(Dispatchers.Main) {
                    showNoDocumentFound(onComplete)
                }
            }
            val bitmaps = convertDocsToBitmaps(docs)
            // Same name and folder as saveGroupAsPdf, so a protected and an unprotected save of
            // one group replace each other.
            val file = createPDF(groupName, bitmaps, false, password)
            withContext(Dispatchers.Main) {
                notifyPdfResult(onComplete, file)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                reportFailure(onComplete)
            }
        } finally {
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
            }
        }
    }

    /**
     * Builds an unprotected temporary PDF of the whole group and shares it. A null from createPDF
     * is turned into an exception, so it reports false.
     */
    suspend fun runShareGroupAsPdf(
        groupName: String,
        onComplete: (Boolean) -> Unit,
    ) {
        try {
            val docs = getGroupDocuments(groupName)
            if(docs.isEmpty()) {
                withContext(Dispatchers.Main) {
                    showNoDocumentFound(onComplete)
                }
                return
            }
            val bitmaps = convertDocsToBitmaps(docs)
            val pdfFile = createPDF(groupName, bitmaps, true, null)
                ?: throw Exception("Failed to create PDF")
            val uriForFile = FileProvider.getUriForFile(
                context, "${context.packageName}.provider", pdfFile
            )
            withContext(Dispatchers.Main) {
                // sharePdfUri reports true itself. If its startActivity throws, the catch below
                // reports false instead.
                sharePdfUri(onComplete, uriForFile)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                reportFailure(onComplete)
            }
        } finally {
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
            }
        }
    }

    /**
     * Same flow as runShareGroupAsPdf but encrypted with the password. It writes to the same
     * temporary groupName.pdf, replacing an unprotected copy made earlier.
     */
    suspend fun shareGroupAsProtectedPdf(
        groupName: String,
        password: String,
        onComplete: (Boolean) -> Unit
    ) {
        try {
            val docs = getGroupDocuments(groupName)
            if (docs.isEmpty()) {
                withContext(Dispatchers.Main) {
                    showNoDocumentFound(onComplete)
                }
                return
            }
            val bitmaps = convertDocsToBitmaps(docs)
            val pdfFile = createPDF(groupName, bitmaps, isTemporary = true, password)
            pdfFile?.let { file ->
                val uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider",
                    file
                )
                withContext(Dispatchers.Main) {
                    shareProtectedPdfUri(onComplete, uri)
                }
            } ?: throw Exception("Failed to create protected PDF")
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                onComplete(false)
            }
        } finally {
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
            }
        }
    }

    /**
     * Shares the original image files of the group as content URIs, keeping the stored order.
     * Failure while building URIs shows an error Toast through showError.
     */
    internal suspend fun shareMultipleImages(
        groupName: String,
        onComplete: (Boolean) -> Unit
    ) {
        try {
            val docs = getGroupDocuments(groupName)
            if (docs.isEmpty()) {
                withContext(Dispatchers.Main) {
                    showNoDocumentFound(onComplete)
                }
            }
            // getUriForFile throws for a path outside the provider's configured paths, which ends
            // in showError.
            val imageUris = docs.map { document ->
                FileProvider.getUriForFile(context, context.packageName + ".provider", File(document.group_doc_img))
            }
            withContext(Dispatchers.Main) {
                // The chooser helper handles its own startActivity failure and calls onComplete
                // itself.
                shareMultipleImagesChooser(imageUris, groupName, onComplete)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                showError(onComplete)
            }
        } finally {
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
            }
        }
    }

    /**
     * Copies every image of the group to the public Pictures folder and reports the combined
     * result.
     */
    internal suspend fun runSaveGroupToGallery(
        groupName: String,
        onComplete: (Boolean) -> Unit
    ) {
        try {
            val docs = getGroupDocuments(groupName)
            if (docs.isEmpty()) {
                withContext(Dispatchers.Main) {
                    showNoDocumentFound(onComplete)
                }
            }
            val result =
                withContext(Dispatchers.IO) {
                    saveDocsToGallery(docs)
                }
            withContext(Dispatchers.Main) {
                deliverResult(onComplete, result)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                reportFailure(onComplete)
            }
        } finally {
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
            }
        }
    }
}
