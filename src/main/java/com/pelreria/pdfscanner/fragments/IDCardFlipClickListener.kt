package com.pelreria.pdfscanner.fragments

import android.view.View

import com.pelreria.pdfscanner.activity.AdjustIDCardActivity

/**
 * classId 1: the ID card screen's horizontal flip of the selected side.
 */
class IDCardFlipClickListener(private val target: Any, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            1 -> {
                // For classId 1 the target must be an AdjustIDCardActivity, or the cast throws;
                // other ids do nothing.
                val activity = target as AdjustIDCardActivity
                val currentStickerView = activity.activityIdcardPreviewBinding.stickerHolderView.currentStickerView
                // With no side selected, nothing flips.
                if (currentStickerView != null) {
                    currentStickerView.flipHorizontally()
                    currentStickerView.postInvalidate()
                }
            }
        }
    }
}
