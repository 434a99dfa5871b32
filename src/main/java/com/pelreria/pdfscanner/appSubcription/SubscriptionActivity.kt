/*
 * Shows the premium purchase screen: it picks a layout by screen height, adjusts images for
 * right-to-left locales and night mode, paints the plan texts with a gradient and keeps a
 * horizontal strip scrolling on its own. It builds the subscription and in-app product queries,
 * hands them to a PremiumSubscriptionViewModel, and connects the plan tiles and the subscribe view
 * to that model. Product details are fetched through GoogleBillingFs once billing is connected,
 * either at once or when its connection LiveData reports true. Results come back through the
 * model's viewCallBack, so that callback is assigned before any fetch starts. Purchases reported
 * by GoogleBillingFs are passed to the model, which can close the screen with RESULT_OK through
 * the callback.
 */
package com.pelreria.pdfscanner.appSubcription

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.pelreria.pdfscanner.R

class SubscriptionActivity : AppCompatActivity() {
    /**
     * Main-thread handler that reposts the scroll runnable every 30 ms; null until onCreate
     * creates it.
     */
    var handler: Handler? = null
    /**
     * These plan tiles, their texts, the trial label and the continue button are bound only in
     * onCreate after setContentView, so reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subscriptionYearlyLayout: ConstraintLayout
    lateinit var subscriptionWeeklyLayout: ConstraintLayout
    lateinit var subscriptionMonthlyLayout: ConstraintLayout
    lateinit var subscriptionWeeklyPlanPlainText: TextView
    lateinit var subscriptionWeeklyPlanBottomText1: TextView
    lateinit var subscriptionWeeklyPlanBottomText: TextView
    lateinit var subscriptionMonthlyPlanPlainText: TextView
    lateinit var subscriptionMonthlyPlanBottomText1: TextView
    lateinit var subscriptionMonthlyPlanBottomText: TextView
    lateinit var subscriptionYearlyPlanPlainText: TextView
    lateinit var subscriptionYearlyPlanBottomText1: TextView
    lateinit var subscriptionYearlyPlanBottomText: TextView
    lateinit var trialPriceTv: TextView
    lateinit var subscriptionScreenContinueButton: TextView
    lateinit var scrollView: HorizontalScrollView

    /**
     * Created in onCreate from the product query lists; every click and billing callback goes
     * through it.
     */
    lateinit var subscriptionViewModel: PremiumSubscriptionViewModel
/**
 * Starts both detail queries; each list is skipped if the model holds null for it, and results
 * arrive later through callbacks rather than a return value.
 */
fun getSkuDetails(){
    subscriptionViewModel.subscriptionProductsList?.let {
        // Subscription details are stored in the model, which then exposes the plan texts read by
        // subscriptionProductDetailsCallBack.
        GoogleBillingFs.getSubscriptionsSkuDetails(it, this) {
            subscriptionViewModel.setSubscriptionSkuDetails(it)
        }
    }

    subscriptionViewModel.lifeTimeProductsList?.let {
        GoogleBillingFs.getInAppSkuDetails(it, this) {
            // The inner it is the converted in-app result, not the product list; it is forwarded
            // to viewCallBack, whose lifetime handler in this activity does nothing.
            subscriptionViewModel.lifeTimeProductsList?.also { _ ->
                subscriptionViewModel.viewCallBack?.lifetimeProductDetailsCallBack(
                    PremiumSubscriptionViewModel.convertSkuDetailsToCustomSkuDetails(it)
                )
            }
        }
    }
}
    /**
     * Tile currently marked selected; changed only through setViewEnabled so that at most one tile
     * shows as selected.
     */
    var lastSelectedView: View? = null
    lateinit var backgroundTitle: ImageView
    lateinit var ivContinue: ImageView
    lateinit var imageView2: ImageView
    lateinit var terms : TextView
    lateinit var details : TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val opt = resources.displayMetrics.heightPixels
        // Screens 1400 pixels tall or more get the full layout; for example a 1280-pixel-high
        // display loads the compact one.
        if (opt >= 1400) {
            Log.d("SubscriptionScreenScroll", "onCreate: large")
            setContentView(R.layout.activity_subscription)
        } else {
            Log.d("SubscriptionScreenScroll", "onCreate: small")
            setContentView(R.layout.activity_subscription_smal)

        }
        var dm = resources.displayMetrics
        var height = dm.heightPixels
        scrollView = findViewById(R.id.scrollers)
        val mainlayout = findViewById<ConstraintLayout>(R.id.mainlayout)
        backgroundTitle = findViewById(R.id.backgroundTitle)
        ivContinue = findViewById(R.id.ivContinue)
        imageView2 = findViewById(R.id.imageView2)
        // Detect the current locale
        val locale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resources.configuration.locales[0]
            } else {
                resources.configuration.locale
            }
        val languageCode = locale.language

