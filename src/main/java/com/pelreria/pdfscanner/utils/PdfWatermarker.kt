/*
 * Stamps a tiled, rotated text watermark over every page of a PDF read through a content URI,
 * writing the result to one fixed file under SplashActivity.PrivatePath. addWatermark opens the
 * stream and builds a PdfReader, turns away encrypted input, then wraps the reader in a PdfStamper
 * that writes the output file. For each page, a nested helper shrinks the font until the text
 * fits, and a grid of copies is drawn on the page's over-content. Progress goes to the suspend
 * callback after each page. Handled failures show a Toast on the main dispatcher, report
 * error=true with zeros, and still return the same File, so callers must rely on the error flag.
 */
package com.pelreria.pdfscanner.utils

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.activity.SplashActivity
import com.itextpdf.text.BaseColor
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.Phrase
import com.itextpdf.text.exceptions.BadPasswordException
import com.itextpdf.text.exceptions.InvalidPdfException
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.ColumnText
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Keeps the Context it is given for the content resolver, string resources and Toasts.
 */
class PdfWatermarker(val context: Context) {

    /**
     * The opacity argument is scaled to a 0–255 alpha, and rotation is passed to iText as degrees.
     * Only the red, green and blue channels of the ARGB color are used, so its own alpha is
     * ignored.
     */
    suspend fun addWatermark(
        pdfUri: Uri,
        watermarkText: String,
        color: Int,
        opacity: Float,
        fontSize: Float,
        rotation: Float,
        updateProgress: suspend (progress: Int, total: Int, page: Int, error: Boolean) -> Unit
    ): File {

        // Helper method to calculate optimal font size based on text length
        fun calculateOptimalFontSize(
            initialFontSize: Float,
            font: BaseFont,
            text: String,
            pageWidth: Float,
            pageHeight: Float
        ): Float {
            // Steps down from the requested size in 0.5 pt steps. An initial size of 10 or less
            // skips the loop and returns 10, so a request of 8 comes back as 10.
            var currentFontSize = initialFontSize
            val minFontSize = 10f
            val maxFontSize = 150f

            // Calculate text width and height
            while (currentFontSize > minFontSize) {
                // Only this font's leading is used, as the text height. The width comes from the
                // passed BaseFont.
                val tempFont = Font(Font.FontFamily.COURIER, currentFontSize)
                val textWidth = font.getWidthPoint(text, currentFontSize)
                val textHeight = tempFont.getCalculatedLeading(1f)

                // Calculate diagonal length
                val diagonal = sqrt(textWidth * textWidth + textHeight * textHeight)
                // For an A4 page (595 × 842 pt) the limit is 0.4 × 595 = 238 pt for the text's
                // diagonal.
                val maxAllowedDiagonal = min(pageWidth, pageHeight) * 0.4 // Use 40% of the smaller dimension

                if (diagonal <= maxAllowedDiagonal) {
                    // A size that fits is still capped, so a request of 200 that fits returns 150.
                    return min(currentFontSize, maxFontSize)
                }

                currentFontSize -= 0.5f
            }

            // Reached when even sizes just above 10 are too large; the text may then overflow the
            // limit.
            return minFontSize
        }

        // Get local file where the watermarked PDF will be saved
        val watermarkedPdf = File(SplashActivity.PrivatePath, "watermarked.pdf")
        // These are nullable so the finally block closes only what was actually opened.
        var reader: PdfReader? = null
        var stamper: PdfStamper? = null

        var inputStream: InputStream? = null
        try {
            inputStream = context.contentResolver.openInputStream(pdfUri)
            reader = PdfReader(inputStream)

            // This returns before the stamper exists, so the output file is not written on this
            // path.
            if (reader.isEncrypted) {
               withContext(Dispatchers.Main){
                   Toast.makeText(
                       context,
                       context.getString(R.string.this_file_is_password_protected),
                       Toast.LENGTH_SHORT
                   ).show()
               }
               updateProgress(0, 0, 0, true)
                return watermarkedPdf
            }

            // The fixed file name means each call overwrites the previous output.
            stamper = PdfStamper(reader, FileOutputStream(watermarkedPdf))
            val totalPages = reader.numberOfPages

            val baseFont = BaseFont.createFont(
                BaseFont.HELVETICA,
                BaseFont.CP1252,
                BaseFont.EMBEDDED
            )

            // For example, opacity 0.5 gives alpha 127.
            val transparency = (255 * opacity).toInt()
            val watermarkColor = BaseColor(
                Color.red(color),
                Color.green(color),
                Color.blue(color),
                transparency
            )

            // iText numbers pages from 1.
            for (i in 1..totalPages) {
                val overContent = stamper.getOverContent(i)
                val pageSizeRect = reader.getPageSize(i)

                val optimalFontSize = calculateOptimalFontSize(
                    fontSize,
                    baseFont,
                    watermarkText,
                    pageSizeRect.width,
                    pageSizeRect.height
                )

                val font = Font(baseFont, optimalFontSize, Font.NORMAL, watermarkColor)

                // Calculate text dimensions for tiling
                val textWidth = baseFont.getWidthPoint(watermarkText, optimalFontSize)
                val textHeight = font.getCalculatedLeading(1f)

                // Adjust spacing based on text length
                val spacing = when {
                    // For "DRAFT" (length 5) the factor is 1.2, so copies are 1.2 × 1.5 = 1.8 text
                    // widths apart horizontally.
                    watermarkText.length <= 10 -> 1.2f
                    watermarkText.length <= 20 -> 1.1f
                    else -> 1.0f
                }

                // Increase spacing between watermarks
                val horizontalSpacing = textWidth * spacing * 1.5f
                val verticalSpacing = textHeight * spacing * 2f

                // Calculate number of tiles needed
                val horizontalTiles = (pageSizeRect.width / horizontalSpacing).toInt() + 2
                // With a width of 595 and spacing 100, this gives 5 + 2 = 7 columns. Counting from
                // −1, copies are centred from −100 to 600, which covers both edges after rotation.
                val verticalTiles = (pageSizeRect.height / verticalSpacing).toInt() + 2

                // Start from negative values to ensure complete coverage
                for (y in -1 until verticalTiles) {
                    // PDF y grows upward from the bottom edge. In Kotlin, −1 % 2 is −1, so row −1
                    // counts as odd and is shifted by half a spacing.
                    val yPos = y * verticalSpacing
                    // Offset alternate rows for better visual pattern
                    val xOffset = if (y % 2 == 0) 0f else horizontalSpacing / 2

                    for (x in -1 until horizontalTiles) {
                        // Each copy is centred on the point and rotated about it, drawn over the
                        // existing page content.
                        ColumnText.showTextAligned(
                            overContent,
                            Element.ALIGN_CENTER,
                            Phrase(watermarkText, font),
                            xOffset + (x * horizontalSpacing),
                            yPos,
                            rotation
                        )
                    }
                }

                // For example, page 3 of 8 gives 37.
                val progress = ((i.toFloat() / totalPages) * 100).toInt()
                updateProgress(progress, totalPages, i,false)
            }

        } catch (e: BadPasswordException) {
            // Toasts must be shown on the main thread, so they run under Dispatchers.Main.
            withContext(Dispatchers.Main){
                Toast.makeText(
                    context,
                    context.getString(R.string.this_file_is_password_protected),
                    Toast.LENGTH_SHORT
                ).show()
            }
            updateProgress(0, 0, 0, true)
            return watermarkedPdf
        } catch (e: InvalidPdfException) {
            withContext(Dispatchers.Main){
                Toast.makeText(context, "curropt", Toast.LENGTH_SHORT).show()
            }
            updateProgress(0, 0, 0, true)
            return watermarkedPdf
        } catch (e: IOException) {
            withContext(Dispatchers.Main){
                Toast.makeText(context, "error", Toast.LENGTH_SHORT).show()
            }
            updateProgress(0, 0, 0, true)
            return watermarkedPdf
        } finally {
            // Closing the stamper writes the output and needs the reader still open, so the reader
            // is closed afterwards. Exceptions of types not caught above reach the caller after
            // this cleanup.
            stamper?.close()
            reader?.close()
            inputStream?.close()
        }
        // Reached only after every page has been stamped.
        Log.d("DevWaterMark", "addWatermarkSuccess: " + watermarkedPdf.path)
        return watermarkedPdf
    }
}
