/*
 * Carries status, message and game and sport win statistics; every field has a default, so a
 * no-argument instance holds zeros and blank strings.
 */
package com.kotlin.sbapp.repository.result

data class PersonalAnalysisResult(
    val data: Data = Data(),
    val msg: String = "",
    val status: Int = 0
){
    data class Data(
        val game: Game = Game(),
        val sport: Sport = Sport()
    ){
        /**
         * Sport has this same shape; percentage is kept as text, not a number.
         */
        data class Game(
            val percentage: String = "",
            val total_count: Int = 0,
            val total_win_count: Int = 0
        )
        data class Sport(
            val percentage: String = "",
            val total_count: Int = 0,
            val total_win_count: Int = 0
        )
    }
}
