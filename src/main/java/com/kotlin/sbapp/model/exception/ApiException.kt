/*
 * Exception carrying a required statusCode, plus an optional code and message that default to
 * null.
 */
package com.kotlin.sbapp.model.exception

class ApiException(
    val statusCode: Int,
    val code: Int? = null,
    message: String? = null
) : Exception(message) {

}
