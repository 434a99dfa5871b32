/*
 * The page count comes from iText's PdfReader, and renderPdfPages turns the pages into bitmaps on
 * the IO dispatcher; the pager is attached only once that list is filled. Both result launchers
 * feed placeSignature. It keeps one signature bitmap and the index of the page shown when it
 * arrived, and the on-screen overlay appears only on that page. Saving reopens the document,
 * stamps the bitmap on that page's over-content at a spot computed from the page size rather than
 * from the overlay, then opens the preview of the new file and closes this screen. Placing another
 * signature replaces the first and moves it to the page now shown.
 */
package com.pelreria.pdfscanner.esign.digital_signer

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.itextpdf.text.Image
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.activity.openFilePreview
import com.pelreria.pdfscanner.databinding.ComBkSignerActivityDigitalSignatureBinding
import com.pelreria.pdfscanner.esign.signature.SignatureActivity
import com.pelreria.pdfscanner.utils.renderPdfPages
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Signs the PDF given as "file_data" (a content URI string) and "file_name": the pages are in the
 * pager; a signature drawn or picked from the saved ones (drawSign), or an image from the device
 * (importImage), is placed on the page shown at that moment, at its lower right; save stamps it
 * there and writes Documents/Quick Scanner/Signed_<name>.
 */
class DigitalSignatureActivity : AppCompatActivity() {
    lateinit var binding: ComBkSignerActivityDigitalSignatureBinding
    private lateinit var documentUri: Uri
    private var fileName: String = ""
    /**
     * Stays empty until loadPages returns, and the adapter's page count is read from it.
     */
    private var pages: List<Bitmap?> = emptyList()
    /**
     * Null means nothing has been placed yet, and saving is refused.
     */
    private var signature: Bitmap? = null
    /**
     * Zero-based pager index; iText numbers pages from one, so the stamp goes on signedPage + 1.
     */
    private var signedPage = 0
    private lateinit var signatureOverlay: ImageView

    /**
     * A result without data or without "signature_path" does nothing, and a file that fails to
     * decode reaches placeSignature as null and is ignored.
     */
    private val signatureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getStringExtra("signature_path")?.let { placeSignature(BitmapFactory.decodeFile(it)) }
        }

    /**
     * The picked image is decoded from its content URI; an undecodable image yields null and is
     * ignored.
     */
    private val imageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.data?.let { uri ->
                contentResolver.openInputStream(uri)?.use { placeSignature(BitmapFactory.decodeStream(it)) }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ComBkSignerActivityDigitalSignatureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        documentUri = Uri.parse(intent.getStringExtra("file_data"))
        // With the fallback name, the output becomes "Signed_document.pdf".
        fileName = intent.getStringExtra("file_name") ?: "document.pdf"

        signatureOverlay = ImageView(this)
        signatureOverlay.visibility = View.GONE
        // The overlay is 240 by 120 pixels, pinned to the lower end corner of the frame, and stays
        // hidden until a signature is placed.
        binding.frameContainer.addView(
            signatureOverlay,
            FrameLayout.LayoutParams(240, 120, Gravity.BOTTOM or Gravity.END)
        )
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // For example, with a signature placed on index 2, swiping to index 3 hides it and
                // swiping back shows it again.
                signatureOverlay.visibility =
                    if (signature != null && position == signedPage) View.VISIBLE else View.GONE
            }
        })

        binding.icBack.setOnClickListener { finish() }
        binding.drawSign.setOnClickListener {
            signatureLauncher.launch(Intent(this, SignatureActivity::class.java))
        }
        binding.importImage.setOnClickListener {
            imageLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
        }
        binding.savesign.setOnClickListener { saveSignedPdf() }

        lifecycleScope.launch {
            pages = withContext(Dispatchers.IO) { loadPages() }
            binding.viewpager.adapter = PagesAdapter()
        }
    }

    /** One entry per page; pages that an error leaves unrendered are shown blank. */
    private fun loadPages(): List<Bitmap?> {
        val pageCount = contentResolver.openInputStream(documentUri)!!.use { input ->
            val reader = PdfReader(input)
            reader.numberOfPages.also { reader.close() }
        }
        // Entries are filled by page index from the render callback; any page never reported stays
        // null and shows as a blank white page.
        val rendered = arrayOfNulls<Bitmap>(pageCount)
        renderPdfPages(this, documentUri, "DigitalSignature") { index, bitmap -> rendered[index] = bitmap }
        return rendered.toList()
    }

    private fun placeSignature(bitmap: Bitmap?) {
        if (bitmap == null) return
        signature = bitmap
        // The page that gets stamped is the one shown when the result comes back, not necessarily
        // the one shown when drawing started.
        signedPage = binding.viewpager.currentItem
        signatureOverlay.setImageBitmap(bitmap)
        signatureOverlay.visibility = View.VISIBLE
    }

    private fun saveSignedPdf() {
        val sign = signature
        if (sign == null) {
            Toast.makeText(this, getString(R.string.place_a_signature_first), Toast.LENGTH_SHORT).show()
            return
        }
        binding.savingProgress.visibility = View.VISIBLE
        lifecycleScope.launch {
            // For example, "contract.pdf" becomes "Signed_contract" and is written as
            // "Signed_contract.pdf"; a name without ".pdf" is kept whole.
            val outputName = "Signed_" + fileName.removeSuffix(".pdf")
            // The bitmap is captured in sign, so a signature placed while stamping runs does not
            // change this save.
            val outputFile = withContext(Dispatchers.IO) { stampSignature(sign, outputName) }
            binding.savingProgress.visibility = View.GONE
            openFilePreview(this@DigitalSignatureActivity, outputName, outputFile.absolutePath)
            finish()
        }
    }

    /** Stamps the signature at the lower right of the signed page, a third of the page wide at most. */
    private fun stampSignature(sign: Bitmap, outputName: String): File {
        // The files go to the app's own external documents directory; mkdirs does nothing when the
        // folder already exists.
        val directory = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Quick Scanner")
        directory.mkdirs()
        val outputFile = File(directory, "$outputName.pdf")
        val reader = contentResolver.openInputStream(documentUri)!!.use { PdfReader(it) }
        // FileOutputStream truncates, so an earlier file with the same name is overwritten.
        val stamper = PdfStamper(reader, FileOutputStream(outputFile))
        val pageNumber = signedPage + 1
        val pageSize = reader.getPageSize(pageNumber)
        val stream = ByteArrayOutputStream()
        sign.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val image = Image.getInstance(stream.toByteArray())
        // The scale keeps the aspect ratio. On a 595 by 842 point page the box is about 198 by
        // 140, so a 600 by 300 image becomes about 198 by 99.
        image.scaleToFit(pageSize.width / 3, pageSize.height / 6)
        val margin = pageSize.width / 20
        // PDF coordinates start at the lower left. With a margin of about 30 on that page, the
        // image's left edge is about 595 - 30 - 198 = 367 and its bottom edge about 30.
        image.setAbsolutePosition(
            pageSize.right - margin - image.scaledWidth,
            pageSize.bottom + margin
        )
        // The over-content layer draws above the page's existing content, so the signature is not
        // hidden by it.
        stamper.getOverContent(pageNumber).addImage(image)
        // Closing the stamper writes the output file, and the reader is closed only after that.
        stamper.close()
        reader.close()
        return outputFile
    }

    inner class PagesAdapter : PagerAdapter() {
        override fun getCount(): Int = pages.size

        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = ImageView(this@DigitalSignatureActivity)
            // The white background is what a page left null shows.
            page.setBackgroundColor(Color.WHITE)
            page.setImageBitmap(pages[position])
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }
}
