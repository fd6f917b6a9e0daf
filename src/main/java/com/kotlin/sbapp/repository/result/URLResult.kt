/*
 * Holds a status code, a message and a nested Data object of seventeen string fields.
 */
package com.kotlin.sbapp.repository.result

data class URLResult(
    val `data`: Data,
    val msg: String,
    val status: Int
) {
    /**
     * Backticks make hyphenated names such as deposit-withdraw and vip-prize legal Kotlin
     * identifiers; no field has a default.
     */
    data class Data(
        val about: String,
        val agent: String,
        val bet: String,
        val commission: String,
        val cooperation: String,
        val `deposit-withdraw`: String,
        val event: String,
        val letter: String,
        val partner: String,
        val privacy: String,
        val rule: String,
        val task: String,
        val transaction: String,
        val vip: String,
        val `vip-prize`: String,
        val withdraw: String,
        val deposit: String
    )
}
