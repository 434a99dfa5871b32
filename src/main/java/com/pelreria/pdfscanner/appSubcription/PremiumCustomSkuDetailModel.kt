/*
 * Wraps one Play Billing subscription product and derives display values from its pricing phases:
 * a numeric price in currency units, the formatted price text, and a localized trial-length label.
 * A phase whose formatted price reads "Free" is treated as the trial, and every other phase as the
 * paid price. In each scan the last matching phase wins. The init block builds trialPeriodString
 * once, and the two text methods read it, returning empty text when there is no trial.
 * baseWeeklyPrice starts as price, and callers may overwrite it.
 */
package com.pelreria.pdfscanner.appSubcription

import android.util.Log
import com.android.billingclient.api.ProductDetails
import com.pelreria.pdfscanner.R
import java.util.regex.Matcher
import java.util.regex.Pattern

class PremiumCustomSkuDetailModel(val billingSkuDetail: ProductDetails) {

    /**
     * Walks every offer and phase, keeping the micros amount of the last non-free phase, then
     * divides by one million: 4990000 micros gives 4.99. With no paid phase the result is 0.
     */
    val price: Float = GoogleBillingFs.savedApplicationContext
        .let {
            var price = 0L
            billingSkuDetail.subscriptionOfferDetails?.forEach { offer ->
                offer.pricingPhases.pricingPhaseList.forEach { phase ->
                    if (phase.formattedPrice != "Free") {
                        price = phase.priceAmountMicros
                    }
                }
            }
            price.let {
                it / 1000000.0
            }
        }.let {
            it.toFloat()
        }

    /**
     * Uses the same selection as price but returns the store's formatted text. It is empty when
     * every phase is free or there are no offers.
     */
    fun getNewPrice(): String = billingSkuDetail.let {
        var price = ""
        it.subscriptionOfferDetails?.forEach { offer ->

            offer.pricingPhases.pricingPhaseList.forEach { phase ->
                if (phase.formattedPrice != "Free") price = phase.formattedPrice
            }
        }
        price
    }

    /**
     * Filled by init with a count and unit such as "7 Days", or left empty when no free phase
     * exists. It must stay above init, because a later initializer would reset it to empty after
     * init has filled it.
     */
    var trialPeriodString = ""
    /**
     * Initializers and init blocks run in textual order, so this must stay above init, which reads
     * it for strings.
     */
    val applicationContext = App.thisApp


    var baseWeeklyPrice = price


    /**
     * Returns empty text when there is no trial, so the label can be bound without a separate
     * check.
     */
    fun getFreeTrialWithSubscriptionText(): String {
        if (trialPeriodString.isEmpty()) {
            return ""
        } else {
            return "GET $trialPeriodString ${applicationContext.getString(R.string.trial)} "
        }
    }

    fun getFreeTrialPrice(): String {

        if (trialPeriodString.isEmpty()) {
            return ""
        }

        return "$trialPeriodString ${applicationContext.getString(R.string.trial)}" + "  - ${applicationContext.getString(R.string.then)} ${getNewPrice()} ${applicationContext.getString(R.string.per_month)}"
    }


    init {
        var trialDetails = ""
        // Keeps the billing period of the last free phase, an ISO 8601 duration such as P7D.
        billingSkuDetail.subscriptionOfferDetails?.forEach {
            it.pricingPhases.pricingPhaseList.forEach {
                if (it.formattedPrice == "Free") {
                    trialDetails = it.billingPeriod

                }
            }
        }

        if (trialDetails == "") {
            trialPeriodString = ""
        } else {
            // Strips everything but digits and dots, so P7D yields 7. For mixed units like P1M2D
            // it yields 12, which is why that case is recomputed below.
            val p: Pattern = Pattern.compile("[^0-9.]")
            val m: Matcher = p.matcher(trialDetails)
            var number = m.replaceAll("")
            Log.e("trialDetails", trialDetails)
            // t counts how many distinct unit letters occur, which picks between the mixed-unit
            // and single-unit paths.
            var t = 0
            if (trialDetails.contains("D")) t++
            if (trialDetails.contains("W")) t++
            if (trialDetails.contains("M")) t++
            if (trialDetails.contains("Y")) t++

            var type = ""
            if (t > 1) {

                // Period with several units (e.g. P1M2D): sum it up as a number of days
                var difference =
                    trialDetails.split("P").let { it[1] }

                // Consumes units in Y, M, W, D order, at 365, 30 and 7 days per year, month and
                // week. P1M2D gives 30 + 2 = 32 days.
                var differenceInDays = 0

                if (difference.contains("Y")) {
                    val split = difference.split("Y")
                    difference = split[1]
                    differenceInDays += split[0].toInt() * 365
                }
                if (difference.contains("M")) {
                    val split = difference.split("M")
                    difference = split[1]
                    differenceInDays += split[0].toInt() * 30
                }
                if (difference.contains("W")) {
                    val split = difference.split("W")
                    difference = split[1]
                    differenceInDays += split[0].toInt() * 7
                }
                if (difference.contains("D")) {
                    val split = difference.split("D")
                    differenceInDays += split[0].toInt()
                }

                number = differenceInDays.toString()
                if (number == "1") {
                    type = applicationContext.getString(R.string.str_day)
                } else {

                    type = applicationContext.getString(R.string.Days)
                }

            } else {

                // Only days get a singular form. Month, year and week use one label whatever the
                // count, so P3M gives 3 followed by the month string.
                if (trialDetails.contains("D")) {
                    type = if (number == "1") applicationContext.getString(R.string.str_day) else applicationContext.getString(R.string.Days)
                } else if (trialDetails.contains("M")) {
                    type = applicationContext.getString(R.string.month)
                } else if (trialDetails.contains("Y")) {
                    type = applicationContext.getString(R.string.str_year)
                } else if (trialDetails.contains("W")) {
                    type = applicationContext.getString(R.string.week)
                }
            }
            trialPeriodString = "$number $type"
        }
    }

}
