/*
 * Holds a password reset response whose Data wraps a MemberInfo; no field has a default, so every
 * value must be supplied.
 */
package com.kotlin.sbapp.repository.result

data class ResetPasswordResult(
    val `data`: Data,
    val msg: String,
    val status: Int
) {
    data class Data(
        val member_info: MemberInfo
    )
}
