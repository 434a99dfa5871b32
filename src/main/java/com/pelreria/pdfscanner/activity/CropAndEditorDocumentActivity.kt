/*
 * pages and Constant.cropedlist run in parallel, index for index. cropedlist keeps the unfiltered
 * crops, and pages holds what the pager shows, with each page's filter index and rotation. Every
 * filter is applied to the crop in cropedlist, so filters never stack. Deleting a page removes its
 * index from pages and from all three shared lists, which keeps the capture screen's lists aligned
 * too. Save and discard both end by clearing the shared lists and setting
 * GlobalConstans.isdiscarded, so the capture screen below finishes when it resumes. A re-crop
 * comes back through cropLauncher and is filtered again with the page's current filter.
 */
package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.os.Environment
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.adapter.CropImagePagerAdapter
import com.pelreria.pdfscanner.databinding.ActivityCropAndEditorDocumentBinding
import com.pelreria.pdfscanner.db.DBHelper
import com.pelreria.pdfscanner.main_utils.Constant
import com.pelreria.pdfscanner.models.ViewPagerModel
import com.pelreria.pdfscanner.utils.DocumentFilters
import com.pelreria.pdfscanner.utils.FilterCallback
import com.pelreria.pdfscanner.utils.GlobalConstans
import com.telriro.premiumhelper.Premium
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * The editor after the crop screen: the cropped pages (Constant.cropedlist) in a pager, with the
 * filter strip, re-crop, rotate and delete for the page shown. Save writes each page as it shows
 * (filtered and rotated) to a JPEG file and adds the files to the current group, or to a new group
 * when there is none, then opens the group.
 */
class CropAndEditorDocumentActivity : AppCompatActivity() {
    lateinit var binding: ActivityCropAndEditorDocumentBinding
    lateinit var adapter: CropImagePagerAdapter
    /**
     * pages must keep the same size and order as Constant.cropedlist, because position indexes
     * into both.
     */
    private val pages = ArrayList<ViewPagerModel>()
    private lateinit var filterViews: List<Pair<View, TextView>>
    private var progressDialog: AlertDialog? = null

    /**
     * savePages reports each finished page through this as a percentage from 1 to 100.
     */
    interface ProgressCallback {
        fun onProgress(progress: Int)
    }

    /** Told the image an adjustment made. */
    interface BitmapAdjustedListener {
        fun onBitmapAdjusted(adjusted: Bitmap)
    }

