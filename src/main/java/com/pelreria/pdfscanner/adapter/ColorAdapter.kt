/*
 * Shows color swatches with one marked as selected. A pro badge appears on every swatch except the
 * first, unless Premium reports an active purchase. A tap first reports the color and position to
 * the listener, then moves selectedPosition and rebinds the old and new rows so only one indicator
 * shows.
 */
package com.pelreria.pdfscanner.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelreria.pdfscanner.R
import com.telriro.premiumhelper.Premium

class ColorAdapter(
    val colors: List<Int>,
    selectedColor: Int,
    val listener: OnColorSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * If selectedColor is not in colors, indexOf returns -1 and selection falls back to 0. For
     * example, with colors [red, blue] and selectedColor green, the first swatch starts selected.
     */
    var selectedPosition: Int = colors.indexOf(selectedColor).takeIf { it >= 0 } ?: 0

    interface OnColorSelectedListener {
        fun onColorSelected(color: Int, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.watermark_color_item, parent, false)
        return ColorViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val colorViewHolder = holder as ColorViewHolder
        val color = colors[position]
        colorViewHolder.colorView.setBackgroundColor(color)

        // Pro icon visibility
        if (position == 0 || Premium.hasActivePurchase()) {
            // INVISIBLE hides the badge but keeps its space, so swatches with and without the
            // badge keep the same layout.
            colorViewHolder.pro.visibility = View.INVISIBLE
        } else {
            colorViewHolder.pro.visibility = View.VISIBLE
        }

        // Show selected color as filled for current selection
        if (position == selectedPosition) {
            colorViewHolder.selectedIndicator.visibility = View.VISIBLE
        } else {
            colorViewHolder.selectedIndicator.visibility = View.GONE
        }

        colorViewHolder.itemView.setOnClickListener {
            // Report selection to listener and update selection
            listener.onColorSelected(color, position)
            val previousSelected = selectedPosition
            selectedPosition = position
            // Both rows are rebound, so tapping 5 while 2 is selected refreshes rows 2 and 5.
            // Tapping the selected row rebinds it twice.
            notifyItemChanged(previousSelected)
            notifyItemChanged(selectedPosition)
        }
    }

    override fun getItemCount(): Int = colors.size

    class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val colorView: View = itemView.findViewById(R.id.color_view)
        val selectedIndicator: ImageView = itemView.findViewById(R.id.selected_indicator)
        val pro: ImageView = itemView.findViewById(R.id.color_pro)
        val layout: RelativeLayout = itemView.findViewById(R.id.stroke_lay)
    }
}
