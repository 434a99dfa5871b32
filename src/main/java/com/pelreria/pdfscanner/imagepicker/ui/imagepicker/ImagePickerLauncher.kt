package com.pelreria.pdfscanner.imagepicker.ui.imagepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.pelreria.pdfscanner.imagepicker.createImagePickerIntent
import com.pelreria.pdfscanner.utils.GlobalConstans

/**
 * Opens the image picker with the app's current picker configuration (GlobalConstans.defaultConfig)
 * through a result launcher the screen registered; the result goes to that launcher's callback.
 */
class ImagePickerLauncher(
    private val context: () -> Context,
    private val resultLauncher: ActivityResultLauncher<Intent>
) {
    fun launch(activity: Activity) {
        resultLauncher.launch(createImagePickerIntent(context(), GlobalConstans.defaultConfig))
    }
}
