/*
 * Response whose payload is a single string, with a message and status code.
 */
package com.kotlin.sbapp.repository.result

data class GoldResult(
    val `data`: String,
    val msg: String,
    val status: Int
)
