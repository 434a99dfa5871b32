package com.pelreria.pdfscanner.activity

import android.content.Intent
import android.view.View

import com.pelreria.pdfscanner.main_utils.Constant

/**
 * classId 1: the ID card screen's edit. The selected side goes through the camera screen's ID card
 * crop and filter again (value "edit"); the edited image comes back in Constant.original with
 * request 14.
 */
class IDCardEditClickListener(private val target: Any, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            1 -> {
                val activity = target as AdjustIDCardActivity
                val currentStickerView = activity.activityIdcardPreviewBinding.stickerHolderView.currentStickerView
                // Without a selected side, or a side without a bitmap, no screen opens.
                val bitmap = currentStickerView?.bitmap ?: return
                // The bitmap goes through the shared Constant.original rather than the intent, so
                // it must be set before the screen starts.
                Constant.original = bitmap
                val intent = Intent(activity, CaptureAllTypeActivity::class.java)
                intent.putExtra("value", "edit")
                activity.startActivityForResult(intent, 14)
            }
        }
    }
}
