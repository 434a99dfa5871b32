/*
 * Serves two callbacks on one untyped target. A picked color is stored in
 * AdjustIDCardActivity.color and painted on rlMain. An adjusted bitmap is passed, with the target
 * as an Array<Bitmap?>, to CropAndEditorDocumentActivity.applyAdjusted. Each method casts the
 * target to its own type, so an instance only serves the callback that matches what it was built
 * with.
 */
package com.pelreria.pdfscanner.activity

import android.graphics.Bitmap

import com.flask.colorpicker.builder.ColorPickerClickListener

class ColorPickerListener(private val target: Any):ColorPickerClickListener,CropAndEditorDocumentActivity.BitmapAdjustedListener {
    override fun onClick(selectedColor: Int) {
        val activity=target as AdjustIDCardActivity
        activity.color = selectedColor
        activity.activityIdcardPreviewBinding.rlMain.setBackgroundColor(selectedColor)
    }
    override fun onBitmapAdjusted(adjusted: Bitmap) {
        CropAndEditorDocumentActivity.applyAdjusted(target as Array<Bitmap?>, adjusted)
    }
}
