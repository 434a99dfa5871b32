/*
 * Shows a star-rating dialog that reacts to each rating change with an emoji and a message, and
 * sends users who pick four or five stars to the app's Play Store page before closing. On
 * right-to-left languages some decorations are mirrored. The rate button gives the same store
 * hand-off for four or five stars and a toast for one to three. The dialog keeps the hosting
 * Activity to read strings and start the store intent.
 */
package com.pelreria.pdfscanner.appSubcription

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import com.pelreria.pdfscanner.R
import java.util.Locale

class RatingDialogFinal(private val context: Activity) : Dialog(context) {
    private val rate_result_title: TextView
    private val rate_result_tip: TextView
    private val ratingBar: RatingBar
    private val rate_emoji: ImageView
    private val lyCancel: LinearLayout
    /**
     * Set true only for the language codes fa, ar and ur. It is read right afterwards to mirror
     * parts of the layout.
     */
    private var RtlEnable = false

    init {

        // The layout must be set before any findViewById call, because the lookups below search
        // this content view and the fields are declared non-null.
        setContentView(R.layout.lib_dialog_rating)
        rate_result_title = findViewById(R.id.rate_result_title)
        rate_result_tip = findViewById(R.id.rate_result_tip)
        val libRateButton = findViewById<TextView>(R.id.lib_rate_button)
        ratingBar = findViewById(R.id.rtb)
        rate_emoji = findViewById(R.id.rate_emoji)
        val arrow = findViewById<ImageView>(R.id.arrow)
        val ivCancel = findViewById<ImageView>(R.id.ivCancel)
        val shine = findViewById<ImageView>(R.id.shine)
        val tvBest = findViewById<TextView>(R.id.tvBest)
        lyCancel = findViewById<LinearLayout>(R.id.lyCancel)
        ivCancel.setOnClickListener { dismiss() }
        lyCancel.setOnClickListener { dismiss() }
        // Android N and later expose a locale list, whose first entry is the primary locale; older
        // versions only have the single deprecated locale field.
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.resources.configuration.locales[0] else context.resources.configuration.locale
        val currentLang = locale.language
        if (currentLang.startsWith("fa") || currentLang.startsWith("ar") || currentLang.startsWith("ur")) RtlEnable =
            true
        if (RtlEnable) {
            // A scaleX of -1 flips these images horizontally, so their direction matches
            // right-to-left text.
            arrow.scaleX = -1f
            shine.scaleX = -1f
            tvBest.gravity = Gravity.START
        }
        // The rating is matched by its text, so only the whole values 1.0 to 5.0 get a case. A
        // rating of 0.0, or any fractional rating, falls to the else branch and shows the rate-us
        // prompt again.
        ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            val stars = ratingBar.rating.toString()
            when (stars) {
                "1.0" -> {
                    rate_emoji.setImageResource(R.drawable.lib_rate_emoji_star_1)
                    rate_result_title.text = context.getString(R.string.oh_sorry)
                    rate_result_tip.text = context.getString(R.string.please_leave_us)
                }
                "2.0" -> {
                    rate_emoji.setImageResource(R.drawable.lib_rate_emoji_star_2)
                    rate_result_title.text = context.getString(R.string.oh_sorry)
                    rate_result_tip.text = context.getString(R.string.please_leave_us)
                }
                "3.0" -> {
                    rate_emoji.setImageResource(R.drawable.lib_rate_emoji_star_3)
                    rate_result_title.text = context.getString(R.string.oh_sorry)
                    rate_result_tip.text = context.getString(R.string.please_leave_us)
                }
                "4.0" -> {
                    // Picking four or five opens the store page and dismisses the dialog straight
                    // from this listener, without waiting for the rate button.
                    rate_result_tip.text = context.getString(R.string.thanks_for_feedback)
                    rate_emoji.setImageResource(R.drawable.lib_rate_emoji_star_4)
                    val packageName = context.packageName
                    var intent: Intent? = null
                    try {
                        intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    } catch (e: ActivityNotFoundException) {
                        intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    }
                    // Because the context is an Activity, the view intent starts in the current
                    // task with no extra flag.
                    context.startActivity(intent)
                    dismiss()
                }
                "5.0" -> {
                    rate_emoji.setImageResource(R.drawable.lib_rate_emoji_star_5)
                    rate_result_tip.text = context.getString(R.string.thanks_for_feedback)
                    val packageName = context.packageName
                    var intent: Intent? = null
                    try {
                        intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    } catch (e: ActivityNotFoundException) {
                        intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    }
                    context.startActivity(intent)
                    dismiss()
                }
                else -> {
                    rate_emoji.setImageResource(R.drawable.lib_rate_emoji_star_0)
                    rate_result_title.text = context.getString(R.string.rate_us_now)
                    rate_result_tip.text = "We would be very grateful if you can rate us."
                }
            }
        }
        // Repeats the current rating's outcome on press. One to three stars only show a toast and
        // keep the dialog open, four or five open the store page and close it, and zero matches no
        // case, so nothing happens.
        libRateButton.setOnClickListener {
            val stars = ratingBar.rating.toString()
            when (stars) {
                "1.0" -> Toast.makeText(context, context.getString(R.string.rate_1_star), Toast.LENGTH_SHORT).show()
                "2.0" -> Toast.makeText(context, context.getString(R.string.rate_2_star), Toast.LENGTH_SHORT).show()
                "3.0" -> Toast.makeText(context, context.getString(R.string.rate_3_star), Toast.LENGTH_SHORT).show()
                "4.0", "5.0" -> {
                    val packageName = context.packageName
                    var intent: Intent? = null
                    try {
                        intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    } catch (e: ActivityNotFoundException) {
                        intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                    }
                    context.startActivity(intent)
                    dismiss()
                }
            }
        }
    }
}
