/*
 * Holds one member's account record as a flat set of read-only values, with no behavior of its
 * own.
 */
package com.kotlin.sbapp.repository.result

/**
 * As a data class, two instances are equal when every property matches, and copy() is the way to
 * get a changed record.
 */
data class MemberInfo(
    val address: String,
    val agent_note: Any,
    val agent_tag: Int,
    val birthday: String,
    val brand_id: Int,
    val created_at: Int,
    val email: String,
    val enable_deposit: Int,
    val enable_game: Int,
    val enable_login: Int,
    val enable_withdrawal: Int,
    val id: Int,
    val image: String,
    val member_level_id: Int,
    val member_level_label: String,
    val member_type: Int,
    val member_type_label: String,
    val member_type_updated_at: Int,
    val name: String,
    val name_postfix: Int,
    val nickname: String,
    val password: String,
    val password_valid: Int,
    val phone: String,
    val phone_validate: Int,
    val promotion_code: String,
    val promotion_image: String,
    val prompt_member_id: Any,
    val qq: String,
    val social_type: String,
    val transfer_enable: Int,
    val updated_at: Int,
    val username: String,
    val wechat: String,
    val withdrawal_pass: String
)
