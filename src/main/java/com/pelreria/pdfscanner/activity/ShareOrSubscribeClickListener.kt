/*
 * Routes clicks for four screens by caseId. caseId 0 and 1 forward the click to static handlers on
 * HomeActivity and GroupDocumentActivity, caseId 2 shares a QR result as plain text and closes its
 * dialog, and every other caseId starts a purchase from SubscriptionActivity. The purchase path
 * first checks for a network with Wi-Fi, cellular or Ethernet transport, then reads the selected
 * plan from the activity's view model and picks the billing product type from the plan string.
 */
package com.pelreria.pdfscanner.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.android.billingclient.api.BillingClient
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.appSubcription.App
import com.pelreria.pdfscanner.appSubcription.GoogleBillingFs
import com.pelreria.pdfscanner.appSubcription.PremiumSubscriptionViewModel
import com.pelreria.pdfscanner.appSubcription.SubscriptionActivity

// Shared click listener; caseId selects which action runs on the captured target.
class ShareOrSubscribeClickListener(
    private val target: KeyEvent.Callback,
    private val caseId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseId) {
            0 -> HomeActivity.onAlertDialogViewClick(
                target as androidx.appcompat.app.AlertDialog, view
            )

            1 -> GroupDocumentActivity.onEditTextViewClick(target as EditText, view)

            2 -> {
                val qRReaderActivity = target as QRReaderActivity
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/*"
                intent.putExtra("android.intent.extra.SUBJECT", "")
                intent.putExtra("android.intent.extra.TEXT", qRReaderActivity.barcode_result)
                qRReaderActivity.startActivity(Intent.createChooser(intent, "Share text using"))
                // The result dialog is dismissed right after the chooser is started.
                qRReaderActivity.dialog.dismiss()
            }

            else -> {
                // This branch is reached for any caseId other than 0, 1 or 2, so target must then
                // be a SubscriptionActivity.
                val subscriptionActivity = target as SubscriptionActivity
                val context = App.context
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                // The device counts as connected only if the active network reports Wi-Fi,
                // cellular or Ethernet transport. No active network, or missing capabilities,
                // counts as offline. Only the transport type is checked.
                val isConnected = if (activeNetwork != null) {
                    val networkCapabilities =
                        connectivityManager.getNetworkCapabilities(activeNetwork)
                    networkCapabilities != null && (networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_ETHERNET
                    ))
                } else {
                    false
                }

                if (isConnected) {
                    val viewModel: PremiumSubscriptionViewModel =
                        subscriptionActivity.subscriptionViewModel
                    val selectedPlan =
                        viewModel.selectedPlan
                    // A selectedPlan of 0 makes the click do nothing and show no message.
                    if (selectedPlan != 0) {
                        val plan = PremiumSubscriptionViewModel.getPlanString(selectedPlan)
                        Log.d("SubscriptionActivity", "Selected plan: $plan")
                        // Only the life_time_plan id is bought as a one-time in-app product
                        // (INAPP). Every other plan id goes through the subscription flow (SUBS).
                        if (plan == "life_time_plan") {
                            Log.d("SubscriptionActivity", "Purchasing life time plan")
                            GoogleBillingFs.subscribeOrPurchase(
                                subscriptionActivity, plan, BillingClient.ProductType.INAPP
                            )
                        } else {
                            Log.d("SubscriptionActivity", "Subscribing to $plan")
                            GoogleBillingFs.subscribeOrPurchase(
                                subscriptionActivity, plan, BillingClient.ProductType.SUBS
                            )
                        }
                    }
                } else {
                    // When offline, a short toast is shown and no billing call is made.
                    Toast.makeText(
                        subscriptionActivity, R.string.no_internet_connection, Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
