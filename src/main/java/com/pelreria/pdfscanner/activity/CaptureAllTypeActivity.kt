package com.pelreria.pdfscanner.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.adapter.DiscreateAdapter
import com.pelreria.pdfscanner.adapter.ItemClickInterface
import com.pelreria.pdfscanner.databinding.ActivityCaptureAllTypeBinding
import com.pelreria.pdfscanner.imagepicker.createImagePickerIntent
import com.pelreria.pdfscanner.imagepicker.model.Image
import com.pelreria.pdfscanner.main_utils.Constant
import com.pelreria.pdfscanner.models.DiscreteModel
import com.pelreria.pdfscanner.utils.GlobalConstans

/**
 * The camera screen of a document scan. Each picture becomes a page of the scan: it is added to
 * Constant.originalList, cropped to its detected edges into Constant.cropedlist, and its crop
 * points go to Constant.cropPointsList. In batch mode pages gather until next opens the crop
 * screen; in single mode each picture opens it at once.
 *
 * The "value" extra tells where it was opened from: none for a new scan, "import" after a gallery
 * import (the crop screen opens at once), "retake" or "single" with a "position" from the crop
 * screen, where the picture replaces that page and the crop screen opens again.
 */
class CaptureAllTypeActivity : AppCompatActivity() {
    lateinit var binding: ActivityCaptureAllTypeBinding
    private var from = ""
    private var position = 0
    private var isBatch = true

    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val images = result.data?.getParcelableArrayListExtra<Image>("ImagePickerImages")
        if (result.resultCode == RESULT_OK && !images.isNullOrEmpty()) {
            for (image in images) {
                val bitmap = contentResolver.openInputStream(image.uri)?.use { BitmapFactory.decodeStream(it) }
                if (bitmap != null) addPage(bitmap)
            }
            openCrop()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCaptureAllTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        from = intent.getStringExtra("value") ?: ""
        position = intent.getIntExtra("position", 0)

        binding.cameraView.setLifecycleOwner(this)
        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                val bitmap = BitmapFactory.decodeByteArray(result.data, 0, result.data.size) ?: return
                onPictureTaken(bitmap)
            }
        })

        // The capture modes this screen serves: documents.
        Constant.current_camera_view = "Document"
        sel_pos = 0
        val modeAdapter = DiscreateAdapter()
        modeAdapter.arrayList = arrayListOf(DiscreteModel(getString(R.string.capture_document)))
        modeAdapter.context = this
        modeAdapter.clickInterface = ItemClickInterface { pos ->
            sel_pos = pos
            modeAdapter.notifyDataSetChanged()
        }
        binding.deiscrete.adapter = modeAdapter

        binding.ivTakePicture.setOnClickListener { onCaptureClick(this, it) }
        binding.ivSwitchFlash.setOnClickListener { onFlashClick(this, it) }
        binding.importLay.setOnClickListener { onImportClick(this, it) }
        binding.ivSwitchCamera.setOnClickListener { binding.cameraView.toggleFacing() }
        binding.ivBackCamera.setOnClickListener { onBackPressed() }
        binding.single.setOnClickListener { setBatch(false) }
        binding.multi.setOnClickListener { setBatch(true) }
        binding.next.setOnClickListener { openCrop() }
        setBatch(true)

        if (from == "import") {
            openCrop()
        }
    }

    override fun onResume() {
        super.onResume()
        // Set once the scan was saved or discarded further on.
        if (GlobalConstans.isdiscarded) {
            finish()
            return
        }
        showPages()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Leaving a new scan drops its pages; a retake goes back to the crop screen as it was.
        if (from != "retake" && from != "single") {
            Constant.originalList.clear()
            Constant.cropedlist.clear()
            Constant.cropPointsList.clear()
        }
        super.onBackPressed()
    }

    private fun setBatch(batch: Boolean) {
        isBatch = batch
        binding.multiTv.setTextColor(ContextCompat.getColor(this, if (batch) R.color.colorAccent else R.color.white))
        binding.singleTv.setTextColor(ContextCompat.getColor(this, if (batch) R.color.white else R.color.colorAccent))
    }

    /** The page count and the last three pages, newest in front. */
    private fun showPages() {
        val pages = Constant.originalList
        val visibility = if (pages.isEmpty()) View.INVISIBLE else View.VISIBLE
        binding.count.text = pages.size.toString()
        binding.imagesPreview.visibility = visibility
        binding.next.visibility = visibility
        binding.previewImageView.setImageBitmap(pages.getOrNull(pages.size - 1))
        binding.previewImageView2.setImageBitmap(pages.getOrNull(pages.size - 2))
        binding.previewImageView3.setImageBitmap(pages.getOrNull(pages.size - 3))
    }

    private fun onPictureTaken(bitmap: Bitmap) {
        if ((from == "retake" || from == "single") && position < Constant.originalList.size) {
            Constant.originalList[position] = bitmap
            binding.ivPreviewCrop.setImageToCrop(bitmap)
            Constant.cropedlist[position] = binding.ivPreviewCrop.crop()
            Constant.cropPointsList[position] = binding.ivPreviewCrop.cropPoints
            // Replaces the crop screen that asked for the retake.
            val intent = Intent(this, CropActivity::class.java)
            intent.putExtra("value", from)
            intent.putExtra("position", position)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
            return
        }
        addPage(bitmap)
        if (isBatch) {
            showPages()
        } else {
            val intent = Intent(this, CropActivity::class.java)
            intent.putExtra("value", "single")
            intent.putExtra("position", Constant.originalList.size - 1)
            startActivity(intent)
        }
    }

    /** Adds a page with the crop to its detected edges. */
    private fun addPage(bitmap: Bitmap) {
        Constant.originalList.add(bitmap)
        binding.ivPreviewCrop.setImageToCrop(bitmap)
        Constant.cropedlist.add(binding.ivPreviewCrop.crop())
        Constant.cropPointsList.add(binding.ivPreviewCrop.cropPoints)
    }

    private fun openCrop() {
        if (Constant.originalList.isEmpty()) return
        startActivity(Intent(this, CropActivity::class.java))
    }

    companion object {
        /** The capture mode selected in the mode picker. */
        @JvmField
        var sel_pos = 0

        @JvmStatic
        fun onCaptureClick(activity: CaptureAllTypeActivity, view: View) {
            activity.binding.cameraView.takePicture()
        }

        @JvmStatic
        fun onFlashClick(activity: CaptureAllTypeActivity, view: View) {
            val cameraView = activity.binding.cameraView
            cameraView.flash = if (cameraView.flash == Flash.TORCH) Flash.OFF else Flash.TORCH
            activity.binding.ivSwitchFlash.setImageResource(
                if (cameraView.flash == Flash.TORCH) R.drawable.ic_flash_on else R.drawable.ic_flash_off
            )
        }

        /** Imports images from the gallery as pages, as the home screen's import does. */
        @JvmStatic
        fun onImportClick(activity: CaptureAllTypeActivity, view: View) {
            GlobalConstans.initImagePickerConfig(15)
            activity.imagePickerLauncher.launch(createImagePickerIntent(activity, GlobalConstans.defaultConfig))
        }
    }
}
