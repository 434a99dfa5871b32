/*
 * Handles clicks for two different screens, and classId decides which activity target is cast to.
 * Branch 2 drives the QR generator's type selector: it resets every type card to the unselected
 * colours, marks the Skype card as selected and shows only the Skype input section. Any other
 * classId treats target as the QR reader: it copies the last barcode result to the clipboard,
 * confirms with a toast, then restarts scanning and dismisses the reader's dialog. A target of the
 * wrong activity type makes the cast throw ClassCastException.
 */
package com.pelreria.pdfscanner.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.qrcode_reader.ZXingScannerView

/**
 * target is typed as KeyEvent.Callback so either activity can be passed; its real type is only
 * checked by the cast in onClick.
 */
class HomeActivityCardClickListener(
    val target: KeyEvent.Callback,
    val classId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Only the value 2 is special; every other value, including 0 and 1, takes the clipboard
        // path, so a QRReaderActivity must be passed for those.
        when (classId) {
            2 -> {
                val instance: QRGenerateActivity = target as QRGenerateActivity
                instance.ID = "SKYPE"
                //for text
                instance.binding.textcard.setCardBackgroundColor(ContextCompat.getColor(instance, R.color.card_back))
                // This and each following card block apply the same unselected look, a card_back
                // background and black label, so whichever card was highlighted before is reset;
                // for the first eight types the icon is also recoloured to purple_200 through
                // changeColor.
                instance.binding.Textofimage.changeColor(instance, R.color.purple_200)
                instance.binding.textofText.setTextColor(ContextCompat.getColor(instance, R.color.black))

                //for contect
                instance.binding.contactcard.setCardBackgroundColor(ContextCompat.getColor(instance, R.color.card_back))
                instance.binding.contectofimage.changeColor(instance, R.color.purple_200)
                instance.binding.contactoftext.setTextColor(ContextCompat.getColor(instance, R.color.black))

                //for Web
                instance.binding.websitecard.setCardBackgroundColor(ContextCompat.getColor(instance, R.color.card_back))
                instance.binding.webimage.changeColor(instance, R.color.purple_200)
                instance.binding.webcardtext.setTextColor(ContextCompat.getColor(instance, R.color.black))

                //for Email
                instance.binding.emailcard.setCardBackgroundColor(ContextCompat.getColor(instance, R.color.card_back))
                instance.binding.emailcardimage.changeColor(instance, R.color.purple_200)
                instance.binding.emailcardtext.setTextColor(ContextCompat.getColor(instance, R.color.black))

                //for wifi
                instance.binding.wificard.setCardBackgroundColor(ContextCompat.getColor(instance, R.color.card_back))
                instance.binding.wifiimage.changeColor(instance, R.color.purple_200)
                instance.binding.wifitext.setTextColor(ContextCompat.getColor(instance, R.color.black))

                //for Phone
                instance.binding.phonecard.setCardBackgroundColor(ContextCompat.getColor(instance, R.color.card_back))
                instance.binding.phoneimage.changeColor(instance, R.color.purple_200)
                instance.binding.phonetext.setTextColor(ContextCompat.getColor(instance, R.color.black))

                //for Event
                instance.binding.eventcard.setCardBackgroundColor(ContextCompat.getColor(instance, R.color.card_back))
                instance.binding.evendcardimage.changeColor(instance, R.color.purple_200)
                instance.binding.eventcardtxt.setTextColor(ContextCompat.getColor(instance, R.color.black))

                //for Message
                instance.binding.messagecard.setCardBackgroundColor(ContextCompat.getColor(instance, R.color.card_back))
                instance.binding.mescardimage.changeColor(instance, R.color.purple_200)
                instance.binding.mescardtext.setTextColor(ContextCompat.getColor(instance, R.color.black))


                //for Instagram
                instance.binding.instaCard.setCardBackgroundColor(ContextCompat.getColor(instance, R.color.card_back))
                // From Instagram onward the blocks set only the card background and label colour;
                // their icons are left as they are.
                instance.binding.instacardtext.setTextColor(ContextCompat.getColor(instance, R.color.black))

                //for Whatsapp
                instance.binding.whatsappCard.setCardBackgroundColor(ContextCompat.getColor(instance, R.color.card_back))
                instance.binding.whatsapptext.setTextColor(ContextCompat.getColor(instance, R.color.black))

                //for Facebook
                instance.binding.facebokcard.setCardBackgroundColor(ContextCompat.getColor(instance, R.color.card_back))
                instance.binding.facebooktext.setTextColor(ContextCompat.getColor(instance, R.color.black))

                //for Linkdin
                instance.binding.linkedincard.setCardBackgroundColor(ContextCompat.getColor(instance, R.color.card_back))
                instance.binding.linkedinrtext.setTextColor(ContextCompat.getColor(instance, R.color.black))

                //for Twitter
                instance.binding.twittercard.setCardBackgroundColor(ContextCompat.getColor(instance, R.color.card_back))
                instance.binding.twittertext.setTextColor(ContextCompat.getColor(instance, R.color.black))

                //for Snap chat
                instance.binding.snapchatcard.setCardBackgroundColor(ContextCompat.getColor(instance, R.color.card_back))
                instance.binding.snapchattext.setTextColor(ContextCompat.getColor(instance, R.color.black))

                //for Sky Chat
                instance.binding.skypecard.setCardBackgroundColor(ContextCompat.getColor(instance, R.color.purple_700))
                // Skype is the one card given the selected colours, a purple_700 background with a
                // white label, overriding the reset applied to the other cards; a branch for
                // another type would swap which card gets these colours and which section is made
                // VISIBLE below.
                instance.binding.skypetext.setTextColor(ContextCompat.getColor(instance, R.color.white))

                //for Chik chat
                instance.binding.tiktokcard.setCardBackgroundColor(ContextCompat.getColor(instance, R.color.card_back))
                instance.binding.tiktoktext.setTextColor(ContextCompat.getColor(instance, R.color.black))


                // All sixteen input sections are listed and every one but skype is set to GONE, so
                // only one form shows and the hidden ones take no layout space.
                instance.binding.text.visibility = View.GONE
                instance.binding.sms.visibility = View.GONE
                instance.binding.phone.visibility = View.GONE
                instance.binding.web.visibility = View.GONE
                instance.binding.contact.visibility = View.GONE
                instance.binding.event.visibility = View.GONE
                instance.binding.wifi.visibility = View.GONE
                instance.binding.Email.visibility = View.GONE
                instance.binding.whatsapp.visibility = View.GONE
                instance.binding.insta.visibility = View.GONE
                instance.binding.twiter.visibility = View.GONE
                instance.binding.skype.visibility = View.VISIBLE
                instance.binding.linkdin.visibility = View.GONE
                instance.binding.tiktok.visibility = View.GONE
                instance.binding.snapchat.visibility = View.GONE
                instance.binding.facebok.visibility = View.GONE

            }
            else -> {
                val instance: QRReaderActivity = target as QRReaderActivity
                // The catch targets Resources.NotFoundException, which comes from the getString
                // lookup for the toast; since the clip is set first, a missing string only loses
                // the toast, and the clip carries barcode_result as plain text under the label
                // "text".
                try {
                    (instance.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                        .setPrimaryClip(
                            ClipData.newPlainText(
                                "text",
                                instance.barcode_result
                            )
                        )
                    Toast.makeText(
                        instance, instance.resources
                            .getString(R.string.copied_to_clipborad), Toast.LENGTH_SHORT
                    ).show()
                } catch (e: Resources.NotFoundException) {
                    // The failure is only logged, so scanning below is restarted either way.
                    e.printStackTrace()
                }

                // The scanner view is created and added to viewGroup only on the first call; later
                // calls reuse it, so it is never added twice, and viewGroup must be non-null then.
                if (instance.zXingScannerView == null) {
                    instance.zXingScannerView = ZXingScannerView(instance)
                    instance.viewGroup!!.addView(instance.zXingScannerView)
                }
                // The result handler is set before startCamera so decoded results reach the
                // activity, and the camera opened is the one in camera_id.
                instance.zXingScannerView!!.setResultHandler(instance)
                instance.zXingScannerView!!.startCamera(instance.camera_id)
                instance.setupBarcodeFormats()
                // dialog must be non-null here, or the !! throws NullPointerException.
                instance.dialog!!.dismiss()
            }
        }
    }
}
