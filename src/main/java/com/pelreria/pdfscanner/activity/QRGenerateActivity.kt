/*
 * Builds QR code content from form input and hands it to ScanResultActivity. onCreate inflates the
 * view binding, wires back handling and click listeners, fills the event date and time labels with
 * the current moment, and shows only the text form with its card highlighted. Each generate method
 * checks its required EditTexts, builds a schema object (TEXT, UrlLink, SMS, Telephone,
 * VistingCard, ICalendar, Wifi or EMail), and stores it in the TempSavedResult singleton before
 * starting ScanResultActivity with the FROM_HISTORY, BARCODE_TYPE and TYPE extras. The later
 * generators go through showGenerated, while the earlier ones repeat that flow inline. The date
 * and time picker methods write into the same labels that eventGenerate reads, using the formats
 * that onCreate seeds them with.
 */
package com.pelreria.pdfscanner.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.databinding.ActivityQrgenerateBinding
import com.pelreria.pdfscanner.utils.CustomBack
import com.pelreria.pdfscanner.utils.TempSavedResult
import com.pelreria.pdfscanner.utils.formates.EMail
import com.pelreria.pdfscanner.utils.formates.ICalendar
import com.pelreria.pdfscanner.utils.formates.IEvent
import com.pelreria.pdfscanner.utils.formates.SMS
import com.pelreria.pdfscanner.utils.formates.Schema
import com.pelreria.pdfscanner.utils.formates.TEXT
import com.pelreria.pdfscanner.utils.formates.Telephone
import com.pelreria.pdfscanner.utils.formates.UrlLink
import com.pelreria.pdfscanner.utils.formates.VistingCard
import com.pelreria.pdfscanner.utils.formates.Wifi
import com.google.zxing.BarcodeFormat
import com.telriro.premiumhelper.Premium
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.pelreria.pdfscanner.utils.debugLog

class QRGenerateActivity : BaseActivity() {
    /**
     * Set in onCreate before any listener is attached; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityQrgenerateBinding

    /**
     * Registered with onBackPressedDispatcher in onCreate, so back presses on this screen reach
     * this callback.
     */
    lateinit var customBackButtonHandler: CustomBack
     var WEB: String?=null
     var URLSTART: String?=null
     var ID: String? ="TEXT"

    @SuppressLint("SetTextI18n")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as the content view before anything below touches
        // its views.
        binding = ActivityQrgenerateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The handler has to exist before addCallback registers it two lines down.
        customBackButtonHandler = CustomBack(customBackListener(this))
        Log.d("SamNativeTest" , "onCreate: requesting NATIVE aD")
        onBackPressedDispatcher.addCallback(this@QRGenerateActivity, customBackButtonHandler)
        binding.rlPurchase.setOnClickListener(purchaseListener(this))
        binding.clear.setOnClickListener(clearListener(this))
        binding.ivBack.setOnClickListener(
            ivBackListener(
                this
            )
        )
        binding.clearText.setOnClickListener(
            clearTextListener(
                this
            )
        )
        // The text form is the one form left visible; every other form is hidden further down.
        binding.text.visibility = View.VISIBLE
        binding.wbhttp.setOnClickListener(wbhttpListener(this))
        binding.wbcom.setOnClickListener(wbcomListener(this))
        binding.wbhttp.setOnClickListener(wbhttpSecondListener(this))

        // Seeds the date labels as yyyy-MM-dd, the same shape that startDate and endDate write, so
        // eventGenerate gets a usable start and end even if no picker is opened.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

        // HH:mm gives a 24-hour time, e.g. "14:05", matching what startTime and endTime write.
        @SuppressLint("SimpleDateFormat") val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
        // Start and end both begin at the same date and time.
        binding.statdate.text = date
        binding.enddate.text = date
        binding.starttime.text = time
        binding.endtime.text = time

        binding.wbhttps.setOnClickListener(wbhttpsListener(this))
        binding.wbwww.setOnClickListener(wbwwwListener(this))



