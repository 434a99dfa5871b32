/*
 * Binds the views of the activity_qrgenerate layout. inflate builds the view tree and passes its
 * root to bind, which looks up 94 children by id, one after another, and hands them with the
 * ConstraintLayout root to the constructor. The children are 16 FrameLayout, 16 CardView, 24
 * EditText, 20 TextView, 10 ImageView and 6 AppCompatButton views, plus one CountryCodePicker and
 * one RelativeLayout. If any id is absent, bind stops at the first gap and throws a
 * NullPointerException whose message names that id, so no partly filled binding is ever returned.
 */
package com.pelreria.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.pelreria.pdfscanner.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the views
 * of the one tree it was built from. A new inflate or bind call gives a new instance.
 */
public final class ActivityQrgenerateBinding implements ViewBinding {
  /**
   * Public and also returned by getRoot(), so both paths give the same ConstraintLayout that bind
   * received and cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.email. Email and Textofimage are the only field names that begin with a
   * capital letter, and bind looks them up first, ahead of cadress.
   */
  @NonNull
  public final FrameLayout Email;

  /**
   * Filled from R.id.textofimage, an ImageView. The field keeps its capital T while the id does
   * not.
   */
  @NonNull
  public final ImageView Textofimage;

  /**
   * cadress, cemail, cname and cpnum are EditText fields read from ids of the same names. bind
   * checks them in that order, with other lookups in between.
   */
  @NonNull
  public final EditText cadress;

  /**
   * The one CountryCodePicker here. The lookup is generic, so the cast to this type happens at the
   * assignment in bind, and a view of another type fails there with ClassCastException.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText cemail;

  /**
   * One of six AppCompatButton fields, along with generate, wbcom, wbhttp, wbhttps and wbwww. It
   * is looked up right after cemail.
   */
  @NonNull
  public final AppCompatButton clear;

  /**
   * From R.id.clear_text. Underscores in an id become camel case in the field name, as with
   * edit_text to editText and iv_back to ivBack.
   */
  @NonNull
  public final ImageView clearText;

  @NonNull
  public final EditText cname;

  /**
   * contact, contactcard, contactoftext and contectofimage come from ids spelled exactly like the
   * fields. They are a FrameLayout, a CardView, a TextView and an ImageView.
   */
  @NonNull
  public final FrameLayout contact;

  @NonNull
  public final CardView contactcard;

  @NonNull
  public final TextView contactoftext;

  @NonNull
  public final ImageView contectofimage;

  /**
   * cpnum is the last of the four c-prefixed EditText fields in bind's order, checked just after
   * contectofimage.
   */
  @NonNull
  public final EditText cpnum;

  /**
   * From R.id.edit_text. As one of 24 EditText fields it shares its type with many neighbours, so
   * a swapped constructor argument still compiles.
   */
  @NonNull
  public final EditText editText;

  /**
   * emailbody, emailedittext and emailsubject are EditText fields. emailcard, emailcardimage and
   * emailcardtext are the CardView, ImageView and TextView sharing the email prefix, and Email is
   * the FrameLayout.
   */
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

  /**
   * enddate, endtime, starttime and statdate are TextView fields, unlike the EditText fields
   * beside them.
   */
  @NonNull
  public final TextView enddate;

  @NonNull
  public final TextView endtime;

  /**
   * Filled from R.id.evendcardimage, an ImageView. The id and field share this exact spelling.
   */
  @NonNull
  public final ImageView evendcardimage;

  /**
   * event is the FrameLayout among eventcard (CardView), eventcardtxt (TextView), and eventname
   * and eventsubject (EditText).
   */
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

  /**
   * facebok and facebokcard share one spelling, while facebookedittext and facebooktext share
   * another. Each field matches its own id exactly.
   */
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

  /**
   * insta, instaCard, instacardtext and instaedittext. instaCard comes from insta_card, so only it
   * carries a capital C.
   */
  @NonNull
  public final FrameLayout insta;

  @NonNull
  public final CardView instaCard;

  @NonNull
  public final TextView instacardtext;

  @NonNull
  public final EditText instaedittext;

  /**
   * From R.id.iv_back, the same id that ActivityQrreaderBinding binds to its own ivBack field.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * The FrameLayout linkdin sits beside linkedincard, linkedinedittext and linkedinrtext, whose
   * names use a different spelling. Each matches its own id.
   */
  @NonNull
  public final FrameLayout linkdin;

