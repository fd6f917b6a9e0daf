/*
 * Holds a status, message and titled content entries; all fields default to empty or zero.
 */
package com.kotlin.sbapp.repository.result

data class VipDetailInfoResult(
    val data: List<Data> = listOf(),
    val msg: String = "",
    val status: Int = 0
) {
    data class Data(
        val contents: String = "",
        val title: String = ""
    )
}
