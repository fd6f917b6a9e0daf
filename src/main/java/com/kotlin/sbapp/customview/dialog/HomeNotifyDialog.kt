/*
 * Shows a full-width notice dialog with a scrollable body text. Both buttons and a tap outside
 * only dismiss it, and nothing is reported back to the caller.
 */
package com.kotlin.sbapp.customview.dialog

import android.app.Dialog
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.WindowManager
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogHomeNotifyBinding

class HomeNotifyDialog(private val mContext: Context,private val content: String) {
    private lateinit var binding: DialogHomeNotifyBinding
    private lateinit var mDialog: Dialog

    fun show(): HomeNotifyDialog {
        binding = DialogHomeNotifyBinding.inflate(LayoutInflater.from(mContext))
        mDialog = Dialog(mContext, R.style.CustomDialog).also {
            it.setContentView(binding.root)
            it.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            it.setCanceledOnTouchOutside(true)
        }
        // ScrollingMovementMethod lets long content scroll inside the TextView instead of being
        // cut off at the dialog's wrapped height.
        binding.notifyContent.movementMethod = ScrollingMovementMethod.getInstance()
        binding.notifyContent.text = content
        // The text is set before showing, so the dialog first appears with its content already in
        // place.
        mDialog.show()
        binding.btnSure.setOnClickListener {
            mDialog.dismiss()
        }
        binding.closeBtn.setOnClickListener {
            mDialog.dismiss()
        }
        return this
    }

    /**
     * Requires a prior show(), since mDialog is lateinit and is replaced by each show() call.
     */
    fun dismiss() {
        mDialog.dismiss()
    }
}
