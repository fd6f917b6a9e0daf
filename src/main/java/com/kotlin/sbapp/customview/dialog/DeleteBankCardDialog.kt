/*
 * Builds and shows a full-width confirmation dialog for removing a bank card. show() is the only
 * place the binding and dialog are assigned, so it must run before dismiss(). The confirm button
 * notifies the listener and then closes; the close button or a tap outside only dismisses without
 * notifying it.
 */
package com.kotlin.sbapp.customview.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogDeleteBankCardBinding
import com.kotlin.sbapp.utils.OnItemClickListener

class DeleteBankCardDialog(private val mContext: Context, private val listener:OnItemClickListener) {
    private lateinit var binding: DialogDeleteBankCardBinding
    private lateinit var mDialog: Dialog

    companion object {
        val TYPE_PERSONAL_SETTING = 1
        val TYPE_PHONE_NUMBER_SETTING = 2
        val TYPE_EMAIL_SETTING = 3
        val TYPE_LOGIN_PASSWORD_SETTING = 4
        val TYPE_WITHDRAW_PASSWORD_SETTING = 5
        val TYPE_SHIPP_ADDRESS_SETTING = 6
    }

    /**
     * Inflates a new view and creates a new Dialog on every call. Calling it twice leaves the
     * earlier dialog open, and dismiss() then reaches only the latest. Returns this so calls can
     * be chained.
     */
    fun show(): DeleteBankCardDialog {

        binding = DialogDeleteBankCardBinding.inflate(LayoutInflater.from(mContext))
        mDialog = Dialog(mContext, R.style.CustomDialog).also {
            it.setContentView(binding.root)
            it.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            it.setCanceledOnTouchOutside(true)
            it.show()
        }

        binding.closeBtn.setOnClickListener {
            mDialog.dismiss()
        }
        // The listener runs before dismissal, so its work starts while the dialog is still on
        // screen.
        binding.btnSure.setOnClickListener {
            listener.onItemClick()
            mDialog.dismiss()

        }
        return this
    }

    /**
     * Calling this before show() throws, because mDialog is lateinit and still unassigned.
     */
    fun dismiss() {
        mDialog.dismiss()
    }
}
