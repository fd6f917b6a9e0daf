/*
 * Shows one page in a WebView whose scripts can call back into the app. onCreate reads url and
 * title from the arguments, and onViewCreated then runs initView, so the values are set before
 * they are used. initView sets the toolbar, clears web storage, configures the WebView, registers
 * JSBridge and loads the page. Bridge methods pass a fixed message string to onJSCall, which
 * either opens login through the host activity or stops the socket on the main thread.
 */
package com.kotlin.sbapp.web

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient

import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.activity.MainActivity
import com.kotlin.sbapp.base.BaseFragment
import com.kotlin.sbapp.databinding.FragmentWebViewBinding
import com.kotlin.sbapp.utils.OnItemClickListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WebViewFragment : BaseFragment(),
    OnItemClickListener {

    companion object {

        /**
         * The returned fragment carries an empty argument Bundle, and onCreate reads the "url" and
         * "title" keys from it.
         */
        fun newInstance() = WebViewFragment().also {
            it.arguments = Bundle().apply {
                // 필요한 전달인수 Bundle을 만들기
            }
        }
    }

    /**
     * Set in onCreateView, so onClick and initView may only run after the view has been inflated.
     */
    private lateinit var viewBinding: FragmentWebViewBinding
    private var url: String = ""
    private var title: String = ""
    var isInLogin = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        viewBinding = FragmentWebViewBinding.inflate(inflater, container, false)

        return viewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // A missing key (newInstance's empty Bundle) leaves url or title empty, as no arguments do.
            url = it.getString("url", url)
            title = it.getString("title", title)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding.moveableView -> {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {

        // Uses the title read in onCreate, because onViewCreated runs after onCreate.
        setToolBar(title)

        viewBinding.moveableView.setOnClickListener(this)

        // Clears storage for all origins held by the WebView storage APIs, so each view creation
        // starts without stored page data.
        WebStorage.getInstance().deleteAllData()
        viewBinding.webView.requestFocus()
        viewBinding.webView.settings.apply {

            javaScriptEnabled = true
            mediaPlaybackRequiresUserGesture = false
            // Lets page scripts call window.open without a user gesture.
            javaScriptCanOpenWindowsAutomatically = true
            loadWithOverviewMode = true
            // With loadWithOverviewMode, this honours the page's viewport tag and fits wide
            // content to the screen width.
            useWideViewPort = true
            builtInZoomControls = false
            setSupportZoom(true)
            domStorageEnabled = true
        }

        // 자바스크립트 허용
        viewBinding.webView.settings.javaScriptEnabled = true
        // Page scripts reach the bridge as window.JSInterface. Passing this makes the fragment the
        // listener that receives the bridge's messages.
        viewBinding.webView.addJavascriptInterface(JSBridge(requireContext(), this), "JSInterface")
        // mixedContentMode exists only from API 21. A secure page loads no plain-HTTP content, so none can
        // reach its scripts and the bridge.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            viewBinding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // With a client set, navigation stays inside this WebView, and the page callbacks here
        // only log the URL.
        viewBinding.webView.webViewClient = object : WebViewClient() {


            override fun doUpdateVisitedHistory(view: WebView?, url: String, isReload: Boolean) {
                Log.d("Nova", "doUpdateVisitedHistory=" + url)

            }
            override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                Log.d("Nova", "onPageStarted=" +url)

            }

            override fun onPageFinished(view: WebView, url: String) {
                Log.d("Nova", "onPageFinished=" +url)

            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) { // 인증서에 문제가 있는 경우 로드를 중단한다.
                handler!!.cancel()
            }

        }
        // Loads last, so the settings, the bridge and the client already apply to the first
        // request.
        viewBinding.webView.loadUrl(url)
    }


    /**
     * WebView calls these annotated methods on its own bridge thread, not the main thread.
     */
    class JSBridge( val context: Context, val listener: OnItemClickListener) {

        @android.webkit.JavascriptInterface
        fun openLogin()
        {
            Log.e("NOVA", "webviewfragment nova" )
            // The string must match the branch in onJSCall. Any other value is ignored there.
            listener.onJSCall("openLogin")

        }

        @android.webkit.JavascriptInterface
        fun chatClose()
        {
            Log.e("NOVA", "webviewfragment chatClose" )
            listener.onJSCall("chatClose")

        }
    }

    /**
     * The openLogin branch requires the host activity to be a BaseActivity, since the cast throws
     * otherwise.
     */
    override fun onJSCall(msg: String) {
        if(msg == "openLogin") {
            (activity as BaseActivity).intentToLogin()
        }
        else if(msg == "chatClose")
        {
            // Moves the work to the main thread because bridge calls arrive off it. runCatching
            // absorbs a failed cast or a stopSocket exception, for example when the fragment is
            // detached.
            GlobalScope.launch(Dispatchers.Main) {
                kotlin.runCatching {
                    (activity as MainActivity).stopSocket()

                }

            }
        }

    }

}
