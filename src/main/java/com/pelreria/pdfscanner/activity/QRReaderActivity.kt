/*
 * Runs a camera QR and barcode scanner screen and shows each decoded result in a dialog. onCreate
 * builds the layout, back handling, one reusable dialog and a ZXingScannerView inside flCamera.
 * onResume registers this activity as the result handler, starts the camera and sets the formats
 * to scan. The scanner calls handleResult with each decoded Result, which beeps and fills the
 * dialog with actions to open, dial, share or copy the text. The copy action restarts the camera,
 * onPause dismisses the dialog and stops the camera, and onDestroy also ends the camera thread and
 * the tone generator.
 */
package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.ToneGenerator
import android.net.Uri
import android.os.Bundle
import android.os.HandlerThread
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.databinding.ActivityQrreaderBinding
import com.pelreria.pdfscanner.qrcode_reader.BarcodeScannerView
import com.pelreria.pdfscanner.qrcode_reader.ZXingScannerView
import com.pelreria.pdfscanner.utils.CustomBack
import com.pelreria.pdfscanner.utils.DialogAnimation
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.telriro.premiumhelper.Premium
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.ui.relaunch.RelaunchCoordinator

class QRReaderActivity : BaseActivity(), ZXingScannerView.ResultHandler {
    lateinit var activityQrreaderBinding: ActivityQrreaderBinding
    /**
     * Holds the latest decoded text; the dialog's click handlers read it when tapped, so a later
     * scan replaces what they act on.
     */
    lateinit var barcode_result: String
    /**
     * Passed unchanged to every startCamera call.
     */
    val camera_id: Int = -1
    lateinit var customBackButtonHandler: CustomBack
    lateinit var dialog: Dialog
    lateinit var purchace_ic: RelativeLayout
    /**
     * Indices into ZXingScannerView.ALL_FORMATS; null or empty is turned into every index by
     * setupBarcodeFormats.
     */
    var selected_indices: ArrayList<Int>? = null
    lateinit var viewGroup: ViewGroup
    /**
     * Nullable so that onResume and the close handler can create and attach a view if none exists.
     */
    var zXingScannerView: ZXingScannerView? = null
    private var toneGenerator: ToneGenerator? = null

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ActivityQrreaderBinding.inflate(layoutInflater).also {
            activityQrreaderBinding = it
            setContentView(it.root)
            purchace_ic = activityQrreaderBinding.rlPurchase

            // Opens the offering screen with the "qr-reader-purchase" source; onResume hides this
            // row while a purchase is active.
            activityQrreaderBinding.rlPurchase.setOnClickListener {
                PremiumHelper.getInstance()
                RelaunchCoordinator.showOffering(
                    this@QRReaderActivity,
                    "qr-reader-purchase",
                    -1
                )
            }

            // Back finishes with a fade transition; ivBack calls handleOnBackPressed so both exits
            // behave the same.
            customBackButtonHandler = CustomBack {
                this@QRReaderActivity.finish()
                @Suppress("DEPRECATION")
                overridePendingTransition(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
            }

            // Registered with this activity as lifecycle owner, so the callback follows the
            // activity's lifecycle.
            onBackPressedDispatcher.addCallback(
                this@QRReaderActivity,
                customBackButtonHandler
            )

            // Created once here and reused by every handleResult, which replaces its content view
            // each time.
            dialog = Dialog(this@QRReaderActivity, R.style.ThemeWithRoundShape)
            viewGroup = activityQrreaderBinding.flCamera
            // The camera is not started here; onResume starts it after setting the result handler.
            zXingScannerView = ZXingScannerView(this@QRReaderActivity)
            viewGroup.addView(zXingScannerView)

            activityQrreaderBinding.ivBack.setOnClickListener {
                customBackButtonHandler.handleOnBackPressed()
            }


            PremiumHelper.getInstance().analytics.sendEvent("qr_scanner")
        }
    }

