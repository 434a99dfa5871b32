/*
 * Copies images under fresh timestamped names and returns the new paths, reporting progress on a
 * scale of about 1 to 31 after each success. The first function copies files within their own
 * folders. The second decodes content URIs and re-encodes them as JPEG at the given quality into
 * the app's external Documents folder, on the IO dispatcher. Both log and skip failures, so the
 * result can be shorter than the input.
 */
package com.pelreria.pdfscanner.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun saveImagesWithNewNamesAndGetPaths(
    imagePaths: List<String>,
    progressCallback: (Int) -> Unit
): List<String> {
    val newImagePaths = mutableListOf<String>()
    val totalImages = imagePaths.size
    var completed = 0

    // The counter rises before the copy is tried, so failed images still advance the numbering and
    // the progress.
    imagePaths.forEach { imagePath ->
        completed++
        val sourceFile = File(imagePath)

        // Names come from the current millisecond plus the image's number, so copies made in the
        // same millisecond still differ; an existing file of that name is deleted and overwritten.
        val newFileName = "${System.currentTimeMillis()}_$completed.jpg"
        // The copy goes into the same folder as its source.
        val newFile = File(sourceFile.parent, newFileName)

        try {
            // copyTo without overwrite throws if the target exists, so any clash is removed first.
            if (newFile.exists()) {
                newFile.delete()
            }

            sourceFile.copyTo(newFile)
            newImagePaths.add(newFile.absolutePath)
            Log.d("ImageSaving", "Image saved successfully at: ${newFile.absolutePath}")
            // For example, image 3 of 4 gives 0.75 × 30 = 22.5, truncated to 22, plus 1, which is
            // 23; the last image always gives 31.
            val progress = (completed.toFloat() / totalImages * 30).toInt() + 1// first ~30% for image preparation
            progressCallback(progress)

        } catch (e: IOException) {
            // A failed copy is not added to the result, and no progress is reported for it.
            Log.e("ImageSaving", "Error occurred while saving image", e)
        }
    }

    return newImagePaths
}

suspend fun ImageToPdfActivity.saveImagesWithNewNamesAndGetPaths(imageUris: List<Uri>, context: Context, imageQuality: Int, progressCallback: (Int) -> Unit): List<String> = withContext(Dispatchers.IO) {
    val savedImagePaths = mutableListOf<String>()
    val totalImages = imageUris.size
    var processedImages = 0

    for (uri in imageUris) {
        processedImages++

        try {
            val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
            // An unopenable URI is skipped, but its number is already used.
            if (inputStream == null) {
                continue
            }

            // Names come from the millisecond clock plus the image's number, so images saved within
            // the same millisecond still get different names.
            val newFileName = "${System.currentTimeMillis()}_$processedImages.jpg"
            // Files are written to the app's external Documents folder, not beside the source.
            val imageFile = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), newFileName)

            val originalBitmap = BitmapFactory.decodeStream(inputStream)
            FileOutputStream(imageFile).use { output ->
                originalBitmap.compress(Bitmap.CompressFormat.JPEG, imageQuality, output)
            }

            inputStream.close()

            savedImagePaths.add(imageFile.absolutePath)
            Log.d("ImageSaving", "Image saved successfully at: ${imageFile.absolutePath}")

            // The same scale as above applies: image 1 of 2 gives 15 + 1 = 16.
            progressCallback((((processedImages.toFloat() / totalImages) * 30)).toInt() + 1) // Update progress
        } catch (e: IOException) {
            Log.e("ImageSaving", "Error occurred while saving image", e)
        }
    }

    savedImagePaths
}
