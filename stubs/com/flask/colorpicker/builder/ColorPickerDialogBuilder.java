// Stand-in for the ColorPicker library (com.flask.colorpicker): not the library, only the members the app calls.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import com.flask.colorpicker.OnColorSelectedListener;

/**
 * A colour picker dialog: a grid of colour swatches instead of the library's colour wheel. A tap
 * picks a swatch (it gets a frame; its content description is its colour as #RRGGBB); the positive
 * button hands the picked colour, or the initial one, to its listener.
 */
public class ColorPickerDialogBuilder {
    private static final int[] COLORS = {
            Color.WHITE, Color.LTGRAY, Color.GRAY, Color.BLACK,
            Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, 0xFF9C27B0, Color.MAGENTA
    };

    private final AlertDialog.Builder builder;
    private final Context context;
    private int selectedColor = Color.WHITE;
    private OnColorSelectedListener onColorSelectedListener;
    private ColorPickerClickListener positiveListener;
    private CharSequence positiveText;

    private ColorPickerDialogBuilder(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        selectedColor = color;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        onColorSelectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (40 * density);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        int padding = (int) (8 * density);
        grid.setPadding(padding, padding, padding, padding);
        View[] swatches = new View[COLORS.length];
        for (int i = 0; i < COLORS.length; i++) {
            int color = COLORS[i];
            View swatch = new View(context);
            swatch.setContentDescription(String.format("#%06X", color & 0xFFFFFF));
            swatches[i] = swatch;
            swatch.setOnClickListener(view -> {
                selectedColor = color;
                showSelection(swatches, density);
                if (onColorSelectedListener != null) {
                    // Unlike the library's listener, which is passed the selected colour, this one
                    // is called with no colour, so the colour only reaches the app through the
                    // positive button.
                    onColorSelectedListener.onColorSelected();
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
            grid.addView(swatch, params);
        }
        showSelection(swatches, density);
        builder.setView(grid);
        builder.setPositiveButton(positiveText, (dialog, which) -> {
            if (positiveListener != null) {
                // Only the colour is passed here, where the library's click listener also gets the
                // dialog and an array of all the colours.
                positiveListener.onClick(selectedColor);
            }
        });
        return builder.create();
    }

    private void showSelection(View[] swatches, float density) {
        for (int i = 0; i < COLORS.length; i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(COLORS[i]);
            // The match includes alpha, so an initial colour outside these twelve frames no
            // swatch, unlike the library's wheel, which shows it; it is still what the positive
            // button returns until a swatch is tapped.
            boolean picked = COLORS[i] == selectedColor;
            shape.setStroke((int) ((picked ? 3 : 1) * density), picked ? 0xFF1E88E5 : Color.GRAY);
            swatches[i].setBackground(shape);
        }
    }
}
