package com.pelreria.pdfscanner.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.utils.GlobalConstans
import com.pelreria.pdfscanner.utils.onPageCheckedChangeListener

/**
 * The pages of an imported PDF with a check box each; checking or unchecking a page tells the
 * listener its position and bitmap.
 */
class PdfPagesAdapter(
    val context: Context,
    val arrayList: List<Bitmap>,
    val checkedListener: onPageCheckedChangeListener
) : RecyclerView.Adapter<PdfPagesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.select_page_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val page = arrayList[position]
        Glide.with(context).load(page).into(holder.imageView)
        holder.txtPageNumber.text = if (position + 1 < 10) "0${position + 1}" else "${position + 1}"
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = GlobalConstans.selectedPagesList.contains(position)
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                checkedListener.onPageChecked(holder.adapterPosition, page)
            } else {
                checkedListener.onPageUnChecked(holder.adapterPosition, page)
            }
        }
        holder.itemView.setOnClickListener { holder.checkBox.toggle() }
    }

    override fun getItemCount(): Int = arrayList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_Select_Page)
        val txtPageNumber: TextView = itemView.findViewById(R.id.txt_Page_Number)
        val checkBox: CheckBox = itemView.findViewById(R.id.cb_select_page)
    }
}
