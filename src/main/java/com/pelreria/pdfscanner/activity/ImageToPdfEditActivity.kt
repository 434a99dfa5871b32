/*
 * Reads the current group's pages from the database and shows them in a two-column grid, with the
 * group name as the title; back closes the screen. Everything is loaded once in onCreate, so pages
 * added to the group later only appear when the screen is created again.
 */
package com.pelreria.pdfscanner.activity

import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.adapter.ImageToPdfAdapter
import com.pelreria.pdfscanner.db.DBHelper
import com.pelreria.pdfscanner.utils.GlobalConstans
import java.io.File

/**
 * Opened after image to PDF ("fromscan" "0", "fromgroup" "groups_images"): the new group
 * (GlobalConstans.current_group) with its pages.
 */
class ImageToPdfEditActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_to_pdf_edit)

        findViewById<TextView>(R.id.title).text = GlobalConstans.current_group
        // Each stored page path becomes a file Uri, in the order getGroupDocs returns them; an
        // empty group gives an empty grid.
        val pages = DBHelper(this).getGroupDocs(GlobalConstans.current_group)
            .mapTo(ArrayList()) { Uri.fromFile(File(it.group_doc_img)) }
        val pagesRec = findViewById<RecyclerView>(R.id.pages_rec)
        pagesRec.layoutManager = GridLayoutManager(this, 2)
        pagesRec.adapter = ImageToPdfAdapter(this, pages)
        findViewById<android.view.View>(R.id.img_back).setOnClickListener { finish() }
    }
}
