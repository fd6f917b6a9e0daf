package com.kotlin.sbapp.repository.result

/**
 * Code outside the result classes gets this class for Data; inside a result class that declares its
 * own nested Data, that one shadows it.
 */
data class Data(
    val game_id: Int,
    val game_open_type: String,
    val game_provider_id: Int,
    val url: String
)
