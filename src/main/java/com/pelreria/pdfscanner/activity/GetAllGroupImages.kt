package com.pelreria.pdfscanner.activity

import com.pelreria.pdfscanner.db.DBHelper

private suspend fun getAllGroupImages(groupNames: List<String>, dbHelper: DBHelper): MutableList<CharSequence> {
    val imagePaths = mutableListOf<CharSequence>()
    // Paths follow group order, then the order getGroupDocs returns; null or empty images are
    // skipped.
    groupNames.forEach { groupName ->
        dbHelper.getGroupDocs(groupName).forEach { groupDoc ->
            groupDoc.group_doc_img?.takeIf { it.isNotEmpty() }?.let { imagePaths.add(it) }
        }
    }
    return imagePaths
}