        // The text card starts in the selected style (purple_700 background, white icon and label)
        // because the text form is the one shown.
        binding.textcard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.purple_700))
        tintImage(this, R.color.white, binding.Textofimage)
        binding.textofText.setTextColor(ContextCompat.getColor(this, R.color.white))

        // All other cards start in the unselected style: cardback background, purple_200 icon and
        // black label.
        binding.contactcard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.cardback))
        tintImage(this, R.color.purple_200, binding.contectofimage)
        binding.contactoftext.setTextColor(ContextCompat.getColor(this, R.color.black))

        binding.websitecard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.cardback))
        tintImage(this, R.color.purple_200, binding.webimage)
        binding.webcardtext.setTextColor(ContextCompat.getColor(this, R.color.black))

        binding.emailcard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.cardback))
        tintImage(this, R.color.purple_200, binding.emailcardimage)
        binding.emailcardtext.setTextColor(ContextCompat.getColor(this, R.color.black))

        binding.wificard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.cardback))
        tintImage(this, R.color.purple_200, binding.wifiimage)
        binding.wifitext.setTextColor(ContextCompat.getColor(this, R.color.black))

        binding.phonecard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.cardback))
        tintImage(this, R.color.purple_200, binding.phoneimage)
        binding.phonetext.setTextColor(ContextCompat.getColor(this, R.color.black))

        binding.eventcard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.cardback))
        tintImage(this, R.color.purple_200, binding.evendcardimage)
        binding.eventcardtxt.setTextColor(ContextCompat.getColor(this, R.color.black))

        binding.messagecard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.cardback))
        tintImage(this, R.color.purple_200, binding.mescardimage)
        binding.mescardtext.setTextColor(ContextCompat.getColor(this, R.color.black))

        // The social cards from here on get only a background and label colour; no tintImage call
        // is made for them.
        binding.instaCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.cardback))
        binding.instacardtext.setTextColor(ContextCompat.getColor(this, R.color.black))

        binding.whatsappCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.cardback))
        binding.whatsapptext.setTextColor(ContextCompat.getColor(this, R.color.black))

        binding.facebokcard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.cardback))
        binding.facebooktext.setTextColor(ContextCompat.getColor(this, R.color.black))

        binding.linkedincard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.cardback))
        binding.linkedinrtext.setTextColor(ContextCompat.getColor(this, R.color.black))

        binding.twittercard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.cardback))
        binding.twittertext.setTextColor(ContextCompat.getColor(this, R.color.black))

        binding.snapchatcard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.cardback))
        binding.snapchattext.setTextColor(ContextCompat.getColor(this, R.color.black))

        binding.skypecard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.cardback))
        binding.skypetext.setTextColor(ContextCompat.getColor(this, R.color.black))

        binding.tiktokcard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.cardback))
        binding.tiktoktext.setTextColor(ContextCompat.getColor(this, R.color.black))
        // Every form except the text form starts hidden and takes up no space, so
        // only one form shows at first.
        binding.sms.setVisibility(View.GONE)
        binding.phone.setVisibility(View.GONE)
        binding.web.setVisibility(View.GONE)
        binding.contact.setVisibility(View.GONE)
        binding.event.setVisibility(View.GONE)
        binding.wifi.setVisibility(View.GONE)
        binding.Email.setVisibility(View.GONE)
        binding.whatsapp.setVisibility(View.GONE)
        binding.insta.setVisibility(View.GONE)
        binding.twiter.setVisibility(View.GONE)
        binding.skype.setVisibility(View.GONE)
        binding.linkdin.setVisibility(View.GONE)
        binding.tiktok.setVisibility(View.GONE)
        binding.snapchat.setVisibility(View.GONE)
        binding.facebok.setVisibility(View.GONE)
        // Each card listener is built by a helper that receives this activity.
        binding.textcard.setOnClickListener(textCardListener(this))
        binding.messagecard.setOnClickListener(messageCardListener(this))
        binding.phonecard.setOnClickListener(phoneCardListener(this))
        binding.websitecard.setOnClickListener(websiteCardListener(this))
        binding.contactcard.setOnClickListener(contactCardListener(this))
        binding.eventcard.setOnClickListener(eventCardListener(this))
        binding.wificard.setOnClickListener(wifiCardListener(this))
        binding.emailcard.setOnClickListener(emailCardListener(this))
        binding.whatsappCard.setOnClickListener(whatsappCardListener(this))
        binding.instaCard.setOnClickListener(instaCardListener(this))
        binding.twittercard.setOnClickListener(twitterCardListener(this))
        binding.skypecard.setOnClickListener(skypeCardListener(this))
        binding.linkedincard.setOnClickListener(linkedinCardListener(this))
        binding.tiktokcard.setOnClickListener(tiktokCardListener(this))
        binding.snapchatcard.setOnClickListener(snapchatCardListener(this))
        binding.facebokcard.setOnClickListener(facebookCardListener(this))

        // The generate button's listener is built the same way as the card listeners.
        binding.generate.setOnClickListener(generateListener(this))

    }

    /**
     * Applies to the permission check below.
     */
    @SuppressLint("InvalidPermissionCheck")
    fun smsGenerate() {
        // Both fields are required. The number is checked first, so one tap marks at most one
        // field with an error.
        val smsNumber = binding.smsnumber.text.toString()
        val smsMessage = binding.smsmessage.text.toString()
        if (smsNumber == "") {
            binding.smsnumber.error = "Please enter Number"
        } else if (smsMessage == "") {
            binding.smsmessage.error = "Please enter Message"
        } else {
            try {
                // The message text goes into the subject property of SMS.
                val sms = SMS()
                sms.number = binding.smsnumber.text.toString()
                sms.subject = binding.smsmessage.text.toString()
                // The schema is stored before startActivity, so it is already in TempSavedResult
                // when the result screen starts.
                TempSavedResult.getInstance()
                    .setSchema(sms)
                val intent = Intent(this, ScanResultActivity::class.java)
                // Each generator sends the same three extras: FROM_HISTORY false, QR_CODE as
                // BARCODE_TYPE, and a TYPE string that names the content kind.
                intent.putExtra("FROM_HISTORY", false)
                intent.putExtra("BARCODE_TYPE", BarcodeFormat.QR_CODE)
                intent.putExtra("TYPE", "Sms")
                startActivity(intent)

                // The fields are cleared only when WRITE_EXTERNAL_STORAGE is granted; otherwise
                // the text stays and the permission is requested.
                if (ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    try {
                        binding.smsnumber.setText(null)
                        binding.smsmessage.setText(null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    requestPermission()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Checked on every resume, so a purchase made on another screen hides the purchase banner when
     * the user returns.
     */
    override fun onResume() {

        super.onResume()
        if (Premium.hasActivePurchase()) {
           binding.rlPurchase.visibility = View.GONE
        } else {
            binding.rlPurchase.visibility = View.VISIBLE
        }
    }

    public override fun onPause() {
        super.onPause()
    }
    @SuppressLint("InvalidPermissionCheck")
    fun urlGenerate() {
            val url: String = binding.webText.getText().toString()
            if (binding.webText.text.toString() == "") {
                binding.webText.error = "PLease Enter Url"
            } else {
                try {
                    val link = UrlLink()
                    link.setUrl(url)
                    TempSavedResult.getInstance().setSchema(link)
                    val intent = Intent(this, ScanResultActivity::class.java)
                    intent.putExtra("FROM_HISTORY", false)
                    intent.putExtra("BARCODE_TYPE", BarcodeFormat.QR_CODE)
                    intent.putExtra("TYPE", "Url")
                    startActivity(intent)
                    if (ContextCompat.checkSelfPermission(
                            applicationContext,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        try {
                            binding.webText.setText(null)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        requestPermission()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }
    @SuppressLint("InvalidPermissionCheck")
    fun SnapchatGenerate(){
        val userName: String = binding.snapedittext.getText().toString()
        if (binding.snapedittext.text.toString() == "") {
            binding.snapedittext.error = "PLease Enter USERNAME"
        } else {
            val snapUrl ="https://www.snapchat.com/add/"+userName
            try {
                val snapchat = UrlLink()
                snapchat.setUrl(snapUrl)
                TempSavedResult.getInstance().setSchema(snapchat)
                val intent = Intent(this, ScanResultActivity::class.java)
                intent.putExtra("FROM_HISTORY", false)
                intent.putExtra("BARCODE_TYPE", BarcodeFormat.QR_CODE)
                // The content is a UrlLink, so TYPE is "Url" rather than "Text".
                intent.putExtra("TYPE", "Url")
                startActivity(intent)
                if (ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    try {
                        binding.snapedittext.setText(null)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } else {
                    requestPermission()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("InvalidPermissionCheck")
    fun TikTokGenerate(){
        val userName: String = binding.tiktokedittext.getText().toString()
        debugLog("facebookGenerate: ",userName,"tiktokUrl")
        if (binding.tiktokedittext.text.toString() == "") {
            binding.tiktokedittext.error = "PLease Enter tiktok Link"
        } else {
            val tiktok = TEXT()
            tiktok.text = userName
            TempSavedResult.getInstance().setSchema(tiktok)
            val intent = Intent(this, ScanResultActivity::class.java)
            intent.putExtra("FROM_HISTORY", false)
            intent.putExtra("BARCODE_TYPE", BarcodeFormat.QR_CODE)
            intent.putExtra("TYPE", "Text")
            startActivity(intent)
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                try {
                    binding.tiktokedittext.setText(null)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                requestPermission()
            }
        }
    }
    @SuppressLint("InvalidPermissionCheck")
    fun WhatsappGenerate(){
        binding.ccp.registerCarrierNumberEditText(binding.whatsappedittext)
        if (binding.whatsappedittext.text.toString() == "") {
            binding.whatsappedittext.error = "PLease Enter number"
        } else {
            try {
                val whatsappLink ="whatsapp://send?phone=" + binding.ccp.getSelectedCountryCodeWithPlus() + binding.whatsappedittext.getText()
                    .toString()
                // The link is stored as TEXT with TYPE "Text", not as a UrlLink.
                val whatsapp = TEXT()
                whatsapp.text = whatsappLink
                TempSavedResult.getInstance().setSchema(whatsapp)
                val intent = Intent(this, ScanResultActivity::class.java)
                intent.putExtra("FROM_HISTORY", false)
                intent.putExtra("BARCODE_TYPE", BarcodeFormat.QR_CODE)
                intent.putExtra("TYPE", "Text")
                startActivity(intent)
                if (ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    try {
                        binding.whatsappedittext.setText(null)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } else {
                    requestPermission()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    @SuppressLint("InvalidPermissionCheck")
    fun LinedinGenerate(){
        val userName: String = binding.linkedinedittext.getText().toString()
        debugLog("facebookGenerate: ",userName,"linkedInUrl")
        if (binding.linkedinedittext.text.toString() == "") {
            binding.linkedinedittext.error = "PLease Enter facebook ID"
        } else {
            val text = TEXT()
            text.text = userName
            TempSavedResult.getInstance().setSchema(text)
            val intent = Intent(this, ScanResultActivity::class.java)
            intent.putExtra("FROM_HISTORY", false)
            intent.putExtra("BARCODE_TYPE", BarcodeFormat.QR_CODE)
            intent.putExtra("TYPE", "Text")
            startActivity(intent)
            // finish() removes this screen once the result screen has started, so going back from
            // the result does not return here. The clearing below still runs on the finishing
            // activity.
            finish()
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                try {
                    binding.linkedinedittext.setText(null)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                requestPermission()
            }
        }
    }
    @SuppressLint("InvalidPermissionCheck")
    fun TwitterGenerate(){
        val userName: String = binding.twitteredittext.getText().toString()
        val twitterUrl = "twitter://user?screen_name=$userName"
        debugLog("facebookGenerate: ",twitterUrl,"twitterUrl")
        if (binding.twitteredittext.text.toString() == "") {
            binding.twitteredittext.error = "PLease Enter facebook ID"
        } else {
            val text = TEXT()
            text.text = twitterUrl
            TempSavedResult.getInstance().setSchema(text)
            val intent = Intent(this, ScanResultActivity::class.java)
            intent.putExtra("FROM_HISTORY", false)
            intent.putExtra("BARCODE_TYPE", BarcodeFormat.QR_CODE)
            intent.putExtra("TYPE", "Text")
            startActivity(intent)
            // As in LinedinGenerate, this screen is finished right after the result screen starts.
            finish()
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                try {
                    binding.twitteredittext.setText(null)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                requestPermission()
            }
        }
        }

    /**
     * Only the text field is required, and only that field is cleared afterwards.
     */
    fun textGenerate() {
        if (binding.editText.text.toString() == "") {
            binding.editText.error = "Please enter Text"
        } else {
            val text = TEXT()
            text.text = binding.editText.text.toString()
            showGenerated(text, "Text", binding.editText)
        }
    }

    /**
     * The number is stored as typed; no format check is made.
     */
    fun phoneGenerate() {
        if (binding.phoneedittext.text.toString() == "") {
            binding.phoneedittext.error = "Please enter Number"
        } else {
            val telephone = Telephone()
            telephone.telephone = binding.phoneedittext.text.toString()
            showGenerated(telephone, "Phone", binding.phoneedittext)
        }
    }

    /** The name and number are required; an empty email or address is left out of the card. */
    fun contactGenerate() {
        // The name is checked before the number, so one tap flags at most one field.
        if (binding.cname.text.toString() == "") {
            binding.cname.error = "Please enter Name"
        } else if (binding.cpnum.text.toString() == "") {
            binding.cpnum.error = "Please enter Number"
        } else {
            val card = VistingCard()
            card.name = binding.cname.text.toString()
            card.phoneNumber = binding.cpnum.text.toString()
            card.email = binding.cemail.text.toString().ifEmpty { null }
            card.address = binding.cadress.text.toString().ifEmpty { null }
            // All four fields are passed for clearing, including the optional email and address.
            showGenerated(card, "Contact", binding.cname, binding.cpnum, binding.cemail, binding.cadress)
        }
    }

    /**
     * The event name is the event's UID and its subject the DTSTAMP line; start and end join the
     * picked date and time, e.g. "2024-03-03T09:30".
     */
    fun eventGenerate() {
        if (binding.eventname.text.toString() == "") {
            binding.eventname.error = "Please enter Event Name"
        } else {
            val event = IEvent()
            // Only the name is required; an empty subject is stored as null.
            event.uid = binding.eventname.text.toString()
            event.stamp = binding.eventsubject.text.toString().ifEmpty { null }
            // Reads the label text, whether it was seeded in onCreate or set by a picker.
            event.start = binding.statdate.text.toString() + "T" + binding.starttime.text
            event.end = binding.enddate.text.toString() + "T" + binding.endtime.text
            // The event is stored as the subSchema of an ICalendar, and the calendar is the object
            // saved.
            val calendar = ICalendar()
            calendar.subSchema = event
            // Only the name and subject are cleared; the date and time labels keep their values
            // for the next event.
            showGenerated(calendar, "Event", binding.eventname, binding.eventsubject)
        }
    }

    /** A network with a password is a WPA network. */
    fun wifiGenerate() {
        // The SSID is checked before the password, and both must be non-empty.
        if (binding.wifissid.text.toString() == "") {
            binding.wifissid.error = "Please enter Network Name"
        } else if (binding.wifipass.text.toString() == "") {
            binding.wifipass.error = "Please enter Password"
        } else {
            val wifi = Wifi()
            wifi.ssid = binding.wifissid.text.toString()
            wifi.psk = binding.wifipass.text.toString()
            // Authentication is always set to "WPA", because an empty password is rejected above.
            wifi.authentication = "WPA"
            showGenerated(wifi, "Wifi", binding.wifissid, binding.wifipass)
        }
    }

    /** The address is required; an empty subject or body is left out. */
    fun emailGenerate() {
        if (binding.emailedittext.text.toString() == "") {
            binding.emailedittext.error = "Please enter Email"
        } else {
            val email = EMail()
            email.email = binding.emailedittext.text.toString()
            email.mailSubject = binding.emailsubject.text.toString().ifEmpty { null }
            email.mailBody = binding.emailbody.text.toString().ifEmpty { null }
            // All three email fields are cleared, even the ones that were left empty.
            showGenerated(email, "Email", binding.emailedittext, binding.emailsubject, binding.emailbody)
        }
    }

    fun instagramGenerate() {
        if (binding.instaedittext.text.toString() == "") {
            binding.instaedittext.error = "PLease Enter USERNAME"
        } else {
            val instagram = UrlLink()
            // The username is appended to a fixed profile URL prefix, with no trimming.
            instagram.setUrl("https://www.instagram.com/" + binding.instaedittext.text.toString())
            showGenerated(instagram, "Url", binding.instaedittext)
        }
    }

    fun skypeGenerate() {
        if (binding.skypedittext.text.toString() == "") {
            binding.skypedittext.error = "PLease Enter USERNAME"
        } else {
            val skype = TEXT()
            // Wraps the name in the skype chat form, e.g. "abc" becomes "skype:abc?chat", and
            // stores it as TEXT.
            skype.text = "skype:" + binding.skypedittext.text.toString() + "?chat"
            showGenerated(skype, "Text", binding.skypedittext)
        }
    }

    fun facebookGenerate() {
        // The URL is built before the empty check, but it is only used when the field has text.
        val facebookUrl = "https://www.facebook.com/" + binding.facebookedittext.text.toString()
        debugLog("facebookGenerate: ", facebookUrl, "facebookUrl")
        if (binding.facebookedittext.text.toString() == "") {
            binding.facebookedittext.error = "PLease Enter facebook ID"
        } else {
            val facebook = UrlLink()
            facebook.setUrl(facebookUrl)
            showGenerated(facebook, "Url", binding.facebookedittext)
        }
    }

    /**
     * The flow of the generators above for the types that build their schema before it: the schema
     * goes into TempSavedResult, ScanResultActivity shows it, and the inputs are cleared only when
     * WRITE_EXTERNAL_STORAGE is held; otherwise the permission is requested.
     */
    @SuppressLint("InvalidPermissionCheck")
    private fun showGenerated(schema: Schema, type: String, vararg inputs: EditText) {
        // Stored before startActivity, so the schema is already set when the result screen starts.
        TempSavedResult.getInstance().setSchema(schema)
        val intent = Intent(this, ScanResultActivity::class.java)
        intent.putExtra("FROM_HISTORY", false)
        intent.putExtra("BARCODE_TYPE", BarcodeFormat.QR_CODE)
        intent.putExtra("TYPE", type)
        startActivity(intent)
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            for (input in inputs) {
                // Setting null leaves the EditText empty.
                input.setText(null)
            }
        } else {
            requestPermission()
        }
    }

    /**
     * Asks only for WRITE_EXTERNAL_STORAGE, with request code 0; this may be called after every
     * generate until the permission is granted.
     */
    private fun requestPermission() {

        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            0
        )
    }

 /**
  * The dialog opens on today's date, not on the date currently shown in the label.
  */
 fun startDate(view: View) {
     // month arrives zero-based, so it is shifted by one and padded to two digits. Months 0–8
     // become "01"–"09", and month 9 becomes "10". Days 1–9 get a leading zero, e.g. year 2024,
     // month 2, day 5 gives "2024-03-05".
     val dateListener = DatePickerDialog.OnDateSetListener { view, year, month, day ->
         val yearText = year.toString()
         var monthText = StringBuilder()
         if (month < 9) {
             monthText = StringBuilder("0")
             monthText.append(month + 1)
         } else {
             monthText = StringBuilder((month + 1).toString())
         }
         val dayText = if (day <= 9) "0$day" else day.toString()
         binding.statdate.text = "$yearText-$monthText-$dayText"
     }

     val c = Calendar.getInstance()
     val yearNo = c[Calendar.YEAR]
     val monthNo = c[Calendar.MONTH]
     val dayNo = c[Calendar.DAY_OF_MONTH]

     val startDatePickerDialog =
         DatePickerDialog(this, R.style.DialogTheme, dateListener, yearNo, monthNo, dayNo)
     // getButton returns the dialog buttons only after show() has built them, so the buttons are
     // recoloured after this call.
     startDatePickerDialog.show()
     startDatePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
         .setTextColor(ContextCompat.getColor(this, R.color.purple_700));
     startDatePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE)
         .setTextColor(ContextCompat.getColor(this, R.color.purple_700));

 }

    /**
     * Mirrors startDate but writes into the end date label; the dialog likewise opens on today's
     * date.
     */
    fun endDate(view: View) {
        val dateListener = DatePickerDialog.OnDateSetListener { view, year, month, day ->
            val yearText = year.toString()
            val monthText: String
            // month is zero-based; pad only single-digit month numbers
            monthText = if (month < 9) {
                "0" + (month + 1).toString()
            } else {
                (month + 1).toString()
            }
            // Days 1–9 are zero-padded, so the label always matches the yyyy-MM-dd shape seeded in
            // onCreate.
            val dayText = if (day <= 9) "0$day" else day.toString()
            binding.enddate.text = "$yearText-$monthText-$dayText"
        }
        val c = Calendar.getInstance()
        val yearNo = c[Calendar.YEAR]
        val monthNo = c[Calendar.MONTH]
        val dayNo = c[Calendar.DAY_OF_MONTH]
        val endDatePickerDialog =
            DatePickerDialog(this, R.style.DialogTheme, dateListener, yearNo, monthNo, dayNo)
        endDatePickerDialog.show()
        endDatePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.purple_700));
        endDatePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.purple_700));
    }

    /**
     * The dialog is created with is24HourView false, so it shows a 12-hour picker, but the
     * listener still receives hour as 0–23.
     */
    fun startTime(view: View) {
        // Pads hour and minute to two digits, e.g. hour 9 and minute 5 give "09:05" and hour 14
        // and minute 30 give "14:30", matching the HH:mm seed.
        val timeListener = TimePickerDialog.OnTimeSetListener { view, hour, minute ->
            val startTimeText =
                (if (hour <= 9) "0$hour" else hour).toString() + ":" + if (minute <= 9) "0$minute" else minute
            binding.starttime.text = startTimeText
        }
        val currentTime = Calendar.getInstance()
        // The picker opens on the current time, not on the time in the label.
        val hour = currentTime[Calendar.HOUR_OF_DAY]
        val minute = currentTime[Calendar.MINUTE]

        val startTimePickerDialog = TimePickerDialog(
            this, R.style.DialogTheme,
            timeListener, hour, minute, false
        )
        // The buttons are recoloured only after show(), for the same reason as in startDate.
        startTimePickerDialog.show()
        startTimePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.purple_700));
        startTimePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.purple_700));
    }

    /**
     * Same as startTime, but the result goes to the end time label.
     */
    fun endTime(view: View) {
        val timeListener = TimePickerDialog.OnTimeSetListener { view, hour, minute ->
            val endTimeText =
                (if (hour <= 9) "0$hour" else hour).toString() + ":" + if (minute <= 9) "0$minute" else minute
            binding.endtime.text = endTimeText
        }

        val currentTime = Calendar.getInstance()
        val hour = currentTime[Calendar.HOUR_OF_DAY]
        val minute = currentTime[Calendar.MINUTE]

        val startTimePickerDialog = TimePickerDialog(
            this, R.style.DialogTheme,
            timeListener, hour, minute, false
        )
        // As in the other pickers, show() must run before getButton so that the buttons exist.
        startTimePickerDialog.show()
        startTimePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.purple_700));
        startTimePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.purple_700));
    }

}
