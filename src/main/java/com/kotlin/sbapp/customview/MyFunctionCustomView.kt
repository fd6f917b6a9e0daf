/*
 * A custom ConstraintLayout that shows one function entry, an icon with a title, set entirely from
 * XML attributes at construction. After init it exposes no members, so its content is fixed by the
 * layout that declares it.
 */
package com.kotlin.sbapp.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.kotlin.sbapp.R
import com.kotlin.sbapp.databinding.ItemMyFunctionBinding

class MyFunctionCustomView : ConstraintLayout {

    private lateinit var binding: ItemMyFunctionBinding

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        binding = ItemMyFunctionBinding.inflate(
            LayoutInflater.from(context), this, true
        )

        // Load attributes

        attrs?.let {
            val a = context.theme.obtainStyledAttributes(
                it, R.styleable.MemberPersonalStyle, defStyle, 0
            )
            if (a.hasValue(6)) {
                binding.functionTitle.text =
                    a.getString(6)
            }
            // Index 7 supplies the title colour. The blue default passed to getColor matters only
            // if that entry holds no usable colour, since hasValue has already confirmed it is
            // present.
            if (a.hasValue(7)) {
                binding.functionTitle.setTextColor(
                    a.getColor(
                        7,
                        context.getColor(R.color.blue_3471ff)
                    )
                )
            }
            // Index 4 gives the icon drawable, set as the image rather than the background.
            if (a.hasValue(4)) {
                binding.functionIcon.setImageDrawable(a.getDrawable(4))
            }
            a.recycle()

        }


    }
}
