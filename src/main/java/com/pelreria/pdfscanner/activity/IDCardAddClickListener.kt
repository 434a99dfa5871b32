/*
 * Add-image tool for AdjustIDCardActivity. It gathers which permissionList entries are not granted
 * and requests those with code 17. When none are missing, it logs the event and opens the image
 * picker for request 1001.
 */
package com.pelreria.pdfscanner.activity

import android.content.pm.PackageManager
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.pelreria.pdfscanner.utils.FirebaseEventsLog
import com.pelreria.pdfscanner.utils.GlobalConstans
import com.pelreria.pdfscanner.imagepicker.createImagePickerIntent

// classId 0: add an image on the ID card screen. (The reorder pages branch for any other id is
// gone: nothing builds this listener with another id, and the reorder screen saves by itself.)
class IDCardAddClickListener(private val instance: AppCompatActivity, private val classId: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Only classId 0 does anything, and it needs instance to be an AdjustIDCardActivity.
        when (classId) {
            0 -> {
                val activity = instance as AdjustIDCardActivity
                requestPermissions(activity)
            }
        }
    }

    fun requestPermissions(activity: AdjustIDCardActivity) {
        val permissionsNeeded: MutableList<String?> = ArrayList()
        for (permission in activity.permissionList) {
            if (ContextCompat.checkSelfPermission(activity, permission!!)
                != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsNeeded.add(permission)
            }
        }
        // After a request, the flow resumes in AdjustIDCardActivity.onRequestPermissionsResult
        // under 17. Once all are granted, that code repeats the three steps below.
        if (permissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                activity, permissionsNeeded.toTypedArray(), 17
            )
        } else {
            FirebaseEventsLog.logEvents(activity, "lyAddNewIDCardPreviewActivity");
            GlobalConstans.initImagePickerConfig(false);
            val defaultConfig = GlobalConstans.defaultConfig
            // The result returns to AdjustIDCardActivity.onActivityResult under 1001, where the
            // first picked image becomes a sticker.
            activity.startActivityForResult(createImagePickerIntent(
                activity, defaultConfig), 1001);
        }
    }
}
