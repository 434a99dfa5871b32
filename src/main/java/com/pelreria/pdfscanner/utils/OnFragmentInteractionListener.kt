/*
 * Declares one no-argument callback, replaceFragment, for an implementer.
 */
package com.pelreria.pdfscanner.utils

interface OnFragmentInteractionListener {
    fun replaceFragment()
}
