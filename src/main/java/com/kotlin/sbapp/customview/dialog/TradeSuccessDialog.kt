/*
 * Shows a full-width modal dialog with three caller-supplied strings and a confirm button.
 * Pressing the button calls the listener's onItemClick and then closes the dialog. A tap outside
 * closes it without calling the listener.
 */
package com.kotlin.sbapp.customview.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogTradeSucceseBinding
import com.kotlin.sbapp.utils.OnItemClickListener

class TradeSuccessDialog( private val mContext: Context,private val content : String, private  val content2 : String, private  val content3 : String, private val listener: OnItemClickListener) {

    private lateinit var binding: DialogTradeSucceseBinding
    private lateinit var mDialog: Dialog
    fun show(): TradeSuccessDialog {

        binding = DialogTradeSucceseBinding.inflate(LayoutInflater.from(mContext))
        mDialog = Dialog(mContext, R.style.CustomDialog)
        mDialog.setContentView(binding.root)

        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        mDialog.setCanceledOnTouchOutside(true)
        mDialog.show()
        binding.textAmount.text = content
        binding.textAmount2.text = content2
        binding.textAmount3.text = content3
        binding.btnSure.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                listener.onItemClick()
                mDialog.dismiss()
            }
        })
        // Returning this lets a caller keep the shown instance for a later dismiss().
        return this

    }

    /**
     * 弹窗关闭
     */
    fun dismiss() {
        // Only usable after show(), since mDialog is a lateinit set there; calling it earlier
        // throws.
        mDialog.dismiss()
    }
}
