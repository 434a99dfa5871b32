/*
 * Lays out captured ID card images as stickers on a StickerHolderView and offers rotate, flip,
 * adjust, background color, add-image and save tools. The images come from shared statics:
 * Constant.singleSideBitmap for a single-side card, otherwise the two bitmaps in
 * CaptureAllTypeActivity.idcardImgList. Save and add both check permissionList first. Missing
 * permissions are requested with codes 16 and 17, and onRequestPermissionsResult resumes that same
 * action once all are granted. Saving deselects the sticker, then after 200 ms DelayedSaveRunnable
 * builds a SaveIDCard, whose openGroupAfterSave moves on to GroupActivity.
 */
package com.pelreria.pdfscanner.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.ads.RewardCallback
import com.pelreria.pdfscanner.databinding.ActivityAdjustIdcardBinding
import com.pelreria.pdfscanner.db.DBHelper
import com.pelreria.pdfscanner.fragments.IDCardFlipClickListener
import com.pelreria.pdfscanner.fragments.IDCardVerticalFlipClickListener
import com.pelreria.pdfscanner.imagepicker.createImagePickerIntent
import com.pelreria.pdfscanner.imagepicker.model.Image
import com.pelreria.pdfscanner.main_utils.Constant
import com.pelreria.pdfscanner.scrapbook.ImageStickerConfig
import com.pelreria.pdfscanner.scrapbook.StickerHolderView
import com.pelreria.pdfscanner.utils.CustomBack
import com.pelreria.pdfscanner.utils.DialogAnimation
import com.pelreria.pdfscanner.utils.FirebaseEventsLog
import com.pelreria.pdfscanner.utils.GlobalConstans
import com.telriro.premiumhelper.Premium
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.ui.relaunch.RelaunchCoordinator

import java.lang.ref.WeakReference

class AdjustIDCardActivity : BaseActivity(), StickerHolderView.OnStickerSelectionCallback, RewardCallback {
    /**
     * Front and back bitmaps come from idcardImgList positions 0 and 1, but only when that list
     * holds exactly two entries; otherwise both stay null.
     */
    var frontSide: Bitmap? = null
    var backSide: Bitmap? = null
    /**
     * Holds the last background color picked. ColorPickerListener writes it together with rlMain's
     * background.
     */
    var color: Int = Color.RED

    /**
     * If this dialog is still showing, openGroupAfterSave dismisses it before leaving the screen.
     */
    var dialogs: AlertDialog? = null

    var dbHelper: DBHelper? = null
    /**
     * Found by id in onCreate. DelayedSaveRunnable dereferences it with !! to enable its drawing
     * cache, so a save that runs before onCreate has set it would throw.
     */
    var aspectRatioLayout: RelativeLayout? = null

