/*
 * Runs a merge pipeline for the selected groups. A progress dialog is shown on the main thread.
 * The groups' image paths are gathered and copied under new names on the IO dispatcher. A new
 * group is added from the copies, and a PDF is built for the current group from them.
 */
package com.pelreria.pdfscanner.activity

import com.pelreria.pdfscanner.utils.GlobalConstans
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AllScanGroupActivity.loadAndSaveGroups() {
    withContext(Dispatchers.Main) { showUniversalProcessDialog(this@loadAndSaveGroups) }

    try {
        val imagePaths = withContext(Dispatchers.IO) {
            getAllGroupImages(GlobalConstans.selectedItems, dbHelper!!)
        }

        val newImagePaths = withContext(Dispatchers.IO) {
            saveImagesWithNewNamesAndGetPaths(imagePaths) { progress ->
                PathsProgressListener(this@loadAndSaveGroups)(progress)

            }
        }

        // The copied paths are used from here on, not the originals.
        addNewGroup(newImagePaths) {progress ->
            ProgressUpdateListener(this)(progress)
        }


        withContext(Dispatchers.IO) {
            createPdfFromImagePathsAutoWidth(GlobalConstans.current_group,this@loadAndSaveGroups,newImagePaths,100) { progress ->
                ProcessingProgressListener(this@loadAndSaveGroups)(progress)
            }
        }


        withContext(Dispatchers.Main) { dismissUniversalProcessDialog(this@loadAndSaveGroups) }

    } catch (e: Exception) {
        // A failing step skips every later step, including the dismiss call, and only the logging
        // runs here.
        withContext(Dispatchers.Main) { logCoroutineError(e) }
    }
}
