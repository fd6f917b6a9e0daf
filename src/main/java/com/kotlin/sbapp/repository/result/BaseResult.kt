package com.kotlin.sbapp.repository.result

/**
 * As in GoldResult, data is a plain String here, and all three properties are non-null.
 */
data class BaseResult(
    val data: String,
    val msg: String,
    val status: Int
)
