/*
 * Gson model for the getBank reply, which lists the member's saved bank cards with their bank,
 * type label and card number.
 */
package com.kotlin.sbapp.repository.result

data class BankCardResult(
    val `data`: List<Data>,
    val msg: String,
    val status: Int
) {
    /**
     * card_info is typed Any, so Gson keeps whatever JSON shape the server sends for that field.
     */
    data class Data(
        val bank_id: Int,
        val bank_name: String,
        val bank_type: Int,
        val bank_type_label: String,
        val brand_id: Int,
        val card_info: Any,
        val card_number: String,
        val created_at: Int,
        val id: Int,
        val member_id: Int,
        val status: Int,
        val updated_at: Int,
        val addition: String = "",
    )
}
