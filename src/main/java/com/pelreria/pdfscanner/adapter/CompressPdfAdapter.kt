/*
 * Adapts a reorderable list of bitmaps on top of ReorderItemAdapter, using each bitmap directly as
 * its image. It hands the whole list to swipedListener every time a row is cleared.
 */
package com.pelreria.pdfscanner.adapter

import android.content.Context
import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import com.pelreria.pdfscanner.utils.onReorderSaveListener

class CompressPdfAdapter(
    val arrayList: List<Bitmap>,
    val context: Context,
    val swipedListener: onReorderSaveListener
) : ReorderItemAdapter<Bitmap>(context, arrayList) {

    override fun imageOf(item: Bitmap): Any = item

    override fun onRowClear(myViewHolder: RecyclerView.ViewHolder) {
        super.onRowClear(myViewHolder)
        swipedListener.swiped(arrayList)

    }
}
