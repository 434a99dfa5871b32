package com.pelreria.pdfscanner.imagepicker

import android.content.Context
import android.content.Intent
import com.pelreria.pdfscanner.imagepicker.model.ImagePickerConfig
import com.pelreria.pdfscanner.imagepicker.ui.imagepicker.ImagePickerActivity

/**
 * The Intent that opens the app's image picker with the given configuration. The picked images
 * come back in the result Intent as the parcelable list extra "ImagePickerImages".
 */
fun createImagePickerIntent(context: Context, config: ImagePickerConfig): Intent {
    val intent = Intent(context, ImagePickerActivity::class.java)
    // It goes as a Serializable extra, so the config and GridCount must stay Serializable.
    intent.putExtra(ImagePickerActivity.EXTRA_CONFIG, config)
    return intent
}
