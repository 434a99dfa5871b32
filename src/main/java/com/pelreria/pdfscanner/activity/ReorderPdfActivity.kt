/*
 * pages starts as the shared extracted bitmaps and is replaced whenever swiped reports a new
 * order, so Next writes whichever order was last reported. Next looks active from the start
 * because no selection is needed. Writing runs on the IO dispatcher; then the preview opens and
 * this screen finishes.
 */
package com.pelreria.pdfscanner.activity

import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.adapter.CompressPdfAdapter
import com.pelreria.pdfscanner.databinding.ActivityReorderPdfBinding
import com.pelreria.pdfscanner.main_utils.Constant
import com.pelreria.pdfscanner.utils.CustomBack
import com.pelreria.pdfscanner.utils.GlobalConstans
import com.pelreria.pdfscanner.utils.ItemMoveCallbackReorder
import com.pelreria.pdfscanner.utils.onReorderSaveListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reorder of an imported PDF: its rendered pages (GlobalConstans.extractedBitmaps) are dragged into
 * a new order, and Next writes them in that order to a new PDF that then opens in the preview.
 */
class ReorderPdfActivity : AppCompatActivity(), onReorderSaveListener {
    lateinit var binding: ActivityReorderPdfBinding
    /**
     * Defaults to the import order, so pressing Next without any drag writes the pages unchanged.
     */
    var pages: List<Bitmap> = GlobalConstans.extractedBitmaps

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReorderPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val reorderAdapter = CompressPdfAdapter(GlobalConstans.extractedBitmaps, this, this)
        binding.pagesRec.layoutManager = GridLayoutManager(this, 2)
        binding.pagesRec.adapter = reorderAdapter
        // Dragging in the grid is handled by this touch helper working on the adapter.
        ItemTouchHelper(ItemMoveCallbackReorder(reorderAdapter)).attachToRecyclerView(binding.pagesRec)
        binding.next.background = ContextCompat.getDrawable(this, R.drawable.shape_selected)

        onBackPressedDispatcher.addCallback(this, CustomBack {
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        })
        binding.imgBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.next.setOnClickListener {
            lifecycleScope.launch {
                val fileName = "Reorder" + Constant.getDateTime("_ddMMmmss")
                val outputPath = withContext(Dispatchers.IO) {
                    savePagesAsPdf(this@ReorderPdfActivity, fileName, pages)
                }
                openFilePreview(this@ReorderPdfActivity, fileName, outputPath)
                // Finishing after starting the preview means back from the preview does not return
                // to this screen.
                finish()
            }
        }
    }

    override fun swiped(images: List<Bitmap>) {
        // The reported list becomes the order that Next saves.
        pages = images
    }
}
