/*
 * Login response grouping device details, member info and a token record under data.
 */
package com.kotlin.sbapp.repository.result

data class LoginResult(
    val `data`: Data,
    val msg: String,
    val status: Int
) {
    /**
     * member_info is the only var here, so it alone can be reassigned on an existing instance.
     */
    data class Data(
        val device_info: DeviceInfo,
        var member_info: MemberInfo,
        val token: Token
    ) {
        data class DeviceInfo(
            val is_webview: Boolean,
            val type: String
        )

        data class Token(
            val brand_id: Int,
            val created_at: Int,
            val expired_at: Int,
            val id: Int,
            val member_id: Int,
            val token: String
        )
    }
}
