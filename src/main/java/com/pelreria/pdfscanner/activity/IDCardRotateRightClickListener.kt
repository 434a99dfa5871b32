package com.pelreria.pdfscanner.activity

import android.view.View

/**
 * classId 1: the ID card screen's rotate right, the mirror of ActionClickListener's rotate left.
 */
class IDCardRotateRightClickListener(private val target: Any, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            1 -> {
                val activity = target as AdjustIDCardActivity
                val currentStickerView = activity.activityIdcardPreviewBinding.stickerHolderView.currentStickerView
                if (currentStickerView != null) {
                    // Turns the selected sticker 90 degrees clockwise. If nothing is selected,
                    // nothing happens.
                    currentStickerView.currentRotation = currentStickerView.currentRotation + 90
                    // Requests a redraw so the new angle shows.
                    currentStickerView.postInvalidate()
                }
            }
        }
    }
}
