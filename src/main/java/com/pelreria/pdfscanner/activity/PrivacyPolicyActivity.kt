package com.pelreria.pdfscanner.activity

import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.pelreria.pdfscanner.databinding.ActivityPrivacyPolicyBinding

/**
 * Shows the page of the "link" extra inside the app; without a network it shows the no-internet
 * panel instead.
 */
class PrivacyPolicyActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPrivacyPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivBack.setOnClickListener { finish() }
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // Checked once at creation. A non-null activeNetwork does not prove the page can load, and
        // a later loss of the network is not watched.
        if (connectivityManager.activeNetwork == null) {
            binding.webView.visibility = View.GONE
            binding.noInternet.visibility = View.VISIBLE
        } else {
            // Links followed on the page stay in this web view.
            binding.webView.webViewClient = WebViewClient()
            // Without a link extra, the web view stays blank.
            intent.getStringExtra("link")?.let { binding.webView.loadUrl(it) }
        }
    }
}
