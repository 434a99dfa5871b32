/*
 * Implements the color picker's selection callback with an empty body.
 */
package com.pelreria.pdfscanner.activity

import com.flask.colorpicker.OnColorSelectedListener

class ColorSelectedListener: OnColorSelectedListener {
    override fun onColorSelected() {

    }

}
