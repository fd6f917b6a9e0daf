/*
 * Shows a message dialog meant to be closed through its single button. Pressing it runs the
 * caller's onItemCallback and then dismisses the dialog. Taps outside are ignored, so the button
 * is the expected way out.
 */
package com.kotlin.sbapp.customview.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogTradeFailBinding

class OneBtnCallbackDialog(private val mContext: Context,private val content: String,val listener:clickDialog) {
    private lateinit var binding: DialogTradeFailBinding
    private lateinit var mDialog: Dialog

    fun show(): OneBtnCallbackDialog {

        binding = DialogTradeFailBinding.inflate(LayoutInflater.from(mContext))
        mDialog = Dialog(mContext, R.style.CustomDialog).also {
            it.setContentView(binding.root)
            it.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            // Outside taps do not close the dialog. The dialog is still cancelable by default, so
            // the back key can close it without the listener being called.
            it.setCanceledOnTouchOutside(false)
            it.show()
        }
        binding.dialogContent.text = content


        binding.btnSure.setOnClickListener {
            // The callback runs before dismissal, once per press of the button.
            listener.onItemCallback()
            mDialog.dismiss()
        }

        return this
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    /**
     * Implemented by the caller to react when the user confirms the message.
     */
    interface clickDialog{
        fun onItemCallback()
    }
}
