package com.kotlin.sbapp.model

/**
 * With out T, Failed, typed as Nothing, can be used as a RequestResult of any T.
 */
sealed class RequestResult<out T> {
    class Success<T>(val result: T) : RequestResult<T>()
    class Failed(val error: Throwable): RequestResult<Nothing>()
}
