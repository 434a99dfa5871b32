package com.pelreria.pdfscanner.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pelreria.pdfscanner.activity.CaptureAllTypeActivity
import com.pelreria.pdfscanner.main_utils.Constant
import com.pelreria.pdfscanner.utils.GlobalConstans

internal class ImagePickerCropTarget(
    private val _bitmaps: ArrayList<Bitmap>,
    private val fragment: DocumentsFragment,
    private val path: ArrayList<Uri>,
    private val progressDialog: AlertDialog
) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) = Unit

    /**
     * Called once per picked image; each bitmap also gets its crop and crop points recorded in the
     * shared Constant lists.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // This list's size is the count of loaded images checked below.
        _bitmaps.add(resource)
        Constant.originalList.add(resource)
        fragment._binding!!.main.ivPreviewCrop.apply {
            setImageToCrop(resource)
            val crop = crop()
            Constant.cropedlist.add(crop)
            Constant.cropPointsList.add(cropPoints)
        }
        // Open the capture screen once every picked image has been loaded (or has failed to load).
        if (_bitmaps.size == path.size) {
            openCaptureScreen()
        }
    }

    /**
     * A picked image that cannot be loaded is no longer waited for: the capture screen opens with
     * the images that loaded, or, when none did, the progress dialog closes.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        path.removeAt(path.size - 1)
        if (path.isEmpty()) {
            progressDialog.dismiss()
        } else if (_bitmaps.size == path.size) {
            openCaptureScreen()
        }
    }

    private fun openCaptureScreen() {
        // Shared state is reset before launch so the capture screen opens in document import
        // mode for a new group.
        progressDialog.dismiss()
        Constant.current_camera_view = "Document"
        Constant.inputType = "Group"
        GlobalConstans.current_group = ""
        GlobalConstans.isdiscarded = false
        val intent = Intent(fragment.requireContext(), CaptureAllTypeActivity::class.java)
        intent.putExtra("value", "import")
        fragment.startActivity(intent)
    }
}
