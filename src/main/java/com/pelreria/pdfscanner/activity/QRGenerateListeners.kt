/*
 * Builds the click and back handlers for the QR generation screen; each captures the activity and
 * reads its binding only when fired. The selected type lives in activity.ID: card listeners set it
 * and generateListener dispatches on it, so a type's generator runs only after its card was
 * chosen. The URL buttons share activity.URLSTART and the webText field. selectCardListener is the
 * common body for the cards that are not handed to a separate listener class.
 */
package com.pelreria.pdfscanner.activity

import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.pelreria.pdfscanner.R
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.ui.relaunch.RelaunchCoordinator

// The handlers QRGenerateActivity.onCreate sets on its views. Where a shared click listener already
// holds the body (a card selection, a URL prefix, a field clear), the factory builds that listener.

fun customBackListener(activity: QRGenerateActivity): Runnable = Runnable {
    // Closes the screen with a fade instead of the default transition.
    activity.finish()
    @Suppress("DEPRECATION")
    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
}

fun purchaseListener(activity: QRGenerateActivity): View.OnClickListener = View.OnClickListener {
    // The helper instance is obtained before the offering is shown with the qr-generate-purchase
    // source.
    PremiumHelper.getInstance()
    RelaunchCoordinator.showOffering(activity, "qr-generate-purchase", -1)
}

/** The clear button of the website form empties the URL field. */
fun clearListener(activity: QRGenerateActivity): View.OnClickListener =
    QRGenerateClickListener(activity.binding.webText, 2)

fun ivBackListener(activity: QRGenerateActivity): View.OnClickListener =
    QRGenerateClickListener(activity, 0)

/** The clear icon of the text form empties the text field. */
fun clearTextListener(activity: QRGenerateActivity): View.OnClickListener =
    HomeActivityClearTextClickListener(activity, 2)

fun wbhttpListener(activity: QRGenerateActivity): View.OnClickListener = HomeActivityLambda17(3, activity)

fun wbhttpSecondListener(activity: QRGenerateActivity): View.OnClickListener = HomeActivityLambda17(3, activity)

/** Starts the URL with the https prefix, as the http and www buttons do with theirs. */
fun wbhttpsListener(activity: QRGenerateActivity): View.OnClickListener = View.OnClickListener {
    // Replaces the whole field with the button's label, dropping anything typed, and stores that
    // label as URLSTART.
    activity.URLSTART = activity.binding.wbhttps.text.toString()
    activity.binding.webText.setText(activity.URLSTART)
    // The cursor goes to the end so typing continues after the prefix.
    activity.binding.webText.setSelection(activity.binding.webText.text.length)
}

fun wbwwwListener(activity: QRGenerateActivity): View.OnClickListener = HomeActivityWwwPrefixClickListener(activity, 4)

/** Appends the ".com" ending to the URL typed so far. */
fun wbcomListener(activity: QRGenerateActivity): View.OnClickListener = View.OnClickListener {
    // Unlike the prefix buttons this appends, so the ending goes after whatever is typed, and
    // pressing it twice adds it twice.
    activity.binding.webText.append(activity.binding.wbcom.text)
    activity.binding.webText.setSelection(activity.binding.webText.text.length)
}

/**
 * Sets the image's tint list from a colour resource; changeColor makes the same call as an
 * extension.
 */
fun tintImage(context: Context, colorRes: Int, imageView: ImageView) {
    ImageViewCompat.setImageTintList(imageView, ContextCompat.getColorStateList(context, colorRes))
}

fun ImageView.changeColor(context: Context, colorRes: Int) {
    tintImage(context, colorRes, this)
}

/**
 * Each card built with selectCardListener passes its own type string, card, label, icon and form.
 */
fun textCardListener(activity: QRGenerateActivity): View.OnClickListener = selectCardListener(
    activity, "TEXT", activity.binding.textcard, activity.binding.textofText, activity.binding.Textofimage, activity.binding.text
)

fun messageCardListener(activity: QRGenerateActivity): View.OnClickListener =
    HomeActivityExternalSyntheticLambda56(4, activity)

fun phoneCardListener(activity: QRGenerateActivity): View.OnClickListener = selectCardListener(
    activity, "PHONE", activity.binding.phonecard, activity.binding.phonetext, activity.binding.phoneimage, activity.binding.phone
)

fun websiteCardListener(activity: QRGenerateActivity): View.OnClickListener = selectCardListener(
    activity, "WEB", activity.binding.websitecard, activity.binding.webcardtext, activity.binding.webimage, activity.binding.web
)

fun contactCardListener(activity: QRGenerateActivity): View.OnClickListener = selectCardListener(
    activity, "CONTACT", activity.binding.contactcard, activity.binding.contactoftext, activity.binding.contectofimage,
    activity.binding.contact
)

fun eventCardListener(activity: QRGenerateActivity): View.OnClickListener = selectCardListener(
    activity, "EVENT", activity.binding.eventcard, activity.binding.eventcardtxt, activity.binding.evendcardimage,
    activity.binding.event
)

fun wifiCardListener(activity: QRGenerateActivity): View.OnClickListener = DeleteOrSelectWifiClickListener(activity, 3)

fun emailCardListener(activity: QRGenerateActivity): View.OnClickListener = selectCardListener(
    activity, "EMAIL", activity.binding.emailcard, activity.binding.emailcardtext, activity.binding.emailcardimage,
    activity.binding.Email
)

fun whatsappCardListener(activity: QRGenerateActivity): View.OnClickListener =
    HomeActivityWhatsappCardClickListener(activity, 2)

