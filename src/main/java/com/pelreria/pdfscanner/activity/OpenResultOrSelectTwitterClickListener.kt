/*
 * Handles two click actions chosen by caseId. caseId 1 closes a Dialog passed as target. caseId 2
 * selects the TWITTER QR type in QRGenerateActivity: it writes TWITTER to the activity's ID,
 * resets every type card to its unselected colours, highlights twittercard and shows only the
 * twiter input panel. The styling follows the same steps as the Wi-Fi selection in
 * DeleteOrSelectWifiClickListener and differs only in which card and panel are singled out. target
 * is typed Any so that both a Dialog and an activity can be passed, and any other caseId does
 * nothing.
 */
package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import com.pelreria.pdfscanner.R

// Shared click listener; caseId selects which action runs on the captured target.
class OpenResultOrSelectTwitterClickListener(
    private val caseId: Int,
    private val target: Any,
) : View.OnClickListener {
    /**
     * Each branch casts target to the type its caseId expects; a mismatched target makes the click
     * throw ClassCastException.
     */
    override fun onClick(view: View) {
        // There is no else branch, so caseIds other than 1 and 2 are ignored.
        when (caseId) {
            // target must be a Dialog here, and dismissing it is the whole action.
            1 -> (target as Dialog).dismiss()
            2 -> {
                val qRGenerateActivity = target as QRGenerateActivity
                // ID records the chosen type as TWITTER. The Wi-Fi listener writes WIFI to the
                // same field, so the card clicked last decides the value.
                qRGenerateActivity.ID = "TWITTER"
                // Every card except twittercard gets the unselected look: card_back background,
                // purple_200 icon tint through SRC_IN and black label. All cards are reset
                // whichever one was selected before, so a single click leaves one highlighted
                // card.
                qRGenerateActivity.binding.textcard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.card_back
                    )
                )
                qRGenerateActivity.binding.Textofimage.setColorFilter(
                    ContextCompat.getColor(qRGenerateActivity, R.color.purple_200),
                    PorterDuff.Mode.SRC_IN
                )
                qRGenerateActivity.binding.textofText.setTextColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.black)
                )
                qRGenerateActivity.binding.contactcard.setCardBackgroundColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.card_back)
                )
                qRGenerateActivity.binding.contectofimage.setColorFilter(
                    ContextCompat.getColor(qRGenerateActivity, R.color.purple_200),
                    PorterDuff.Mode.SRC_IN
                )
                qRGenerateActivity.binding.contactoftext.setTextColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.black)
                )
                qRGenerateActivity.binding.websitecard.setCardBackgroundColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.card_back)
                )
                qRGenerateActivity.binding.webimage.setColorFilter(
                    ContextCompat.getColor(qRGenerateActivity, R.color.purple_200),
                    PorterDuff.Mode.SRC_IN
                )
                qRGenerateActivity.binding.webcardtext.setTextColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.black)
                )
                qRGenerateActivity.binding.emailcard.setCardBackgroundColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.card_back)
                )
                qRGenerateActivity.binding.emailcardimage.setColorFilter(
                    ContextCompat.getColor(qRGenerateActivity, R.color.purple_200),
                    PorterDuff.Mode.SRC_IN
                )
                qRGenerateActivity.binding.emailcardtext.setTextColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.black)
                )
                // wificard is reset here as well, which undoes the purple_700 highlight and white
                // icon and label that the Wi-Fi listener applies.
                qRGenerateActivity.binding.wificard.setCardBackgroundColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.card_back)
                )
                qRGenerateActivity.binding.wifiimage.setColorFilter(
                    ContextCompat.getColor(qRGenerateActivity, R.color.purple_200),
                    PorterDuff.Mode.SRC_IN
                )
                qRGenerateActivity.binding.wifitext.setTextColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.black)
                )
                qRGenerateActivity.binding.phonecard.setCardBackgroundColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.card_back)
                )
                qRGenerateActivity.binding.phoneimage.setColorFilter(
                    ContextCompat.getColor(qRGenerateActivity, R.color.purple_200),
                    PorterDuff.Mode.SRC_IN
                )
                qRGenerateActivity.binding.phonetext.setTextColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.black)
                )
                qRGenerateActivity.binding.eventcard.setCardBackgroundColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.card_back)
                )
                qRGenerateActivity.binding.evendcardimage.setColorFilter(
                    ContextCompat.getColor(qRGenerateActivity, R.color.purple_200),
                    PorterDuff.Mode.SRC_IN
                )
                qRGenerateActivity.binding.eventcardtxt.setTextColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.black)
                )
                qRGenerateActivity.binding.messagecard.setCardBackgroundColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.card_back)
                )
                qRGenerateActivity.binding.mescardimage.setColorFilter(
                    ContextCompat.getColor(qRGenerateActivity, R.color.purple_200),
                    PorterDuff.Mode.SRC_IN
                )
                qRGenerateActivity.binding.mescardtext.setTextColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.black)
                )
                // From instaCard on, the cards get only a background and a label colour. This
                // branch sets no icon tint for them.
                qRGenerateActivity.binding.instaCard.setCardBackgroundColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.card_back)
                )
                qRGenerateActivity.binding.instacardtext.setTextColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.black)
                )
                qRGenerateActivity.binding.whatsappCard.setCardBackgroundColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.card_back)
                )
                qRGenerateActivity.binding.whatsapptext.setTextColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.black)
                )
                qRGenerateActivity.binding.facebokcard.setCardBackgroundColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.card_back)
                )
                qRGenerateActivity.binding.facebooktext.setTextColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.black)
                )
                qRGenerateActivity.binding.linkedincard.setCardBackgroundColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.card_back)
                )
                qRGenerateActivity.binding.linkedinrtext.setTextColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.black)
                )
                // This is the selected card, with a purple_700 background and a white label. No
                // icon tint is applied to it here.
                qRGenerateActivity.binding.twittercard.setCardBackgroundColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.purple_700)
                )
                qRGenerateActivity.binding.twittertext.setTextColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.white)
                )
                qRGenerateActivity.binding.snapchatcard.setCardBackgroundColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.card_back)
                )
                qRGenerateActivity.binding.snapchattext.setTextColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.black)
                )
                qRGenerateActivity.binding.skypecard.setCardBackgroundColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.card_back)
                )
                qRGenerateActivity.binding.skypetext.setTextColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.black)
                )
                qRGenerateActivity.binding.tiktokcard.setCardBackgroundColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.card_back)
                )
                qRGenerateActivity.binding.tiktoktext.setTextColor(
                    ContextCompat.getColor(qRGenerateActivity, R.color.black)
                )
                // Each panel is hidden with GONE so it takes no layout space, and twiter is the
                // only one left VISIBLE. Assigning the visibility property here is equivalent to
                // the setVisibility calls in the Wi-Fi listener.
                qRGenerateActivity.binding.text.visibility = View.GONE
                qRGenerateActivity.binding.sms.visibility = View.GONE
                qRGenerateActivity.binding.phone.visibility = View.GONE
                qRGenerateActivity.binding.web.visibility = View.GONE
                qRGenerateActivity.binding.contact.visibility = View.GONE
                qRGenerateActivity.binding.event.visibility = View.GONE
                // The wifi panel that the Wi-Fi selection shows is hidden again here.
                qRGenerateActivity.binding.wifi.visibility = View.GONE
                qRGenerateActivity.binding.Email.visibility = View.GONE
                qRGenerateActivity.binding.whatsapp.visibility = View.GONE
                qRGenerateActivity.binding.insta.visibility = View.GONE
                // twiter is the only input panel shown after this click.
                qRGenerateActivity.binding.twiter.visibility = View.VISIBLE
                qRGenerateActivity.binding.skype.visibility = View.GONE
                qRGenerateActivity.binding.linkdin.visibility = View.GONE
                qRGenerateActivity.binding.tiktok.visibility = View.GONE
                qRGenerateActivity.binding.snapchat.visibility = View.GONE
                qRGenerateActivity.binding.facebok.visibility = View.GONE
            }
        }
    }
}
