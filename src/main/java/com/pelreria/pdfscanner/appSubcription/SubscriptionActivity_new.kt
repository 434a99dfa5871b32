/*
 * Shows a subscription screen with three plans, loads their prices through Google Play Billing and
 * starts a purchase for the plan the user taps. onCreate picks a layout by screen height, binds
 * the views, builds the product query list and hands it to a PremiumSubscriptionViewModel. The
 * view model reports back through the viewCallBack object set here, which fills in the plan texts,
 * updates the trial text when a plan is chosen and can set RESULT_OK and close the screen. The
 * callback is set up before any product query starts, and queries begin only once GoogleBillingFs
 * reports a live billing connection.
 */
package com.pelreria.pdfscanner.appSubcription

import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.activity.PrivacyPolicyActivity
import java.util.Locale

class SubscriptionActivity_new : AppCompatActivity() {
    /**
     * The plan tile that is currently highlighted. Only setViewEnabled changes it, so at most one
     * tile stays selected through that method.
     */
    var lastSelectedView: View? = null
    lateinit var subscriptionViewModel: PremiumSubscriptionViewModel
    lateinit var subscriptionScreenContinueButton: ConstraintLayout
    lateinit var trialPriceTv: TextView
    lateinit var terms: TextView
    lateinit var details: TextView
    lateinit var subscriptionWeeklyPlanBottomText: TextView
    lateinit var subscriptionMonthlyPlanBottomText: TextView
    lateinit var subscriptionYearlyPlanBottomText: TextView
    lateinit var subscriptionWeeklyLayout: ConstraintLayout
    lateinit var subscriptionMonthlyLayout: ConstraintLayout
    lateinit var subscriptionYearlyLayout: ConstraintLayout
    lateinit var ivNext: ImageView

    lateinit var weekly: TextView
    lateinit var saveValue: ConstraintLayout
    lateinit var monthly: TextView
    lateinit var yearly: TextView
    lateinit var imageView2: ImageView


