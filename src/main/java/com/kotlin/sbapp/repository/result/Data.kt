package com.kotlin.sbapp.repository.result

/**
 * Code outside CheckPayResult and DepositPaymentResult gets this class for Data; inside those two,
 * their own nested Data shadows it.
 */
data class Data(
    val game_id: Int,
    val game_open_type: String,
    val game_provider_id: Int,
    val url: String
)
