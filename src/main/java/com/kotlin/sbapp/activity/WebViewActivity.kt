package com.kotlin.sbapp.activity

import android.os.Bundle
import android.webkit.WebViewClient
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.ActivityWebLayoutBinding

/**
 * Shows the page named by the "url" extra. Leaving it with back returns RESULT_OK to a caller that
 * started it for a result.
 */
class WebViewActivity : BaseActivity() {
    private lateinit var binding: ActivityWebLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        binding.mainToolbar.setNavigationIcon(R.drawable.ic_back)
        binding.mainToolbar.setNavigationOnClickListener { onBackPressed() }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // Links open inside this view instead of an outside browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }
}
