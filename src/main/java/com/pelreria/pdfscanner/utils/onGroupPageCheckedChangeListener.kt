/*
 * Callbacks for checking or unchecking an item at a position, with a document id.
 */
package com.pelreria.pdfscanner.utils

interface onGroupPageCheckedChangeListener {
    fun onPageChecked(imgPostion: Int, docId: String)
    fun onPageUnChecked(imgPostion: Int, docId: String)

}
