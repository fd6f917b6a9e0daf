package com.kotlin.sbapp.repository.result

/**
 * @实体类 推送的金额数据结构
 */
data class SocketGoldResult(
    val brand_id: Int,
    val commission_gold: String,
    val common_gold: String,
    val created_at: Int,
    val gold: String,
    val id: Int,
    val member_id: Int,
    val performance_pool: String,
    val undeducted_bonus: String,
    val updated_at: Int
)
