/*
 * RecyclerView adapter for a group's pages, with a fixed new-scan tile at position 0 followed by
 * one row per page. setItems puts the tile first and diffs the result against the current list.
 * Positions given to the click callbacks and to the view model are shifted down by one to skip the
 * tile. Drags arrive through ItemMoveCallback: onRowMoved moves rows and reports each step to
 * viewModel.reorderItems, onRowSelected and onRowClear switch isDragging and the lifted look, and
 * onRowClear then sends the page list without the tile to viewModel.updateGroupItems and rebinds
 * every row.
 */
package com.pelreria.pdfscanner.viewmodels

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.databinding.GroupDocItemListBinding
import com.pelreria.pdfscanner.models.DBModel
import com.pelreria.pdfscanner.utils.ItemMoveCallback
import java.io.File

class GroupRowAdapter(
    private val context: Activity,
    private val viewModel : GroupViewModel,
    private val onItemClick: (Int) -> Unit,
    private val onMoreClick: (Int,String) -> Unit,
    private val onNewScanClick: () -> Unit
) : RecyclerView.Adapter<GroupRowAdapter.ViewHolder>(), ItemMoveCallback.ItemTouchHelperContract{
    /**
     * Read at bind time, and each click listener keeps that value, so rows bound during a drag
     * ignore clicks until onRowClear rebinds them.
     */
    private var isDragging: Boolean = false
    /**
     * Once setItems has run, index 0 is the new-scan tile.
     */
    private val items = ArrayList<DBModel>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = GroupDocItemListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(
            binding
        )
    }
    override fun getItemCount(): Int = items.size

    /** Shows the given pages after the new-scan tile (a row whose group_doc_img is null). */
    fun setItems(pages: ArrayList<DBModel>) {
        // The diff has to be computed before items is cleared, because GroupDiffCallback is given
        // items itself, not a copy.
        val newList = ArrayList<DBModel>()
        newList.add(DBModel().apply { group_doc_img = null })
        newList.addAll(pages)
        val diff = DiffUtil.calculateDiff(GroupDiffCallback(items, newList))
        items.clear()
        items.addAll(newList)
        diff.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val isDraggingState = isDragging
        with(holder.binding) {
            // A null image marks the new-scan tile, whose root is disabled.
            if(item.group_doc_img == null){
                newScanLayout.visibility = View.VISIBLE
                docLayout.visibility = View.GONE
                newScanLayout.setOnClickListener {
                    onNewScanClick.invoke()
                }
                root.run {
                    isEnabled = false
                }
            }else{
                newScanLayout.visibility = View.GONE
                docLayout.visibility = View.VISIBLE
                holder.apply {

                    holder.binding.root.isEnabled = true
                    Glide.with(context)
                        .load(item.group_doc_img)
                        // A page rewritten in place (filtered or rotated) is loaded anew.
                        .signature(ObjectKey(File(item.group_doc_img ?: "").lastModified()))
                        .error(R.drawable.imagepicker_image_placeholder)
                        .into(ivDoc)
                    // Uses the adapter position as the page number, so with the tile at 0 the
                    // first page is numbered 1.
                    tvDocName.text =  context.getString(R.string.page) +  " "+position
                    root.apply {
                        alpha = if (isDraggingState) .5f else 1f
                        elevation = if (isDraggingState) 8f else 0f
                    }

                    ivDoc.setOnClickListener {
                        if (!isDraggingState) {
                            Log.d("GroupMVVMTesting", "click: position=${position}")
                            // Subtracts one to turn the adapter position into a page index.
                            onItemClick(position-1)
                        }
                    }
                    ivDocItemMore.setOnClickListener {
                        if (!isDraggingState) {
                            Log.d("GroupMVVMTesting", "more click: position=${position}")
                            // Also passes the label shown on the row.
                            onMoreClick(position-1, holder.binding.tvDocName.text.toString())
                        }
                    }
                }

            }

        }
    }
    override fun onRowMoved(fromPos: Int, toPos: Int) {
        // Ignore movement if either position is 0
        if (fromPos == 0 || toPos == 0) return

        if (fromPos < items.size && toPos < items.size) {
            try {
                // Remove, then insert: moving from 3 to 1 puts item 3 at index 1 and shifts items
                // 1 and 2 up by one; the view model gets 2 to 0.
                items.add(toPos, items.removeAt(fromPos))
                notifyItemMoved(fromPos, toPos)
                viewModel.reorderItems(fromPos-1, toPos-1)
            } catch (e: Exception) {
                // A failed move is only logged; the list and the view model are left as they were
                // at that point.
                Log.e("GroupRowAdapter", "Error during item move: ${e.message}")
            }
        }
    }

    override fun onRowSelected(viewHolder: RecyclerView.ViewHolder) {

        // The tile is neither lifted nor counted as dragging.
        if (viewHolder.adapterPosition == 0) return  // Prevent dragging at position 0
        isDragging = true
        viewHolder.itemView.run {
            alpha = 0.5f
            elevation = 8f
            animate().scaleX(1.05f).scaleY(1.05f).setDuration(200).start()
        }
    }
    override fun onRowClear(myViewHolder: RecyclerView.ViewHolder) {

        isDragging = false
        myViewHolder.itemView.run {
            alpha = 1f
            elevation = 0f
            animate().scaleX(1f).scaleY(1f).setDuration(200).start()
        }

        // Copies every row after the tile into a new list; this needs at least the tile to be
        // present, which setItems ensures.
        val newList = ArrayList(items.subList(1, items.size)) // Exclude position 0
        viewModel.updateGroupItems(newList)
        // Rebinds all rows so page labels, click positions and the drag look match the new order.
        notifyDataSetChanged()
    }
    class GroupDiffCallback(
        private val oldList: ArrayList<DBModel>,
        private val newList: ArrayList<DBModel>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows count as the same item when their image paths match; the tile matches the tile,
            // since both paths are null.
            return oldList[oldItemPosition].group_doc_img == newList[newItemPosition].group_doc_img
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Contents are compared with DBModel's equals.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
    class ViewHolder(val binding: GroupDocItemListBinding) : RecyclerView.ViewHolder(
        binding.root
    )
}
