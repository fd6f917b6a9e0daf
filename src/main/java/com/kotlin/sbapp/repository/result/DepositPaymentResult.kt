/*
 * Holds a deposit payment response; its nested Data pairs content with a type.
 */
package com.kotlin.sbapp.repository.result

data class DepositPaymentResult(
    val `data`: Data,
    val msg: String,
    val status: Int
) {
    data class Data(
        val content: String,
        val type: String
    )
}