/**
 * The social cards pass no icon, so only their card and label change colour when chosen.
 */
fun instaCardListener(activity: QRGenerateActivity): View.OnClickListener = selectCardListener(
    activity, "INSTAGRAM", activity.binding.instaCard, activity.binding.instacardtext, null, activity.binding.insta
)

fun twitterCardListener(activity: QRGenerateActivity): View.OnClickListener = OpenResultOrSelectTwitterClickListener(2, activity)

fun skypeCardListener(activity: QRGenerateActivity): View.OnClickListener = HomeActivityCardClickListener(activity, 2)

fun linkedinCardListener(activity: QRGenerateActivity): View.OnClickListener = selectCardListener(
    activity, "LINKEDIN", activity.binding.linkedincard, activity.binding.linkedinrtext, null, activity.binding.linkdin
)

fun tiktokCardListener(activity: QRGenerateActivity): View.OnClickListener = selectCardListener(
    activity, "TIKTOK", activity.binding.tiktokcard, activity.binding.tiktoktext, null, activity.binding.tiktok
)

fun snapchatCardListener(activity: QRGenerateActivity): View.OnClickListener = selectCardListener(
    activity, "SNAPCHAT", activity.binding.snapchatcard, activity.binding.snapchattext, null, activity.binding.snapchat
)

fun facebookCardListener(activity: QRGenerateActivity): View.OnClickListener = selectCardListener(
    activity, "FACEBOOK", activity.binding.facebokcard, activity.binding.facebooktext, null, activity.binding.facebok
)

/**
 * Selects a type as the shared card listeners do: ID is set first, every card gets the unselected
 * look (card_back, purple_200 icon, black label), the chosen card purple_700 with a white label and
 * icon, and only its form stays visible.
 */
private fun selectCardListener(
    activity: QRGenerateActivity,
    id: String,
    card: CardView,
    label: TextView,
    icon: ImageView?,
    form: View
): View.OnClickListener = View.OnClickListener {
    // The type is recorded first; generateListener reads it when Generate is pressed.
    activity.ID = id
    val binding = activity.binding
    // Resets all sixteen cards, the chosen one included, so exactly one card stays highlighted
    // whichever was active before.
    for (other in listOf(
        binding.textcard, binding.contactcard, binding.websitecard, binding.emailcard, binding.wificard,
        binding.phonecard, binding.eventcard, binding.messagecard, binding.instaCard, binding.whatsappCard,
        binding.facebokcard, binding.linkedincard, binding.twittercard, binding.snapchatcard, binding.skypecard,
        binding.tiktokcard
    )) {
        other.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.card_back))
    }
    // Only these eight icons are reset; the social cards' icons are not recoloured here.
    for (otherIcon in listOf(
        binding.Textofimage, binding.contectofimage, binding.webimage, binding.emailcardimage, binding.wifiimage,
        binding.phoneimage, binding.evendcardimage, binding.mescardimage
    )) {
        otherIcon.setColorFilter(ContextCompat.getColor(activity, R.color.purple_200), PorterDuff.Mode.SRC_IN)
    }
    for (otherLabel in listOf(
        binding.textofText, binding.contactoftext, binding.webcardtext, binding.emailcardtext, binding.wifitext,
        binding.phonetext, binding.eventcardtxt, binding.mescardtext, binding.instacardtext, binding.whatsapptext,
        binding.facebooktext, binding.linkedinrtext, binding.twittertext, binding.snapchattext, binding.skypetext,
        binding.tiktoktext
    )) {
        otherLabel.setTextColor(ContextCompat.getColor(activity, R.color.black))
    }
    // Hides all sixteen forms before showing the chosen one, so after any selection only one form
    // is visible.
    for (otherForm in listOf(
        binding.text, binding.sms, binding.phone, binding.web, binding.contact, binding.event, binding.wifi,
        binding.Email, binding.whatsapp, binding.insta, binding.twiter, binding.skype, binding.linkdin,
        binding.tiktok, binding.snapchat, binding.facebok
    )) {
        otherForm.visibility = View.GONE
    }
    card.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.purple_700))
    label.setTextColor(ContextCompat.getColor(activity, R.color.white))
    // Cards that pass null get no icon tint.
    icon?.setColorFilter(ContextCompat.getColor(activity, R.color.white), PorterDuff.Mode.SRC_IN)
    form.visibility = View.VISIBLE
}

/** Generates the code of the selected type with that type's generator. */
fun generateListener(activity: QRGenerateActivity): View.OnClickListener = View.OnClickListener {
    // Each case string must match the one its card listener sets, for example websiteCardListener
    // sets WEB and this calls urlGenerate; an ID matching no case makes the click do nothing.
    when (activity.ID) {
        "TEXT" -> activity.textGenerate()
        "SMS" -> activity.smsGenerate()
        "PHONE" -> activity.phoneGenerate()
        "WEB" -> activity.urlGenerate()
        "CONTACT" -> activity.contactGenerate()
        "EVENT" -> activity.eventGenerate()
        "WIFI" -> activity.wifiGenerate()
        "EMAIL" -> activity.emailGenerate()
        "WHATSAPP" -> activity.WhatsappGenerate()
        "INSTAGRAM" -> activity.instagramGenerate()
        "TWITTER" -> activity.TwitterGenerate()
        "SKYPE" -> activity.skypeGenerate()
        "LINKEDIN" -> activity.LinedinGenerate()
        "TIKTOK" -> activity.TikTokGenerate()
        "SNAPCHAT" -> activity.SnapchatGenerate()
        "FACEBOOK" -> activity.facebookGenerate()
    }
}
