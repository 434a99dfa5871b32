/*
 * Pairs two mutable Int color values, compared by value as a data class.
 */
package com.pelreria.pdfscanner.esign.utils

data class SignatureColorsModel(
    var lightcolor: Int,
    var darkcolor: Int
)
