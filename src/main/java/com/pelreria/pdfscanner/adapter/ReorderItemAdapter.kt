package com.pelreria.pdfscanner.adapter

import android.content.Context
import android.util.Log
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
 * The pages of a drag-to-reorder list (single_reorder_item): each row shows its page's image and
 * number; a drag moves the page in the list itself, and the drop rebinds every row.
 */
abstract class ReorderItemAdapter<T>(
    private val context: Context,
    private val items: List<T>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ItemMoveCallbackReorder.ItemTouchHelperContract {

    /** What Glide loads for the item's row. */
    abstract fun imageOf(item: T): Any?

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.single_reorder_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        try {
            // Load errors thrown here are only logged; the row still gets its page number.
            Glide.with(context).load(imageOf(items[position])).into(viewHolder.imageView)
        } catch (e: Exception) {
            Log.e("ReorderPdfAdapter", "Error loading image: ${e.message}")
        }
        // Page labels are 1-based and zero-padded to two digits, e.g. position 0 gives "01",
        // position 11 gives "12".
        val pageNum = if (position + 1 < 10) "0${position + 1}" else "${position + 1}"
        viewHolder.txtPageNumber.text = pageNum
    }

    override fun getItemCount(): Int = items.size

    /**
     * Adjacent swaps shift every row between the two positions by one; for example moving 0 to 3
     * swaps (0,1),(1,2),(2,3), giving B C D A.
     */
    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                // Collections.swap needs a mutable list; the List type here does not guarantee
                // one, and a read-only list throws.
                Collections.swap(items, i, i + 1)
            }
        } else {
            // Moving 3 to 0 swaps (3,2),(2,1),(1,0), so A B C D becomes D A B C.
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(items, i, i - 1)
            }
        }
        // Only the move is announced, so page labels stay stale until the drag ends.
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Nothing changes when a drag starts.
     */
    override fun onRowSelected(myViewHolder: RecyclerView.ViewHolder) {
    }

    /** Once the drag ends, all rows are rebound so page labels match the new order. */
    override fun onRowClear(myViewHolder: RecyclerView.ViewHolder) {
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_Select_Page)
        val txtPageNumber: TextView = itemView.findViewById(R.id.txt_Page_Number)
    }
}