    /**
     * Called by the scanner with each decoded Result; the beep, dialog layout and button handlers
     * are all set up anew per result.
     */
    override fun handleResult(result: Result) {
        val text: String = result.text
        barcode_result = text
        Log.e("QRReaderActivity", text)
        Log.e("QRReaderActivity", result.barcodeFormat.toString())
        // One ToneGenerator serves every scan result; onDestroy releases it.
        if (toneGenerator == null) {
            toneGenerator = ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME)
        }
        toneGenerator!!.startTone(ToneGenerator.TONE_PROP_BEEP)
        dialog.setContentView(R.layout.barcode_result_dialog)
        // A transparent window background lets the layout's own shape show.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Both flags are false, so the user can close the dialog only through its own buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // Example: on a screen 1080 pixels wide the dialog becomes (1080 * 0.85).toInt() = 918
        // pixels wide, centred.
        val widthPixels: Int = (resources.displayMetrics.widthPixels * 0.85).toInt()
        val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
        // Copying the current attributes keeps the settings above, such as the WRAP_CONTENT
        // height, and only width and gravity change.
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = widthPixels
        layoutParams.gravity = Gravity.CENTER
        dialog.window!!.attributes = layoutParams
        val tv_share: TextView = dialog.findViewById(R.id.tv_share)
        val tv_search: TextView = dialog.findViewById(R.id.tv_search)
        val tv_result: TextView = dialog.findViewById(R.id.tv_result)
        val iv_close: ImageView = dialog.findViewById(R.id.iv_close)
        val llmain: LinearLayout = dialog.findViewById(R.id.main)
        // Text such as "tel:123" is labelled with the call string; any other text keeps the
        // layout's default label.
        if (barcode_result.startsWith("tel")) {
            tv_search.text = resources.getString(R.string.call)
        }
        tv_result.text = barcode_result
        // Runs after the scale-down animation: text starting with "tel" goes to the dialer with
        // the text as its URI, and anything else is opened with a VIEW intent. If no app handles
        // the intent, startActivity throws, the error is printed and the dialog stays open.
        tv_search.setOnClickListener {
            DialogAnimation.scaleDownAnimation(
                llmain,
                Runnable {
                    try {
                        if (barcode_result.startsWith("tel")) {
                            val intent: Intent = Intent("android.intent.action.DIAL")
                            intent.data = Uri.parse(barcode_result)
                            startActivity(intent)
                        } else {
                            startActivity(Intent("android.intent.action.VIEW", Uri.parse(barcode_result)))
                        }
                        dialog.dismiss()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                })
        }
        tv_share.setOnClickListener(View.OnClickListener {
            DialogAnimation.scaleDownAnimation(
                llmain,
                Runnable {
                    val intent: Intent = Intent(Intent.ACTION_SEND)
                    intent.setType("text/*")
                    intent.putExtra(Intent.EXTRA_SUBJECT, "")
                    intent.putExtra(Intent.EXTRA_TEXT, barcode_result)
                    PremiumHelper.getInstance().ignoreNextAppStart()
                    startActivity(Intent.createChooser(intent, "Share text using"))
                    dialog.dismiss()
                })
        })
        // Tapping the result text does the same as tv_search.
        tv_result.setOnClickListener(View.OnClickListener {
            DialogAnimation.scaleDownAnimation(
                llmain,
                Runnable {
                    try {
                        if (barcode_result.startsWith("tel")) {
                            val intent: Intent = Intent("android.intent.action.DIAL")
                            intent.data = Uri.parse(barcode_result)
                            startActivity(intent)
                        } else {
                            startActivity(Intent("android.intent.action.VIEW", Uri.parse(barcode_result)))
                        }
                        dialog.dismiss()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                })
        })
        // The close icon copies the text to the clipboard, shows a toast and then resumes
        // scanning.
        iv_close.setOnClickListener(View.OnClickListener {
            DialogAnimation.scaleDownAnimation(
                llmain,
                Runnable {
                    try {
                        (this@QRReaderActivity.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                            ClipData.newPlainText("text", barcode_result)
                        )
                        Toast.makeText(
                            this@QRReaderActivity,
                            resources.getString(R.string.copied_to_clipborad),
                            Toast.LENGTH_SHORT
                        ).show()
                    } catch (e: Resources.NotFoundException) {
                        // Only a missing string resource is caught; the clipboard is already set
                        // by then, and scanning still restarts below.
                        e.printStackTrace()
                    }
                    // Mirrors onResume: the view is re-created if missing, and the handler is set
                    // before startCamera so further results reach this activity.
                    if (zXingScannerView == null) {
                        this@QRReaderActivity.zXingScannerView =
                            ZXingScannerView(this@QRReaderActivity)
                        viewGroup.addView(this@QRReaderActivity.zXingScannerView)
                    }
                    zXingScannerView!!.setResultHandler(this@QRReaderActivity)
                    zXingScannerView!!.startCamera(camera_id)
                    setupBarcodeFormats()
                    dialog.dismiss()
                })
        })
        // The entry animations are set on the layout before the dialog is shown.
        DialogAnimation.scaleAnimation(llmain)
        DialogAnimation.alphaInAnimation(llmain)
        dialog.show()
    }

    override fun onDestroy() {
        // Release the camera and stop its handler thread
        val scannerView: BarcodeScannerView = zXingScannerView!!
        scannerView.stopCamera()
        val cameraHandlerThread: HandlerThread? = scannerView.mCameraHandlerThread
        if (cameraHandlerThread != null) {
            cameraHandlerThread.quit()
            // The field is cleared so this view keeps no reference to the stopped thread.
            scannerView.mCameraHandlerThread = null
        }

        // Frees the generator that handleResult creates lazily; it is still null if nothing was
        // scanned.
        toneGenerator?.release()
        if (dialog.isShowing || dialog != null) {
            dialog.dismiss()
        }
        super.onDestroy()
    }

    override fun onPause() {
        // Any open result dialog is closed when the activity pauses, and the camera is released
        // until onResume starts it again.
        if (dialog.isShowing || dialog != null) {
            dialog.dismiss()
        }
        zXingScannerView?.stopCamera()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 3 && grantResults.isNotEmpty() && permissions[0] == "android.permission.WRITE_EXTERNAL_STORAGE") {
            val i: Int = grantResults[0]
        }
    }

