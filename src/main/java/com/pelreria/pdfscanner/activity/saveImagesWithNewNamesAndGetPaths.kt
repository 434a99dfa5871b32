package com.pelreria.pdfscanner.activity

import android.util.Log
import java.io.File
import java.io.IOException

fun saveImagesWithNewNamesAndGetPaths(
    imagePaths: List<String>,
    progressCallback: (Int) -> Unit
): List<String> {
    val newImagePaths = mutableListOf<String>()
    val totalImages = imagePaths.size
    var completed = 0

    imagePaths.forEach { imagePath ->
        completed++
        val sourceFile = File(imagePath)

        // Names come from the current millisecond, so two copies in the same millisecond share a
        // name; the existing file is deleted and overwritten.
        val newFileName = "${System.currentTimeMillis()}.jpg"
        val newFile = File(sourceFile.parent, newFileName)

        try {
            if (newFile.exists()) {
                newFile.delete()
            }

            sourceFile.copyTo(newFile)
            newImagePaths.add(newFile.absolutePath)
            Log.d("ImageSaving", "Image saved successfully at: ${newFile.absolutePath}")
            // Maps to roughly 1..31: with 10 images, the 5th gives 5/10*30+1 = 16.
            val progress = (completed.toFloat() / totalImages * 30).toInt() + 1// first ~30% for image preparation
            progressCallback(progress)

        } catch (e: IOException) {
            // A failed copy is skipped, so the returned list can be shorter than the input and
            // progress is not reported for it.
            Log.e("ImageSaving", "Error occurred while saving image", e)
        }
    }

    return newImagePaths
}
