/*
 * Holds an error reply: a status, a message and a Data payload giving an error type and per-field
 * messages.
 */
package com.kotlin.sbapp.repository.result

data class ErrorResult(
    val data: Data,
    val msg: String = "",
    val status: Int = 0
) {
    data class Data(
        val type: String,
        val message: String?,
        val confirmPassword: List<String>? = emptyList(),
        val newPassword: List<String>? = emptyList(),
        val username: List<String>? = emptyList(),
        val password: List<String>? = emptyList(),
        val validateCode: List<String>? = emptyList()
    )
}
