/*
 * For classId 1, opens a colour picker for an AdjustIDCardActivity, starting at the activity's
 * current colour. ColorSelectedListener gets each colour as it is picked, and ColorPickerListener
 * gets the colour confirmed with Done. Cancel only closes the dialog, and any other classId does
 * nothing.
 */
package com.pelreria.pdfscanner.activity

import android.view.View

import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.pelreria.pdfscanner.R

/**
 * classId 1: the ID card screen's background colour. The picker starts at the current colour;
 * ColorPickerListener takes the confirmed one.
 */
class IDCardColorClickListener(private val target: Any, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            1 -> {
                // The target must be an AdjustIDCardActivity when classId is 1; any other type
                // makes the cast throw.
                val activity = target as AdjustIDCardActivity
                ColorPickerDialogBuilder.with(activity)
                    .setTitle(activity.getString(R.string.choose_color))
                    .initialColor(activity.color)
                    .setOnColorSelectedListener(ColorSelectedListener())
                    .setPositiveButton(activity.getString(R.string.done), ColorPickerListener(activity))
                    .setNegativeButton(activity.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                    .build()
                    .show()
            }
        }
    }
}
