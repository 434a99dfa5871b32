package com.pelreria.pdfscanner.activity

import com.pelreria.pdfscanner.utils.GlobalConstans
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the loading state on the main thread, then copies the selected groups' images, adds them
 * as a new group and builds its PDF; any exception is reported instead of thrown.
 */
private suspend fun AllScanGroupActivity.loadAndSaveGroups() {
    withContext(Dispatchers.Main) { showGroupLoading() }

    try {
        val imagePaths = withContext(Dispatchers.IO) {
            getAllGroupImages(GlobalConstans.selectedItems, dbHelper!!)
        }

        val newImagePaths = withContext(Dispatchers.IO) {
            // The progress value passed to this lambda is not forwarded; the callback takes no
            // arguments.
            saveImagesWithNewNamesAndGetPaths(imagePaths) { progress ->
                pathsProgressCallback()

            }
        }

        addNewGroup(newImagePaths) {progress ->
            onGroupsAdded()
        }


        withContext(Dispatchers.IO) {
            // Runs on IO so PDF building does not block the main thread; it uses the renamed
            // copies, not the originals.
            createPdfFromImagePathsAutoWidth(100,this@loadAndSaveGroups,this@loadAndSaveGroups,GlobalConstans.current_group,newImagePaths,null) { progress ->
                onCreatePdfProgress()
            }
        }


        withContext(Dispatchers.Main) { hideGroupLoading() }

    } catch (e: Exception) {
        withContext(Dispatchers.Main) { reportLoadError(e) }
    }
}
