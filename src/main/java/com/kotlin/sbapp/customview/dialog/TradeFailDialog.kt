/*
 * Shows a one-button message dialog built from the trade-fail layout. The button or a tap outside
 * only closes it, and nothing is reported back.
 */
package com.kotlin.sbapp.customview.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogTradeFailBinding

class TradeFailDialog(private val mContext: Context, private val content: String) {
    private lateinit var binding: DialogTradeFailBinding
    private lateinit var mDialog: Dialog

    fun show(): TradeFailDialog {

        binding = DialogTradeFailBinding.inflate(LayoutInflater.from(mContext))
        mDialog = Dialog(mContext, R.style.CustomDialog).also {
            it.setContentView(binding.root)
            it.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            it.setCanceledOnTouchOutside(true)
            it.show()
        }
        // The content is set after show(), so the text is applied to a view that is already on
        // screen.
        binding.dialogContent.text = content


        binding.btnSure.setOnClickListener {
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
