package com.kotlin.sbapp.ui.deposit

/**
 * These keys must match the ones DepositFragment puts in the navigation bundle.
 */
private const val ARG_PARAM1 = "payment"
private const val ARG_PARAM2 = "code"
