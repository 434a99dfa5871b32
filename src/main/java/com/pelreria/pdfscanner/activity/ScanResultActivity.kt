/*
 * Shows a barcode image rebuilt from the last scan result, and lets the user save it to the
 * gallery or share it. onCreate reads the barcode format from the launching intent and the text
 * from TempSavedResult, encodes both into bmp, and wires up the back, done, save and share views.
 * Saving goes through saveToGallery, which uses a pending MediaStore entry on Android 10 and later
 * and a plain file under external storage before that; both paths pass the stream to
 * saveImageToStream. On Android 12L and earlier, the save tap first asks for write-storage
 * permission with request code 16, and onRequestPermissionsResult then either saves or offers the
 * app settings screen.
 */
package com.pelreria.pdfscanner.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.databinding.ActivityScanResultBinding
import com.pelreria.pdfscanner.utils.CustomBack
import com.pelreria.pdfscanner.utils.DialogAnimation
import com.pelreria.pdfscanner.utils.EncodeScannedQrToBitmap
import com.pelreria.pdfscanner.utils.GlobalConstans
import com.pelreria.pdfscanner.utils.ProgressDialogHelper
import com.pelreria.pdfscanner.utils.TempSavedResult
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.telriro.premiumhelper.Premium
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream

class ScanResultActivity : AppCompatActivity() {
    lateinit var activityScanResultBinding: ActivityScanResultBinding
    /**
     * The barcode image built once in onCreate, and read later by both share and save. It stays
     * null if encoding threw, so share then does nothing and save reaches saveImageToStream with a
     * null bitmap.
     */
    var bmp: Bitmap? = null
    /**
     * Filled from TempSavedResult.schema only when that schema is non-null; otherwise it is passed
     * to the encoder as null.
     */
    var rawData: String? = null
    /**
     * Assigned only on SDK levels up to S_V2, and read only by the save click on that same range,
     * so this lateinit is never read before it is set.
     */
    lateinit var permissionList: Array<String>
    var customBackButtonHandler: CustomBack? = null
    /**
     * After a successful write, saveImageToStream dismisses this helper's dialog if it is showing
     * and clears the reference.
     */
    val progressDialogHelper = ProgressDialogHelper(0)
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityScanResultBinding = ActivityScanResultBinding.inflate(layoutInflater)
        setContentView(activityScanResultBinding.root)
        // The back view below calls this same handler, so the on-screen back view and the system
        // back both go through one callback that runs finish().
        customBackButtonHandler = CustomBack { finish() }
        onBackPressedDispatcher.addCallback(
            this, customBackButtonHandler!!
        )

