/*
 * Gathers the image paths of every document in the named groups, by group order and then
 * getGroupDocs order. Null or empty paths are skipped, and duplicates are kept.
 */
package com.pelreria.pdfscanner.activity

import com.pelreria.pdfscanner.db.DBHelper

suspend fun getAllGroupImages(groupNames: List<String>, dbHelper: DBHelper): MutableList<String> {
    val imagePaths = mutableListOf<String>()
    groupNames.forEach { groupName ->
        dbHelper.getGroupDocs(groupName).forEach { groupDoc ->
            groupDoc.group_doc_img?.takeIf { it.isNotEmpty() }?.let { imagePaths.add(it) }
        }
    }
    return imagePaths
}
