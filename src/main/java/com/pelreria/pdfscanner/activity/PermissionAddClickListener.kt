package com.pelreria.pdfscanner.activity

import android.content.pm.PackageManager
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.pelreria.pdfscanner.utils.FirebaseEventsLog
import com.pelreria.pdfscanner.utils.GlobalConstans
import com.google.android.material.internal.FadeThroughUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// classId 0: add an image on the ID card screen; otherwise: reorder pages
class PermissionAddClickListener(private val instance: AppCompatActivity, private val classId: Int) :
    View.OnClickListener {
    /**
     * The cast must match classId, or a ClassCastException is thrown.
     */
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                val activity = instance as AdjustIDCardActivity
                requestPermissions(activity)
            }

            else -> {
                val activity = instance as ReorderPagesActivity
                activity.Reorder.show()
                CoroutineScope(Dispatchers.Main).launch {
                    // Runs on the main dispatcher right after the Reorder dialog is shown.
                    ReorderPagesOnCreate2(activity)
                }
            }
        }
    }

    /**
     * Request code 17 sends denials to the activity's onRequestPermissionsResult, which opens the
     * picker once permissions are granted.
     */
    fun requestPermissions(activity: AdjustIDCardActivity) {
        val permissionsNeeded: MutableList<String?> = ArrayList()
        for (permission in activity.permissionList) {
            if (ContextCompat.checkSelfPermission(activity, permission!!)
                != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsNeeded.add(permission)
            }
        }
        if (permissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                activity, permissionsNeeded.toTypedArray(), 17
            )
        } else {
            FirebaseEventsLog.logEvents(activity, "lyAddNewIDCardPreviewActivity");
            GlobalConstans.initImagePickerConfig(false);
            val defaultConfig = GlobalConstans.defaultConfig
            activity.startActivityForResult(FadeThroughUtils.`_access$createImagePickerIntent`(
                activity, defaultConfig), 1001);
        }
    }
}