        // S_V2 is API 32. Above it, the save click calls saveToGallery directly without asking for
        // any permission.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            permissionList =
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
        }
        // Height is in physical pixels. For example, a 1280 px tall screen takes the else branch,
        // and a 1920 px screen takes the first one.
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val height = dm.heightPixels
        // On screens 1400 px or taller, every branch hides reView. Below that, it is shown only
        // when a network is connected or connecting and Premium reports no active purchase.
        if (height >= 1400) {
            val ni =
                (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            if (ni == null || !ni.isConnectedOrConnecting) {
                activityScanResultBinding.reView.visibility = View.GONE
            } else {
                if (!Premium.hasActivePurchase()) {
                    activityScanResultBinding.reView.visibility = View.GONE
                } else {
                    activityScanResultBinding.reView.visibility = View.GONE
                }
            }

        } else {
            val ni =
                (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            if (ni == null || !ni.isConnectedOrConnecting) {
                activityScanResultBinding.reView.visibility = View.GONE
            } else {
                if (!Premium.hasActivePurchase()) {
                    activityScanResultBinding.reView.visibility = View.VISIBLE
                } else {
                    activityScanResultBinding.reView.visibility = View.GONE
                }
            }
        }


        activityScanResultBinding.back.setOnClickListener {
            customBackButtonHandler!!.handleOnBackPressed()
        }
        activityScanResultBinding.saveimage.setOnClickListener(object :View.OnClickListener {
            override fun onClick(v: View) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                    saveToGallery()
                } else {
                    // Collects only the permissions not yet granted, so the request dialog appears
                    // just for what is missing and saving goes ahead at once when nothing is
                    // missing.
                    var permissionsToRequest:MutableList<String> = ArrayList()
                    for (permission in permissionList) {
                        if (ContextCompat.checkSelfPermission(
                                this@ScanResultActivity, permission
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            permissionsToRequest.add(permission)
                        }
                    }
                    if (permissionsToRequest.isNotEmpty()) {
                        // Request code 16 must match the check in onRequestPermissionsResult, or
                        // the result will not trigger the save.
                        ActivityCompat.requestPermissions(
                            this@ScanResultActivity,
                            permissionsToRequest.toTypedArray(),
                            16
                        )
                    } else {
                        saveToGallery()
                    }
                }
            }
        })
        activityScanResultBinding.done.setOnClickListener(object :View.OnClickListener {
            override fun onClick(view: View) {
                // Starts MainActivity and sets the global isTool flag, but does not finish this
                // activity, so it stays on the back stack.
                startActivity(Intent(this@ScanResultActivity, MainActivity::class.java))
                GlobalConstans.isTool=true

                overridePendingTransition(
                    android.R.anim.fade_in, android.R.anim.fade_out
                )
            }
        })

        val format =
            intent.getSerializableExtra("BARCODE_TYPE") as BarcodeFormat?
        val barcodeFormat: BarcodeFormat
        // Prefers the serializable BARCODE_TYPE extra and falls back to the Barcode string extra.
        // valueOf of an enum's toString gives back the same constant, e.g. QR_CODE maps to
        // QR_CODE. If neither extra is present, or the string names no BarcodeFormat constant,
        // onCreate throws.
        barcodeFormat = if (format != null) {
            BarcodeFormat.valueOf(format.toString())
        } else {
            val barcode = intent.getStringExtra("Barcode")
            BarcodeFormat.valueOf(barcode!!)
        }
        TempSavedResult.getInstance()
        if (TempSavedResult.schema != null) {
            rawData = TempSavedResult.schema.generateString()
        }

        // Only WriterException is caught here. In that case bmp stays null and imageView4 keeps
        // whatever it showed before.
        try {
            bmp = EncodeScannedQrToBitmap.encodeAsBitmap(rawData, this, barcodeFormat)
            activityScanResultBinding.imageView4.setImageBitmap(bmp)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        activityScanResultBinding.shareimage.setOnClickListener {
            val bitmap = bmp
            if (bitmap != null) {
                // Inserts the bitmap into the shared image store and gets back its content URI as
                // a string. If the insert returns null, the path!! below throws and the catch
                // swallows it, so nothing is shared.
                val path: String? = MediaStore.Images.Media.insertImage(
                    contentResolver,
                    bitmap, "QRCODE", "share palette"
                )
                try {
                    val uri = Uri.parse(path!!)
                    if (uri != null) {
                        // The image is shared by URI through a chooser, so the receiving app reads
                        // it from the media store rather than from a file path.
                        val share = Intent(Intent.ACTION_SEND)
                        share.type = "image/png"
                        share.putExtra(Intent.EXTRA_STREAM, uri)
                        startActivity(Intent.createChooser(share, "Share"))
                    } else {
                        Toast.makeText(this@ScanResultActivity, "", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only handles the save request started by the save click. Other request codes are passed
        // to super only.
        if (requestCode == 16) {
            val deniedList: MutableList<String> = java.util.ArrayList()
            for (i in permissions.indices) {
                // grantResults and permissions are parallel arrays, so index i pairs each
                // permission with its outcome.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    deniedList.add(permissions[i])
                }
            }
            if (deniedList.isEmpty()) {
                saveToGallery()
            } else {

                // Stops at the first denied permission that still allows a rationale. The settings
                // dialog is shown only when none of them does, e.g. when write storage was denied
                // with "don't ask again".
                var shouldshow = false
                for (permission in deniedList) {
                    shouldshow = ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        permission
                    )
                    if (shouldshow) break
                }
                // Permission permanently denied: offer to open the app settings
                if (!shouldshow) {
                    val dialog = Dialog(this)
                    dialog.setContentView(R.layout.permission_dialog)
                    val window: Window? = dialog.window
                    if (window != null) {
                        val layoutParams = WindowManager.LayoutParams()
                        layoutParams.copyFrom(window.getAttributes())
                        val deviceWidth = resources.displayMetrics.widthPixels
                        // The dialog takes 85% of the screen width, e.g. 1080 px wide gives 918
                        // px. Its height wraps the content.
                        val dialogWidth = (deviceWidth * 0.85).toInt()
                        layoutParams.width = dialogWidth
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        window.setAttributes(layoutParams)
                        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    // The dialog can only be closed through its two buttons, and each one plays
                    // the scale-down animation before dismissing.
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    val close_dialog = dialog.findViewById<LinearLayout>(R.id.permission_layout)
                    val open_setting = dialog.findViewById<RelativeLayout>(R.id.open_setting)
                    val cancel = dialog.findViewById<RelativeLayout>(R.id.cancel)
                    open_setting.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            DialogAnimation.scaleDownAnimation(close_dialog, Runnable {
                                dialog.dismiss()
                                // Opens this app's system details page, where the user can grant
                                // the denied permission by hand; the app does not save afterwards
                                // on its own.
                                val uri = Uri.fromParts(
                                    "package", this@ScanResultActivity.packageName, null
                                )
                                val intent = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri
                                )
                                this@ScanResultActivity.startActivity(intent)
                            })
                        }
                    })
                    cancel.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            DialogAnimation.scaleDownAnimation(close_dialog, Runnable {
                                dialog.dismiss()
                            })
                        }
                    })

                    dialog.show()
                }

            }
        }
    }

    /**
     * A null stream makes this a no-op; bitmap must then be non-null or the !! throws and is
     * caught below; the stream is closed either way.
     */
    fun saveImageToStream(bitmap: Bitmap?, outputStream: OutputStream?) {
        if (outputStream != null) {
            try {
                // PNG is lossless, so the quality argument of 100 is ignored by the encoder.
                bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                val progressDialog = progressDialogHelper.progressDialog
                if (progressDialog != null && progressDialog.isShowing) {
                    progressDialog.dismiss()
                    progressDialogHelper.progressDialog = null
                }
                // After one successful save, the save view no longer responds to taps and shows
                // the not_clickable background, so each screen saves the image at most once.
                activityScanResultBinding.saveimage.isClickable = false
                activityScanResultBinding.saveimage.setBackgroundResource(R.drawable.not_clickable)
                Toast.makeText(
                    this@ScanResultActivity,
                    resources.getString(R.string.qr_save),
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                outputStream.close()
            }
        }
    }

    fun saveToGallery() {
        var outputStream: OutputStream?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                val resolver = contentResolver
                val values = contentValues()
                values.put(
                    MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/Quick Scanner"
                )
                values.put(MediaStore.MediaColumns.IS_PENDING, true)
                val imageUri =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                if (imageUri != null) {
                    try {
                        outputStream = resolver.openOutputStream(imageUri)
                        saveImageToStream(bmp, outputStream)
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    }
                    // Runs whether or not the stream opened, and clears IS_PENDING so the entry
                    // becomes visible in the gallery.
                    values.put(MediaStore.MediaColumns.IS_PENDING, false)
                    resolver.update(imageUri, values, null, null)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            // Before Android 10, the file is written directly into a Quick Scanner folder at the
            // external storage root, and the folder is created on first use.
            val directory = File(
                StringBuilder().apply {
                    append(Environment.getExternalStorageDirectory().toString())
                }.toString() + File.separator + "Quick Scanner"
            )
            if (!directory.exists()) {
                directory.mkdirs()
            }
            // Names the file after the current clock in milliseconds, e.g. 1234567 ms gives
            // 1234567.png, so saves made in different milliseconds do not overwrite each other.
            val fileName = System.currentTimeMillis().toString() + ".png"
            val file = File(directory, fileName)
            try {
                outputStream = FileOutputStream(file)
                saveImageToStream(bmp, outputStream)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            file.absolutePath
            val values = contentValues()
            // Registers the already written file with the media store by its absolute path, so it
            // shows up in the gallery.
            values.put(MediaStore.Images.Media.DATA, file.absolutePath)
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }
    }

    companion object {
        @JvmStatic
        fun contentValues(): ContentValues {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            return values
        }
    }
}
