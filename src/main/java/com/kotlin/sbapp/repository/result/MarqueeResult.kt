/*
 * Response carrying a list of strings with a message and status.
 */
package com.kotlin.sbapp.repository.result

data class MarqueeResult(
    val `data`: List<String>,
    val msg: String,
    val status: Int
)
