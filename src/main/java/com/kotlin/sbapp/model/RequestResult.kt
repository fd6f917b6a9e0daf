/*
 * Models a request outcome as either a value or a Throwable. The inline extensions transform a
 * success or run a side effect on one branch, and each returns a result so calls can be chained.
 */
package com.kotlin.sbapp.model

sealed class RequestResult<out T> {
    class Success<T>(val result: T) : RequestResult<T>()
    class Failed(val error: Throwable): RequestResult<Nothing>()
}

inline fun <T, R> RequestResult<T>.map(converter: (T) -> R): RequestResult<R> {
    return when (this) {
        is RequestResult.Success -> try {
            // A converter that throws yields Failed instead of propagating the exception.
            RequestResult.Success(converter(result))
        } catch (e: Throwable) {
            RequestResult.Failed(e)
        }
        is RequestResult.Failed -> this
    }
}

inline fun <T> RequestResult<T>.doOnSuccess(block: (T) -> Unit): RequestResult<T> {
    if (this is RequestResult.Success) {
        block(result)
    }
    return this
}

inline fun <T> RequestResult<T>.doOnFailed(block: (Throwable) -> Unit): RequestResult<T> {
    if (this is RequestResult.Failed) {
        block(error)
    }
    return this
}
