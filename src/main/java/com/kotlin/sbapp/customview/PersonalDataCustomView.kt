/*
 * A custom ConstraintLayout that shows a labelled amount. The label and the initial amount text
 * come from XML attributes at construction, and setNumber later replaces the amount. init inflates
 * the binding first, so setNumber works only after a constructor has run.
 */
package com.kotlin.sbapp.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.ViewPersonalDataBinding

class PersonalDataCustomView : ConstraintLayout {
    private lateinit var binding: ViewPersonalDataBinding

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(
        context: Context, attrs: AttributeSet,
        defStyle: Int
    ) : super(
        context, attrs, defStyle
    ) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        binding = ViewPersonalDataBinding.inflate(LayoutInflater.from(context), this, true)

        attrs?.let {
            // Index 6 sets the label and 5 the initial amount text, the same slots
            // AccountDataCustomView uses for its title and content.
            val a = context.theme.obtainStyledAttributes(
                it, R.styleable.MemberPersonalStyle, defStyle, 0
            )
            if (a.hasValue(6)) {
                binding.personalData.text =
                    a.getString(6)
            }
            if (a.hasValue(5)) {
                binding.personalMoneyNumber.text =
                    a.getString(5)
            }
            a.recycle()
        }
    }

    fun setNumber(number: Double) {
        // Double.toString applies no grouping or fixed decimals: 1500.0 shows as "1500.0", and ten
        // million shows as "1.0E7".
        binding.personalMoneyNumber.text = number.toString()
    }
}
