package com.pelreria.pdfscanner.imagepicker.model

import java.io.Serializable

/**
 * What the image picker shows and how many images it lets the user select; it travels to the
 * picker as an Intent extra.
 */
data class ImagePickerConfig(
    val statusBarColor: String,
    val toolbarColor: String,
    val toolbarTextColor: String,
    val isLightStatusBar: Boolean,
    val isShowCamera: Boolean,
    val isShowImage: Boolean,
    val totalSelectionLimit: Int,
    val portraitGrid: GridCount,
    val landscapeGrid: GridCount,
    val doneTitle: String,
    val customTitle: String,
    val totalSelectionLimitTitle: String,
    val noSignature: Boolean,
    val maxSize: Int,
) : Serializable
