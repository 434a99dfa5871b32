/*
 * Extracts pages from each PDF URI with handleSinglePdf and pools the saved paths. If any pages
 * were saved, they are added as a new group and a PDF is built for the current group. The same
 * callback reports progress throughout, and a second dialog is shown around the group and PDF
 * stages.
 */
package com.pelreria.pdfscanner.activity

import android.content.Context
import android.net.Uri
import android.util.Log
import com.pelreria.pdfscanner.utils.GlobalConstans
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AllScanGroupActivity.processPdfList(
    pdfUriList: List<Uri>,
    context: Context,
    progressCallback: (Int, Int, Int) -> Unit
) {
    val allSavedPaths = mutableListOf<String>()
    for (uri in pdfUriList) {
        val savedPaths = handleSinglePdf(context, uri, progressCallback)
        // A URI that yields null adds nothing, and the remaining URIs are still processed.
        if (savedPaths != null) {
            allSavedPaths.addAll(savedPaths)
        }
    }
    Log.d("TesterMerge", "Total saved paths: ${allSavedPaths.size}")

    // The first dialog is dismissed before the size check, so it closes even when no pages were
    // saved.
    dialog.dismiss()

    if (allSavedPaths.size > 0) {
        UniversalProcessDialog.show()

        addNewGroup(
            allSavedPaths,
            progressCallback = { progress ->
                updateProgress(progress)

            },
        )

        withContext(Dispatchers.IO) {
            createPdfFromImagePathsAutoWidth(GlobalConstans.current_group,this@processPdfList,allSavedPaths,100) { progress ->
                updateProgress(progress)
            }
        }

        UniversalProcessDialog.dismiss()
    }
}
