/*
 * Holds the file-private bundle key under which a URL is passed.
 */
package com.kotlin.sbapp.ui.game

private const val ARG_PARAM1 = "url"
