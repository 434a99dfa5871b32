/*
 * Lets the user adjust the crop of one page, picked by index from lists shared in Constant, and
 * writes the result back. onCreate checks the "position" extra against both originalList and
 * cropPointsList, then loads that bitmap and its stored points into the crop view. It wires four
 * buttons. Done crops into GlobalConstans.cropBitmap, stores the view's points at the same index,
 * and returns the position with RESULT_OK. Cancel goes through onBackPressed, which logs an event.
 */
package com.pelreria.pdfscanner.activity

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.databinding.ActivitySingleItemCropBinding
import com.pelreria.pdfscanner.main_utils.Constant
import com.pelreria.pdfscanner.utils.FirebaseEventsLog
import com.pelreria.pdfscanner.utils.GlobalConstans

class SingleItemCropActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySingleItemCropBinding
    /**
     * Holds the points read from Constant.cropPointsList for this page; it stays empty until
     * onCreate fills it.
     */
    private var cropPoint = arrayOf<Point>()

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        FirebaseEventsLog.logEvents(this, "single_crop_back")
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySingleItemCropBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Retrieve the position from Intent
        val position = intent.getIntExtra("position", 0)
        // Both lists are read at the same index, so an index past the end of either list ends the
        // activity before any access. For example, position 3 with a cropPointsList of size 3
        // finishes.
        if (position < 0 || position >= Constant.originalList.size || position >= Constant.cropPointsList.size) {
            Log.e("SingleItemCropActivity", "Invalid position: $position, List sizes: originalList=${Constant.originalList.size}, cropPointsList=${Constant.cropPointsList.size}")
            finish()
            return
        }

        val bitmap = Constant.originalList[position]
        binding.ivPreviewCrop.setImageToCrop(bitmap)

        // Apply stored crop points
        cropPoint = Constant.cropPointsList[position]
        // Points are assigned only when they differ, element by element, from those the view holds
        // after setImageToCrop.
        if (!binding.ivPreviewCrop.cropPoints.contentEquals(cropPoint)) {
            binding.ivPreviewCrop.cropPoints = cropPoint
            Log.d("CropPointsDebug", "condition: ${cropPoint[0]}")
        }

        Log.d("CropPointsDebug", "onCreate: ${cropPoint[3]}")

        binding.cancelLay.setOnClickListener {
            Log.d("CropPointsDebug", "onCreate1: ${binding.ivPreviewCrop.cropPoints[0]}")
            Log.d("CropPointsDebug", "onCreate2: ${Constant.cropPointsList[position][0]}")
            onBackPressed()
        }

        binding.noCropLay.setOnClickListener {
            binding.ivPreviewCrop.setFullImgCrop()
        }
        binding.autoDetectLay.setOnClickListener {
            // Reloads the original bitmap through setImageToCrop, the same call onCreate makes
            // before it applies the stored points.
            binding.ivPreviewCrop.setImageToCrop(Constant.originalList[position])
        }

        binding.doneLay.setOnClickListener {
            FirebaseEventsLog.logEvents(this, "single_crop_done")
            val resultIntent = Intent()
            resultIntent.putExtra("position", position)
            // The cropped bitmap travels through GlobalConstans rather than the intent, which
            // carries only the index.
            GlobalConstans.cropBitmap = binding.ivPreviewCrop.crop()

            // Update cropPointsList
            Constant.cropPointsList[position] = binding.ivPreviewCrop.cropPoints

            setResult(RESULT_OK, resultIntent)
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }
}