  @NonNull
  public final CardView linkedincard;

  @NonNull
  public final EditText linkedinedittext;

  @NonNull
  public final TextView linkedinrtext;

  /**
   * mescardimage, mescardtext and messagecard are an ImageView, a TextView and a CardView. No
   * FrameLayout field shares their prefix.
   */
  @NonNull
  public final ImageView mescardimage;

  @NonNull
  public final TextView mescardtext;

  @NonNull
  public final CardView messagecard;

  /**
   * phone, phonecard, phoneedittext, phoneimage and phonetext are a FrameLayout, a CardView, an
   * EditText, an ImageView and a TextView.
   */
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

  /**
   * The only RelativeLayout child, from rl_purchase. ActivityQrreaderBinding binds the same id
   * with the same type.
   */
  @NonNull
  public final RelativeLayout rlPurchase;

  /**
   * skype, skypecard, skypedittext and skypetext follow the FrameLayout, CardView, EditText and
   * TextView pattern of several other prefixes here.
   */
  @NonNull
  public final FrameLayout skype;

  @NonNull
  public final CardView skypecard;

  @NonNull
  public final EditText skypedittext;

  @NonNull
  public final TextView skypetext;

  /**
   * sms has two EditText fields, smsmessage and smsnumber, and no CardView or TextView of its own
   * prefix.
   */
  @NonNull
  public final FrameLayout sms;

  @NonNull
  public final EditText smsmessage;

  @NonNull
  public final EditText smsnumber;

  /**
   * snapchat, snapchatcard and snapchattext share one prefix, while their EditText is
   * snapedittext, from the id of that name.
   */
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

  /**
   * The FrameLayout text goes with textcard and textofText. textofText comes from textof_text,
   * unlike Textofimage, which comes from textofimage.
   */
  @NonNull
  public final FrameLayout text;

  @NonNull
  public final CardView textcard;

  @NonNull
  public final TextView textofText;

  /**
   * tiktok, tiktokcard, tiktokedittext and tiktoktext are a FrameLayout, a CardView, an EditText
   * and a TextView, looked up in that order in bind.
   */
  @NonNull
  public final FrameLayout tiktok;

  @NonNull
  public final CardView tiktokcard;

  @NonNull
  public final EditText tiktokedittext;

  @NonNull
  public final TextView tiktoktext;

  /**
   * The FrameLayout twiter goes with twittercard, twitteredittext and twittertext, whose names
   * carry a different spelling. Each matches its own id.
   */
  @NonNull
  public final FrameLayout twiter;

  @NonNull
  public final CardView twittercard;

  @NonNull
  public final EditText twitteredittext;

  @NonNull
  public final TextView twittertext;

  /**
   * wbcom, wbhttp, wbhttps and wbwww are four AppCompatButton fields, looked up one after another
   * just before web.
   */
  @NonNull
  public final AppCompatButton wbcom;

  @NonNull
  public final AppCompatButton wbhttp;

  @NonNull
  public final AppCompatButton wbhttps;

  @NonNull
  public final AppCompatButton wbwww;

  /**
   * web, webText, webcardtext, webimage and websitecard. webText comes from web_text and is the
   * EditText of this prefix.
   */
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

  /**
   * whatsappCard, from whatsapp_card, is the only field of this prefix with an upper-case letter.
   */
  @NonNull
  public final FrameLayout whatsapp;

  @NonNull
  public final CardView whatsappCard;

  @NonNull
  public final EditText whatsappedittext;

  @NonNull
  public final TextView whatsapptext;

  /**
   * wifi has two EditText fields, wifipass and wifissid, beside its CardView, ImageView and
   * TextView. wifitext is the last of the 94 lookups in bind.
   */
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
   * Takes the root and the 94 children in field order. Since many parameters share a type, Java
   * matches the arguments only by position: passing two EditText views in swapped order still
   * compiles and binds each field to the other's view.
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
    // Each final field is assigned here and nowhere else, and leaving an assignment out fails
    // compilation. Adding a view therefore means adding a field, a parameter and an assignment
    // together.
    this.rootView = rootView;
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
    this.twiter = twiter;
    this.twittercard = twittercard;
    this.twitteredittext = twitteredittext;
    this.twittertext = twittertext;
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

