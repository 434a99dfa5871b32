package com.pelreria.pdfscanner.adapter

import android.content.Context
import android.graphics.Bitmap
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.main_utils.Constant
import me.pqpo.smartcropperlib.view.CropImageView

/**
 * The pages of the crop screen: each page shows the picture of imagePaths at its position in a
 * crop view, with the crop points stored for that page in Constant.cropPointsList.
 */
class CropViewPagerAdapter(
    private val context: Context,
    val imagePaths: ArrayList<Bitmap>
) : PagerAdapter() {
    /**
     * Holds only the pages the pager currently keeps alive; destroyItem removes the others.
     */
    val instantiatedViews = SparseArray<View>()

    override fun getCount(): Int = imagePaths.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.viewpager_scanitem, container, false)
        val cropImageView = view.findViewById<CropImageView>(R.id.iv_preview_crop)
        cropImageView.setImageToCrop(imagePaths[position])
        // Pages without stored points keep the crop view's own default points.
        if (position < Constant.cropPointsList.size) {
            cropImageView.cropPoints = Constant.cropPointsList[position]
        }
        container.addView(view)
        // Registered so saveCroppedBitmap can reach this page's crop view.
        instantiatedViews.put(position, view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        instantiatedViews.remove(position)
        container.removeView(obj as View)
    }

    /** Crops the page at position with its crop view's points into Constant.cropedlist. */
    fun saveCroppedBitmap(position: Int) {
        // A page whose view is gone is not cropped, and its earlier entries stay as they were.
        val view = instantiatedViews[position] ?: return
        val cropImageView = view.findViewById<CropImageView>(R.id.iv_preview_crop)
        Constant.cropedlist[position] = cropImageView.crop()
        // The points are kept so that rebuilding this page shows the same crop.
        Constant.cropPointsList[position] = cropImageView.cropPoints
    }
}
