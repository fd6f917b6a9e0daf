package com.kotlin.sbapp.ui.deposit

/**
 * Bundle key for the fragment argument; writer and reader must share it.
 */
private const val ARG_PARAM1 = "payment"
