package com.pelreria.pdfscanner.adapter

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.utils.ItemMoveCallbackReorder
import java.util.Collections

/**
 * The images to convert, in page order; dragging a row moves the image in the list itself, so the
 * PDF follows the new order.
 */
class ImageToPdfAdapter(
    val activity: Activity,
    val arrayList: ArrayList<Uri>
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
        Glide.with(activity).load(arrayList[position]).into(viewHolder.imageView)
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
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_Select_Page)
        val txtPageNumber: TextView = itemView.findViewById(R.id.txt_Page_Number)
    }
}
