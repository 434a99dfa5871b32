package com.pelreria.pdfscanner.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.adapter.PreviewPagerAdapter
import com.pelreria.pdfscanner.databinding.ActivitySingleSavedImageAndBookDocumentPreviewBinding
import com.pelreria.pdfscanner.db.DBHelper
import com.pelreria.pdfscanner.main_utils.Constant
import com.pelreria.pdfscanner.models.DBModel
import com.telriro.premiumhelper.Premium
import java.io.File
import java.io.FileOutputStream

/**
 * The preview of a group's saved pages, opened from the group screen with the group's name in the
 * "edit_doc_grp_name" extra and the tapped page in "position": the pages in a pager with a page
 * counter, and edit (the filter screen), delete, rotate, share and OCR for the page shown.
 */
class SingleSavedImageAndBookDocumentPreviewActivity : AppCompatActivity() {
    lateinit var binding: ActivitySingleSavedImageAndBookDocumentPreviewBinding
    lateinit var dataBaseHelper: DBHelper
    lateinit var tv_page: TextView
    lateinit var viewPager: ViewPager
    lateinit var previewPagerAdapter: PreviewPagerAdapter
    var edit_doc_grp_name: String = ""
    var current_doc_name: String? = null
    var position: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySingleSavedImageAndBookDocumentPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dataBaseHelper = DBHelper(this)
        tv_page = findViewById(R.id.tv_page)
        viewPager = findViewById(R.id.view_pager)
        // A missing extra gives an empty name.
        edit_doc_grp_name = intent.getStringExtra("edit_doc_grp_name") ?: ""
        position = intent.getIntExtra("position", 0)
        // A copy of the group's pages, kept in the companion, where the pager adapter and the
        // delete listener also read it.
        currentDocList = ArrayList<DBModel?>(dataBaseHelper.getGroupDocs(edit_doc_grp_name))
        // position must lie within the group's pages, or indexing throws.
        current_doc_name = currentDocList!![position]?.group_doc_name

        previewPagerAdapter = PreviewPagerAdapter(this, currentDocList)
        viewPager.adapter = previewPagerAdapter
        viewPager.currentItem = position
        // The counter is 1-based; position 2 of 5 pages shows "3 / 5".
        tv_page.text = String.format("%s / %s", position + 1, currentDocList!!.size)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(selected: Int) {
                // The tools read position, so they act on the page shown.
                position = selected
                current_doc_name = currentDocList!![position]?.group_doc_name
                tv_page.text = String.format("%s / %s", position + 1, currentDocList!!.size)
            }
        })

        // The badges mark edit and OCR as premium tools for users without a purchase.
        val badge = if (Premium.hasActivePurchase()) View.GONE else View.VISIBLE
        binding.editIvPremium.visibility = badge
        binding.ocrPremium.visibility = badge

        binding.ivBackSavedPreviewed.setOnClickListener { finish() }
        binding.rlDelete.setOnClickListener(HomeActivityExternalSyntheticLambda56(5, this))
        binding.rlRotate.setOnClickListener { rotatePage() }
        binding.rlShare.setOnClickListener { sharePage() }
        binding.rlOcr.setOnClickListener {
            // The OCR screen takes the page's bitmap from Constant.original, so it is set before
            // the start.
            Constant.original = BitmapFactory.decodeFile(currentDocList!![position]?.group_doc_img)
            startActivity(
                Intent(this, ImageToTextActivity::class.java).putExtra("group_name", edit_doc_grp_name)
            )
        }
        binding.rlEdit.setOnClickListener {
            // The filter screen may rewrite this file in place; onRestart then rebuilds the pages.
            startActivity(
                Intent(this, CurrentFilterActivity::class.java).putExtra("path", currentDocList!![position]?.group_doc_img)
            )
        }
    }

    /** Back from the filter screen, which may have rewritten the page shown. */
    override fun onRestart() {
        super.onRestart()
        showPages()
    }

    private fun showPages() {
        // Setting the adapter again makes the pager create its pages anew and decode the files
        // again; notifyDataSetChanged alone would keep the old page views.
        viewPager.adapter = previewPagerAdapter
        // A new adapter puts the pager back on page 0, so the page shown is restored.
        viewPager.currentItem = position
    }

    /** Turns the page shown by 90° clockwise and writes it back to its file. */
    private fun rotatePage() {
        // A page without an image path is left as it is.
        val path = currentDocList!![position]?.group_doc_img ?: return
        val bitmap = BitmapFactory.decodeFile(path)
        val matrix = Matrix()
        matrix.postRotate(90f)
        // The filter flag smooths the result; the sides swap, so 1000 x 1500 becomes 1500 x 1000.
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        // Overwrites the page's own file, so each rotation re-encodes the JPEG.
        FileOutputStream(path).use { rotated.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        showPages()
    }

    /** Shares the image of the page shown, as the group menu shares a page image. */
    private fun sharePage() {
        // The authority must match the FileProvider declared for packageName + ".provider", or
        // getUriForFile throws.
        val imageUri = FileProvider.getUriForFile(
            this, packageName + ".provider", File(currentDocList!![position]?.group_doc_img!!)
        )
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, imageUri)
            // Without the grant, the receiving app cannot open the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(shareIntent, "Share image"))
    }

    /** Hands back to the group screen after a delete; it reloads its pages when it resumes. */
    fun setResultAndNavigate() {
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        /** The pages of the group shown, in saved order. */
        @JvmField
        var currentDocList: ArrayList<DBModel?>? = null
    }
}
