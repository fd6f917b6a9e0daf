/*
 * Carries a status, a message and one game's launch details, including its open type and url.
 */
package com.kotlin.sbapp.repository.result

data class GameLaunchResult(
    val `data`: Data,
    val msg: String,
    val status: Int
) {
    data class Data(
        val game_id: Int,
        val game_open_type: String,
        val game_provider_id: Int,
        val url: String
    )
}
