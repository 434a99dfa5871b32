/*
 * Holds app-wide mutable state as fields of one object: selection lists, screen and flow flags,
 * the current image picker configuration and a database helper, plus helpers for network status
 * and a stored conversion count. Fields are plain values with no locking. The defaultConfig
 * initializer reads App.context when the object is first touched, so App.context must already be
 * set before any first access. dbHelper must be assigned before it is read.
 */
package com.pelreria.pdfscanner.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri

import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.appSubcription.App
import com.pelreria.pdfscanner.db.DBHelper
import com.pelreria.pdfscanner.imagepicker.model.GridCount
import com.pelreria.pdfscanner.imagepicker.model.ImagePickerConfig
import com.pelreria.pdfscanner.models.DBModel

import java.io.File
import java.util.ArrayList
import java.util.LinkedHashSet

object GlobalConstans {
    var appContext: Context? = null
    var currentTool: String = ""
    var isTool: Boolean = false
    var shouldFinish: Boolean = false
    var LastActivity: String = ""

    var isfromPremium: Boolean = false

    var selectedImages: ArrayList<Uri> = ArrayList()
    /**
     * LinkedHashSet keeps insertion order and drops duplicate entries.
     */
    val selectedPagesList = LinkedHashSet<Any?>()
    val selectedGroupPagesList = LinkedHashSet<Any?>()
    val selectedImagesList = ArrayList<Any?>()
    val extractedBitmaps = arrayListOf<Bitmap>()
    @JvmField
    var watermarkUri: Uri? = null
    val selectedImagesModelList = ArrayList<Any?>()


    /**
     * Built at object initialization with isLightStatusBar false, and it keeps that value until
     * one of the initImagePickerConfig overloads replaces it.
     */
    var defaultConfig = ImagePickerConfig(
        "#0AB778", "#0AB778", "#0AB778", isLightStatusBar = false, isShowCamera = true,
        isShowImage = true,100,
        GridCount(2, 4),
        GridCount(3, 5),
        App.context.resources.getString(R.string.next),
        App.context.resources.getString(R.string.gallery),
        "limit 40",
        false,11800952,
    )

    /**
     * Replaces defaultConfig with a picker capped at maxPages selections, a light status bar and
     * noSignature set to true. Only the limit is chosen by the caller.
     */
    fun initImagePickerConfig(maxPages: Int) {

        defaultConfig = ImagePickerConfig(
            "#0AB778",
            "#0AB778",
            "#0AB778",
            isLightStatusBar = true, isShowCamera = true,
            isShowImage = true,
            totalSelectionLimit = maxPages,
            portraitGrid = GridCount(2, 4),
            landscapeGrid = GridCount(3, 5),
            doneTitle = App.context.resources.getString(R.string.next),
            customTitle = App.context.resources.getString(R.string.gallery),
            totalSelectionLimitTitle = App.context.resources.getString(R.string.maximum_images),
            noSignature = true,
            maxSize = 11800952,
        )
    }

    /**
     * Resets the limit to 100 and noSignature to false, and lets the caller choose the status bar
     * style. Both overloads overwrite the same field, so whichever runs last decides the config.
     */
    fun initImagePickerConfig(isLightStatusBar: Boolean) {

        defaultConfig = ImagePickerConfig(
            "#0AB778",
            "#0AB778",
            "#0AB778",
            isLightStatusBar = isLightStatusBar, isShowCamera = true,
            isShowImage = true,
            totalSelectionLimit = 100,
            portraitGrid = GridCount(2, 4),
            landscapeGrid = GridCount(3, 5),
            doneTitle = App.context.resources.getString(R.string.next),
            customTitle = App.context.resources.getString(R.string.gallery),
            totalSelectionLimitTitle = App.context.resources.getString(R.string.you_can_select_100_images_at_maximum),
            noSignature = false,
            maxSize = 11800952,
        )
    }


    var rewardEarned: Boolean = false

    var groupname: String = ""



    var current_group: String = ""
    var currentlist: ArrayList<DBModel> = ArrayList()
    val selectedItems: ArrayList<String> = ArrayList()

    var closedSubscription: Boolean = false
    var isFromSubscription: Boolean = false
    var isInFolder: Boolean = false
    var isFromDevice: Boolean = false
    var noSignature: Boolean = false
    var isdiscarded: Boolean = false
    var toolclicked: Boolean = false
    var jumptonext: Boolean = false
    var cropBitmap: Bitmap? = null
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var dbHelper: DBHelper

    var ShouldIntent: String = ""

    var signFile: File? = null

    /** Whether the device has a connected network. */
    fun isInternetAvailable(context: Context): Boolean {
        // The cast is non-nullable, so a null system service throws here instead of returning
        // false.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When there is no default network, activeNetworkInfo is null, and the == true comparison
        // turns that into false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    /** How many image-to-PDF conversions are counted in "MyPreferences". */
    fun getNumberOfConversionsfromPreference(context: Context): Int {
        // Returns 0 when the key has never been stored.
        return context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
            .getInt("numberOfConversions", 0)
    }
}
