/*
 * Single callback, onsave, given a document id and a list of DBModel rows.
 */
package com.pelreria.pdfscanner.utils

import com.pelreria.pdfscanner.models.DBModel
import java.util.ArrayList

interface onReorderDocumentSaveListener {
    fun onsave(docId: String, images:ArrayList<DBModel>)
}
