/*
 * Click listener holding a single target, whose class is chosen by classId. Id 3 starts the
 * OCV_BLACK filter on a CurrentFilterActivity in the background and restyles the four filter tiles
 * so that one is marked. Id 4 switches a QRGenerateActivity to SMS mode by restyling every type
 * card and leaving only the SMS input section visible. Id 5 opens a delete confirmation dialog on
 * a SingleSavedImageAndBookDocumentPreviewActivity. The when has no else branch, so any other id
 * makes the click do nothing. Each branch casts target, so an id paired with the wrong object
 * throws ClassCastException.
 */
package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.utils.DocumentFilters
import com.pelreria.pdfscanner.utils.FirebaseEventsLog

class HomeActivityExternalSyntheticLambda56(
    @JvmField val classId: Int,
    @JvmField val target: Any
) : View.OnClickListener {

    // Dispatches to the click handler selected by the class id.
    override fun onClick(view: View) {
        // Id 3 expects a CurrentFilterActivity in target, id 4 a QRGenerateActivity, id 5 a
        // SingleSavedImageAndBookDocumentPreviewActivity.
        when (classId) {
            // OCV_BLACK is passed to applyFilter, and the restyling below hardcodes the OCV black
            // tile as the selected one, so the filter and the marked tile must be changed
            // together.
            3 -> {
                val activity = target as CurrentFilterActivity
                // The event is logged first, so it is recorded even if a later step throws.
                FirebaseEventsLog.logEvents(activity, "ivOCvBlackFilterCurrentFilterActivity")
                // The progress dialog is shown on the main thread before the background work is
                // queued, so it is already up while the filter runs.
                activity.showProgressDialog()
                // AsyncTask.execute queues the runnable on AsyncTask's shared serial executor.
                // applyFilter therefore runs off the main thread, one at a time with other such
                // tasks. The tile restyling below runs at once and does not wait for the filter to
                // finish.
                AsyncTask.execute { activity.applyFilter(DocumentFilters.OCV_BLACK) }
                // Each of the four tiles is reset to the image_bg_radius background and a black
                // label. The original tile is reset here, and the other three after the ticks are
                // set.
                activity.activityCurrentFilterBinding.ivOriginalFilter.setBackgroundResource(R.drawable.image_bg_radius)
                activity.activityCurrentFilterBinding.tvOriginalFilter.setTextColor(ContextCompat.getColor(activity, R.color.black))
                // The tick keeps its layout space, so the tiles do not shift.
                activity.activityCurrentFilterBinding.ivOriginalTickFilter.setVisibility(View.INVISIBLE)
                activity.activityCurrentFilterBinding.ivColorTickFilter.setVisibility(View.INVISIBLE)
                activity.activityCurrentFilterBinding.ivSharpBlackTickFilter.setVisibility(View.INVISIBLE)
                // Exactly one tick, the OCV black one, ends up VISIBLE. The other three are
                // INVISIBLE.
                activity.activityCurrentFilterBinding.ivOcvBlackTickFilter.setVisibility(View.VISIBLE)
                activity.activityCurrentFilterBinding.ivColorFilter.setBackgroundResource(R.drawable.image_bg_radius)
                activity.activityCurrentFilterBinding.tvColoredFiter.setTextColor(ContextCompat.getColor(activity, R.color.black))
                activity.activityCurrentFilterBinding.ivSharpBlackFilter.setBackgroundResource(R.drawable.image_bg_radius)
                activity.activityCurrentFilterBinding.tvSharpBlackFilter.setTextColor(ContextCompat.getColor(activity, R.color.black))
                // The selected tile gets the same image_bg_radius background as the rest. Only its
                // tick and its purple_500 label, set last, mark it apart from the others.
                activity.activityCurrentFilterBinding.ivOcvBlackFilter.setBackgroundResource(R.drawable.image_bg_radius)
                activity.activityCurrentFilterBinding.tvOcvBlackFilter.setTextColor(ContextCompat.getColor(activity, R.color.purple_500))
            }
            4 -> {
                // Highlights the SMS card and shows only the SMS input section.
                val qRGenerateActivity = target as QRGenerateActivity
                // The chosen type is stored on the activity as the string "SMS" before any card is
                // restyled.
                qRGenerateActivity.ID = "SMS"
                // Each card from here on gets the unselected look: bottom_app_bar background,
                // purple_200 icon tint and black label. The message card is the one exception, so
                // adding a new type means adding a reset here too.
                qRGenerateActivity.binding.textcard.setCardBackgroundColor(ContextCompat.getColor(qRGenerateActivity, R.color.bottom_app_bar))
                ImageViewCompat.setImageTintList(qRGenerateActivity.binding.Textofimage, ContextCompat.getColorStateList(qRGenerateActivity, R.color.purple_200))
                qRGenerateActivity.binding.textofText.setTextColor(ContextCompat.getColor(qRGenerateActivity, R.color.black))
                qRGenerateActivity.binding.contactcard.setCardBackgroundColor(ContextCompat.getColor(qRGenerateActivity, R.color.bottom_app_bar))
                ImageViewCompat.setImageTintList(qRGenerateActivity.binding.contectofimage, ContextCompat.getColorStateList(qRGenerateActivity, R.color.purple_200))
                qRGenerateActivity.binding.contactoftext.setTextColor(ContextCompat.getColor(qRGenerateActivity, R.color.black))
                qRGenerateActivity.binding.websitecard.setCardBackgroundColor(ContextCompat.getColor(qRGenerateActivity, R.color.bottom_app_bar))
                ImageViewCompat.setImageTintList(qRGenerateActivity.binding.webimage, ContextCompat.getColorStateList(qRGenerateActivity, R.color.purple_200))
                qRGenerateActivity.binding.webcardtext.setTextColor(ContextCompat.getColor(qRGenerateActivity, R.color.black))
                qRGenerateActivity.binding.emailcard.setCardBackgroundColor(ContextCompat.getColor(qRGenerateActivity, R.color.bottom_app_bar))
                ImageViewCompat.setImageTintList(qRGenerateActivity.binding.emailcardimage, ContextCompat.getColorStateList(qRGenerateActivity, R.color.purple_200))
                qRGenerateActivity.binding.emailcardtext.setTextColor(ContextCompat.getColor(qRGenerateActivity, R.color.black))
                qRGenerateActivity.binding.wificard.setCardBackgroundColor(ContextCompat.getColor(qRGenerateActivity, R.color.bottom_app_bar))
                ImageViewCompat.setImageTintList(qRGenerateActivity.binding.wifiimage, ContextCompat.getColorStateList(qRGenerateActivity, R.color.purple_200))
                qRGenerateActivity.binding.wifitext.setTextColor(ContextCompat.getColor(qRGenerateActivity, R.color.black))
                qRGenerateActivity.binding.phonecard.setCardBackgroundColor(ContextCompat.getColor(qRGenerateActivity, R.color.bottom_app_bar))
                ImageViewCompat.setImageTintList(qRGenerateActivity.binding.phoneimage, ContextCompat.getColorStateList(qRGenerateActivity, R.color.purple_200))
                qRGenerateActivity.binding.phonetext.setTextColor(ContextCompat.getColor(qRGenerateActivity, R.color.black))
                qRGenerateActivity.binding.eventcard.setCardBackgroundColor(ContextCompat.getColor(qRGenerateActivity, R.color.bottom_app_bar))
                ImageViewCompat.setImageTintList(qRGenerateActivity.binding.evendcardimage, ContextCompat.getColorStateList(qRGenerateActivity, R.color.purple_200))
                qRGenerateActivity.binding.eventcardtxt.setTextColor(ContextCompat.getColor(qRGenerateActivity, R.color.black))
                // The message card alone gets the selected look: purple_700 background with a
                // white icon tint and a white label, matching the SMS section shown below.
                qRGenerateActivity.binding.messagecard.setCardBackgroundColor(ContextCompat.getColor(qRGenerateActivity, R.color.purple_700))
                ImageViewCompat.setImageTintList(qRGenerateActivity.binding.mescardimage, ContextCompat.getColorStateList(qRGenerateActivity, R.color.white))
                qRGenerateActivity.binding.mescardtext.setTextColor(ContextCompat.getColor(qRGenerateActivity, R.color.white))
                // From instaCard onward only the background and label colour are set. These cards'
                // icons are not retinted here, so they keep whatever tint they had before.
                qRGenerateActivity.binding.instaCard.setCardBackgroundColor(ContextCompat.getColor(qRGenerateActivity, R.color.bottom_app_bar))
                qRGenerateActivity.binding.instacardtext.setTextColor(ContextCompat.getColor(qRGenerateActivity, R.color.black))
                qRGenerateActivity.binding.whatsappCard.setCardBackgroundColor(ContextCompat.getColor(qRGenerateActivity, R.color.bottom_app_bar))
                qRGenerateActivity.binding.whatsapptext.setTextColor(ContextCompat.getColor(qRGenerateActivity, R.color.black))
                qRGenerateActivity.binding.facebokcard.setCardBackgroundColor(ContextCompat.getColor(qRGenerateActivity, R.color.bottom_app_bar))
                qRGenerateActivity.binding.facebooktext.setTextColor(ContextCompat.getColor(qRGenerateActivity, R.color.black))
                qRGenerateActivity.binding.linkedincard.setCardBackgroundColor(ContextCompat.getColor(qRGenerateActivity, R.color.bottom_app_bar))
                qRGenerateActivity.binding.linkedinrtext.setTextColor(ContextCompat.getColor(qRGenerateActivity, R.color.black))
                qRGenerateActivity.binding.twittercard.setCardBackgroundColor(ContextCompat.getColor(qRGenerateActivity, R.color.bottom_app_bar))
                qRGenerateActivity.binding.twittertext.setTextColor(ContextCompat.getColor(qRGenerateActivity, R.color.black))
                qRGenerateActivity.binding.snapchatcard.setCardBackgroundColor(ContextCompat.getColor(qRGenerateActivity, R.color.bottom_app_bar))
                qRGenerateActivity.binding.snapchattext.setTextColor(ContextCompat.getColor(qRGenerateActivity, R.color.black))
                qRGenerateActivity.binding.skypecard.setCardBackgroundColor(ContextCompat.getColor(qRGenerateActivity, R.color.bottom_app_bar))
                qRGenerateActivity.binding.skypetext.setTextColor(ContextCompat.getColor(qRGenerateActivity, R.color.black))
                qRGenerateActivity.binding.tiktokcard.setCardBackgroundColor(ContextCompat.getColor(qRGenerateActivity, R.color.bottom_app_bar))
                qRGenerateActivity.binding.tiktoktext.setTextColor(ContextCompat.getColor(qRGenerateActivity, R.color.black))
                // Only the sms section is left visible.
                qRGenerateActivity.binding.text.setVisibility(View.GONE)
                qRGenerateActivity.binding.sms.setVisibility(View.VISIBLE)
                // Sections are set GONE rather than INVISIBLE, so the fifteen hidden sections take
                // no layout space. Each type's section must be listed here to be hidden.
                qRGenerateActivity.binding.phone.setVisibility(View.GONE)
                qRGenerateActivity.binding.web.setVisibility(View.GONE)
                qRGenerateActivity.binding.contact.setVisibility(View.GONE)
                qRGenerateActivity.binding.event.setVisibility(View.GONE)
                qRGenerateActivity.binding.wifi.setVisibility(View.GONE)
                qRGenerateActivity.binding.Email.setVisibility(View.GONE)
                qRGenerateActivity.binding.whatsapp.setVisibility(View.GONE)
                qRGenerateActivity.binding.insta.setVisibility(View.GONE)
                qRGenerateActivity.binding.twiter.setVisibility(View.GONE)
                qRGenerateActivity.binding.skype.setVisibility(View.GONE)
                qRGenerateActivity.binding.linkdin.setVisibility(View.GONE)
                qRGenerateActivity.binding.tiktok.setVisibility(View.GONE)
                qRGenerateActivity.binding.snapchat.setVisibility(View.GONE)
                qRGenerateActivity.binding.facebok.setVisibility(View.GONE)
            }
            5 -> {
                // Shows the delete confirmation dialog.
                val singleSavedImageAndBookDocumentPreviewActivity = target as SingleSavedImageAndBookDocumentPreviewActivity
                // The event is logged before the dialog is built, once per tap.
                FirebaseEventsLog.logEvents(singleSavedImageAndBookDocumentPreviewActivity, "DeleteDialogueSavedDocumentPreviewActivity")
                // A fresh Dialog is built on each tap, and none is kept on the activity.
                val dialog = Dialog(singleSavedImageAndBookDocumentPreviewActivity, R.style.ThemeWithRoundShape)
                // The feature must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.delete_document_dialog)
                // The transparent background drops the default window frame, so the layout's own
                // shape shows at full width with its height wrapped to the content.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Back press and a tap outside both dismiss this dialog, besides the close button.
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                val window: Window? = dialog.window
                if (window != null) {
                    // Without FLAG_DIM_BEHIND, setDimAmount has no visible effect. 0.5 darkens the
                    // content behind by half.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    window.setDimAmount(0.5f)
                }
                // The delete button's listener gets only the activity, with id 4, and not this
                // dialog. The close button's listener gets the dialog, with id 3.
                dialog.findViewById<View>(R.id.tv_delete)
                    .setOnClickListener(DeleteOrSelectWifiClickListener(singleSavedImageAndBookDocumentPreviewActivity, 4))
                dialog.findViewById<View>(R.id.iv_close)
                    .setOnClickListener(HomeActivityCloseDialogClickListener(dialog, 3))
                // The dialog is shown only after both listeners are attached.
                dialog.show()
            }
        }
    }
}