    @Suppress("unused")
    override fun onResume() {

        // The purchase row is shown only without an active purchase; the check runs on every
        // resume, so it also runs after returning from the offering screen.
        if (Premium.hasActivePurchase()) {
            purchace_ic.visibility = View.GONE
        } else {
            purchace_ic.visibility = View.VISIBLE
        }

        if (zXingScannerView == null) {
            zXingScannerView = ZXingScannerView(this)
            viewGroup.addView(zXingScannerView)
        }
        // The handler is set before startCamera so that decoded frames reach handleResult.
        zXingScannerView!!.setResultHandler(this)
        zXingScannerView!!.startCamera(camera_id)
        setupBarcodeFormats()
        if (dialog.isShowing || dialog != null) {
            dialog.dismiss()
        }
        super.onResume()
    }

    /**
     * Turns selected_indices into a BarcodeFormat list and hands it to the scanner. Example: with
     * three entries in ALL_FORMATS and no selection, the indices become [0, 1, 2] and all three
     * formats are set, while a selection of [2] passes only the third. Any index outside
     * ALL_FORMATS throws IndexOutOfBoundsException.
     */
    fun setupBarcodeFormats() {
        val arrayList: ArrayList<BarcodeFormat> = ArrayList()
        if (selected_indices == null || selected_indices!!.isEmpty()) {
            selected_indices = ArrayList<Int>()
            var i: Int = 0
            while (true) {
                if (i >= ZXingScannerView.ALL_FORMATS.size) {
                    break
                }
                selected_indices!!.add(i)
                i += 1
            }
        }
        val it: Iterator<Int> = selected_indices!!.iterator()
        while (it.hasNext()) {
            val index: Int = it.next()
            arrayList.add(ZXingScannerView.ALL_FORMATS[index])
        }
        // Without a scanner view the formats are not applied, but selected_indices is still
        // filled.
        if (zXingScannerView != null) {
            zXingScannerView!!.setFormats(arrayList)
        }
    }
}