    /**
     * Permissions for reading and saving images, chosen by SDK level in onCreate. The save button
     * and IDCardAddClickListener both walk this list, and their !! relies on every entry being
     * non-null as built.
     */
    lateinit var permissionList: Array<String?>
    /**
     * Set in onCreate. Outside listeners such as ActionClickListener and ColorPickerListener reach
     * the views through it, so they only work after onCreate.
     */
    lateinit var activityIdcardPreviewBinding: ActivityAdjustIdcardBinding
    /**
     * One handler serves both back paths: it is registered with the back dispatcher and is also
     * called by BackButtonClickListener for the on-screen arrow.
     */
    lateinit var customBackButtonHandler: CustomBack
    /**
     * Handles two independent results: 1001 from the image picker, and 14, which puts
     * Constant.original onto the selected sticker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or one that returns no data, fails this check and leaves the stickers
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 1001 && data != null) {
            // A missing ImagePickerImages extra gives null, which the next check treats like an
            // empty pick.
            val imageList = data.getParcelableArrayListExtra<Image>("ImagePickerImages")
            if (imageList != null && imageList.isNotEmpty()) {
                val uris = ArrayList<Uri>()
                for (image in imageList) {
                    uris.add(image.uri)
                }
                if (uris.isNotEmpty()) {
                    // only the first picked image is added as a sticker
                    val uri = uris[0]

                    // Glide loads asynchronously. Loading with applicationContext ties the request
                    // to the application rather than to this activity, so the sticker can be added
                    // after the screen has moved to the background.
                    Glide.with(applicationContext).asBitmap()
                        .load(uri)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                // Constant.original is shared state: the request 14 branch below
                                // also reads it, so a later pick replaces what that branch would
                                // apply.
                                Constant.original = resource
                                activityIdcardPreviewBinding.apply {
                                    stickerHolderView.addStickerView(
                                        ImageStickerConfig(Constant.original)
                                    )
                                }
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
                }
            }
        }
        // Request 14 checks only the result code and ignores data; the image it applies is
        // whatever Constant.original holds.
        if (requestCode == 14) {
            if (resultCode == RESULT_OK) {
                activityIdcardPreviewBinding.stickerHolderView.setEditImageOnSticker(Constant.original)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before anything below, including the listeners, touches its
        // views.
        activityIdcardPreviewBinding =
            ActivityAdjustIdcardBinding.inflate(layoutInflater)
        setContentView(activityIdcardPreviewBinding.getRoot())
        // CustomBack is given ExitDialogRunnable, which builds the exit confirmation dialog.
        val exitDialogRunnable = ExitDialogRunnable(this)
        customBackButtonHandler = CustomBack(exitDialogRunnable)

        // Each creation clears the global reward flag; only onRewardGranted sets it again.
        GlobalConstans.rewardEarned = false

        // API 33 and up asks only for READ_MEDIA_IMAGES. API 29 to 32 asks for
        // ACCESS_MEDIA_LOCATION and READ_EXTERNAL_STORAGE. Older levels ask for
        // WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE.
        permissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(
                Manifest.permission.ACCESS_MEDIA_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else {
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        // Registering with this activity as owner ties the callback to its lifecycle.
        onBackPressedDispatcher.addCallback(this, customBackButtonHandler)
        // screen density is looked up only once per process
        if (!StickerHolderView.sInitialed) {
            StickerHolderView.sInitialed = true
            val metrics = DisplayMetrics()
            (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
            StickerHolderView.SCREEN_DENSITY = metrics.density
        }
        dbHelper = DBHelper(this)
        // Premium users see adjustIv and others see adjustIvPrem. onResume repeats the check but
        // only ever switches toward the premium state.
        val hasPurchase = Premium.hasActivePurchase()
        if (hasPurchase){
            activityIdcardPreviewBinding.adjustIv.visibility = View.VISIBLE
            activityIdcardPreviewBinding.adjustIvPrem.visibility = View.GONE
        }else{
            activityIdcardPreviewBinding.adjustIv.visibility = View.GONE
            activityIdcardPreviewBinding.adjustIvPrem.visibility = View.VISIBLE
        }
        aspectRatioLayout = findViewById(R.id.aspectRatioLayout)
        FirebaseEventsLog.logEvents(this@AdjustIDCardActivity, "bindViewIDCardPreviewActivity")
        // Sticker selection events from the holder are delivered to this activity.
        activityIdcardPreviewBinding.stickerHolderView.setTextStickerSelectionCallback(this)
        // One sticker comes from singleSideBitmap only when the camera view is the ID card string
        // and the card type is single side. Every other combination takes the two-sided path.
        if (Constant.current_camera_view.equals(resources.getString(R.string.idCard)) && Constant.card_type.equals(
                resources.getString(R.string.single_side)
            )
        ) {
            val singleSideBitmap: Bitmap? = Constant.singleSideBitmap
            if (singleSideBitmap != null) {
                activityIdcardPreviewBinding.stickerHolderView.addStickerView(
                    ImageStickerConfig(singleSideBitmap)
                )
            }
        } else {
            try {
                // Exactly two images are required, and the front is added before the back. A list
                // of one or three images adds nothing.
                if (CaptureAllTypeActivity.idcardImgList.size == 2) {
                    frontSide = CaptureAllTypeActivity.idcardImgList.get(0)
                    backSide = CaptureAllTypeActivity.idcardImgList.get(1)
                    activityIdcardPreviewBinding.stickerHolderView.addStickerView(
                        ImageStickerConfig(frontSide)
                    )
                    activityIdcardPreviewBinding.stickerHolderView.addStickerView(
                        ImageStickerConfig(backSide)
                    )
                }
            } catch (e: NullPointerException) {
                // A NullPointerException is only logged, so the screen opens with whatever
                // stickers were added before it was thrown.
                Log.d("leggy", "" + e.message)
            }
        }
        // The on-screen back arrow follows the same path as the system back press.
        activityIdcardPreviewBinding.ivBackIdPreview.setOnClickListener(BackButtonClickListener(this))
        activityIdcardPreviewBinding.editLay.setOnClickListener(
            IDCardEditClickListener(
                this,
                1
            )
        )
        // Id 0 is the only value on which IDCardAddClickListener acts.
        activityIdcardPreviewBinding.addLay.setOnClickListener(
            IDCardAddClickListener(
                this,
                0
            )
        )
        // If any permission is missing, it is requested with code 16 and the save continues in
        // onRequestPermissionsResult. Otherwise the save runs right away.
        activityIdcardPreviewBinding.saveLay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                requestPermissions()
            }

            fun requestPermissions() {
                val permissionsNeeded: MutableList<String?> = ArrayList()
                for (permission in permissionList) {
                    if (ContextCompat.checkSelfPermission(
                            this@AdjustIDCardActivity,
                            permission!!
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        permissionsNeeded.add(permission)
                    }
                }
                if (permissionsNeeded.isNotEmpty()) {
                    ActivityCompat.requestPermissions(
                        this@AdjustIDCardActivity,
                        permissionsNeeded.toTypedArray(),
                        16
                    )
                } else {
                    // The selected sticker is released first, then DelayedSaveRunnable runs 200 ms
                    // later on the main thread. The granted branch for code 16 repeats these two
                    // steps.
                    activityIdcardPreviewBinding.stickerHolderView.leaveSticker()
                    Handler(Looper.getMainLooper()).postDelayed(
                        DelayedSaveRunnable(this@AdjustIDCardActivity),
                        200
                    )
                }
            }
        })
        // Opens the premium offering; after a purchase, onResume hides this entry.
        activityIdcardPreviewBinding.rlPurchase.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                PremiumHelper.getInstance()
                RelaunchCoordinator.showOffering(
                    this@AdjustIDCardActivity,
                    "adjust-id-card-premium",
                    -1
                )
            }
        })

        // Rotate left subtracts 90 degrees from the selected sticker through ActionClickListener
        // id 0. Rotate right uses its own listener.
        activityIdcardPreviewBinding.rotateLeftLay.setOnClickListener(ActionClickListener(this, 0))
        activityIdcardPreviewBinding.rotateRightLay.setOnClickListener(
            IDCardRotateRightClickListener(
                this,
                1
            )
        )
        activityIdcardPreviewBinding.adjustLay.setOnClickListener(
            IDCardAdjustClickListener(
                this,
                1
            )
        )
        activityIdcardPreviewBinding.horizontalFlipLay.setOnClickListener(
            IDCardFlipClickListener(
                this,
                1
            )
        )
        activityIdcardPreviewBinding.verticalFlipLay.setOnClickListener(
            IDCardVerticalFlipClickListener(
                this,
                1
            )
        )

        activityIdcardPreviewBinding.colorLay.setOnClickListener(IDCardColorClickListener(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If any permission was denied and none of them may show a rationale, only the settings
        // dialog can grant it, so it is opened. If a rationale may still be shown, or the request
        // was cancelled with no results, nothing happens and the user can tap again.
        if (requestCode == 16) {
            val denied = java.util.ArrayList<String>()
            // grantResults pairs with permissions by index.
            for (i in permissions.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    denied.add(permissions[i])
                }
            }
            if (denied.isNotEmpty()) {
                var shouldShowRationale = false
                for (perm in denied) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            perm
                        )
                    ) {
                        shouldShowRationale = true
                        break
                    }
                }
                if (!shouldShowRationale) {
                    openSettingDialog()
                }
            } else if (grantResults.isNotEmpty()) {
                // With everything granted, the save proceeds exactly as it does from the save
                // button when nothing was missing.
                activityIdcardPreviewBinding.stickerHolderView.leaveSticker()
                Handler(Looper.getMainLooper()).postDelayed(DelayedSaveRunnable(this), 200)
            }
        }
        // Code 17 comes from IDCardAddClickListener, and denials are handled as for 16. On a full
        // grant, the same logging, picker config and launch under 1001 run as in that listener.
        if (requestCode == 17) {
            val denied = java.util.ArrayList<String>()
            for (i in permissions.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    denied.add(permissions[i])
                }
            }
            if (denied.isNotEmpty()) {
                var shouldShowRationale = false
                for (perm in denied) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            perm
                        )
                    ) {
                        shouldShowRationale = true
                        break
                    }
                }
                if (!shouldShowRationale) {
                    openSettingDialog()
                }
            } else if (grantResults.isNotEmpty()) {
                FirebaseEventsLog.logEvents(this@AdjustIDCardActivity, "lyAddNewIDCardPreviewActivity")
                GlobalConstans.initImagePickerConfig(false)
                startActivityForResult(
                    createImagePickerIntent(this, GlobalConstans.defaultConfig),
                    1001
                )
            }
        }
    }

    /**
     * Rechecks the purchase when the screen returns, for example from the offering. It shows the
     * unlocked icon and hides rlPurchase, and INVISIBLE keeps rlPurchase's space in the layout. A
     * lapsed purchase does not switch these views back here.
     */
    override fun onResume() {
        super.onResume()
        val hasPurchase = Premium.hasActivePurchase()
        if (hasPurchase){
            activityIdcardPreviewBinding.adjustIv.visibility = View.VISIBLE
            activityIdcardPreviewBinding.adjustIvPrem.visibility = View.GONE
            activityIdcardPreviewBinding.rlPurchase.visibility= View.INVISIBLE
        }
    }

