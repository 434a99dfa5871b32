/*
 * shownFile tracks whichever PDF is on screen, so save copies exactly what the user sees,
 * watermarked or original. Watermark text and colour are kept in the MyPreferences store under
 * wtext and wcolor; the dialog writes them before applyWatermark reads them back, while opacity,
 * size and angle are only read, with defaults. Each watermark run starts again from
 * GlobalConstans.watermarkUri, so an edit replaces the earlier watermark instead of adding a
 * second one. Watermarking runs on the IO dispatcher and the result is shown on the main thread.
 */
package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toDrawable
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.adapter.ColorAdapter
import com.pelreria.pdfscanner.databinding.ActivityPdfViewerBinding
import com.pelreria.pdfscanner.main_utils.Constant
import com.pelreria.pdfscanner.utils.GlobalConstans
import com.telriro.premiumhelper.Premium
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.pelreria.pdfscanner.utils.PdfWatermarker

/**
 * Shows the watermarked PDF ("filepdf"). Create and edit set the watermark text and colour (the
 * colours after the first are premium) and watermark the original document
 * (GlobalConstans.watermarkUri) again; clear shows the original; save writes the shown document to
 * Documents/Quick Scanner and opens its preview.
 */
class PdfViewerActivity : AppCompatActivity() {
    lateinit var binding: ActivityPdfViewerBinding
    lateinit var sharedPreferences: SharedPreferences
    lateinit var shownFile: File

    /**
     * The dialog's colour choices by position; only position 0, black, can be picked without a
     * purchase.
     */
    private val colors = listOf(
        Color.BLACK, Color.RED, Color.BLUE, Color.rgb(0x0A, 0xB7, 0x78), Color.GRAY, Color.rgb(0xF5, 0xA6, 0x23)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPreferences = getSharedPreferences("MyPreferences", MODE_PRIVATE)
        // filepdf is required: a missing extra throws here.
        showFile(File(intent.getStringExtra("filepdf")!!))

        binding.imgBack.setOnClickListener { finish() }
        binding.createWatermark.setOnClickListener { showWatermarkDialog("") }
        binding.editWatermark.setOnClickListener {
            // Edit pre-fills the saved text, falling back to the confidential string, while create
            // starts from an empty field.
            showWatermarkDialog(sharedPreferences.getString("wtext", getString(R.string.confidential)) ?: "")
        }
        binding.cleareWatermark.setOnClickListener {
            // Copies the original into one fixed cache file, replacing any earlier copy, so the
            // unwatermarked document is a plain file that save can copy like any other.
            val original = File(cacheDir, "original.pdf")
            contentResolver.openInputStream(GlobalConstans.watermarkUri!!)!!.use { input ->
                original.outputStream().use { input.copyTo(it) }
            }
            showFile(original)
        }
        binding.saveWatermark.setOnClickListener {
            val directory = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Quick Scanner")
            directory.mkdirs()
            val name = "Watermark" + Constant.getDateTime("_ddMMmmss")
            // Overwrite is true, so an existing file with the same time-stamped name is replaced.
            val saved = shownFile.copyTo(File(directory, "$name.pdf"), true)
            Toast.makeText(this, getString(R.string.save_succesfully), Toast.LENGTH_SHORT).show()
            openFilePreview(this, name, saved.absolutePath)
            finish()
        }
    }

    private fun showFile(file: File) {
        shownFile = file
        binding.pdfview.fromFile(file).load()
    }

    private fun showWatermarkDialog(text: String) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.watermark_dialog)
        dialog.window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
        val textField: EditText = dialog.findViewById(R.id.et_watermark_text)
        textField.setText(text)
        // The colour starts at the saved one and is stored only when Done is pressed with
        // non-empty text.
        var color = sharedPreferences.getInt("wcolor", Color.BLACK)
        val colorList: RecyclerView = dialog.findViewById(R.id.color_rv)
        colorList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        colorList.adapter = ColorAdapter(colors, color, object : ColorAdapter.OnColorSelectedListener {
            override fun onColorSelected(selected: Int, position: Int) {
                // The colours after the first are for purchasers; others are offered premium.
                if (position == 0 || Premium.hasActivePurchase()) {
                    // A locked colour leaves color at its previous value, so Done then saves that
                    // earlier colour.
                    color = selected
                } else {
                    Premium.launch(this@PdfViewerActivity)
                }
            }
        })
        dialog.findViewById<View>(R.id.tv_done).setOnClickListener {
            val newText = textField.text.toString()
            // Empty text is refused with a field error and the dialog stays open; otherwise both
            // settings are saved before applyWatermark runs, since it reads them from the
            // preferences.
            if (newText.isNotEmpty()) {
                sharedPreferences.edit().putString("wtext", newText).putInt("wcolor", color).apply()
                dialog.dismiss()
                applyWatermark()
            } else {
                textField.error = getString(R.string.empty_name)
            }
        }
        dialog.show()
    }

    /** Watermarks the original document again with the saved settings and shows the result. */
    private fun applyWatermark() {
        lifecycleScope.launch {
            val watermarked = withContext(Dispatchers.IO) {
                // Opacity 0.5, size 40 and angle 45 are the defaults when those keys were never
                // saved; the progress callback does nothing.
                PdfWatermarker(this@PdfViewerActivity).addWatermark(
                    GlobalConstans.watermarkUri!!,
                    sharedPreferences.getString("wtext", getString(R.string.confidential))!!,
                    sharedPreferences.getInt("wcolor", Color.BLACK),
                    sharedPreferences.getFloat("wopacity", 0.5f),
                    sharedPreferences.getFloat("wsize", 40f),
                    sharedPreferences.getFloat("wangle", 45f)
                ) { _, _, _, _ -> }
            }
            showFile(watermarked)
        }
    }
}
