/*
 * Dispatches clicks for several screens through one listener: the constructor stores a target
 * object and an integer selector, and onClick casts target to the type that selector expects and
 * runs that screen's action. Selector 0 advances the intro pager with the same steps as
 * IntroActivity's Next handler, 1 hands the view to a static method on CaptureAllTypeActivity, 2
 * sends Back through GroupPagesActivity's dispatcher, and 3 selects one category on
 * QRGenerateActivity. Any other value closes the DocumentsFragment drawer and shows a paid
 * offering. A target whose type does not match its selector throws ClassCastException on the first
 * click.
 */
package com.pelreria.pdfscanner.appIntro;

import android.graphics.PorterDuff;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.pelreria.pdfscanner.R;
import com.pelreria.pdfscanner.activity.CaptureAllTypeActivity;
import com.pelreria.pdfscanner.activity.GroupPagesActivity;
import com.pelreria.pdfscanner.activity.QRGenerateActivity;
import com.pelreria.pdfscanner.fragments.DocumentsFragment;
import com.telriro.premiumhelper.PremiumHelper;
import com.telriro.premiumhelper.ui.relaunch.RelaunchCoordinator;
import java.util.ArrayList;

/* Shared click listener; classId selects which screen's click handling runs on the target. */
public final class IntroActivityExternalSyntheticLambda0 implements View.OnClickListener {
    /**
     * Fixed at construction; values 0 to 3 pick a named case, and every other value, negatives
     * included, falls to the DocumentsFragment branch.
     */
    public final int classId;
    /**
     * Held for the listener's lifetime, so whichever view keeps this listener also keeps the
     * screen object reachable.
     */
    public final Object target;

