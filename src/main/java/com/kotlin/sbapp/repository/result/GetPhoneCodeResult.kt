/*
 * Holds a string payload, message and status, all defaulted, so construction needs no arguments.
 */
package com.kotlin.sbapp.repository.result

data class GetPhoneCodeResult(
    val `data`: String = "",
    val msg: String = "",
    val status: Int = 0
)