    /**
     * Every lateinit view field is bound here before any listener can fire, so the order of the
     * findViewById calls does not matter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val screenHeight = resources.displayMetrics.heightPixels
        // Screens 1400 pixels tall or more get the larger layout and all others the small one.
        // Both layouts must contain every id looked up below, or findViewById returns null and the
        // non-null fields fail.
        if (screenHeight >= 1400) {
            Log.d("SubscriptionScreenScroll", "onCreate: large")
            setContentView(R.layout.activity_subscription_new2)
        } else {
            Log.d("SubscriptionScreenScroll", "onCreate: small")
            setContentView(R.layout.activity_subscription_small_new2)
        }

        val configuration: Configuration = resources.getConfiguration()
        // Configuration.locales exists only from API 24, so older devices fall back to the
        // deprecated single locale field.
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales[0]
        } else {
            configuration.locale
        }
        val languageCode: String = locale.language

        ivNext =findViewById(R.id.ivNext)
        // Mirror the next arrow for right-to-left languages
        if (languageCode.startsWith("fa") || languageCode.startsWith("iw") || languageCode.startsWith("ar") || languageCode.startsWith(
                "ur")) {
            ivNext.scaleX = -1f;
        }

        imageView2 = findViewById(R.id.ivCancel)
        subscriptionWeeklyPlanBottomText = findViewById(R.id.subscriptionWeeklyPlanPlainText)
        saveValue = findViewById(R.id.layout4)
        subscriptionMonthlyPlanBottomText = findViewById(R.id.subscriptionMonthlyPlanBottomText)
        subscriptionYearlyPlanBottomText = findViewById(R.id.subscriptionYearlyPlanBottomText)
        weekly = findViewById(R.id.weekly)
        monthly = findViewById(R.id.monthly)
        yearly = findViewById(R.id.yearly)
        subscriptionScreenContinueButton = findViewById(R.id.ivContinue)
        trialPriceTv = findViewById(R.id.trialPriceTv)
        subscriptionYearlyLayout = findViewById(R.id.subscriptionYearlyLayout)
        subscriptionWeeklyLayout = findViewById(R.id.subscriptionWeeklyLayout)
        subscriptionMonthlyLayout = findViewById(R.id.subscriptionMonthlyLayout)
        terms = findViewById(R.id.txtTerms)
        details = findViewById(R.id.txtDetails)
        val subscriptionHomeLayout: ConstraintLayout = findViewById(R.id.subscriptionMainLayout)

        terms.setOnClickListener {
            startActivity(Intent(this, PrivacyPolicyActivity::class.java))
        }

        // Builds a fresh dialog on each tap from the custom_dialog layout, fills in its title and
        // message in code, and makes its own button dismiss it.
        details.setOnClickListener( {
            val inflater = LayoutInflater.from(this)
            // A null parent is passed because the view is attached by the dialog through setView,
            // not by a layout parent.
            val view = inflater.inflate(R.layout.custom_dialog, null)
            val titleTextView = view.findViewById<TextView>(R.id.dialog_title)
            val messageTextView = view.findViewById<TextView>(R.id.dialog_message)
            titleTextView.setText("Subscription Details")
            messageTextView.setText("• Your subscription will be charged through the Google Play Store.\n" +
                    "• If you cancel your subscription, it will remain active until the end of the current billing period.\n" +
                    "• Your subscription will automatically renew unless you turn off auto-renew at least 24 hours before the end of the current period.\n" +
                    "• To manage your subscription or disable automatic renewal, go to your Google Play Store account settings.\n" +
                    "• If you cancel during the trial period, you won't be charged.\n" +
                    "• If you have any questions or issues, please don't hesitate to contact our customer support team. We're here to help!")
            val builder = AlertDialog.Builder(this,R.style.MyAlertDialogStyle)
            builder.setView(view)
            val alertDialog = builder.create()
            // The button is looked up on the inflated view before show(), so its listener can
            // close the dialog created just above.
            val dialogButton = view.findViewById<Button>(R.id.dialog_button)
            dialogButton.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black
                )
            )
            dialogButton.setOnClickListener(View.OnClickListener { alertDialog.dismiss() })
            alertDialog.show()
        })

        // Closing without a purchase finishes the activity without calling setResult, so the
        // caller gets the default result.
        imageView2.setOnClickListener( {
            finish()
        })



        // The query list is built in the order monthly, yearly, weekly, and the view model keeps
        // it as subscriptionProductsList for getSkuDetails.
        val productList: ArrayList<QueryProductDetailsParams.Product> = arrayListOf(
            QueryProductDetailsParams.Product
                .newBuilder()
                .setProductId("quick_monthly")
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product
                .newBuilder()
                .setProductId("quick_yearly")
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product
                .newBuilder()
                .setProductId("quick_weekly")
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        subscriptionViewModel = PremiumSubscriptionViewModel(productList, null)
        // Each tile highlights itself and passes a plan index to the view model. Weekly uses 1,
        // monthly 0 and yearly 2, the same indices used to fill the tile texts in
        // subscriptionProductDetailsCallBack.
        subscriptionWeeklyLayout.setOnClickListener {
            setViewEnabled(subscriptionWeeklyLayout)
            subscriptionViewModel.setActivePlan(1)
        }
        subscriptionMonthlyLayout.setOnClickListener {
            setViewEnabled(subscriptionMonthlyLayout)
            subscriptionViewModel.setActivePlan(0)
        }
        subscriptionYearlyLayout.setOnClickListener {
            setViewEnabled(subscriptionYearlyLayout)
            subscriptionViewModel.setActivePlan(2)
        }
        subscriptionScreenContinueButton.setOnClickListener {
            subscriptionViewModel.makePurchase()
        }
        subscriptionViewModel.viewCallBack =
            object : PremiumSubscriptionViewModel.PremiumSubscriptionViewModelCallBack {
                // Marks the screen as finished with a purchase so the calling activity receives
                // RESULT_OK.
                override fun activityResultOkAndFinish() {
                    setResult(RESULT_OK)
                    finish()
                }

                // Lifetime details are delivered here by getSkuDetails but produce no UI change on
                // this screen.
                override fun lifetimeProductDetailsCallBack(list: ArrayList<PremiumCustomSkuDetailModel>) {
                }

                override fun subscriptionProductDetailsCallBack(list: ArrayList<PremiumCustomSkuDetailModel>) {
                    // The updates are posted to a view so they run on the UI thread whichever
                    // thread delivers the list. The list needs at least three entries, or the
                    // index reads throw.
                    subscriptionHomeLayout.post {
                        weekly.apply {
                            text = list[1].freeTrialWithSubscriptionText
                        }
                        monthly.apply {
                            text = list[0].freeTrialWithSubscriptionText
                        }
                        yearly.apply {
                            text = list[2].freeTrialWithSubscriptionText
                        }
                        trialPriceTv.text = list[0].freeTrialPrice
                        // Only the weekly text view is marked selected here. lastSelectedView
                        // stays unchanged until a tile is tapped.
                        weekly.isSelected = true
                        subscriptionWeeklyPlanBottomText.text = list[1].freeTrialPrice
                        // The yearly bottom text keeps its layout default when that plan has no
                        // price string.
                        if (list[2].price.isNotEmpty())
                            subscriptionYearlyPlanBottomText.text = list[2].price
                    }
                }

                override fun planSelected(model: PremiumCustomSkuDetailModel) {
                    // Both branches set the trial text. A plan with a trial text also forces the
                    // view visible, while a plan without one leaves visibility as it was.
                    if (model.freeTrialWithSubscriptionText.isEmpty())
                        trialPriceTv.text = model.freeTrialPrice
                    else {
                        trialPriceTv.visibility = View.VISIBLE
                        trialPriceTv.text = model.freeTrialPrice
                    }
                }
            }
        val context = GoogleBillingFs.savedApplicationContext
        // When already connected the query runs at once. Otherwise the observer runs it each time
        // the status turns true, so a reconnect repeats the query. The observers are tied to this
        // activity's lifecycle.
        if (GoogleBillingFs.getConnectionStatus()) {
            getSkuDetails()
        } else {
            GoogleBillingFs.connectionStatusObserver.observe(this) { status ->
                if (status) {
                    getSkuDetails()
                }
            }
        }
        // Each purchase event is forwarded to the view model, which decides what follows, such as
        // calling activityResultOkAndFinish.
        GoogleBillingFs.onPurchasedObserver.observe(this) {
            subscriptionViewModel.onPurchased()
            Log.d("itPurchased", "onCreate: $it")
        }
    }

    /**
     * Asks GoogleBillingFs for subscription details and, if the view model has a lifetime list,
     * for in-app details too. Subscription results go to the view model, and lifetime results go
     * straight to the view callback after conversion.
     */
    fun getSkuDetails() {

        val productList: ArrayList<QueryProductDetailsParams.Product>? =
            subscriptionViewModel.subscriptionProductsList
        // A null list skips that query entirely, and the lifetime query below still runs on its
        // own.
        if (productList != null) {
            GoogleBillingFs.getSubscriptionsSkuDetails(
                productList,
                this
            ) { list: List<ProductDetails> ->
                subscriptionViewModel.setSubscriptionSkuDetails(list)
            }
        }
        val lifetimeList: ArrayList<QueryProductDetailsParams.Product>? =
            subscriptionViewModel.lifeTimeProductsList
        if (lifetimeList != null) {
            GoogleBillingFs.getInAppSkuDetails(
                lifetimeList,
                this
            ) { list: List<ProductDetails> ->
                if (subscriptionViewModel.lifeTimeProductsList != null) {
                    // The list and callback are read again when the result arrives, so a result
                    // that comes after either was cleared is dropped.
                    if (subscriptionViewModel.viewCallBack != null) {
                        subscriptionViewModel.viewCallBack?.lifetimeProductDetailsCallBack(PremiumSubscriptionViewModel.convertSkuDetailsToCustomSkuDetails(
                            list
                        ))
                    }
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
    }

    /**
     * Single-choice highlight: clears the previous view's selected state, then selects v. Tapping
     * weekly and then yearly leaves only the yearly tile selected, and passing null clears the
     * highlight without selecting anything.
     */
    fun setViewEnabled(v: View?) {
        if (lastSelectedView != null)
            lastSelectedView!!.isSelected=false
        lastSelectedView=v
        if (lastSelectedView != null)
            lastSelectedView!!.isSelected=true
    }
}
