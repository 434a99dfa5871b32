/*
 * Each row loads its thumbnail through the caller's imageOf function, so one adapter serves any
 * page type. The check box mirrors whether the row's position is in selected. The adapter never
 * changes selected itself: onCheckedChange must update it, or a rebound row shows its old state
 * again. A tap anywhere on the row toggles the box and goes through the same callback.
 */
package com.pelreria.pdfscanner.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelreria.pdfscanner.R

/**
 * Pages with a check box each (a group's pages or an imported PDF's): a page is shown checked when
 * its position is in selected, and checking or unchecking it is handed to onCheckedChange with its
 * position.
 */
class SelectPagesAdapter<T>(
    val context: Context,
    val arrayList: List<T>,
    private val selected: Collection<Any?>,
    private val imageOf: (T) -> Any?,
    private val onCheckedChange: (position: Int, page: T, isChecked: Boolean) -> Unit
) : RecyclerView.Adapter<SelectPagesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.select_page_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val page = arrayList[position]
        Glide.with(context).load(imageOf(page)).into(holder.imageView)
        // Numbers below ten get a leading zero: position 0 shows "01", position 9 shows "10",
        // position 10 shows "11".
        holder.txtPageNumber.text = if (position + 1 < 10) "0${position + 1}" else "${position + 1}"
        // A recycled holder still has the listener of the page it showed before, so it is cleared
        // before isChecked is set; otherwise that old listener would fire for the previous page.
        holder.checkBox.setOnCheckedChangeListener(null)
        // selected is checked against the Int position, not the page, so only positions in it
        // count as checked.
        holder.checkBox.isChecked = selected.contains(position)
        // The position is read from the holder when the box changes, while page is the one
        // captured at bind time.
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            onCheckedChange(holder.adapterPosition, page, isChecked)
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
