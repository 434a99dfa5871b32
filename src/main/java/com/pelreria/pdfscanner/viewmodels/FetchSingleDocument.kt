package com.pelreria.pdfscanner.viewmodels

import com.pelreria.pdfscanner.models.DBModel

internal fun PdfGroupManagement.fetchSingleDocument(groupName: String, position: Int): DBModel? {
    val groupDocs = databaseHelper.getGroupDocs(groupName)
    // A negative or too-large position returns null instead of throwing.
    return groupDocs.getOrNull(position)
}
