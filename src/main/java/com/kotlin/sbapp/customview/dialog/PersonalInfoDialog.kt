/*
 * Shows a one-time dialog for editing one profile field, picked by the integer type passed in.
 * show() inflates the binding and builds the Dialog. It then wires the close, confirm and verify
 * buttons to dialogClick, prefills the first field with content, and sets titles, hints,
 * visibility and input rules for the type. binding and mDialog are lateinit and set only in
 * show(), so dismiss() throws UninitializedPropertyAccessException if called first. A type outside
 * 1 to 8 matches no when branch, so it keeps the layout's own texts yet still sends input on
 * confirm.
 */
package com.kotlin.sbapp.customview.dialog

import android.app.Dialog
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.DialogPersonalInfoButtonBinding
import com.kotlin.sbapp.ui.my.MyDataOverViewFragment

class PersonalInfoDialog(
    private val mContext: Context,
    private val content: String,
    private val type: Int,
    private val dialogClick: MyDataOverViewFragment.clickDialog
) {
    /**
     * Codes compared against type in show(); each picks one layout setup, and 2 and 4 also change
     * what confirm does.
     */
    companion object {
        val TYPE_PERSONAL_SETTING = 1
        val TYPE_PHONE_NUMBER_SETTING = 2
        val TYPE_EMAIL_SETTING = 3
        val TYPE_LOGIN_PASSWORD_SETTING = 4
        val TYPE_WITHDRAW_PASSWORD_SETTING = 5
        val TYPE_SHIPP_ADDRESS_SETTING = 6
        val TYPE_NICKNAME_SETTING = 7
        val TYPE_BIRTHDAY_SETTING = 8
    }

    private lateinit var binding: DialogPersonalInfoButtonBinding
    private lateinit var mDialog: Dialog
    /**
     * Returns this, so the caller can keep the instance and call dismiss() later.
     */
    fun show(): PersonalInfoDialog {
        binding = DialogPersonalInfoButtonBinding.inflate(LayoutInflater.from(mContext))
        mDialog = Dialog(mContext, R.style.CustomDialog)
        mDialog.setContentView(binding.root)
        // window can be null, and ?. then skips the sizing; otherwise the dialog spans the full
        // width and wraps its height.
        mDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialog.setCanceledOnTouchOutside(true)
        // The dialog is shown before the listeners and texts are set, but this all runs in one
        // call, so it is configured before any tap can arrive.
        mDialog.show()
        binding.closeBtn.setOnClickListener {
            mDialog.dismiss()
        }
        binding.btnSure.setOnClickListener {
            // The phone type sends both fields through onPhoneVerify. Every other type sends only
            // the first field, tagged with type; a login password only once its confirmation matches.
            if (type == TYPE_LOGIN_PASSWORD_SETTING && binding.editEnterFirst.text.toString() != binding.editEnterSecond.text.toString()) {
                // For example, "abc1" and "abc2" differ, so the error shows on the confirm field
                // and the return keeps the dialog open with no callback sent.
                binding.editEnterSecond.error = mContext.getString(R.string.please_confirm_new_password)
                return@setOnClickListener
            }
            if (type == TYPE_PHONE_NUMBER_SETTING){
                // Both strings go out as typed, with no checks here; an empty field sends an empty
                // string.
                dialogClick.onPhoneVerify(binding.editEnterFirst.text.toString(), binding.editEnterSecond.text.toString())
            }else{
                dialogClick.onItemCallback(type, binding.editEnterFirst.text.toString())
            }
            // Runs after either callback, so the dialog closes on a sent confirm whatever the
            // listener does.
            mDialog.dismiss()
        }
        // Runs for every type, so the caller's current value is what the user starts editing.
        binding.editEnterFirst.setText(content)
        // This listener is set for every type, but the button is visible only for the phone type.
        // It sends the first field with an empty second argument and leaves the dialog open.
        binding.btnVerify.setOnClickListener {
            dialogClick.onPhoneVerify(binding.editEnterFirst.text.toString(), "")
        }
        // There is no else branch, so unknown types fall through and keep the inflated defaults.
        when(type){
            TYPE_PERSONAL_SETTING -> {
                binding.dialogTitle.text = mContext.getString(R.string.personal_msg_title)
                binding.firstTitle.text = mContext.getString(R.string.personal_msg)
                binding.editEnterFirst.hint = mContext.getString(R.string.please_enter_personal_msg)
                binding.btnVerify.visibility = View.GONE
                binding.secondTitle.visibility = View.GONE
                binding.editEnterSecond.visibility = View.GONE
            }
            TYPE_PHONE_NUMBER_SETTING -> {
                binding.dialogTitle.text = mContext.getString(R.string.phone_number_title)
                binding.firstTitle.text = mContext.getString(R.string.phone_number)
                binding.editEnterFirst.hint = mContext.getString(R.string.please_enter_phonenumber)
                binding.btnVerify.visibility = View.VISIBLE
                binding.secondTitle.visibility = View.VISIBLE
                binding.editEnterSecond.visibility = View.VISIBLE
            }
            TYPE_EMAIL_SETTING -> {
                binding.dialogTitle.text = mContext.getString(R.string.email_title)
                binding.firstTitle.text = mContext.getString(R.string.email_box)
                binding.editEnterFirst.hint = mContext.getString(R.string.please_enter_email)
                binding.btnVerify.visibility = View.GONE
                binding.secondTitle.visibility = View.GONE
                binding.editEnterSecond.visibility = View.GONE
            }
            TYPE_LOGIN_PASSWORD_SETTING -> {
                binding.dialogTitle.text = mContext.getString(R.string.login_password_title)
                binding.firstTitle.text = mContext.getString(R.string.text_password)
                binding.editEnterFirst.hint = mContext.getString(R.string.please_enter_new_password)
                binding.btnVerify.visibility = View.GONE
                binding.secondTitle.visibility = View.VISIBLE
                binding.editEnterSecond.visibility = View.VISIBLE
                binding.secondTitle.text = mContext.getString(R.string.confirm_password)
                binding.editEnterSecond.hint = mContext.getString(R.string.please_confirm_new_password)
            }
            TYPE_WITHDRAW_PASSWORD_SETTING -> {
                binding.dialogTitle.text = mContext.getString(R.string.withdraw_password)
                binding.firstTitle.text = mContext.getString(R.string.withdraw_password)
                binding.editEnterFirst.hint = mContext.getString(R.string.please_enter_new_password)
                // Digits only, shown masked as a numeric password.
                binding.editEnterFirst.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                val maxLength = 4 // 设置最大长度为 4 位
                val filter = InputFilter.LengthFilter(maxLength)
                // Replaces the whole filters array with this one filter, so typing a fifth digit
                // after four is rejected.
                binding.editEnterFirst.filters = arrayOf<InputFilter>(filter)
                binding.btnVerify.visibility = View.GONE
                binding.secondTitle.visibility = View.GONE
                binding.editEnterSecond.visibility = View.GONE
                // These texts are set, but the second field stays hidden, and confirm sends only
                // the first field for this type with no match check.
                binding.secondTitle.text = mContext.getString(R.string.confirm_password2)
                binding.editEnterSecond.hint = mContext.getString(R.string.please_confirm_new_password2)
            }
            TYPE_SHIPP_ADDRESS_SETTING -> {
                binding.dialogTitle.text = mContext.getString(R.string.shipping_address_title)
                binding.firstTitle.text = mContext.getString(R.string.shipping_address)
                binding.editEnterFirst.hint = mContext.getString(R.string.please_enter_shipping_address)
                binding.btnVerify.visibility = View.GONE
                binding.secondTitle.visibility = View.GONE
                binding.editEnterSecond.visibility = View.GONE
            }
            TYPE_NICKNAME_SETTING -> {
                binding.dialogTitle.text = mContext.getString(R.string.nickname_title)
                binding.firstTitle.text = mContext.getString(R.string.text_nickname)
                binding.editEnterFirst.hint = mContext.getString(R.string.please_enter_nickname)
                binding.btnVerify.visibility = View.GONE
                binding.secondTitle.visibility = View.GONE
                binding.editEnterSecond.visibility = View.GONE
            }
            TYPE_BIRTHDAY_SETTING -> {
                binding.dialogTitle.text = mContext.getString(R.string.birthday_title)
                binding.firstTitle.text = mContext.getString(R.string.text_birthday)
                binding.editEnterFirst.hint = mContext.getString(R.string.please_enter_birthday)
                binding.btnVerify.visibility = View.GONE
                binding.secondTitle.visibility = View.GONE
                binding.editEnterSecond.visibility = View.GONE
            }
        }
        return this
    }
    fun dismiss(){
        // Requires show() to have run first, because mDialog is only assigned there.
        mDialog.dismiss()
    }

}
