/*
 * Response wrapper carrying account amounts in Data, plus a message and status code.
 */
package com.kotlin.sbapp.repository.result

/**
 * Only data must be given when constructing; msg and status have defaults.
 */
data class GoldInfoResult(
    val `data`: Data,
    val msg: String = "",
    val status: Int = 0
) {
    data class Data(
        val common_gold: Double,   // 游戏额度
        val gold: Double,           // 账户余额
        val performance_pool: Double,
        val total_withdrawal_amount: Double,
        val withdrawal_limit: Double    // 提现限制
    )
}
