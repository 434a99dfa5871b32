/*
 * Handles a tap that makes the whatsapp type the only selected one on the QR generator screen. It
 * first records the choice in the activity's ID field. It then repaints all sixteen type cards:
 * fifteen get the card_back background with black labels, and those with icons also get a
 * purple_200 tint, while the whatsapp card gets purple_700 with white text. Finally it hides every
 * input section except the whatsapp one. The listener holds no state beyond target and classId.
 */
package com.pelreria.pdfscanner.activity

import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.pelreria.pdfscanner.R

// Shared click listener; classId selects which handler runs for the captured target.
class HomeActivityWhatsappCardClickListener(
    @JvmField val target: KeyEvent.Callback,
    @JvmField val classId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            // Only classId 2 is handled. For 0, 1 or any other value the when has no matching
            // branch and the tap does nothing.
            2 -> {
                // Throws ClassCastException if target is not a QRGenerateActivity, so classId 2
                // must always be paired with that activity.
                val activity = target as QRGenerateActivity
                // Stores the selected type as a plain string. None of the repainting below reads
                // it, so its position before the UI updates does not matter here.
                activity.ID = "WHATSAPP"

                // Each unselected card is reset unconditionally with the same steps: card_back
                // background, purple_200 icon tint and black label. Whichever card was highlighted
                // before, for example wifi, returns to the plain look.
                activity.binding.textcard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.card_back
                    )
                )
                // ContextCompat.getColor resolves the resource id to a colour int, and
                // setColorFilter tints the icon drawable with it.
                activity.binding.Textofimage.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.purple_200
                    )
                )
                activity.binding.textofText.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.black
                    )
                )


                // The contact card gets the same three-step reset as the text card.
                activity.binding.contactcard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.card_back
                    )
                )
                activity.binding.contectofimage.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.purple_200
                    )
                )
                activity.binding.contactoftext.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.black
                    )
                )


                activity.binding.websitecard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.card_back
                    )
                )
                activity.binding.webimage.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.purple_200
                    )
                )
                activity.binding.webcardtext.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.black
                    )
                )


                activity.binding.emailcard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.card_back
                    )
                )
                activity.binding.emailcardimage.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.purple_200
                    )
                )
                activity.binding.emailcardtext.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.black
                    )
                )


                // The wifi card reset. The eight cards from text through message all follow the
                // three-call pattern, including the icon tint.
                activity.binding.wificard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.card_back
                    )
                )
                activity.binding.wifiimage.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.purple_200
                    )
                )
                activity.binding.wifitext.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.black
                    )
                )


                activity.binding.phonecard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.card_back
                    )
                )
                activity.binding.phoneimage.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.purple_200
                    )
                )
                activity.binding.phonetext.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.black
                    )
                )


                activity.binding.eventcard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.card_back
                    )
                )
                activity.binding.evendcardimage.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.purple_200
                    )
                )
                activity.binding.eventcardtxt.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.black
                    )
                )

                // The message card is the last one with an icon tint in this branch.
                activity.binding.messagecard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.card_back
                    )
                )
                activity.binding.mescardimage.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.purple_200
                    )
                )
                activity.binding.mescardtext.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.black
                    )
                )


                // From here the seven remaining unselected cards (insta, facebok, linkedin,
                // twitter, snapchat, skype and tiktok) get only background and label colours.
                // Their icons are not tinted in this branch.
                activity.binding.instaCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.card_back
                    )
                )
                activity.binding.instacardtext.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.black
                    )
                )
                // This is the highlighted card: purple_700 background and a white label instead of
                // card_back and black. That contrast marks it as the current selection.
                activity.binding.whatsappCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.purple_700
                    )
                )
                // White text keeps the label readable on the dark purple_700 background.
                activity.binding.whatsapptext.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.white
                    )
                )
                activity.binding.facebokcard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.card_back
                    )
                )
                activity.binding.facebooktext.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.black
                    )
                )
                activity.binding.linkedincard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.card_back
                    )
                )
                activity.binding.linkedinrtext.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.black
                    )
                )
                activity.binding.twittercard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.card_back
                    )
                )
                activity.binding.twittertext.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.black
                    )
                )
                activity.binding.snapchatcard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.card_back
                    )
                )
                activity.binding.snapchattext.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.black
                    )
                )
                activity.binding.skypecard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.card_back
                    )
                )
                activity.binding.skypetext.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.black
                    )
                )
                // Any card left out of this list keeps its previous colours. A card added to the
                // layout must also be reset here, or two cards could look selected at once.
                activity.binding.tiktokcard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.card_back
                    )
                )
                activity.binding.tiktoktext.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.black
                    )
                )
                // Exactly one input section ends up visible: of the sixteen set here, fifteen
                // become GONE and whatsapp becomes VISIBLE. GONE also removes a section from the
                // layout, so the visible section takes up the freed space.
                activity.binding.text.visibility = View.GONE
                activity.binding.sms.visibility = View.GONE
                activity.binding.phone.visibility = View.GONE
                activity.binding.web.visibility = View.GONE
                activity.binding.contact.visibility = View.GONE
                activity.binding.event.visibility = View.GONE
                activity.binding.wifi.visibility = View.GONE
                activity.binding.Email.visibility = View.GONE
                // This is the only VISIBLE assignment, and it matches the highlighted whatsapp
                // card above.
                activity.binding.whatsapp.visibility = View.VISIBLE
                activity.binding.insta.visibility = View.GONE
                activity.binding.twiter.visibility = View.GONE
                activity.binding.skype.visibility = View.GONE
                activity.binding.linkdin.visibility = View.GONE
                activity.binding.tiktok.visibility = View.GONE
                activity.binding.snapchat.visibility = View.GONE
                // Each call targets a different view, so their order does not matter. All of them
                // run within one click, and layout is applied on the next frame, so no partial
                // state is drawn.
                activity.binding.facebok.visibility = View.GONE
            }
        }
    }
}
