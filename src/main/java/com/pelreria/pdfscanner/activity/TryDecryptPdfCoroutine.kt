/*
 * Turns a PDF's content Uri and password into a readable stream. With a password, iText opens the
 * document and a PdfStamper re-saves it into a temp file in the cache dir, which is returned as a
 * FileInputStream. Without a password, the raw bytes are returned in memory. The temp file is
 * deleted in finally as decrypt returns. Callers get null when the Uri yields no stream, or when
 * an IOException occurs before a stream is assigned.
 */
package com.pelreria.pdfscanner.activity

import android.content.Context
import android.net.Uri
import android.util.Log
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class TryDecryptPdfCoroutine(
    private val context: Context,
    private val pdfUri: Uri,
    private val password: String,
) {
    fun decrypt(): InputStream? {
        val contentResolver = context.contentResolver
        var decryptedStream: InputStream? = null
        var tempFile: File? = null
        return try {
            // If openInputStream returns null, use is skipped and the whole try evaluates to null.
            contentResolver.openInputStream(pdfUri)?.use { originalStream ->
                if (password.isNotEmpty()) {
                    tempFile =
                        File.createTempFile(
                            "temp_pdf",
                            null,
                            context.cacheDir
                        )
                    tempFile?.let {
                        // Re-save the opened document into a temp file as an unencrypted copy; the
                        // file is opened only once the reader has accepted the password.
                        val reader =
                            PdfReader(
                                originalStream,
                                password.toByteArray()
                            )
                        val tempFileOutputStream =
                            FileOutputStream(it)
                        val stamper =
                            PdfStamper(
                                reader,
                                tempFileOutputStream
                            )
                        stamper.close()
                        reader.close()
                        decryptedStream =
                            FileInputStream(it)
                    }
                } else {
                    // With no password the original bytes are returned, read before use closes the
                    // stream on exit.
                    decryptedStream = ByteArrayInputStream(originalStream.readBytes())
                }
                decryptedStream
            }
        } catch (e: IOException) {
            // The error is logged, not rethrown. The result is whatever stream was assigned before
            // the failure, which is null unless the failure came after assignment.
            Log.e("DecryptPDF", "Error reading PDF file", e)
            decryptedStream
        } finally {
            tempFile?.delete()
        }
    }
}
