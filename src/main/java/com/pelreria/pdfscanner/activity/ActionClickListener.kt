/*
 * Acts on an untyped target according to classId. Id 0 rotates the selected sticker on
 * AdjustIDCardActivity, id 1 sends a back press, and any other id runs the target as a no-argument
 * function. The target must have the type that its id expects, or the cast throws.
 */
package com.pelreria.pdfscanner.activity

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.pelreria.pdfscanner.scrapbook.StickerView

class ActionClickListener(private val target: Any, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val activity = target as AdjustIDCardActivity
                val currentStickerView: StickerView? =
                    activity.activityIdcardPreviewBinding.stickerHolderView.currentStickerView
                // With no selected sticker the click does nothing. Otherwise the rotation drops by
                // 90, for example from 0 to -90, and a redraw is posted.
                if (currentStickerView != null) {
                    currentStickerView.currentRotation = currentStickerView.currentRotation - 90
                    currentStickerView.postInvalidate()
                }
            }

            1 -> {
                val activity = target as AppCompatActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                val onNewScanClick = target as () -> Unit
                onNewScanClick.invoke()
            }
        }
    }

}
