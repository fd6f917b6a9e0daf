/*
 * Holds a status, message and list of entries, each pairing string fields with a required integer
 * min/max amount limit; nothing has defaults.
 */
package com.kotlin.sbapp.repository.result

data class WithdrawalWalletResult(
    val data: List<Data>,
    val msg: String,
    val status: Int
) {
    data class Data(
        val amount_limit: AmountLimit,
        val gold: String,
        val message: String,
        val type: String,
        val key: String,
        val name: String
    ) {
        data class AmountLimit(
            val max: Int,
            val min: Int
        )
    }
}
