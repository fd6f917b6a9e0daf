/*
 * Shows a one-button message dialog, using the reset-password layout to display the given text.
 * The button or a tap outside only closes it, and no result is passed back.
 */
package com.kotlin.sbapp.customview.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogResetPasswordBinding

class NoticeDialog(private val mContext: Context,private val content:String) {
    private lateinit var binding: DialogResetPasswordBinding
    private lateinit var mDialog: Dialog

    fun show(): NoticeDialog {

        binding = DialogResetPasswordBinding.inflate(LayoutInflater.from(mContext))
        // The content is written into the freshly inflated view before the Dialog exists, so it is
        // visible as soon as the dialog shows.
        binding.dialogContent.text = content
        mDialog = Dialog(mContext, R.style.CustomDialog).also {
            it.setContentView(binding.root)
            it.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            it.setCanceledOnTouchOutside(true)
            it.show()
        }


        binding.btnSure.setOnClickListener {
            mDialog.dismiss()
        }

        return this
    }

    /**
     * Requires a prior show(), since mDialog is lateinit.
     */
    fun dismiss() {
        mDialog.dismiss()
    }
}
