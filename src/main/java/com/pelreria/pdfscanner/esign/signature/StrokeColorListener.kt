package com.pelreria.pdfscanner.esign.signature

/** Receives the stroke colour picked in the signature colour list. */
interface StrokeColorListener {
    /**
     * Called with the colour as an ARGB int, for strokes drawn after the pick.
     */
    fun setSignatureColor(color: Int)
}