// List of RTL language codes
        val rtlLanguages = listOf("fa", "iw", "ar", "ur") // e.g., Persian, Hebrew, Arabic, Urdu

        // startsWith compares against bare language codes, and only the continue arrow is
        // mirrored; the layout direction itself is not changed here.
        if (rtlLanguages.any { languageCode.startsWith(it) }) {
            // Flip if current locale is RTL
            ivContinue.scaleX = -1f
        }

        // Only the explicit no and yes night values are handled, so an undefined mode keeps
        // whatever drawables the layout declares.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                // Night mode is not active, we're using the light theme
                imageView2.setImageResource(R.drawable.cancel)
                backgroundTitle.setImageResource(R.drawable.top4)
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                // Night mode is active, we're using dark theme
                imageView2.setImageResource(R.drawable.iv_dark_back)
                backgroundTitle.setImageResource(R.drawable.top_dark4)
            }
        }

        subscriptionScreenContinueButton = findViewById(R.id.subscriptionScreenContinueButton)
        trialPriceTv = findViewById(R.id.trialPriceTv)

        subscriptionWeeklyPlanPlainText = findViewById(R.id.subscriptionWeeklyPlanPlainText)
        subscriptionWeeklyPlanBottomText1 = findViewById(R.id.subscriptionWeeklyPlanBottomText1)
        subscriptionWeeklyPlanBottomText = findViewById(R.id.subscriptionWeeklyPlanBottomText)

        subscriptionMonthlyPlanPlainText = findViewById(R.id.subscriptionMonthlyPlanPlainText)
        subscriptionMonthlyPlanBottomText1 = findViewById(R.id.subscriptionMonthlyPlanBottomText1)
        subscriptionMonthlyPlanBottomText = findViewById(R.id.subscriptionMonthlyPlanBottomText)

        subscriptionYearlyPlanPlainText = findViewById(R.id.subscriptionYearlyPlanPlainText)
        subscriptionYearlyPlanBottomText1 = findViewById(R.id.subscriptionYearlyPlanBottomText1)
        subscriptionYearlyPlanBottomText = findViewById(R.id.subscriptionYearlyPlanBottomText)

        subscriptionYearlyLayout = findViewById(R.id.subscriptionYearlyLayout)
        subscriptionWeeklyLayout = findViewById(R.id.subscriptionWeeklyLayout)
        subscriptionMonthlyLayout = findViewById(R.id.subscriptionMonthlyLayout)

        terms = findViewById(R.id.txtTerms)
        details = findViewById(R.id.txtDetails)

        val subscriptionMainLayout = findViewById<ConstraintLayout>(R.id.subscriptionMainLayout)

        val premiumSubscribeView = findViewById<View>(R.id.premiumSubscribeView)

        // skipColor is always the same as endColor here; with two distinct colours this leaves the
        // gradient unchanged, as traced in setGradientTextColor.
        val startColor = getColor(R.color.start_text_colore)
        val endColor = getColor(R.color.end_text_colore)
        setGradientTextColor(subscriptionWeeklyPlanPlainText, startColor, endColor, endColor)
        setGradientTextColor(subscriptionWeeklyPlanBottomText1, startColor, endColor, endColor)
        setGradientTextColor(subscriptionWeeklyPlanBottomText, startColor, endColor, endColor)

        setGradientTextColor(subscriptionMonthlyPlanPlainText, startColor, endColor, endColor)
        setGradientTextColor(subscriptionMonthlyPlanBottomText1, startColor, endColor, endColor)
        setGradientTextColor(subscriptionMonthlyPlanBottomText, startColor, endColor, endColor)

        setGradientTextColor(subscriptionYearlyPlanPlainText, startColor, endColor, endColor)
        setGradientTextColor(subscriptionYearlyPlanBottomText1, startColor, endColor, endColor)
        setGradientTextColor(subscriptionYearlyPlanBottomText, startColor, endColor, endColor)

        // Start the auto-scrolling when the activity is created

        handler = Handler(Looper.myLooper()!!)
        // Moves the strip one pixel right per tick; for example, with a 1500-pixel child in a
        // 1000-pixel view, maxScrollX is 500, so it wraps to the start after about 500 ticks,
        // roughly 15 seconds.
        val scrollRunnable: Runnable = object : Runnable {
            override fun run() {
                val currentScrollPosition = scrollView.scrollX
                val scrollAmount = currentScrollPosition + 1
                // Assumes the scroll view has a child at index 0; a negative or zero result means
                // the content fits, so every tick resets to 0.
                val maxScrollX = scrollView.getChildAt(0).width - scrollView.width
                scrollView.scrollTo(scrollAmount, 0)
                if (scrollAmount >= maxScrollX) {
                    scrollView.scrollTo(0, 0) // Reset scroll position to start
                }
                Log.d("SubscriptionScreenScroll", "run: trying to scroll automatically")
                // Schedule the next iteration
                handler!!.postDelayed(this, 30) // Adjust the delay for the scrolling speed
            }
        }
        // The first run is posted rather than called directly, so it runs after onCreate returns
        // and the views have been measured.
        handler!!.post(scrollRunnable)

        // Both text links open their page through ACTION_VIEW in whatever app handles web URIs.
        terms.setOnClickListener {
            startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://app.example/privacy.htm")))
        }

        details.setOnClickListener {
            startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://app.example/terms-of-use.html")))
        }
        // Closes the screen without setting a result.
        imageView2.setOnClickListener { finish() }



        // Three subscription product IDs and one one-time product ID are only declared here; the
        // model owns them and the queries use them later.
        val subscriptionsProductList = arrayListOf(
            QueryProductDetailsParams.Product.Builder()
            .setProductId(
                /* productId = */
                "quick_monthly"
            ).setProductType(
            /* productType = */
            BillingClient.ProductType.SUBS
        ).build(),
            QueryProductDetailsParams.Product.Builder()
                .setProductId(
                    /* productId = */
                    "quick_yearly"
                ).setProductType(
                /* productType = */
                BillingClient.ProductType.SUBS
            ).build(),
            QueryProductDetailsParams.Product.Builder()
                .setProductId(
                    /* productId = */
                    "quick_weekly"
                ).setProductType(
                /* productType = */
                BillingClient.ProductType.SUBS
            ).build())

        val inAppProductList = arrayListOf<QueryProductDetailsParams.Product>(
            QueryProductDetailsParams.Product.Builder()
                .setProductId(
                    /* productId = */
                    "quick_lifetime"
                ).setProductType(
                    /* productType = */
                    BillingClient.ProductType.INAPP
                ).build())


        val value = PremiumSubscriptionViewModel(subscriptionsProductList, inAppProductList)
        subscriptionViewModel = value

        // The model is told the selection before the tile's selected state changes on screen.
        subscriptionWeeklyLayout.setOnClickListener{subscriptionViewModel.setSelectedPlanView(
            selectedPlanView =
            subscriptionWeeklyLayout)
            setViewEnabled(subscriptionWeeklyLayout)

        }
        subscriptionMonthlyLayout.setOnClickListener{subscriptionViewModel.setSelectedPlanView(selectedPlanView =
        subscriptionMonthlyLayout)
            setViewEnabled(subscriptionMonthlyLayout)

        }
        subscriptionYearlyLayout.setOnClickListener{subscriptionViewModel.setSelectedPlanView(selectedPlanView =
        subscriptionYearlyLayout)
            setViewEnabled(subscriptionYearlyLayout)

        }
        // Passes the activity to the model's click handler, which is what starts a purchase flow.
        premiumSubscribeView.setOnClickListener{
            subscriptionViewModel.onItemClick(this@SubscriptionActivity)
        }


        // Must be assigned before getSkuDetails is called below; otherwise billing results would
        // have no receiver.
        subscriptionViewModel.viewCallBack = object : PremiumSubscriptionViewModel.PremiumSubscriptionViewModelCallBack {
            // Called by the model after a purchase, so the caller sees RESULT_OK when the screen
            // closes.
            override fun activityResultOkAndFinish() {
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun planSelected(skuDetails: PremiumCustomSkuDetailModel) {

                // With no free-trial text, the button gets the plain string; in both branches the
                // trial label shows the model's trial price, but only the else branch makes it
                // visible.
                if (skuDetails.getFreeTrialWithSubscriptionText().length == 0) {
                    subscriptionScreenContinueButton.setText(getString(R.string.count))
                    trialPriceTv.setText(skuDetails.getFreeTrialPrice())
                }
                 else {
                    trialPriceTv.setVisibility(View.VISIBLE)
                    trialPriceTv.setText(skuDetails.getFreeTrialPrice())
                    Log.d("valueEvent", "planSelectedUpdateData: $trialPriceTv")
                }
                Log.d("itPurchased", "planSelected: $skuDetails")
            }

            override fun subscriptionProductDetailsCallBack(skuDetailList: ArrayList<PremiumCustomSkuDetailModel>) {
                // The text updates are posted through a view so they run on the main thread
                // whichever thread delivers the billing result; the list argument is not read, and
                // texts come from model fields.
                subscriptionMainLayout.post {
                    subscriptionWeeklyPlanPlainText.text = subscriptionViewModel.weeklyPlanPlainText
                    subscriptionWeeklyPlanBottomText1.text = subscriptionViewModel.weeklyBottomText1
                    subscriptionWeeklyPlanBottomText.text = subscriptionViewModel.weeklyBottomText

                    subscriptionMonthlyPlanPlainText.text = subscriptionViewModel.monthlyPlanPlainText
                    subscriptionMonthlyPlanBottomText1.text = subscriptionViewModel.monthlyBottomText1
                    subscriptionMonthlyPlanBottomText.text = subscriptionViewModel.monthlyBottomText

                    subscriptionYearlyPlanPlainText.text = subscriptionViewModel.yearlyPlanPlainText
                    subscriptionYearlyPlanBottomText1.text = subscriptionViewModel.yearlyBottomText1
                        subscriptionYearlyPlanBottomText.text = subscriptionViewModel.yearlyBottomText
                }
            }

            // Left empty, so lifetime product details fetched in getSkuDetails do not change this
            // screen.
            override fun lifetimeProductDetailsCallBack(inAppSkuDetailList: ArrayList<PremiumCustomSkuDetailModel>) {

            }
        }
        // If billing is already connected, details are fetched now; otherwise every true value
        // from the connection LiveData triggers a fetch, which can happen more than once if the
        // connection drops and returns.
        if (GoogleBillingFs.getConnectionStatus()) {
            getSkuDetails()
        } else {
            val connectionStatusObserver = GoogleBillingFs.connectionStatusObserver
            connectionStatusObserver.observe(this@SubscriptionActivity, Observer<Boolean> { connectionStatus ->

                if (connectionStatus) {
                    getSkuDetails()
                }
            })
        }


        val purchasedLiveData = GoogleBillingFs.onPurchasedObserver
        // Observed with the activity as lifecycle owner, so purchases are delivered only while the
        // screen is active, and each one reaches the model's onPurchased.
        purchasedLiveData.observe(this, Observer<Purchase> { purchase ->
            subscriptionViewModel.onPurchased()
            Log.d("itPurchased", "onCreate: $purchase")

        })

    }

    /**
     * The parameter shadows the field, so this.lastSelectedView is the old tile; it is deselected,
     * replaced, then the new one is selected. Passing the same tile again leaves it selected, and
     * passing null clears the selection.
     */
    fun setViewEnabled(lastSelectedView: View?) {

        this.lastSelectedView?.isSelected = false
        this.lastSelectedView = lastSelectedView
        lastSelectedView?.isSelected = true
    }


    override fun onPause() {
        super.onPause()
    }


    companion object {
        @JvmStatic
        fun setGradientTextColor(textView: TextView, startColor: Int, endColor: Int, skipColor: Int) {
            val paint = textView.paint
            // Width is measured from the text present at call time; text set later keeps the
            // shader and width computed here.
            val width = paint.measureText(textView.text.toString())

            val colors = intArrayOf(startColor, endColor)
            val positions = floatArrayOf(0f, 1f)

            // Remove skip color from the array
            val skipIndex = colors.indexOfFirst { it == skipColor }
            // Removes the first entry equal to skipColor by shifting later entries left. For
            // example, with colors [start, end] and skipColor equal to end, skipIndex is 1 and the
            // copy length is 2 - 1 - 1 = 0, so both arrays stay unchanged.
            if (skipIndex != -1) {
                System.arraycopy(colors, skipIndex + 1, colors, skipIndex, colors.size - skipIndex - 1)
                System.arraycopy(positions, skipIndex + 1, positions, skipIndex, positions.size - skipIndex - 1)
            }

            // The gradient runs from x 0 to the text width, and CLAMP keeps the edge colours
            // beyond that range.
            val textShader = LinearGradient(
                0f,
                0f,
                width,
                0f,
                colors,
                positions,
                Shader.TileMode.CLAMP
            )

            paint.shader = textShader
        }
    }


}
