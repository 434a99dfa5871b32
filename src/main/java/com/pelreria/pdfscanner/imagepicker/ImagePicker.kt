package com.pelreria.pdfscanner.imagepicker

import android.content.Context
import android.content.Intent
import com.pelreria.pdfscanner.imagepicker.model.ImagePickerConfig

// placeholder: the picker comes with the capture issue
fun createImagePickerIntent(context: Context, config: ImagePickerConfig): Intent = Intent()
