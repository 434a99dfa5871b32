/*
 * Keeps the checked page indexes in the shared GlobalConstans.selectedPagesList, which is cleared
 * on every open so an earlier choice does not carry over. The adapter reports each check change to
 * onPageChecked or onPageUnChecked, which update the list and the Next button's look. Next renders
 * the chosen bitmaps to a PDF on the IO dispatcher and then opens the preview back on the main
 * thread.
 */
package com.pelreria.pdfscanner.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.adapter.SelectPagesAdapter
import com.pelreria.pdfscanner.databinding.ActivityPdfPagesBinding
import com.pelreria.pdfscanner.main_utils.Constant
import com.pelreria.pdfscanner.utils.CustomBack
import com.pelreria.pdfscanner.utils.GlobalConstans
import com.pelreria.pdfscanner.utils.onPageCheckedChangeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Split of an imported PDF: its rendered pages (GlobalConstans.extractedBitmaps) are listed to be
 * checked, and Next writes the checked pages, in page order, to a new PDF that then opens in the
 * preview.
 */
class PdfPagesActivity : AppCompatActivity(), onPageCheckedChangeListener {
    lateinit var binding: ActivityPdfPagesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfPagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        GlobalConstans.selectedPagesList.clear()
        binding.pagesRec.layoutManager = GridLayoutManager(this, 2)
        // The row callback routes each check change to the listener methods below, so the adapter
        // and this screen work on the same selection list.
        binding.pagesRec.adapter = SelectPagesAdapter(this, GlobalConstans.extractedBitmaps, GlobalConstans.selectedPagesList,
            { it }) { position, page, isChecked ->
            if (isChecked) onPageChecked(position, page) else onPageUnChecked(position, page)
        }

        onBackPressedDispatcher.addCallback(this, CustomBack {
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        })
        binding.imgBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.next.setOnClickListener {
            // An empty selection only shows a hint and no file is written.
            if (GlobalConstans.selectedPagesList.isEmpty()) {
                Toast.makeText(this, getString(R.string.select_pages), Toast.LENGTH_SHORT).show()
            } else {
                lifecycleScope.launch { splitPages() }
            }
        }
    }

    private suspend fun splitPages() {
        // Filtering by index keeps the document's page order whatever order the pages were checked
        // in: checking the fourth page and then the second still writes the second page first.
        val chosen = GlobalConstans.extractedBitmaps.filterIndexed { index, _ ->
            GlobalConstans.selectedPagesList.contains(index)
        }
        val fileName = "Split" + Constant.getDateTime("_ddMMmmss")
        val outputPath = withContext(Dispatchers.IO) {
            savePagesAsPdf(this@PdfPagesActivity, fileName, chosen)
        }
        openFilePreview(this, fileName, outputPath)
    }

    override fun onPageChecked(imgPostion: Int, file: Bitmap) {
        GlobalConstans.selectedPagesList.add(imgPostion)
        // Any check makes Next look active.
        binding.next.background = ContextCompat.getDrawable(this, R.drawable.shape_selected)
    }

    override fun onPageUnChecked(imgPostion: Int, file: Bitmap) {
        GlobalConstans.selectedPagesList.remove(imgPostion)
        // Next greys out again only when the last checked page is removed.
        if (GlobalConstans.selectedPagesList.isEmpty()) {
            binding.next.background = ContextCompat.getDrawable(this, R.drawable.shape_unselected)
        }
    }
}
