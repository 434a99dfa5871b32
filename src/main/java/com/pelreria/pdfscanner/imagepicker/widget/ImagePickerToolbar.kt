package com.pelreria.pdfscanner.imagepicker.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.imagepicker.model.ImagePickerConfig

/** The picker's top bar: back, the title, and the done button shown once an image is selected. */
class ImagePickerToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    private val backImage: ImageView
    private val titleText: TextView
    private val doneText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.imagepicker_toolbar, this, true)
        backImage = findViewById(R.id.imagepicker_toolbar_back)
        titleText = findViewById(R.id.imagepicker_toolbar_title)
        doneText = findViewById(R.id.imagepicker_toolbar_done)
    }

    /**
     * Takes the bar colour and the titles from the configuration. The text stays white: the app's
     * configurations give the text the bar's own colour.
     */
    fun config(config: ImagePickerConfig) {
        setBackgroundColor(Color.parseColor(config.toolbarColor))
        titleText.setTextColor(Color.WHITE)
        doneText.setTextColor(Color.WHITE)
        titleText.text = config.customTitle
        doneText.text = config.doneTitle
        showDoneButton(false)
    }

    fun showDoneButton(show: Boolean) {
        doneText.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setOnBackClickListener(listener: OnClickListener) {
        backImage.setOnClickListener(listener)
    }

    fun setOnDoneClickListener(listener: OnClickListener) {
        doneText.setOnClickListener(listener)
    }
}
