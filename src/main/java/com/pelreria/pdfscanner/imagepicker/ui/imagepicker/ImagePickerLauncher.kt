package com.pelreria.pdfscanner.imagepicker.ui.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.pelreria.pdfscanner.imagepicker.createImagePickerIntent
import com.pelreria.pdfscanner.utils.GlobalConstans

/**
 * Opens the app's image picker with the default configuration; the picked images are added to
 * GlobalConstans.selectedImages and the result reaches the launcher's callback.
 */
class ImagePickerLauncher(
    private val context: () -> Context,
    private val resultLauncher: ActivityResultLauncher<Intent>
) {
    fun launch(activity: Activity) {
        resultLauncher.launch(createImagePickerIntent(activity, GlobalConstans.defaultConfig))
    }
}
