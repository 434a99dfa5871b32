// Stand-in for the ColorPicker library (com.flask.colorpicker): not the library, only the members the app calls.
package com.flask.colorpicker.builder;

/** Told the confirmed colour when the picker's positive button is pressed. */
public interface ColorPickerClickListener {
    /**
     * The library also passes the dialog and all its colours.
     */
    void onClick(int selectedColor);
}
