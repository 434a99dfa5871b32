/*
 * Dismisses the given AllScanGroupActivity's UniversalProcessDialog from a coroutine.
 */
package com.pelreria.pdfscanner.activity

suspend fun dismissUniversalProcessDialog(context: AllScanGroupActivity) {
    context.UniversalProcessDialog.dismiss()
}
