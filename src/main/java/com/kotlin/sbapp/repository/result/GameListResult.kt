/*
 * Carries a status, a message and a list of games, one Data entry per game.
 */
package com.kotlin.sbapp.repository.result

data class GameListResult(
    val `data`: List<Data>,
    val msg: String,
    val status: Int
) {
    data class Data(
        val game_open_type: String,
        val game_provider_id: Int,
        val id: Int,
        val image: String,
        val maintenance_info: Any,
        val name: String,
        val status: Int,
        val type: Int
    )
}