  /**
   * Returns the ConstraintLayout root that inflate created or that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrgenerateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrgenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the layout root, which is the view bind
    // must cast to ConstraintLayout. parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.activity_qrgenerate, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. A null parent at that point throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // Both inflate paths end here, so every binding from them has passed the same id checks.
    return bind(root);
  }

  @NonNull
  public static ActivityQrgenerateBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup sets id first and breaks out on null. After a break, id names
    // the first missing view and the lookups after it are skipped.
    missingId: {
      // Upper-case names sort first, so email and textofimage are checked before cadress. The
      // order decides only which id is reported when several are missing. Example: if both cname
      // and wifitext are absent, the message names cname, because wifitext is never reached.
      id = R.id.email;
      FrameLayout Email = ViewBindings.findChildViewById(rootView, id);
      if (Email == null) {
        break missingId;
      }
      id = R.id.textofimage;
      ImageView Textofimage = ViewBindings.findChildViewById(rootView, id);
      if (Textofimage == null) {
        break missingId;
      }
      id = R.id.cadress;
      EditText cadress = ViewBindings.findChildViewById(rootView, id);
      if (cadress == null) {
        break missingId;
      }
      // ccp is the only CountryCodePicker. A view of another type under this id throws
      // ClassCastException at this assignment rather than the NullPointerException below.
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }
      id = R.id.cemail;
      EditText cemail = ViewBindings.findChildViewById(rootView, id);
      if (cemail == null) {
        break missingId;
      }
      id = R.id.clear;
      AppCompatButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }
      id = R.id.clear_text;
      ImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }
      id = R.id.cname;
      EditText cname = ViewBindings.findChildViewById(rootView, id);
      if (cname == null) {
        break missingId;
      }
      id = R.id.contact;
      FrameLayout contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }
      id = R.id.contactcard;
      CardView contactcard = ViewBindings.findChildViewById(rootView, id);
      if (contactcard == null) {
        break missingId;
      }
      id = R.id.contactoftext;
      TextView contactoftext = ViewBindings.findChildViewById(rootView, id);
      if (contactoftext == null) {
        break missingId;
      }
      id = R.id.contectofimage;
      ImageView contectofimage = ViewBindings.findChildViewById(rootView, id);
      if (contectofimage == null) {
        break missingId;
      }
      id = R.id.cpnum;
      EditText cpnum = ViewBindings.findChildViewById(rootView, id);
      if (cpnum == null) {
        break missingId;
      }
      // edit_text is looked up as editText: the id keeps its underscore while the local and the
      // field use camel case.
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.emailbody;
      EditText emailbody = ViewBindings.findChildViewById(rootView, id);
      if (emailbody == null) {
        break missingId;
      }
      id = R.id.emailcard;
      CardView emailcard = ViewBindings.findChildViewById(rootView, id);
      if (emailcard == null) {
        break missingId;
      }
      id = R.id.emailcardimage;
      ImageView emailcardimage = ViewBindings.findChildViewById(rootView, id);
      if (emailcardimage == null) {
        break missingId;
      }
      id = R.id.emailcardtext;
      TextView emailcardtext = ViewBindings.findChildViewById(rootView, id);
      if (emailcardtext == null) {
        break missingId;
      }
      id = R.id.emailedittext;
      EditText emailedittext = ViewBindings.findChildViewById(rootView, id);
      if (emailedittext == null) {
        break missingId;
      }
      id = R.id.emailsubject;
      EditText emailsubject = ViewBindings.findChildViewById(rootView, id);
      if (emailsubject == null) {
        break missingId;
      }
      id = R.id.enddate;
      TextView enddate = ViewBindings.findChildViewById(rootView, id);
      if (enddate == null) {
        break missingId;
      }
      id = R.id.endtime;
      TextView endtime = ViewBindings.findChildViewById(rootView, id);
      if (endtime == null) {
        break missingId;
      }
      id = R.id.evendcardimage;
      ImageView evendcardimage = ViewBindings.findChildViewById(rootView, id);
      if (evendcardimage == null) {
        break missingId;
      }
      id = R.id.event;
      FrameLayout event = ViewBindings.findChildViewById(rootView, id);
      if (event == null) {
        break missingId;
      }
      id = R.id.eventcard;
      CardView eventcard = ViewBindings.findChildViewById(rootView, id);
      if (eventcard == null) {
        break missingId;
      }
      id = R.id.eventcardtxt;
      TextView eventcardtxt = ViewBindings.findChildViewById(rootView, id);
      if (eventcardtxt == null) {
        break missingId;
      }
      id = R.id.eventname;
      EditText eventname = ViewBindings.findChildViewById(rootView, id);
      if (eventname == null) {
        break missingId;
      }
      id = R.id.eventsubject;
      EditText eventsubject = ViewBindings.findChildViewById(rootView, id);
      if (eventsubject == null) {
        break missingId;
      }
      id = R.id.facebok;
      FrameLayout facebok = ViewBindings.findChildViewById(rootView, id);
      if (facebok == null) {
        break missingId;
      }
      id = R.id.facebokcard;
      CardView facebokcard = ViewBindings.findChildViewById(rootView, id);
      if (facebokcard == null) {
        break missingId;
      }
      id = R.id.facebookedittext;
      EditText facebookedittext = ViewBindings.findChildViewById(rootView, id);
      if (facebookedittext == null) {
        break missingId;
      }
      id = R.id.facebooktext;
      TextView facebooktext = ViewBindings.findChildViewById(rootView, id);
      if (facebooktext == null) {
        break missingId;
      }
      // generate is checked between facebooktext and insta, following the alphabetical order of
      // the field names.
      id = R.id.generate;
      AppCompatButton generate = ViewBindings.findChildViewById(rootView, id);
      if (generate == null) {
        break missingId;
      }
      id = R.id.insta;
      FrameLayout insta = ViewBindings.findChildViewById(rootView, id);
      if (insta == null) {
        break missingId;
      }
      id = R.id.insta_card;
      CardView instaCard = ViewBindings.findChildViewById(rootView, id);
      if (instaCard == null) {
        break missingId;
      }
      id = R.id.instacardtext;
      TextView instacardtext = ViewBindings.findChildViewById(rootView, id);
      if (instacardtext == null) {
        break missingId;
      }
      id = R.id.instaedittext;
      EditText instaedittext = ViewBindings.findChildViewById(rootView, id);
      if (instaedittext == null) {
        break missingId;
      }
      // Lookups continue after ivBack with the linkdin group. As before, a null here stops the
      // block and leaves id at iv_back.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.linkdin;
      FrameLayout linkdin = ViewBindings.findChildViewById(rootView, id);
      if (linkdin == null) {
        break missingId;
      }
      id = R.id.linkedincard;
      CardView linkedincard = ViewBindings.findChildViewById(rootView, id);
      if (linkedincard == null) {
        break missingId;
      }
      id = R.id.linkedinedittext;
      EditText linkedinedittext = ViewBindings.findChildViewById(rootView, id);
      if (linkedinedittext == null) {
        break missingId;
      }
      id = R.id.linkedinrtext;
      TextView linkedinrtext = ViewBindings.findChildViewById(rootView, id);
      if (linkedinrtext == null) {
        break missingId;
      }
      id = R.id.mescardimage;
      ImageView mescardimage = ViewBindings.findChildViewById(rootView, id);
      if (mescardimage == null) {
        break missingId;
      }
      id = R.id.mescardtext;
      TextView mescardtext = ViewBindings.findChildViewById(rootView, id);
      if (mescardtext == null) {
        break missingId;
      }
      id = R.id.messagecard;
      CardView messagecard = ViewBindings.findChildViewById(rootView, id);
      if (messagecard == null) {
        break missingId;
      }
      id = R.id.phone;
      FrameLayout phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }
      id = R.id.phonecard;
      CardView phonecard = ViewBindings.findChildViewById(rootView, id);
      if (phonecard == null) {
        break missingId;
      }
      id = R.id.phoneedittext;
      EditText phoneedittext = ViewBindings.findChildViewById(rootView, id);
      if (phoneedittext == null) {
        break missingId;
      }
      id = R.id.phoneimage;
      ImageView phoneimage = ViewBindings.findChildViewById(rootView, id);
      if (phoneimage == null) {
        break missingId;
      }
      id = R.id.phonetext;
      TextView phonetext = ViewBindings.findChildViewById(rootView, id);
      if (phonetext == null) {
        break missingId;
      }
      id = R.id.rl_purchase;
      RelativeLayout rlPurchase = ViewBindings.findChildViewById(rootView, id);
      if (rlPurchase == null) {
        break missingId;
      }
      id = R.id.skype;
      FrameLayout skype = ViewBindings.findChildViewById(rootView, id);
      if (skype == null) {
        break missingId;
      }
      id = R.id.skypecard;
      CardView skypecard = ViewBindings.findChildViewById(rootView, id);
      if (skypecard == null) {
        break missingId;
      }
      id = R.id.skypedittext;
      EditText skypedittext = ViewBindings.findChildViewById(rootView, id);
      if (skypedittext == null) {
        break missingId;
      }
      id = R.id.skypetext;
      TextView skypetext = ViewBindings.findChildViewById(rootView, id);
      if (skypetext == null) {
        break missingId;
      }
      id = R.id.sms;
      FrameLayout sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }
      id = R.id.smsmessage;
      EditText smsmessage = ViewBindings.findChildViewById(rootView, id);
      if (smsmessage == null) {
        break missingId;
      }
      id = R.id.smsnumber;
      EditText smsnumber = ViewBindings.findChildViewById(rootView, id);
      if (smsnumber == null) {
        break missingId;
      }
      id = R.id.snapchat;
      FrameLayout snapchat = ViewBindings.findChildViewById(rootView, id);
      if (snapchat == null) {
        break missingId;
      }
      id = R.id.snapchatcard;
      CardView snapchatcard = ViewBindings.findChildViewById(rootView, id);
      if (snapchatcard == null) {
        break missingId;
      }
      id = R.id.snapchattext;
      TextView snapchattext = ViewBindings.findChildViewById(rootView, id);
      if (snapchattext == null) {
        break missingId;
      }
      id = R.id.snapedittext;
      EditText snapedittext = ViewBindings.findChildViewById(rootView, id);
      if (snapedittext == null) {
        break missingId;
      }
      id = R.id.starttime;
      TextView starttime = ViewBindings.findChildViewById(rootView, id);
      if (starttime == null) {
        break missingId;
      }
      id = R.id.statdate;
      TextView statdate = ViewBindings.findChildViewById(rootView, id);
      if (statdate == null) {
        break missingId;
      }
      id = R.id.text;
      FrameLayout text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      id = R.id.textcard;
      CardView textcard = ViewBindings.findChildViewById(rootView, id);
      if (textcard == null) {
        break missingId;
      }
      // textof_text maps to textofText. The search uses this id alone, so the earlier textofimage
      // lookup has no bearing on it.
      id = R.id.textof_text;
      TextView textofText = ViewBindings.findChildViewById(rootView, id);
      if (textofText == null) {
        break missingId;
      }
      id = R.id.tiktok;
      FrameLayout tiktok = ViewBindings.findChildViewById(rootView, id);
      if (tiktok == null) {
        break missingId;
      }
      id = R.id.tiktokcard;
      CardView tiktokcard = ViewBindings.findChildViewById(rootView, id);
      if (tiktokcard == null) {
        break missingId;
      }
      id = R.id.tiktokedittext;
      EditText tiktokedittext = ViewBindings.findChildViewById(rootView, id);
      if (tiktokedittext == null) {
        break missingId;
      }
      id = R.id.tiktoktext;
      TextView tiktoktext = ViewBindings.findChildViewById(rootView, id);
      if (tiktoktext == null) {
        break missingId;
      }
      id = R.id.twiter;
      FrameLayout twiter = ViewBindings.findChildViewById(rootView, id);
      if (twiter == null) {
        break missingId;
      }
      id = R.id.twittercard;
      CardView twittercard = ViewBindings.findChildViewById(rootView, id);
      if (twittercard == null) {
        break missingId;
      }
      id = R.id.twitteredittext;
      EditText twitteredittext = ViewBindings.findChildViewById(rootView, id);
      if (twitteredittext == null) {
        break missingId;
      }
      id = R.id.twittertext;
      TextView twittertext = ViewBindings.findChildViewById(rootView, id);
      if (twittertext == null) {
        break missingId;
      }
      // The four AppCompatButton lookups, wbcom through wbwww, sit together. Any one missing stops
      // bind before web is searched.
      id = R.id.wbcom;
      AppCompatButton wbcom = ViewBindings.findChildViewById(rootView, id);
      if (wbcom == null) {
        break missingId;
      }
      id = R.id.wbhttp;
      AppCompatButton wbhttp = ViewBindings.findChildViewById(rootView, id);
      if (wbhttp == null) {
        break missingId;
      }
      id = R.id.wbhttps;
      AppCompatButton wbhttps = ViewBindings.findChildViewById(rootView, id);
      if (wbhttps == null) {
        break missingId;
      }
      id = R.id.wbwww;
      AppCompatButton wbwww = ViewBindings.findChildViewById(rootView, id);
      if (wbwww == null) {
        break missingId;
      }
      id = R.id.web;
      FrameLayout web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }
      id = R.id.web_text;
      EditText webText = ViewBindings.findChildViewById(rootView, id);
      if (webText == null) {
        break missingId;
      }
      id = R.id.webcardtext;
      TextView webcardtext = ViewBindings.findChildViewById(rootView, id);
      if (webcardtext == null) {
        break missingId;
      }
      id = R.id.webimage;
      ImageView webimage = ViewBindings.findChildViewById(rootView, id);
      if (webimage == null) {
        break missingId;
      }
      id = R.id.websitecard;
      CardView websitecard = ViewBindings.findChildViewById(rootView, id);
      if (websitecard == null) {
        break missingId;
      }
      id = R.id.whatsapp;
      FrameLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }
      id = R.id.whatsapp_card;
      CardView whatsappCard = ViewBindings.findChildViewById(rootView, id);
      if (whatsappCard == null) {
        break missingId;
      }
      id = R.id.whatsappedittext;
      EditText whatsappedittext = ViewBindings.findChildViewById(rootView, id);
      if (whatsappedittext == null) {
        break missingId;
      }
      id = R.id.whatsapptext;
      TextView whatsapptext = ViewBindings.findChildViewById(rootView, id);
      if (whatsapptext == null) {
        break missingId;
      }
      id = R.id.wifi;
      FrameLayout wifi = ViewBindings.findChildViewById(rootView, id);
      if (wifi == null) {
        break missingId;
      }
      id = R.id.wificard;
      CardView wificard = ViewBindings.findChildViewById(rootView, id);
      if (wificard == null) {
        break missingId;
      }
      id = R.id.wifiimage;
      ImageView wifiimage = ViewBindings.findChildViewById(rootView, id);
      if (wifiimage == null) {
        break missingId;
      }
      id = R.id.wifipass;
      EditText wifipass = ViewBindings.findChildViewById(rootView, id);
      if (wifipass == null) {
        break missingId;
      }
      id = R.id.wifissid;
      EditText wifissid = ViewBindings.findChildViewById(rootView, id);
      if (wifissid == null) {
        break missingId;
      }
      // Last lookup: control reaches the constructor call below only after all 94 views are found,
      // so no field of the result is null.
      id = R.id.wifitext;
      TextView wifitext = ViewBindings.findChildViewById(rootView, id);
      if (wifitext == null) {
        break missingId;
      }
      // Arguments are listed in the constructor's parameter order. The cast throws
      // ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityQrgenerateBinding((ConstraintLayout) rootView, Email, Textofimage, cadress, ccp, cemail, clear, clearText, cname, contact, contactcard, contactoftext, contectofimage, cpnum, editText, emailbody, emailcard, emailcardimage, emailcardtext, emailedittext, emailsubject, enddate, endtime, evendcardimage, event, eventcard, eventcardtxt, eventname, eventsubject, facebok, facebokcard, facebookedittext, facebooktext, generate, insta, instaCard, instacardtext, instaedittext, ivBack, linkdin, linkedincard, linkedinedittext, linkedinrtext, mescardimage, mescardtext, messagecard, phone, phonecard, phoneedittext, phoneimage, phonetext, rlPurchase, skype, skypecard, skypedittext, skypetext, sms, smsmessage, smsnumber, snapchat, snapchatcard, snapchattext, snapedittext, starttime, statdate, text, textcard, textofText, tiktok, tiktokcard, tiktokedittext, tiktoktext, twiter, twittercard, twitteredittext, twittertext, wbcom, wbhttp, wbhttps, wbwww, web, webText, webcardtext, webimage, websitecard, whatsapp, whatsappCard, whatsappedittext, whatsapptext, wifi, wificard, wifiimage, wifipass, wifissid, wifitext);
    }
    // Reached only through a break. getResourceName turns the int id into its full name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
