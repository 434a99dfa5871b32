/*
 * Holds one page image with a filter index and a rotation angle, and gives it value equality and
 * hashing over all three fields.
 */
package com.pelreria.pdfscanner.models

import android.graphics.Bitmap

class ViewPagerModel(
    @JvmField val image: Bitmap,
    val filterposition: Int,
    @JvmField var rotateAngle: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewPagerModel) return false

        if (image != other.image) return false
        if (filterposition != other.filterposition) return false
        // compareTo treats NaN as equal to NaN and keeps 0.0f apart from -0.0f, which matches
        // Float.hashCode in hashCode below.
        return rotateAngle.compareTo(other.rotateAngle) == 0
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + filterposition
        result = 31 * result + rotateAngle.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewPagerModel(image=$image, filterposition=$filterposition, rotateAngle=$rotateAngle)"
    }
}
