/*
 * Rendering runs once, on the IO dispatcher. It fills renderedPages, which keeps the source page
 * order, and the grid shows a copy of those bitmaps. pages starts as that copy and is replaced by
 * whatever list the adapter reports through swiped after a drag. When Next is pressed, compressPdf
 * rewrites image streams in place in a PdfReader. It then maps pages back to one-based source page
 * numbers and writes the result with a PdfStamper. If rendering yielded nothing, or has not
 * finished yet, the page order is left as it is in the source.
 */
package com.pelreria.pdfscanner.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.itextpdf.text.pdf.PRStream
import com.itextpdf.text.pdf.PdfName
import com.itextpdf.text.pdf.PdfNumber
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import com.itextpdf.text.pdf.parser.PdfImageObject
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.adapter.CompressPdfAdapter
import com.pelreria.pdfscanner.databinding.ActivityCompressPdfBinding
import com.pelreria.pdfscanner.main_utils.Constant
import com.pelreria.pdfscanner.utils.ItemMoveCallbackReorder
import com.pelreria.pdfscanner.utils.onReorderSaveListener
import com.pelreria.pdfscanner.utils.renderPdfPages
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Compresses the PDF given as the intent's data: its pages are listed (and can be dragged into
 * another order where they could be rendered); Next re-encodes each page image as JPEG at
 * COMPRESS_QUALITY, writes the document fully compressed to Documents/Quick Scanner and opens the
 * preview.
 */
class CompressPdfActivity : AppCompatActivity(), onReorderSaveListener {
    lateinit var binding: ActivityCompressPdfBinding
    private lateinit var documentUri: Uri
    /**
     * These are the same Bitmap objects that go into the shown list, so indexOf can find each
     * shown page here and recover its source page number.
     */
    private val renderedPages = ArrayList<Bitmap>()
    private var pages: List<Bitmap> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompressPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The intent must carry the PDF's URI as its data, or this throws.
        documentUri = intent.data!!

        val shownPages = ArrayList<Bitmap>()
        val compressAdapter = CompressPdfAdapter(shownPages, this, this)
        binding.pagesRec.layoutManager = GridLayoutManager(this, 2)
        binding.pagesRec.adapter = compressAdapter
        ItemTouchHelper(ItemMoveCallbackReorder(compressAdapter)).attachToRecyclerView(binding.pagesRec)
        binding.next.background = ContextCompat.getDrawable(this, R.drawable.shape_selected)
        lifecycleScope.launch {
            // Pages are rendered off the main thread. The lists are filled, and the adapter told,
            // back on the main thread once rendering returns.
            renderedPages.addAll(withContext(Dispatchers.IO) { renderPages() })
            shownPages.addAll(renderedPages)
            pages = shownPages
            compressAdapter.notifyDataSetChanged()
        }

        binding.imgBack.setOnClickListener { finish() }
        binding.next.setOnClickListener {
            lifecycleScope.launch {
                val fileName = "Compress" + Constant.getDateTime("_ddMMmmss")
                // The whole rewrite runs on the IO dispatcher. Preview and finish wait until the
                // file is written.
                val outputPath = withContext(Dispatchers.IO) { compressPdf(fileName) }
                openFilePreview(this@CompressPdfActivity, fileName, outputPath)
                finish()
            }
        }
    }

    override fun swiped(images: List<Bitmap>) {
        pages = images
    }

    /** The page images for the list; none when the document cannot be rendered. */
    private fun renderPages(): List<Bitmap> {
        val rendered = ArrayList<Bitmap>()
        // The page index is ignored, so the bitmaps are kept in the order the renderer delivers
        // them.
        renderPdfPages(this, documentUri, "CompressPdf") { _, bitmap -> rendered.add(bitmap) }
        return rendered
    }

    private fun compressPdf(fileName: String): String {
        val reader = contentResolver.openInputStream(documentUri)!!.use { PdfReader(it) }
        // This walks every object in the cross-reference table instead of going page by page. An
        // image used on several pages is therefore re-encoded only once.
        for (index in 0 until reader.xrefSize) {
            val stream = reader.getPdfObject(index) as? PRStream ?: continue
            if (PdfName.IMAGE != stream.getAsName(PdfName.SUBTYPE)) continue
            val imageBytes = PdfImageObject(stream).imageAsBytes
            // When Android cannot decode the extracted bytes, the image is left untouched.
            val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size) ?: continue
            val jpeg = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, jpeg)
            // An image already smaller than its JPEG stays as it is.
            if (jpeg.size() >= stream.length) continue
            // clear drops every key of the image dictionary. Only the keys put below remain, and
            // they describe a plain 8-bit RGB JPEG.
            stream.clear()
            // NO_COMPRESSION stores the JPEG bytes as they are. DCTDecode then tells readers that
            // the data is JPEG.
            stream.setData(jpeg.toByteArray(), false, PRStream.NO_COMPRESSION)
            stream.put(PdfName.TYPE, PdfName.XOBJECT)
            stream.put(PdfName.SUBTYPE, PdfName.IMAGE)
            stream.put(PdfName.FILTER, PdfName.DCTDECODE)
            // The size comes from the decoded bitmap, which is the size the JPEG was encoded at.
            stream.put(PdfName.WIDTH, PdfNumber(bitmap.width))
            stream.put(PdfName.HEIGHT, PdfNumber(bitmap.height))
            stream.put(PdfName.BITSPERCOMPONENT, PdfNumber(8))
            stream.put(PdfName.COLORSPACE, PdfName.DEVICERGB)
        }
        // The pages in the order they were dragged into, where they were rendered.
        if (renderedPages.isNotEmpty()) {
            // For example, three pages dragged into the order third, first, second give indexOf
            // values 2, 0, 1, so selectPages receives 3, 1, 2.
            reader.selectPages(pages.map { renderedPages.indexOf(it) + 1 })
        }
        // This is the app's own external files directory, so writing to it needs no storage
        // permission.
        val directory = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Quick Scanner")
        directory.mkdirs()
        val outputFile = File(directory, "$fileName.pdf")
        val stamper = PdfStamper(reader, FileOutputStream(outputFile))
        // Full compression packs objects into compressed object streams with a compressed
        // cross-reference, on top of the recompressed images.
        stamper.setFullCompression()
        // Closing the stamper writes the file. The reader is closed only after that, because the
        // stamper reads from it while writing.
        stamper.close()
        reader.close()
        return outputFile.absolutePath
    }

    companion object {
        /**
         * This is JPEG quality on Bitmap.compress's 0 to 100 scale.
         */
        const val COMPRESS_QUALITY = 50
    }
}
