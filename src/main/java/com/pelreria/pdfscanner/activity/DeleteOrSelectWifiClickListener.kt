/*
 * Handles clicks for two unrelated screens and picks the action from the caseId given at
 * construction. With caseId 3 it restyles the QR generator's type picker so the Wi-Fi card is the
 * only highlighted one, shows only the Wi-Fi input panel and records the choice in the activity's
 * ID. With caseId 4 it deletes the page shown in the saved-document preview. For that it updates
 * the database, then the shared static page list, the position, the page counter and the pager
 * adapter, in that order, before calling setResultAndNavigate. The listener keeps no state beyond
 * target and caseId, so one instance can be reused for repeated clicks.
 */
package com.pelreria.pdfscanner.activity

import android.graphics.PorterDuff
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.adapter.PreviewPagerAdapter
import com.pelreria.pdfscanner.utils.FirebaseEventsLog

// Shared click listener; caseId selects which action runs on the captured target.
class DeleteOrSelectWifiClickListener(
    private val target: KeyEvent.Callback,
    private val caseId: Int
) : View.OnClickListener {

    /**
     * Each branch casts target to the type its caseId expects, so a mismatched pair fails with
     * ClassCastException when clicked.
     */
    override fun onClick(view: View) {
        // There is no else branch, so a caseId other than 3 or 4 makes the click do nothing.
        when (caseId) {
            3 -> {
                val qRGenerateActivity = target as QRGenerateActivity
                // ID records the chosen QR type as the string WIFI. The Twitter listener in this
                // package writes TWITTER to the same field, so the last type card clicked decides
                // its value.
                qRGenerateActivity.ID = "WIFI"
                // Every type card is first put in its unselected look: card_back background,
                // purple_200 icon tint and black label. Each card is reset explicitly, not only
                // the one selected before, so the result does not depend on which card was active.
                val cardView = qRGenerateActivity.binding.textcard
                cardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.card_back
                    )
                )
                // SRC_IN keeps the icon's shape but replaces all of its colour with the tint, so
                // the drawable's own colours don't show through.
                qRGenerateActivity.binding.Textofimage.setColorFilter(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.purple_200
                    ), PorterDuff.Mode.SRC_IN
                )
                qRGenerateActivity.binding.textofText.setTextColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.black
                    )
                )
                qRGenerateActivity.binding.contactcard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.card_back
                    )
                )
                qRGenerateActivity.binding.contectofimage.setColorFilter(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.purple_200
                    ), PorterDuff.Mode.SRC_IN
                )
                qRGenerateActivity.binding.contactoftext.setTextColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.black
                    )
                )
                qRGenerateActivity.binding.websitecard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.card_back
                    )
                )
                qRGenerateActivity.binding.webimage.setColorFilter(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.purple_200
                    ), PorterDuff.Mode.SRC_IN
                )
                qRGenerateActivity.binding.webcardtext.setTextColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.black
                    )
                )
                qRGenerateActivity.binding.emailcard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.card_back
                    )
                )
                qRGenerateActivity.binding.emailcardimage.setColorFilter(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.purple_200
                    ), PorterDuff.Mode.SRC_IN
                )
                qRGenerateActivity.binding.emailcardtext.setTextColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.black
                    )
                )
                // Wi-Fi is the selected card: purple_700 background with a white icon and label,
                // the reverse of the scheme applied to every other card.
                qRGenerateActivity.binding.wificard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.purple_700
                    )
                )
                qRGenerateActivity.binding.wifiimage.setColorFilter(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.white
                    ), PorterDuff.Mode.SRC_IN
                )
                qRGenerateActivity.binding.wifitext.setTextColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.white
                    )
                )
                qRGenerateActivity.binding.phonecard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.card_back
                    )
                )
                qRGenerateActivity.binding.phoneimage.setColorFilter(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.purple_200
                    ), PorterDuff.Mode.SRC_IN
                )
                qRGenerateActivity.binding.phonetext.setTextColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.black
                    )
                )
                qRGenerateActivity.binding.eventcard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.card_back
                    )
                )
                qRGenerateActivity.binding.evendcardimage.setColorFilter(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.purple_200
                    ), PorterDuff.Mode.SRC_IN
                )
                qRGenerateActivity.binding.eventcardtxt.setTextColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.black
                    )
                )
                qRGenerateActivity.binding.messagecard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.card_back
                    )
                )
                qRGenerateActivity.binding.mescardimage.setColorFilter(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.purple_200
                    ), PorterDuff.Mode.SRC_IN
                )
                qRGenerateActivity.binding.mescardtext.setTextColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.black
                    )
                )
                // From instaCard through tiktokcard the cards get only a background and a label
                // colour. No icon tint is set for them here, so their icons keep whatever tint
                // they already had.
                qRGenerateActivity.binding.instaCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.card_back
                    )
                )
                qRGenerateActivity.binding.instacardtext.setTextColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.black
                    )
                )
                qRGenerateActivity.binding.whatsappCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.card_back
                    )
                )
                qRGenerateActivity.binding.whatsapptext.setTextColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.black
                    )
                )
                qRGenerateActivity.binding.facebokcard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.card_back
                    )
                )
                qRGenerateActivity.binding.facebooktext.setTextColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.black
                    )
                )
                qRGenerateActivity.binding.linkedincard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.card_back
                    )
                )
                qRGenerateActivity.binding.linkedinrtext.setTextColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.black
                    )
                )
                qRGenerateActivity.binding.twittercard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.card_back
                    )
                )
                qRGenerateActivity.binding.twittertext.setTextColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.black
                    )
                )
                qRGenerateActivity.binding.snapchatcard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.card_back
                    )
                )
                qRGenerateActivity.binding.snapchattext.setTextColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.black
                    )
                )
                qRGenerateActivity.binding.skypecard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.card_back
                    )
                )
                qRGenerateActivity.binding.skypetext.setTextColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.black
                    )
                )
                qRGenerateActivity.binding.tiktokcard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.card_back
                    )
                )
                qRGenerateActivity.binding.tiktoktext.setTextColor(
                    ContextCompat.getColor(
                        qRGenerateActivity, R.color.black
                    )
                )
                // Afterwards exactly one input panel is visible, because every panel is set to
                // GONE except wifi. GONE, unlike INVISIBLE, also removes the hidden panels from
                // the layout, so they take no space.
                qRGenerateActivity.binding.text.setVisibility(View.GONE)
                qRGenerateActivity.binding.sms.setVisibility(View.GONE)
                qRGenerateActivity.binding.phone.setVisibility(View.GONE)
                qRGenerateActivity.binding.web.setVisibility(View.GONE)
                qRGenerateActivity.binding.contact.setVisibility(View.GONE)
                qRGenerateActivity.binding.event.setVisibility(View.GONE)
                // The Wi-Fi form is the only panel left visible.
                qRGenerateActivity.binding.wifi.setVisibility(View.VISIBLE)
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

            4 -> {
                // target must be the preview activity for this case. The branch deletes the page
                // currently shown in its pager.
                val singleSavedImageAndBookDocumentPreviewActivity =
                    target as SingleSavedImageAndBookDocumentPreviewActivity
                // The analytics event is logged before any deletion, so it is recorded even when a
                // step below throws.
                FirebaseEventsLog.logEvents(
                    singleSavedImageAndBookDocumentPreviewActivity,
                    "DeleteClickSavedDocumentPreviewActivity"
                )
                // Only IllegalStateException is caught and printed. Other exceptions from the
                // steps below leave onClick without being handled here.
                try {
                    // currentDocList is a static list of the group's pages shared with the
                    // activity. When it holds a single page, deleting that page empties the group,
                    // so the whole group is removed from the database and the screen is left.
                    if (SingleSavedImageAndBookDocumentPreviewActivity.currentDocList!!.size == 1) {
                        singleSavedImageAndBookDocumentPreviewActivity.dataBaseHelper.deleteGroup(
                            singleSavedImageAndBookDocumentPreviewActivity.edit_doc_grp_name
                        )
                        singleSavedImageAndBookDocumentPreviewActivity.setResultAndNavigate()
                        // The return skips the list, counter and adapter updates below, since no
                        // pages remain to show.
                        return
                    }
                    // The database row is removed first, while current_doc_name still names the
                    // page being deleted. current_doc_name is overwritten a few steps later.
                    singleSavedImageAndBookDocumentPreviewActivity.dataBaseHelper.deleteSingleDoc(
                        singleSavedImageAndBookDocumentPreviewActivity.edit_doc_grp_name,
                        singleSavedImageAndBookDocumentPreviewActivity.current_doc_name
                    )
                    // When the first page is deleted, the group's cover image switches to the next
                    // page's image. This read uses index position + 1 and has to run before
                    // removeAt, because after the removal that page moves to index 0. Example:
                    // with pages [A, B, C] at position 0, the cover becomes B's group_doc_img and
                    // then A is removed. The size check above guarantees that index 1 exists here.
                    if (singleSavedImageAndBookDocumentPreviewActivity.position == 0) {
                        singleSavedImageAndBookDocumentPreviewActivity
                            .dataBaseHelper.updateGroupFirstImg(
                                singleSavedImageAndBookDocumentPreviewActivity.edit_doc_grp_name,
                                SingleSavedImageAndBookDocumentPreviewActivity
                                    .currentDocList!![singleSavedImageAndBookDocumentPreviewActivity.position + 1]?.group_doc_img
                            )
                    }
                    // The in-memory list is brought in line with the database, and the indices of
                    // later pages shift down by one.
                    SingleSavedImageAndBookDocumentPreviewActivity.currentDocList!!
                        .removeAt(singleSavedImageAndBookDocumentPreviewActivity.position)
                    // The position is clamped when the last page was deleted. Example: with 3
                    // pages at position 2, the size after removal is 2, 2 >= 2, so position
                    // becomes 1. Deleting a middle page (position 1 of 3) keeps position 1, which
                    // now holds the page that followed it.
                    if (singleSavedImageAndBookDocumentPreviewActivity.position >= SingleSavedImageAndBookDocumentPreviewActivity.currentDocList!!.size) {
                        singleSavedImageAndBookDocumentPreviewActivity.position =
                            SingleSavedImageAndBookDocumentPreviewActivity.currentDocList!!.size - 1
                    }
                    // current_doc_name now follows the page at the new position, so a later delete
                    // click targets that page.
                    singleSavedImageAndBookDocumentPreviewActivity.current_doc_name =
                        SingleSavedImageAndBookDocumentPreviewActivity
                            .currentDocList!![singleSavedImageAndBookDocumentPreviewActivity.position]?.group_doc_name
                    // The counter is one-based. Example: position 1 in a list of 2 shows "2 / 2".
                    singleSavedImageAndBookDocumentPreviewActivity.tv_page.text =
                        String.format(
                            "%s / %s",
                            singleSavedImageAndBookDocumentPreviewActivity.position + 1,
                            SingleSavedImageAndBookDocumentPreviewActivity.currentDocList!!.size
                        )
                    // A new adapter is built over the updated static list and attached to the
                    // pager, so the pager's pages reflect the removal.
                    singleSavedImageAndBookDocumentPreviewActivity.previewPagerAdapter =
                        PreviewPagerAdapter(
                            singleSavedImageAndBookDocumentPreviewActivity,
                            SingleSavedImageAndBookDocumentPreviewActivity.currentDocList
                        )
                    singleSavedImageAndBookDocumentPreviewActivity.viewPager.adapter =
                        singleSavedImageAndBookDocumentPreviewActivity.previewPagerAdapter
                    singleSavedImageAndBookDocumentPreviewActivity
                        .previewPagerAdapter.notifyDataSetChanged()
                    // The adapter's arrayList is then set to the static list again and notified a
                    // second time. This is the same list object that was passed to the
                    // constructor.
                    singleSavedImageAndBookDocumentPreviewActivity
                        .previewPagerAdapter
                        .arrayList = SingleSavedImageAndBookDocumentPreviewActivity.currentDocList
                    singleSavedImageAndBookDocumentPreviewActivity
                        .previewPagerAdapter.notifyDataSetChanged()
                    // After a single page is deleted from a group that still has pages, the
                    // activity sets its result and navigates, the same exit the whole-group case
                    // uses.
                    singleSavedImageAndBookDocumentPreviewActivity.setResultAndNavigate()
                } catch (e: IllegalStateException) {
                    // The exception is only printed. Database and list changes made before it stay
                    // in place.
                    e.printStackTrace()
                }
            }
        }
    }
}
