/*
 * Meets the drawer event interface but ignores both open and close events.
 */
package com.pelreria.pdfscanner.fragments

import android.view.View
import com.fennotia.midrawer.MIDrawerView

internal class NoOpDrawerListener : MIDrawerView.MIDrawerEvents {
    override fun onDrawerOpened(drawerView: View) {

    }

    override fun onDrawerClosed(drawerView: View) {}
}
