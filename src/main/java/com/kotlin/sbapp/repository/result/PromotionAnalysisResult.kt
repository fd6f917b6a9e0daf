/*
 * Carries status, message and children counts; commission is a whole Int here, and the deposit
 * percentage is text that defaults to blank.
 */
package com.kotlin.sbapp.repository.result

data class PromotionAnalysisResult(
    val data: Data = Data(),
    val msg: String = "",
    val status: Int = 0
){
    data class Data(
        val children_count: Int = 0,
        val children_deposit_count: Int = 0,
        val commission: Int = 0,
        val deposite_percentage: String = ""
    )
}
