// Stand-in for the ColorPicker library (com.flask.colorpicker): not the library, only the members the app calls.
package com.flask.colorpicker;

/** Told each time a colour is picked, before it is confirmed. */
public interface OnColorSelectedListener {
    /**
     * No colour is passed here, unlike the library's onColorSelected(int).
     */
    void onColorSelected();
}
