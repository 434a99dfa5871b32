/*
 * Lets the user pick pages of the current group and writes them into a new PDF. The checked page
 * indexes live in the shared GlobalConstans.selectedGroupPagesList. The adapter reads its check
 * marks from that list, and the listener methods add and remove entries and colour the Next
 * button. Next decodes the chosen page images off the main thread, writes them with savePagesAsPdf
 * under a "Split" name, and opens the file preview.
 */
package com.pelreria.pdfscanner.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.adapter.SelectPagesAdapter
import com.pelreria.pdfscanner.databinding.ActivityGroupPagesBinding
import com.pelreria.pdfscanner.db.DBHelper
import com.pelreria.pdfscanner.main_utils.Constant
import com.pelreria.pdfscanner.models.DBModel
import com.pelreria.pdfscanner.utils.CustomBack
import com.pelreria.pdfscanner.utils.GlobalConstans
import com.pelreria.pdfscanner.utils.onGroupPageCheckedChangeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Split of a group: the group's pages (GlobalConstans.current_group) are listed to be checked, and
 * Next writes the checked pages, in page order, to a new PDF that then opens in the preview.
 */
class GroupPagesActivity : AppCompatActivity(), onGroupPageCheckedChangeListener {
    lateinit var binding: ActivityGroupPagesBinding
    /**
     * The group's pages in stored order; their positions are the indexes kept in the selection
     * list.
     */
    var pages = ArrayList<DBModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupPagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The list is static, so it is cleared before the adapter shares it; otherwise checks from
        // an earlier visit would carry over.
        GlobalConstans.selectedGroupPagesList.clear()
        pages = DBHelper(this).getGroupDocs(GlobalConstans.current_group)
        binding.pagesRec.layoutManager = GridLayoutManager(this, 2)
        binding.pagesRec.adapter = SelectPagesAdapter(this, pages, GlobalConstans.selectedGroupPagesList,
            { it.group_doc_img }) { position, page, isChecked ->
            if (isChecked) onPageChecked(position, page.group_doc_name) else onPageUnChecked(position, page.group_doc_name)
        }

        // The system back button and the back arrow both end up here, so both use the fade
        // transition.
        onBackPressedDispatcher.addCallback(this, CustomBack {
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        })
        binding.imgBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.next.setOnClickListener {
            // With nothing checked, Next only shows a toast.
            if (GlobalConstans.selectedGroupPagesList.isEmpty()) {
                Toast.makeText(this, getString(R.string.select_pages), Toast.LENGTH_SHORT).show()
            } else {
                lifecycleScope.launch { splitPages() }
            }
        }
    }

    private suspend fun splitPages() {
        // Pages are chosen by going through the list, so the PDF keeps page order whatever the
        // order of checking: checking 3 and then 0 gives pages 0 and 3.
        val chosen = pages.filterIndexed { index, _ -> GlobalConstans.selectedGroupPagesList.contains(index) }
        val outputPath = withContext(Dispatchers.IO) {
            // Images that fail to decode are dropped, so the PDF can have fewer pages than were
            // checked.
            val bitmaps = chosen.mapNotNull { BitmapFactory.decodeFile(it.group_doc_img) }
            savePagesAsPdf(this@GroupPagesActivity, "Split" + Constant.getDateTime("_ddMMmmss"), bitmaps)
        }
        openFilePreview(this, GlobalConstans.current_group, outputPath)
    }

    override fun onPageChecked(imgPostion: Int, docId: String) {
        GlobalConstans.selectedGroupPagesList.add(imgPostion)
        // Any check turns Next active.
        binding.next.background = ContextCompat.getDrawable(this, R.drawable.shape_selected)
    }

    override fun onPageUnChecked(imgPostion: Int, docId: String) {
        GlobalConstans.selectedGroupPagesList.remove(imgPostion)
        // Next turns inactive again only when the last check is removed.
        if (GlobalConstans.selectedGroupPagesList.isEmpty()) {
            binding.next.background = ContextCompat.getDrawable(this, R.drawable.shape_unselected)
        }
    }
}
