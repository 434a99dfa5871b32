package com.pelreria.pdfscanner.imagepicker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.pelreria.pdfscanner.R

/** A message bar at the bottom of the picker, with an optional action. Hidden until shown. */
class SnackBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    private val messageText: TextView
    private val actionText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.imagepicker_snackbar, this, true)
        messageText = findViewById(R.id.imagepicker_snackbar_text)
        actionText = findViewById(R.id.imagepicker_snackbar_action)
        visibility = View.GONE
    }

    fun show(message: String, action: String? = null, onAction: OnClickListener? = null) {
        messageText.text = message
        actionText.text = action
        actionText.visibility = if (action == null) View.GONE else View.VISIBLE
        actionText.setOnClickListener(onAction)
        visibility = View.VISIBLE
    }
}
