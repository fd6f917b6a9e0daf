package com.kotlin.sbapp.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object Utils {
    /**
     * Puts text on the system clipboard under label; does nothing without a context.
     */
    fun copy2Clipboard(context: Context?, label: String, text: String) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        clipboard?.setPrimaryClip(ClipData.newPlainText(label, text))
    }
}