    override fun onRewardGranted() {
        // The flag is global, so other screens see the reward too.
        GlobalConstans.rewardEarned = true
        activityIdcardPreviewBinding.lyScrapView.visibility = View.VISIBLE
    }


    /**
     * Leads the user to the app's system settings page when a denied permission can no longer be
     * asked for in place. Back and outside touches cannot dismiss the dialog. Only Open settings
     * or Cancel close it, each through the scale-down animation.
     */
    fun openSettingDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.permission_dialog)
        if (dialog.window != null) {
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(dialog.window!!.attributes)
            // The dialog takes 85% of the screen width, so 1080 px gives 918 px, and its height
            // wraps the content.
            val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
            lp.width = width
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog.window!!.attributes = lp
            // A transparent window background leaves the layout's own background visible.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // The cast requires permission_layout to be a LinearLayout, which is the type
        // CancelDialogClickListener takes.
        val dialoglay = configureDialogAndFindView(dialog, false, false, R.id.permission_layout) as LinearLayout
        val btnOpenSetting = dialog.findViewById<RelativeLayout>(R.id.open_setting)
        val cancel = dialog.findViewById<RelativeLayout>(R.id.cancel)
        // Dismisses the dialog and opens this package's application details settings. It is handed
        // to the scale-down animation as the button's action.
        val r_openSetting = Runnable {
            dialog.dismiss()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivity(intent)
        }
        btnOpenSetting.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                DialogAnimation.scaleDownAnimation(dialoglay, r_openSetting)
            }
        })
        cancel.setOnClickListener(CancelDialogClickListener(dialoglay, dialog))
        dialog.show()
    }

    /**
     * Holds per-save state made by DelayedSaveRunnable and passed to its UI and worker runnables.
     * group_name is what openGroupAfterSave forwards to GroupActivity.
     */
    inner class SaveIDCard(activity: AdjustIDCardActivity) {
        var group_name: String? = null
        var current_doc_name: String? = null
        var group_date: String? = null
        val activityRef: WeakReference<Activity> = WeakReference(activity)

        /**
         * Reads the activity from the given SaveIDCard's weak reference and does nothing if it is
         * gone or finishing. Otherwise it dismisses dialogs if showing and opens GroupActivity
         * with current_group set to group_name, which is null if never set. It then finishes this
         * screen, so back from the group does not return here.
         */
        fun openGroupAfterSave(saveIDCard: SaveIDCard) {
            val activity = saveIDCard.activityRef.get()
            if (activity == null || activity.isFinishing) return
            if (dialogs != null && dialogs!!.isShowing) {
                dialogs!!.dismiss()
            }
            val intent = Intent(activity, GroupActivity::class.java)
            intent.putExtra("current_group", saveIDCard.group_name)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
