package com.pelreria.pdfscanner.main_utils

import android.graphics.Bitmap
import android.graphics.Point
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Constants and shared state of the capture and home screens. The sort values are stored under
 * the "sortBy" key of the "mypref" preferences.
 */
object Constant {
    const val descending_date = "descending_date"
    const val ascending_date = "ascending_date"
    const val descending_name = "descending_name"
    const val ascending_name = "ascending_name"

    /** The tag a new group is saved with; the home list shows all of them. */
    var current_tag: String = "All Docs"

    /** What the capture screen makes: "Group" for a new or existing document group. */
    var inputType: String = "Group"

    /**
     * The capture mode the pages are taken in; "Document" for document pages, R.string.idCard for
     * an ID card.
     */
    var current_camera_view: String = "Document"

    /** The ID card's sides: R.string.single_side for one side, otherwise front and back. */
    var card_type: String = ""

    /** The one side of a single-side ID card, for the ID card screen. */
    var singleSideBitmap: Bitmap? = null

    /**
     * The pages of the scan in progress, index for index: each picture as taken or picked, its
     * cropped image, and the four crop points the crop was made with.
     */
    val originalList = ArrayList<Bitmap>()
    val cropedlist = ArrayList<Bitmap>()
    val cropPointsList = ArrayList<Array<Point>>()
    /** The page image the OCR screen reads. */
    @JvmField
    var original: Bitmap? = null

    /** The current time in the given SimpleDateFormat pattern, e.g. "_ddMMmmss". */
    fun getDateTime(pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date())
}
