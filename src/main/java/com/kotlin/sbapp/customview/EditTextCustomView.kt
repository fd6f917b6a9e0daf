/*
 * A custom ConstraintLayout that wraps an input field with a title, an optional verify button, an
 * optional verification-code image and an optional country picker. Each part is configured from
 * XML attributes at construction. init inflates the binding before reading attributes, so the
 * accessors below work only after a constructor has run. Callers reach the inner widgets through
 * read-only properties to read input, show error text or attach listeners, and they toggle the
 * country section at runtime with showCountry.
 */
package com.kotlin.sbapp.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.ViewEditetextCustomBinding

class EditTextCustomView : ConstraintLayout {

    private lateinit var binding: ViewEditetextCustomBinding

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
        binding = ViewEditetextCustomBinding.inflate(LayoutInflater.from(context), this, true)

        // Load attributes

        attrs?.let {
            // This reads the same styleable as the other custom views. Index 6 sets the title, 3
            // the hint, and 2 and 0 the verify button's text and background.
            val a = context.theme.obtainStyledAttributes(
                it, R.styleable.MemberPersonalStyle, defStyle, 0
            )

            if (a.hasValue(6)) {
                binding.editTitle.text = a.getString(6)
            }
            if (a.hasValue(3)) {
                binding.editContent.hint =
                    a.getString(3)
            }
            // The boolean flags at 9, 8 and 10 only ever reveal widgets. A false or missing value
            // leaves the layout's default visibility untouched, so any hiding must be done by the
            // caller.
            if (a.hasValue(9)) {
                if (a.getBoolean(9, false)) {
                    binding.btnVerify.visibility = View.VISIBLE
                }
            }
            if (a.hasValue(8)) {
                if (a.getBoolean(8, false)) {
                    binding.countryIcon.visibility = View.VISIBLE
                    binding.countryArrow.visibility = View.VISIBLE
                }
            }
            if (a.hasValue(10)) {
                if (a.getBoolean(10, false)) {
                    binding.imgVeriftcode.visibility = View.VISIBLE
                }
            }

            if (a.hasValue(2)) {
                binding.btnVerify.text = a.getString(2)
            }
            if (a.hasValue(0)) {
                binding.btnVerify.background =
                    a.getDrawable(0)
            }
            a.recycle()
        }
    }

    val editText: EditText get() = binding.editContent

    val titleText: TextView get() = binding.editTitle

    fun getVerifyView(): ImageView {
        return binding.imgVeriftcode
    }

    val sendVerifyCode: TextView get() = binding.btnVerify

    val errorTextView: TextView get() = binding.errorMsg

    /**
     * This acts on the whole countryGroup rather than on the icon and arrow one by one. GONE also
     * frees the section's space.
     */
    fun showCountry(show: Boolean) {


        // area number show
        if (show) {
            binding.countryGroup.visibility = View.VISIBLE
        } else {
            binding.countryGroup.visibility = View.GONE
        }
    }

    /**
     * drawable is a drawable resource id, and it is applied as the icon's background, not as its
     * image.
     */
    fun setCountryIcon(drawable: Int) {
        binding.countryIcon.background = context.getDrawable(drawable)
    }

    val countryGroupView: Group get() = binding.countryGroup

    val countryIcon: ImageView get() = binding.countryIcon

}
