package com.pelreria.pdfscanner.imagepicker.model

import java.io.Serializable

/** Columns of the picker's grid: folders and images. */
data class GridCount(val columnsOfFolders: Int, val columnsOfImages: Int) : Serializable
