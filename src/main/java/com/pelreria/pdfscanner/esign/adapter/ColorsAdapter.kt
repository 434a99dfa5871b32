/*
 * Shows a row of signature color swatches in a RecyclerView, each drawn as a large circle with a
 * small circle inside. The selected row, tracked by pos, has its light and dark colors swapped.
 * Tapping a row sends that swatch's dark color to the StrokeColorListener, moves the selection and
 * redraws every row.
 */
package com.pelreria.pdfscanner.esign.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.esign.signature.StrokeColorListener
import com.pelreria.pdfscanner.esign.utils.SignatureColorsModel
import com.google.android.material.imageview.ShapeableImageView

class ColorsAdapter(context: Context, colorList: ArrayList<SignatureColorsModel>, colorListener: StrokeColorListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val colorList: java.util.ArrayList<SignatureColorsModel>
    private val colorListener: StrokeColorListener
    // index of the currently selected color
    private var pos = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.colorsitem, parent, false)
        return viewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as viewHolder
        val model: SignatureColorsModel = colorList.get(position)
        val smallcircle: ShapeableImageView = viewHolder.smallCircle
        val largecircle: ShapeableImageView = viewHolder.largeCircle
        val darkcolor: Int = model.darkcolor
        val lightcolor: Int = model.lightcolor
        // pos starts at 1, so before any tap the second swatch is shown as selected, and none is
        // if the list has fewer than two items.
        if (pos == position) {
            largecircle.setBackgroundColor(lightcolor)
            smallcircle.setBackgroundColor(darkcolor)
        } else {
            largecircle.setBackgroundColor(darkcolor)
            smallcircle.setBackgroundColor(lightcolor)
        }
        // The click handler keeps the position from this bind. notifyDataSetChanged() rebinds all
        // rows, so the previously selected swatch goes back to its normal colors.
        viewHolder.root.setOnClickListener() {
            colorListener.setSignatureColor(model.darkcolor)
            pos = position
            notifyDataSetChanged()
        }

    }

    override fun getItemCount(): Int {
        return colorList.size
    }

    /**
     * Looks up the two circles and the clickable root once per inflated view, so binding does no
     * view lookups.
     */
    internal class viewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val largeCircle: ShapeableImageView
        val smallCircle: ShapeableImageView
         val root: RelativeLayout

        init {
            largeCircle = view.findViewById(R.id.largecircle)
            smallCircle = view.findViewById(R.id.smallcircle)
            root = view.findViewById(R.id.root)
        }
    }

init {
    this.colorList = colorList
    this.colorListener = colorListener
}
}
