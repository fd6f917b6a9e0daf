/*
 * Shows the withdrawal rules page. It sets the toolbar title from a string resource, then inflates
 * the layout and returns its root; it loads no data and wires no listeners.
 */
package com.kotlin.sbapp.ui.withdrawal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseFragment
import com.kotlin.sbapp.databinding.FragmentWithdrawRuleBinding

/**
 * The withdrawal rules page; its text comes from the layout.
 */
class WithdrawRuleFragment : BaseFragment() {
    private lateinit var viewBinding: FragmentWithdrawRuleBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setToolBar(getString(R.string.toolbar_title_withdraw_rule))
        // Passing false leaves the attaching to the fragment manager, which adds the returned root
        // to container.
        viewBinding = FragmentWithdrawRuleBinding.inflate(inflater, container, false)
        return viewBinding.root
    }
}
