/*
 * Wraps one fragment as a function that always returns that same fragment.
 */
package com.kotlin.sbapp.ui.my

import androidx.fragment.app.Fragment

class FragmentOwner(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
