package com.pelreria.pdfscanner.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.pelreria.pdfscanner.models.DBModel

/**
 * The pages of the saved-page preview: each page shows the image file of the group page at its
 * position in arrayList.
 */
class PreviewPagerAdapter(
    private val context: Context,
    var arrayList: ArrayList<DBModel?>?
) : PagerAdapter() {

    /**
     * A null list gives an empty pager.
     */
    override fun getCount(): Int = arrayList?.size ?: 0

    /**
     * The page's view is its own key object, so it is compared with itself.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // Decodes the whole file each time the page is created; a file that cannot be decoded
        // leaves the page empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(arrayList!![position]?.group_doc_img))
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
