package com.pelreria.pdfscanner.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hbb20.CountryCodePicker;

/**
 * Holds every view of the QR generate screen; each input type has its own container, card, label
 * and edit fields, all kept together in one binding.
 */
public final class ActivityQrgenerateBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout Email;

  @NonNull
  public final ImageView Textofimage;

  @NonNull
  public final EditText cadress;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText cemail;

  @NonNull
  public final AppCompatButton clear;

  @NonNull
  public final ImageView clearText;

  @NonNull
  public final EditText cname;

  @NonNull
  public final FrameLayout contact;

  @NonNull
  public final CardView contactcard;

  @NonNull
  public final TextView contactoftext;

  @NonNull
  public final ImageView contectofimage;

  @NonNull
  public final EditText cpnum;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText emailbody;

  @NonNull
  public final CardView emailcard;

  @NonNull
  public final ImageView emailcardimage;

  @NonNull
  public final TextView emailcardtext;

  @NonNull
  public final EditText emailedittext;

  @NonNull
  public final EditText emailsubject;

  @NonNull
  public final TextView enddate;

  @NonNull
  public final TextView endtime;

  @NonNull
  public final ImageView evendcardimage;

  @NonNull
  public final FrameLayout event;

  @NonNull
  public final CardView eventcard;

  @NonNull
  public final TextView eventcardtxt;

  @NonNull
  public final EditText eventname;

  @NonNull
  public final EditText eventsubject;

  @NonNull
  public final FrameLayout facebok;

  @NonNull
  public final CardView facebokcard;

  @NonNull
  public final EditText facebookedittext;

  @NonNull
  public final TextView facebooktext;

  @NonNull
  public final AppCompatButton generate;

  @NonNull
  public final FrameLayout insta;

  @NonNull
  public final CardView instaCard;

  @NonNull
  public final TextView instacardtext;

  @NonNull
  public final EditText instaedittext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout linkdin;

  @NonNull
  public final CardView linkedincard;

  @NonNull
  public final EditText linkedinedittext;

  @NonNull
  public final TextView linkedinrtext;

  @NonNull
  public final ImageView mescardimage;

  @NonNull
  public final TextView mescardtext;

  @NonNull
  public final CardView messagecard;

  @NonNull
  public final FrameLayout phone;

  @NonNull
  public final CardView phonecard;

  @NonNull
  public final EditText phoneedittext;

  @NonNull
  public final ImageView phoneimage;

  @NonNull
  public final TextView phonetext;

  @NonNull
  public final RelativeLayout rlPurchase;

  @NonNull
  public final FrameLayout skype;

  @NonNull
  public final CardView skypecard;

  @NonNull
  public final EditText skypedittext;

  @NonNull
  public final TextView skypetext;

  @NonNull
  public final FrameLayout sms;

  @NonNull
  public final EditText smsmessage;

  @NonNull
  public final EditText smsnumber;

  @NonNull
  public final FrameLayout snapchat;

  @NonNull
  public final CardView snapchatcard;

  @NonNull
  public final TextView snapchattext;

  @NonNull
  public final EditText snapedittext;

  @NonNull
  public final TextView starttime;

  @NonNull
  public final TextView statdate;

  @NonNull
  public final FrameLayout text;

  @NonNull
  public final CardView textcard;

  @NonNull
  public final TextView textofText;

  @NonNull
  public final FrameLayout tiktok;

  @NonNull
  public final CardView tiktokcard;

  @NonNull
  public final EditText tiktokedittext;

  @NonNull
  public final TextView tiktoktext;

  @NonNull
  public final FrameLayout twiter;

  @NonNull
  public final CardView twittercard;

  @NonNull
  public final EditText twitteredittext;

  @NonNull
  public final TextView twittertext;

  @NonNull
  public final AppCompatButton wbcom;

  @NonNull
  public final AppCompatButton wbhttp;

  @NonNull
  public final AppCompatButton wbhttps;

  @NonNull
  public final AppCompatButton wbwww;

  @NonNull
  public final FrameLayout web;

  @NonNull
  public final EditText webText;

  @NonNull
  public final TextView webcardtext;

  @NonNull
  public final ImageView webimage;

  @NonNull
  public final CardView websitecard;

  @NonNull
  public final FrameLayout whatsapp;

  @NonNull
  public final CardView whatsappCard;

  @NonNull
  public final EditText whatsappedittext;

  @NonNull
  public final TextView whatsapptext;

  @NonNull
  public final FrameLayout wifi;

  @NonNull
  public final CardView wificard;

  @NonNull
  public final ImageView wifiimage;

  @NonNull
  public final EditText wifipass;

  @NonNull
  public final EditText wifissid;

  @NonNull
  public final TextView wifitext;

  /**
   * The parameter order matches the field order, which is alphabetical apart from rootView first;
   * a caller passing views by position must follow that same order or views of the same type are
   * silently swapped.
   */
  public ActivityQrgenerateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout Email, @NonNull ImageView Textofimage, @NonNull EditText cadress,
      @NonNull CountryCodePicker ccp, @NonNull EditText cemail, @NonNull AppCompatButton clear,
      @NonNull ImageView clearText, @NonNull EditText cname, @NonNull FrameLayout contact,
      @NonNull CardView contactcard, @NonNull TextView contactoftext,
      @NonNull ImageView contectofimage, @NonNull EditText cpnum, @NonNull EditText editText,
      @NonNull EditText emailbody, @NonNull CardView emailcard,
      @NonNull ImageView emailcardimage, @NonNull TextView emailcardtext,
      @NonNull EditText emailedittext, @NonNull EditText emailsubject, @NonNull TextView enddate,
      @NonNull TextView endtime, @NonNull ImageView evendcardimage, @NonNull FrameLayout event,
      @NonNull CardView eventcard, @NonNull TextView eventcardtxt, @NonNull EditText eventname,
      @NonNull EditText eventsubject, @NonNull FrameLayout facebok, @NonNull CardView facebokcard,
      @NonNull EditText facebookedittext, @NonNull TextView facebooktext,
      @NonNull AppCompatButton generate, @NonNull FrameLayout insta, @NonNull CardView instaCard,
      @NonNull TextView instacardtext, @NonNull EditText instaedittext, @NonNull ImageView ivBack,
      @NonNull FrameLayout linkdin, @NonNull CardView linkedincard,
      @NonNull EditText linkedinedittext, @NonNull TextView linkedinrtext,
      @NonNull ImageView mescardimage, @NonNull TextView mescardtext,
      @NonNull CardView messagecard, @NonNull FrameLayout phone, @NonNull CardView phonecard,
      @NonNull EditText phoneedittext, @NonNull ImageView phoneimage, @NonNull TextView phonetext,
      @NonNull RelativeLayout rlPurchase, @NonNull FrameLayout skype,
      @NonNull CardView skypecard, @NonNull EditText skypedittext, @NonNull TextView skypetext,
      @NonNull FrameLayout sms, @NonNull EditText smsmessage, @NonNull EditText smsnumber,
      @NonNull FrameLayout snapchat, @NonNull CardView snapchatcard,
      @NonNull TextView snapchattext, @NonNull EditText snapedittext,
      @NonNull TextView starttime, @NonNull TextView statdate, @NonNull FrameLayout text,
      @NonNull CardView textcard, @NonNull TextView textofText, @NonNull FrameLayout tiktok,
      @NonNull CardView tiktokcard, @NonNull EditText tiktokedittext,
      @NonNull TextView tiktoktext, @NonNull FrameLayout twiter, @NonNull CardView twittercard,
      @NonNull EditText twitteredittext, @NonNull TextView twittertext,
      @NonNull AppCompatButton wbcom, @NonNull AppCompatButton wbhttp,
      @NonNull AppCompatButton wbhttps, @NonNull AppCompatButton wbwww,
      @NonNull FrameLayout web, @NonNull EditText webText, @NonNull TextView webcardtext,
      @NonNull ImageView webimage, @NonNull CardView websitecard,
      @NonNull FrameLayout whatsapp, @NonNull CardView whatsappCard,
      @NonNull EditText whatsappedittext, @NonNull TextView whatsapptext,
      @NonNull FrameLayout wifi, @NonNull CardView wificard, @NonNull ImageView wifiimage,
      @NonNull EditText wifipass, @NonNull EditText wifissid, @NonNull TextView wifitext) {
    // All ninety-plus assignments are plain copies with no checks, so a null slipped past the
    // annotations only shows up later when the field is used.
    this.rootView = rootView;
    // Email and Textofimage start with capitals but keep their names as they stand; lookups by
    // name must use that exact case.
    this.Email = Email;
    this.Textofimage = Textofimage;
    this.cadress = cadress;
    this.ccp = ccp;
    this.cemail = cemail;
    this.clear = clear;
    this.clearText = clearText;
    this.cname = cname;
    this.contact = contact;
    this.contactcard = contactcard;
    this.contactoftext = contactoftext;
    this.contectofimage = contectofimage;
    this.cpnum = cpnum;
    this.editText = editText;
    this.emailbody = emailbody;
    this.emailcard = emailcard;
    this.emailcardimage = emailcardimage;
    this.emailcardtext = emailcardtext;
    this.emailedittext = emailedittext;
    this.emailsubject = emailsubject;
    this.enddate = enddate;
    this.endtime = endtime;
    this.evendcardimage = evendcardimage;
    this.event = event;
    this.eventcard = eventcard;
    this.eventcardtxt = eventcardtxt;
    this.eventname = eventname;
    this.eventsubject = eventsubject;
    // The container is named facebok while its edit field is facebookedittext; both spellings must
    // be kept as they are.
    this.facebok = facebok;
    this.facebokcard = facebokcard;
    this.facebookedittext = facebookedittext;
    this.facebooktext = facebooktext;
    this.generate = generate;
    this.insta = insta;
    this.instaCard = instaCard;
    this.instacardtext = instacardtext;
    this.instaedittext = instaedittext;
    this.ivBack = ivBack;
    // linkdin, linkedincard and linkedinrtext differ in spelling and must each be used exactly as
    // named.
    this.linkdin = linkdin;
    this.linkedincard = linkedincard;
    this.linkedinedittext = linkedinedittext;
    this.linkedinrtext = linkedinrtext;
    this.mescardimage = mescardimage;
    this.mescardtext = mescardtext;
    this.messagecard = messagecard;
    this.phone = phone;
    this.phonecard = phonecard;
    this.phoneedittext = phoneedittext;
    this.phoneimage = phoneimage;
    this.phonetext = phonetext;
    this.rlPurchase = rlPurchase;
    this.skype = skype;
    this.skypecard = skypecard;
    this.skypedittext = skypedittext;
    this.skypetext = skypetext;
    this.sms = sms;
    this.smsmessage = smsmessage;
    this.smsnumber = smsnumber;
    this.snapchat = snapchat;
    this.snapchatcard = snapchatcard;
    this.snapchattext = snapchattext;
    this.snapedittext = snapedittext;
    this.starttime = starttime;
    this.statdate = statdate;
    this.text = text;
    this.textcard = textcard;
    this.textofText = textofText;
    this.tiktok = tiktok;
    this.tiktokcard = tiktokcard;
    this.tiktokedittext = tiktokedittext;
    this.tiktoktext = tiktoktext;
    // twiter is the container and twittercard the card; the two spellings are distinct fields.
    this.twiter = twiter;
    this.twittercard = twittercard;
    this.twitteredittext = twitteredittext;
    this.twittertext = twittertext;
    // The four wb buttons are separate views; nothing in this class ties them to the webText
    // field.
    this.wbcom = wbcom;
    this.wbhttp = wbhttp;
    this.wbhttps = wbhttps;
    this.wbwww = wbwww;
    this.web = web;
    this.webText = webText;
    this.webcardtext = webcardtext;
    this.webimage = webimage;
    this.websitecard = websitecard;
    this.whatsapp = whatsapp;
    this.whatsappCard = whatsappCard;
    this.whatsappedittext = whatsappedittext;
    this.whatsapptext = whatsapptext;
    this.wifi = wifi;
    this.wificard = wificard;
    this.wifiimage = wifiimage;
    this.wifipass = wifipass;
    this.wifissid = wifissid;
    this.wifitext = wifitext;
  }
}
