/*
 * Shows the same short toast as the "One" variant, saying the item is protected or corrupted and
 * cannot be selected.
 */
package com.pelreria.pdfscanner.activity

import android.widget.Toast
import com.pelreria.pdfscanner.R

suspend fun AllScanGroupActivity.showUnselectableToastTwo() {
    Toast.makeText(applicationContext,resources.getString(R.string.this_item_cannot_be_selected_because_it_is_either_protected_or_corrupted),Toast.LENGTH_SHORT).show()
}
