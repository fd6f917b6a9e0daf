/*
 * A custom ConstraintLayout for an account row with a title, a content line and a setting button.
 * It fills the title and content from XML attributes when it is built. Every constructor sends its
 * arguments to init, which must run before any other member touches binding. settingBtn exposes
 * the button so callers can attach their own click handling. setContentText switches the content
 * text, its colour and the button's look to one of three states.
 */
package com.kotlin.sbapp.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.ViewAccountDataBinding

class AccountDataCustomView : ConstraintLayout {

    /**
     * Assigned only inside init, so every constructor has to call init before the view is used;
     * reading it earlier throws.
     */
    private lateinit var binding: ViewAccountDataBinding

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        binding = ViewAccountDataBinding.inflate(LayoutInflater.from(context), this, true)

        // Load attributes

        attrs?.let {
            // The styled attributes come from the MemberPersonalStyle styleable, which the other
            // custom views here share. The indices 6 and 5 below are positions in that styleable's
            // declared order, not resource ids.
            val a = context.theme.obtainStyledAttributes(
                it, R.styleable.MemberPersonalStyle, defStyle, 0
            )
            if (a.hasValue(6)) {
                binding.accountTitle.text =
                    a.getString(6)
            }
            if (a.hasValue(5)) {
                binding.accountContent.text =
                    a.getString(5)
            }
            // Recycling is needed only here because a TypedArray is obtained only when attrs is
            // non-null; the no-attrs constructor skips the whole block.
            a.recycle()
        }

    }

    val settingBtn: TextView get() = binding.settingBtn

    fun setContentText(content: String) {

        // Three states: empty content shows the not-set message in red with the setting label, the
        // literal "has set" shows the already-set password message, and any other text is shown as
        // is; both of the latter use grey and the fix label.
        if (content == "") {
            binding.accountContent.text = context.getString(R.string.text_not_setting_yet)
            binding.accountContent.setTextColor(context.getColor(R.color.red_bf2844))
            binding.settingBtn.text = context.getString(R.string.text_setting)
            binding.settingBtn.background = context.getDrawable(R.drawable.bg_red_gradient)
        } else if (content == "has set") {
            binding.accountContent.text = context.getString(R.string.your_password_alreadyset)
            binding.accountContent.setTextColor(context.getColor(R.color.grey_758cab))
            binding.settingBtn.text = context.getString(R.string.text_fix)
            binding.settingBtn.background = context.getDrawable(R.drawable.bg_grey_gradient)
        } else {
            binding.accountContent.text = content
            binding.accountContent.setTextColor(context.getColor(R.color.grey_758cab))
            binding.settingBtn.text = context.getString(R.string.text_fix)
            binding.settingBtn.background = context.getDrawable(R.drawable.bg_grey_gradient)
        }

    }
}
