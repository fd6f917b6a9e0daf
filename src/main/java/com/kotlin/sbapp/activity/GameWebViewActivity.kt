package com.kotlin.sbapp.activity

import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.databinding.FragmentGameWebBinding

/**
 * Plays the game page named by the "url" extra on the whole screen. Leaving it with back returns
 * RESULT_OK with the "game_id" extra as "gameID", which MainActivity sends to /game/leave.
 */
class GameWebViewActivity : BaseActivity() {
    private lateinit var binding: FragmentGameWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentGameWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun onBackPressed() {
        setResult(RESULT_OK, Intent().putExtra("gameID", intent.getStringExtra("game_id")))
        super.onBackPressed()
    }
}
