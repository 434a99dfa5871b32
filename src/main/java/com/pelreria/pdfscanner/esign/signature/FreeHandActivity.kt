/*
 * The drawing surface is a SignatureView added in code. This activity is passed to ColorsAdapter
 * as its StrokeColorListener, and setSignatureColor sets the view's stroke colour. Each
 * SignatureColorsModel holds two colours, but only darkcolor is used as the stroke here. Both the
 * toolbar icon and the system back go through one callback. That callback saves a PNG and sets
 * RESULT_OK only when something has been drawn.
 */
package com.pelreria.pdfscanner.esign.signature

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelreria.pdfscanner.databinding.ComBkSignerActivityFreeHandBinding
import com.pelreria.pdfscanner.esign.adapter.ColorsAdapter
import com.pelreria.pdfscanner.esign.utils.SignatureColorsModel
import java.io.File
import java.io.FileOutputStream

/**
 * Draws a signature by hand in the picked colour. Going back keeps a drawn signature in the saved
 * signatures (SignatureActivity.signatureDir) and answers RESULT_OK.
 */
class FreeHandActivity : AppCompatActivity(), StrokeColorListener {
    lateinit var binding: ComBkSignerActivityFreeHandBinding
    lateinit var signatureView: SignatureView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ComBkSignerActivityFreeHandBinding.inflate(layoutInflater)
        setContentView(binding.root)
        signatureView = SignatureView(this)
        binding.drawingView.addView(signatureView)

        val colors = arrayListOf(
            SignatureColorsModel(Color.rgb(0x90, 0xCA, 0xF9), Color.rgb(0x0D, 0x47, 0xA1)),
            SignatureColorsModel(Color.rgb(0x9E, 0x9E, 0x9E), Color.BLACK),
            SignatureColorsModel(Color.rgb(0xEF, 0x9A, 0x9A), Color.rgb(0xB7, 0x1C, 0x1C)),
            SignatureColorsModel(Color.rgb(0xA5, 0xD6, 0xA7), Color.rgb(0x1B, 0x5E, 0x20))
        )
        // The adapter marks the second colour as selected at first.
        signatureView.strokeColor = colors[1].darkcolor
        binding.colorRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.colorRv.adapter = ColorsAdapter(this, colors, this)

        binding.resetTv.setOnClickListener { signatureView.clear() }
        // The icon is routed through the dispatcher, so it runs the same save-on-back callback as
        // the system back.
        binding.icBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With nothing drawn, the activity finishes without setting a result, so the
                // caller receives RESULT_CANCELED.
                if (!signatureView.isEmpty) {
                    val dir = SignatureActivity.signatureDir(this@FreeHandActivity)
                    // The name carries the current time in milliseconds, so each save adds a new
                    // file to the saved signatures instead of replacing one.
                    FileOutputStream(File(dir, "sign_${System.currentTimeMillis()}.png")).use {
                        signatureView.getSignatureBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
                    }
                    setResult(RESULT_OK)
                }
                finish()
            }
        })
    }

    override fun setSignatureColor(color: Int) {
        signatureView.strokeColor = color
    }
}
