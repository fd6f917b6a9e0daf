/*
 * Holds a promotion info response with status, msg and a nested Data; every field has a default,
 * so PromotionInfoResult() builds an empty instance.
 */
package com.kotlin.sbapp.repository.result

/**
 * @请求接口：推广信息结果
 */
data class PromotionInfoResult(
    val `data`: Data = Data(),
    val msg: String="",
    val status: Int=0
) {
    data class Data(
        val children_count: Int=0,
        val children_deposit_count: Int=0,
        val promotion_code: String="",
        val promotion_image: String="",
        val promotion_url: String=""
    )
}
