package com.pelreria.pdfscanner.adapter

import android.app.Activity
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.pelreria.pdfscanner.db.DBHelper
import com.pelreria.pdfscanner.models.DBModel
import com.pelreria.pdfscanner.utils.GlobalConstans
import com.pelreria.pdfscanner.utils.onReorderDocumentSaveListener
import java.util.ArrayList

/**
 * A group's pages; when a drag ends, the pages in their new order are handed to the listener with
 * the group's name.
 */
class ReorderDocumentAdapter(
    val activity: Activity,
    val arrayList: ArrayList<DBModel>,
    val context: Context,
    val dbHelper: DBHelper,
    val saveListener: onReorderDocumentSaveListener
) : ReorderItemAdapter<DBModel>(context, arrayList) {

    /**
     * Glide loads the page from its image file path.
     */
    override fun imageOf(item: DBModel): Any? = item.group_doc_img

    override fun onRowClear(myViewHolder: RecyclerView.ViewHolder) {
        // The rows are rebound first, then the order is saved.
        super.onRowClear(myViewHolder)
        // arrayList is the list the drag reordered, so it carries the new order; the group name
        // comes from GlobalConstans.current_group.
        saveListener.onsave(GlobalConstans.current_group, arrayList)
    }
}
