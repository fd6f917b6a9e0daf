package com.kotlin.sbapp.ui.home

/**
 * Shared keys; newInstance writes them and onCreate reads them back.
 */
internal const val ARG_PARAM1 = "param1"
internal const val ARG_PARAM2 = "param2"
