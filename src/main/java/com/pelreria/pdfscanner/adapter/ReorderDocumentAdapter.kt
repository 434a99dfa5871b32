package com.pelreria.pdfscanner.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.db.DBHelper
import com.pelreria.pdfscanner.models.DBModel
import com.pelreria.pdfscanner.utils.GlobalConstans
import com.pelreria.pdfscanner.utils.ItemMoveCallbackReorder
import com.pelreria.pdfscanner.utils.onReorderDocumentSaveListener
import java.util.ArrayList
import java.util.Collections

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
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ItemMoveCallbackReorder.ItemTouchHelperContract {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.single_reorder_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        Glide.with(context).load(arrayList[position].group_doc_img).into(viewHolder.imageView)
        val pageNum = if (position + 1 < 10) "0${position + 1}" else "${position + 1}"
        viewHolder.txtPageNumber.text = pageNum
    }

    override fun getItemCount(): Int = arrayList.size

    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(arrayList, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(arrayList, i, i - 1)
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRowSelected(myViewHolder: RecyclerView.ViewHolder) {
    }

    override fun onRowClear(myViewHolder: RecyclerView.ViewHolder) {
        notifyDataSetChanged()
        saveListener.onsave(GlobalConstans.current_group, arrayList)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_Select_Page)
        val txtPageNumber: TextView = itemView.findViewById(R.id.txt_Page_Number)
    }
}