    public IntroActivityExternalSyntheticLambda0(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * Each case ends in return, so exactly one branch runs per click.
     */
    public final void onClick(View view) {
        switch (this.classId) {
            // Writes straight into the activity's public fields, so IntroActivity must keep
            // position, mList, activityIntroBinding and btnAnim visible to Java.
            case 0: {
                IntroActivity introActivity = (IntroActivity) this.target;
                // Reads the pager's current item, so swipes made since the last click are taken
                // into account.
                introActivity.position = introActivity.activityIntroBinding.screenViewpager.getCurrentItem();
                ArrayList<ScreenItem> list = introActivity.mList;
                // With one page per entry, the current item stays below mList.size, so this test
                // passes; on page 1 of four, position becomes 2 and the pager moves to page 2.
                if (introActivity.position < list.size()) {
                    introActivity.position++;
                    introActivity.activityIntroBinding.screenViewpager.setCurrentItem(introActivity.position);
                }
                // The buttons are swapped only when the increment lands on the last index, which
                // is 3 for four pages.
                if (introActivity.position == list.size() - 1) {
                    introActivity.activityIntroBinding.btnNext.setVisibility(View.INVISIBLE);
                    introActivity.activityIntroBinding.btnGetStarted.setVisibility(View.VISIBLE);
                    introActivity.activityIntroBinding.tvSkip.setVisibility(View.INVISIBLE);
                    // setAnimation attaches btnAnim to the button; it runs when the view is next
                    // drawn.
                    introActivity.activityIntroBinding.btnGetStarted.setAnimation(introActivity.btnAnim);
                }
                return;
            }
            case 1:
                // Passes both the activity and the clicked view to a static method on
                // CaptureAllTypeActivity, which runs that screen's handling.
                CaptureAllTypeActivity.$r8$lambda$K_RspPMm55xCHr916t1oIx057ZA((CaptureAllTypeActivity) this.target, view);
                return;
            case 2: {
                GroupPagesActivity groupPagesActivity = (GroupPagesActivity) this.target;
                // Going through the dispatcher lets any registered back callbacks run first,
                // rather than finishing the activity directly.
                groupPagesActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            // Selects one QR category: it stores its key in ID, resets every card to the
            // unselected look, highlights the chosen card and shows only that category's input
            // section.
            case 3: {
                QRGenerateActivity qrGenerateActivity = (QRGenerateActivity) this.target;
                // Records the chosen category as a string key on the activity.
                qrGenerateActivity.ID = "WHATSAPP";
                // Unselected look: a card_back background, an icon tinted purple_200 and a black
                // label; repainting every card clears the highlight that a previous selection left
                // behind.
                qrGenerateActivity.binding.textcard.setCardBackgroundColor(ContextCompat.getColor(qrGenerateActivity, R.color.card_back));
                // SRC_ATOP paints the tint colour only where the icon's pixels are opaque, keeping
                // its shape and transparency.
                qrGenerateActivity.binding.Textofimage.setColorFilter(ContextCompat.getColor(qrGenerateActivity, R.color.purple_200), PorterDuff.Mode.SRC_ATOP);
                qrGenerateActivity.binding.textofText.setTextColor(ContextCompat.getColor(qrGenerateActivity, R.color.black));
                qrGenerateActivity.binding.contactcard.setCardBackgroundColor(ContextCompat.getColor(qrGenerateActivity, R.color.card_back));
                qrGenerateActivity.binding.contectofimage.setColorFilter(ContextCompat.getColor(qrGenerateActivity, R.color.purple_200), PorterDuff.Mode.SRC_ATOP);
                qrGenerateActivity.binding.contactoftext.setTextColor(ContextCompat.getColor(qrGenerateActivity, R.color.black));
                qrGenerateActivity.binding.websitecard.setCardBackgroundColor(ContextCompat.getColor(qrGenerateActivity, R.color.card_back));
                qrGenerateActivity.binding.webimage.setColorFilter(ContextCompat.getColor(qrGenerateActivity, R.color.purple_200), PorterDuff.Mode.SRC_ATOP);
                qrGenerateActivity.binding.webcardtext.setTextColor(ContextCompat.getColor(qrGenerateActivity, R.color.black));
                qrGenerateActivity.binding.emailcard.setCardBackgroundColor(ContextCompat.getColor(qrGenerateActivity, R.color.card_back));
                qrGenerateActivity.binding.emailcardimage.setColorFilter(ContextCompat.getColor(qrGenerateActivity, R.color.purple_200), PorterDuff.Mode.SRC_ATOP);
                qrGenerateActivity.binding.emailcardtext.setTextColor(ContextCompat.getColor(qrGenerateActivity, R.color.black));
                qrGenerateActivity.binding.wificard.setCardBackgroundColor(ContextCompat.getColor(qrGenerateActivity, R.color.card_back));
                qrGenerateActivity.binding.wifiimage.setColorFilter(ContextCompat.getColor(qrGenerateActivity, R.color.purple_200), PorterDuff.Mode.SRC_ATOP);
                qrGenerateActivity.binding.wifitext.setTextColor(ContextCompat.getColor(qrGenerateActivity, R.color.black));
                qrGenerateActivity.binding.phonecard.setCardBackgroundColor(ContextCompat.getColor(qrGenerateActivity, R.color.card_back));
                qrGenerateActivity.binding.phoneimage.setColorFilter(ContextCompat.getColor(qrGenerateActivity, R.color.purple_200), PorterDuff.Mode.SRC_ATOP);
                qrGenerateActivity.binding.phonetext.setTextColor(ContextCompat.getColor(qrGenerateActivity, R.color.black));
                qrGenerateActivity.binding.eventcard.setCardBackgroundColor(ContextCompat.getColor(qrGenerateActivity, R.color.card_back));
                qrGenerateActivity.binding.evendcardimage.setColorFilter(ContextCompat.getColor(qrGenerateActivity, R.color.purple_200), PorterDuff.Mode.SRC_ATOP);
                qrGenerateActivity.binding.eventcardtxt.setTextColor(ContextCompat.getColor(qrGenerateActivity, R.color.black));
                qrGenerateActivity.binding.messagecard.setCardBackgroundColor(ContextCompat.getColor(qrGenerateActivity, R.color.card_back));
                qrGenerateActivity.binding.mescardimage.setColorFilter(ContextCompat.getColor(qrGenerateActivity, R.color.purple_200), PorterDuff.Mode.SRC_ATOP);
                qrGenerateActivity.binding.mescardtext.setTextColor(ContextCompat.getColor(qrGenerateActivity, R.color.black));
                // From this card on, only the background and label colour are reset; no icon tint
                // is applied.
                qrGenerateActivity.binding.instaCard.setCardBackgroundColor(ContextCompat.getColor(qrGenerateActivity, R.color.card_back));
                qrGenerateActivity.binding.instacardtext.setTextColor(ContextCompat.getColor(qrGenerateActivity, R.color.black));
                // Selected look: a purple_700 background and a white label; its place inside the
                // reset sequence does not matter, because no other line here touches this card.
                qrGenerateActivity.binding.whatsappCard.setCardBackgroundColor(ContextCompat.getColor(qrGenerateActivity, R.color.purple_700));
                qrGenerateActivity.binding.whatsapptext.setTextColor(ContextCompat.getColor(qrGenerateActivity, R.color.white));
                qrGenerateActivity.binding.facebokcard.setCardBackgroundColor(ContextCompat.getColor(qrGenerateActivity, R.color.card_back));
                qrGenerateActivity.binding.facebooktext.setTextColor(ContextCompat.getColor(qrGenerateActivity, R.color.black));
                qrGenerateActivity.binding.linkedincard.setCardBackgroundColor(ContextCompat.getColor(qrGenerateActivity, R.color.card_back));
                qrGenerateActivity.binding.linkedinrtext.setTextColor(ContextCompat.getColor(qrGenerateActivity, R.color.black));
                qrGenerateActivity.binding.twittercard.setCardBackgroundColor(ContextCompat.getColor(qrGenerateActivity, R.color.card_back));
                qrGenerateActivity.binding.twittertext.setTextColor(ContextCompat.getColor(qrGenerateActivity, R.color.black));
                qrGenerateActivity.binding.snapchatcard.setCardBackgroundColor(ContextCompat.getColor(qrGenerateActivity, R.color.card_back));
                qrGenerateActivity.binding.snapchattext.setTextColor(ContextCompat.getColor(qrGenerateActivity, R.color.black));
                qrGenerateActivity.binding.skypecard.setCardBackgroundColor(ContextCompat.getColor(qrGenerateActivity, R.color.card_back));
                qrGenerateActivity.binding.skypetext.setTextColor(ContextCompat.getColor(qrGenerateActivity, R.color.black));
                qrGenerateActivity.binding.tiktokcard.setCardBackgroundColor(ContextCompat.getColor(qrGenerateActivity, R.color.card_back));
                qrGenerateActivity.binding.tiktoktext.setTextColor(ContextCompat.getColor(qrGenerateActivity, R.color.black));
                // Only one input section stays visible, the whatsapp one; all the others are set to
                // GONE so they take up no space.
                qrGenerateActivity.binding.text.setVisibility(View.GONE);
                qrGenerateActivity.binding.sms.setVisibility(View.GONE);
                qrGenerateActivity.binding.phone.setVisibility(View.GONE);
                qrGenerateActivity.binding.web.setVisibility(View.GONE);
                qrGenerateActivity.binding.contact.setVisibility(View.GONE);
                qrGenerateActivity.binding.event.setVisibility(View.GONE);
                qrGenerateActivity.binding.wifi.setVisibility(View.GONE);
                qrGenerateActivity.binding.Email.setVisibility(View.GONE);
                qrGenerateActivity.binding.whatsapp.setVisibility(View.VISIBLE);
                qrGenerateActivity.binding.insta.setVisibility(View.GONE);
                qrGenerateActivity.binding.twiter.setVisibility(View.GONE);
                qrGenerateActivity.binding.skype.setVisibility(View.GONE);
                qrGenerateActivity.binding.linkdin.setVisibility(View.GONE);
                qrGenerateActivity.binding.tiktok.setVisibility(View.GONE);
                qrGenerateActivity.binding.snapchat.setVisibility(View.GONE);
                qrGenerateActivity.binding.facebok.setVisibility(View.GONE);
                return;
            }
            default: {
                DocumentsFragment fragment = (DocumentsFragment) this.target;
                // Closes the navigation drawer first so it is not left open behind the offering.
                if (fragment._binding.drawerLy.isDrawerOpen()) {
                    fragment._binding.drawerLy.closeDrawer();
                }
                // getActivity returns null while the fragment is detached, in which case the click
                // only closes the drawer.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    PremiumHelper.Companion.getInstance();
                    // Shows the offering through RelaunchCoordinator, passing the activity, a
                    // source label naming this layout, and -1.
                    RelaunchCoordinator.Companion.showOffering(activity, "documents-fragment-pro-layout", -1);
                }
                return;
            }
        }
    }
}
