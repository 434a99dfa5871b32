/*
 * Returns all groups from the fragment's dbHelper, which must be non-null.
 */
package com.pelreria.pdfscanner.fragments

import com.pelreria.pdfscanner.models.DBModel

internal class AllGroupsLoader(private val fragment: DocumentsFragment) {
    fun loadAllGroups(): List<DBModel> = fragment.dbHelper!!.allGroups
}