    /** SingleItemCropActivity leaves the new crop in GlobalConstans.cropBitmap. */
    private val cropLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val cropBitmap = GlobalConstans.cropBitmap
        // A result without a crop leaves the page unchanged.
        if (result.resultCode == RESULT_OK && result.data != null && cropBitmap != null) {
            // If the position extra is absent, this defaults to 0, the first page.
            val position = result.data!!.getIntExtra("position", 0)
            Constant.cropedlist[position] = cropBitmap
            // The crop is cleared so that a later result cannot pick up this stale crop.
            GlobalConstans.cropBitmap = null
            // The new crop is filtered again with the page's current filter. applyFilter keeps the
            // page's rotation.
            applyFilter(position, pages[position].filterposition)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCropAndEditorDocumentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        for (bitmap in Constant.cropedlist) {
            // Each page starts unfiltered and unrotated, showing the crop bitmap itself.
            pages.add(ViewPagerModel(bitmap, DocumentFilters.ORIGINAL, 0f))
        }
        adapter = CropImagePagerAdapter()
        adapter.context = this
        adapter.imagePaths = pages
        adapter.instantiatedViews = SparseArray()
        binding.viewpager.adapter = adapter
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showPage()
            }
        })

        // In DocumentFilters order
        filterViews = listOf(
            binding.originalImage to binding.originalTv,
            binding.autoImage to binding.autoTv,
            binding.bwImage to binding.bwTv,
            binding.ocvBlackImage to binding.ocvBlackTv,
            binding.clearImage to binding.clearTv,
            binding.magicImage to binding.magicTv,
            binding.sharpBrightImage to binding.sharpBrightTv
        )
        filterViews.forEachIndexed { filter, (image, _) ->
            image.setOnClickListener { onFilterClick(filter) }
        }
        // ViewPager clamps currentItem to its range, so a press at either end does nothing.
        binding.nextPage.setOnClickListener { binding.viewpager.currentItem += 1 }
        binding.backPage.setOnClickListener { binding.viewpager.currentItem -= 1 }
        binding.backLay.setOnClickListener { onBackPressed() }
        binding.cropLay.setOnClickListener {
            val intent = Intent(this, SingleItemCropActivity::class.java)
            intent.putExtra("position", binding.viewpager.currentItem)
            cropLauncher.launch(intent)
        }
        binding.rotateLay.setOnClickListener {
            val page = pages[binding.viewpager.currentItem]
            // The rotation wraps at 360 degrees: a page at 270 turns to 0.
            page.rotateAngle = (page.rotateAngle + 90) % 360
            adapter.notifyDataSetChanged()
        }
        binding.deleteLay.setOnClickListener { deletePage(binding.viewpager.currentItem) }
        binding.saveLay.setOnClickListener { saveDocument() }
        showPage()
    }

    override fun onResume() {
        super.onResume()
        val premiumBadge = if (Premium.hasActivePurchase()) View.GONE else View.VISIBLE
        binding.icClearPremium.visibility = premiumBadge
        binding.icMagicPremium.visibility = premiumBadge
        binding.icSharpBrightPremium.visibility = premiumBadge
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back never leaves the screen directly. Only the dialog's discard does, and cancel keeps
        // the scan.
        val dialog = AlertDialog.Builder(this)
            .setMessage(R.string.discard_scan)
            .setNegativeButton(R.string.crop_cancel, null)
            .setPositiveButton(R.string.discard) { dialog, _ -> runDialogAction(this, dialog as Dialog) }
            .create()
        dialog.show()
    }

    /** Shows the counter, the arrows and the filter strip for the page in view. */
    private fun showPage() {
        val position = binding.viewpager.currentItem
        // The counter is one-based: the first page shows 1.
        binding.currentpage.text = (position + 1).toString()
        binding.totalpages.text = pages.size.toString()
        binding.backPage.visibility = if (position > 0) View.VISIBLE else View.INVISIBLE
        binding.nextPage.visibility = if (position < pages.size - 1) View.VISIBLE else View.INVISIBLE
        // The counters are set before this return, so with no pages they show 1 and 0.
        if (pages.isEmpty()) return
        val page = pages[position]
        val source = Constant.cropedlist[position]
        // The thumbnail is 64 wide with height kept in proportion: 1000x1500 gives 64x96. Integer
        // division makes very wide crops 0 high, for example 64*10/2000, and coerceAtLeast raises
        // that to 1.
        val thumbnail = Bitmap.createScaledBitmap(source, 64, (64 * source.height / source.width).coerceAtLeast(1), true)
        val thumbnails = listOf(binding.originalIv, binding.autoIv, binding.bwIv, binding.ocvBlackIv,
            binding.clearIv, binding.magicIv, binding.sharpBrightIv)
        filterViews.forEachIndexed { filter, (_, label) ->
            thumbnails[filter].setImageBitmap(DocumentFilters.filters[filter].apply(thumbnail))
            val color = if (filter == page.filterposition) R.color.colorAccent else R.color.black
            label.setTextColor(ContextCompat.getColor(this, color))
        }
    }

    private fun onFilterClick(filter: Int) {
        // The premium filters are for purchasers only; others get the premium offer instead.
        if (filter >= DocumentFilters.CLEAR && !Premium.hasActivePurchase()) {
            Premium.launch(this)
            return
        }
        applyFilter(binding.viewpager.currentItem, filter)
    }

    /** Filters the page's crop again from the unfiltered crop, keeping its rotation. */
    private fun applyFilter(position: Int, filter: Int) {
        binding.filterLoading.visibility = View.VISIBLE
        // The filter runs through DocumentFilters.apply with a callback. The spinner stays shown
        // until the callback fires.
        DocumentFilters.apply(DocumentFilters.filters[filter], Constant.cropedlist[position], FilterCallback { filtered ->
            binding.filterLoading.visibility = View.GONE
            // A new model replaces the old one, keeping the rotation and recording which filter is
            // now applied.
            pages[position] = ViewPagerModel(filtered, filter, pages[position].rotateAngle)
            adapter.notifyDataSetChanged()
            showPage()
        })
    }

    /** Drops the page from the scan; with no page left the scan goes back to the camera. */
    private fun deletePage(position: Int) {
        pages.removeAt(position)
        // The same index is removed from all four lists so that they stay aligned with each other.
        Constant.cropedlist.removeAt(position)
        Constant.originalList.removeAt(position)
        Constant.cropPointsList.removeAt(position)
        if (pages.isEmpty()) {
            // With no pages left the shared lists are empty, so the capture screen shows no
            // preview when it resumes.
            finish()
            return
        }
        adapter.notifyDataSetChanged()
        showPage()
    }

    fun updateProgress(progress: Int) {
        // This may be called from a background thread, so the message update is posted to the UI
        // thread.
        runOnUiThread { progressDialog?.setMessage("$progress%") }
    }

    private fun saveDocument() {
        progressDialog = AlertDialog.Builder(this)
            .setTitle(R.string.saving_document)
            .setMessage("0%")
            .setCancelable(false)
            .create()
        progressDialog!!.show()
        lifecycleScope.launch {
            val groupName = withContext(Dispatchers.IO) {
                // The files are written first and the database rows added afterwards. This way
                // every stored path exists, and the first path is available as the cover.
                addToGroup(savePages(SaveAndProcessBitmapsTaskProgressCallback(this@CropAndEditorDocumentActivity)))
            }
            progressDialog!!.dismiss()
            // The shared lists are cleared only after saving, because saving is what leaves the
            // scan finished.
            clearScan()
            // The capture screen below closes on resume, as after a discard.
            GlobalConstans.isdiscarded = true
            val intent = Intent(this@CropAndEditorDocumentActivity, GroupActivity::class.java)
            intent.putExtra("current_group", groupName)
            startActivity(intent)
            finish()
        }
    }

    /** Writes each page, rotated as shown, to a JPEG file; returns the files' paths in page order. */
    private fun savePages(progressCallback: ProgressCallback): List<String> {
        val paths = ArrayList<String>()
        for ((index, page) in pages.withIndex()) {
            val matrix = Matrix()
            matrix.postRotate(page.rotateAngle)
            // createBitmap applies the rotation. At 90 or 270 degrees the width and height swap.
            val bitmap = Bitmap.createBitmap(page.image, 0, 0, page.image.width, page.image.height, matrix, true)
            // The index in the name keeps the files of one save distinct even when the
            // milliseconds repeat.
            val file = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "${System.currentTimeMillis()}_$index.jpg")
            // Pages are written as JPEG at full quality. use closes the stream even if compress
            // fails.
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            paths.add(file.absolutePath)
            // The percentage is integer math. Three pages report 33, 66 and 100.
            progressCallback.onProgress((index + 1) * 100 / pages.size)
        }
        return paths
    }

    /**
     * Adds the page files to GlobalConstans.current_group; when it is empty (a new scan), first
     * makes a new group: its table and its alldocs row, with the first page as its cover.
     */
    private fun addToGroup(paths: List<String>): String {
        val dbHelper = DBHelper(this)
        var groupName = GlobalConstans.current_group
        // An empty current_group means a new scan, so a new group is made for it.
        if (groupName.isEmpty()) {
            groupName = "Scan" + Constant.getDateTime("_ddMMmmss")
            dbHelper.createDocTable(this, groupName)
            val database = dbHelper.writableDatabase
            val values = ContentValues()
            values.put("name", groupName)
            values.put("date", Constant.getDateTime("dd-MM-yyyy  hh:mm a"))
            values.put("tag", Constant.current_tag)
            // paths always has at least one entry here, because deleting the last page closes the
            // screen before a save is possible.
            values.put("firstimage", paths[0])
            database.insert("alldocs", null, values)
            database.close()
        }
        for ((index, path) in paths.withIndex()) {
            // Adding the index to the milliseconds gives each page a distinct name within one
            // save.
            dbHelper.addGroupDoc(groupName, path, "Doc_" + (System.currentTimeMillis() + index))
        }
        dbHelper.close()
        // The group is kept as current, so later saves go into it instead of creating another
        // group.
        GlobalConstans.current_group = groupName
        return groupName
    }

    companion object {
        /** The discard dialog's action: drops the scan's pages and leaves the scan. */
        @JvmStatic
        fun runDialogAction(activity: CropAndEditorDocumentActivity, dialog: Dialog) {
            // The order here is: close the dialog, drop the shared pages, mark the scan discarded
            // so the capture screen finishes on resume, and leave.
            dialog.dismiss()
            clearScan()
            GlobalConstans.isdiscarded = true
            activity.finish()
        }

        /** Keeps the adjusted image in the holder's only slot. */
        @JvmStatic
        fun applyAdjusted(holder: Array<Bitmap?>, adjusted: Bitmap) {
            holder[0] = adjusted
        }

        private fun clearScan() {
            // All three shared lists of the scan are emptied together.
            Constant.originalList.clear()
            Constant.cropedlist.clear()
            Constant.cropPointsList.clear()
        }
    }
}
