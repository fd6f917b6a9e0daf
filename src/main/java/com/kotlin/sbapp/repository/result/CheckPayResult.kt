/*
 * Holds a payment check response: status code, message, and nested Data giving amounts, withdrawal
 * fee, performance figures and check time.
 */
package com.kotlin.sbapp.repository.result

data class CheckPayResult(
    val `data`: Data,
    val msg: String,
    val status: Int
) {
    data class Data(
        val actual_amount: Int,
        val amount: String,
        val checkTime: String,
        val current_performance: String,
        val performance_need: Int,
        val require_performance: Double,
        val status: String,
        val withdrawal_fee: Int,
        val message: String
    )
}
