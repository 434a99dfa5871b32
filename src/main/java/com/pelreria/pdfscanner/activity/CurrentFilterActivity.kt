/*
 * Shows one saved page image and lets the user try filters on it before saving it back over the
 * same file. The page is decoded once from the "path" extra into `page`. Each tile tap goes
 * through selectFilter, which shows a progress dialog and runs applyFilter on a background thread.
 * applyFilter filters `page` and, on the UI thread, stores the result in `filtered`, shows it and
 * dismisses the dialog. Save writes `filtered` only if some filter has finished.
 */
package com.pelreria.pdfscanner.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.databinding.ActivityCurrentFilterBinding
import com.pelreria.pdfscanner.utils.DocumentFilters
import com.pelreria.pdfscanner.utils.FirebaseEventsLog
import java.io.FileOutputStream

/**
 * The filters of one saved page, opened from the page preview with the page's file in "path". A
 * tile shows the page through its filter (the tiles stand for DocumentFilters' first four filters,
 * in their order); Save writes the filtered page back to the file, Back leaves it as it was.
 */
class CurrentFilterActivity : AppCompatActivity() {
    lateinit var activityCurrentFilterBinding: ActivityCurrentFilterBinding
    private lateinit var progressDialog: AlertDialog
    private lateinit var path: String
    private lateinit var page: Bitmap
    /**
     * Stays null until a filter result arrives, so Save with no filter picked and Back both leave
     * the file untouched.
     */
    private var filtered: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_current_filter)
        activityCurrentFilterBinding = ActivityCurrentFilterBinding(
            findViewById(R.id.current_filter_root), findViewById(R.id.iv_back_current_filter),
            findViewById(R.id.iv_color_filter), findViewById(R.id.iv_color_tick_filter),
            findViewById(R.id.iv_ocv_black_filter), findViewById(R.id.iv_ocv_black_tick_filter),
            findViewById(R.id.iv_original_filter), findViewById(R.id.iv_original_tick_filter),
            findViewById(R.id.iv_preview_filter), findViewById(R.id.iv_save_current_filter),
            findViewById(R.id.iv_sharp_black_filter), findViewById(R.id.iv_sharp_black_tick_filter),
            findViewById(R.id.top_current_filter), findViewById(R.id.tv_colored_fiter),
            findViewById(R.id.tv_ocv_black_filter), findViewById(R.id.tv_original_filter),
            findViewById(R.id.tv_sharp_black_filter)
        )
        // Not cancelable, so the user cannot close it while a filter runs; applyFilter dismisses
        // it once the preview is updated.
        progressDialog = AlertDialog.Builder(this)
            .setView(layoutInflater.inflate(R.layout.progress_dialog, null))
            .setCancelable(false)
            .create()
        // A missing extra gives an empty path, and the page is then decoded from that path.
        path = intent.getStringExtra("path") ?: ""
        page = BitmapFactory.decodeFile(path)
        val binding = activityCurrentFilterBinding
        binding.ivPreviewFilter.setImageBitmap(page)
        binding.ivBackCurrentFilter.setOnClickListener { finish() }
        binding.ivSaveCurrentFilter.setOnClickListener {
            // Overwrites the page's own file as JPEG at quality 100; `use` closes the stream even
            // if compress throws, and the screen closes either way.
            filtered?.let { bitmap -> FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } }
            finish()
        }
        binding.ivOriginalFilter.setOnClickListener { selectFilter("ivOriginalFilterCurrentFilterActivity", DocumentFilters.ORIGINAL) }
        binding.ivColorFilter.setOnClickListener { selectFilter("ivColorFilterCurrentFilterActivity", DocumentFilters.AUTO) }
        binding.ivSharpBlackFilter.setOnClickListener { selectFilter("ivSharpBlackFilterCurrentFilterActivity", DocumentFilters.BW) }
        binding.ivOcvBlackFilter.setOnClickListener(HomeActivityExternalSyntheticLambda56(3, this))
    }

    fun showProgressDialog() {
        progressDialog.show()
    }

    /** Runs on a background thread: filters the page, then shows it and closes the progress dialog. */
    fun applyFilter(filter: Int) {
        // Always filters the untouched `page`, not the last result, so picking filters in a row
        // never stacks them.
        val bitmap = DocumentFilters.filters[filter].apply(page)
        // View and field changes go back to the main thread, so `filtered` is only written where
        // the Save click reads it.
        runOnUiThread {
            filtered = bitmap
            activityCurrentFilterBinding.ivPreviewFilter.setImageBitmap(bitmap)
            progressDialog.dismiss()
        }
    }

    /** As the OCV black tile does: logs the event, runs the filter and marks the tile chosen. */
    private fun selectFilter(event: String, filter: Int) {
        FirebaseEventsLog.logEvents(this, event)
        showProgressDialog()
        // The filter runs on the shared AsyncTask executor and this method does not wait, so the
        // tiles below change before the filtered preview appears.
        AsyncTask.execute { applyFilter(filter) }
        val binding = activityCurrentFilterBinding
        val tiles = listOf(binding.ivOriginalFilter, binding.ivColorFilter, binding.ivSharpBlackFilter, binding.ivOcvBlackFilter)
        val ticks = listOf(binding.ivOriginalTickFilter, binding.ivColorTickFilter, binding.ivSharpBlackTickFilter, binding.ivOcvBlackTickFilter)
        val labels = listOf(binding.tvOriginalFilter, binding.tvColoredFiter, binding.tvSharpBlackFilter, binding.tvOcvBlackFilter)
        // A tile is marked when its index equals the filter number; for filter 2 the third tick
        // shows and the third label turns purple_500, while the other three ticks are hidden and
        // their labels turn black.
        for (i in tiles.indices) {
            // Every tile gets the same background, so only the tick and the label colour show the
            // choice.
            tiles[i].setBackgroundResource(R.drawable.image_bg_radius)
            ticks[i].visibility = if (i == filter) View.VISIBLE else View.INVISIBLE
            labels[i].setTextColor(ContextCompat.getColor(this, if (i == filter) R.color.purple_500 else R.color.black))
        }
    }
}
