/*
 * Script-callable class whose openLogin only logs and whose logout does nothing.
 */
package com.kotlin.sbapp.web

import android.util.Log
import android.webkit.JavascriptInterface

class WebviewInterface {

    @JavascriptInterface
    fun openLogin()
    {
        Log.d("NOVA", "111 nova" )
    }

    @JavascriptInterface
    fun logout()
    {

    }
}
