/*
 * Runs the login screen's network calls through MainRepository on ioScope and reports their
 * outcomes through LiveData. Each successful call posts to its own response field. Failures go to
 * errorResponse as a list holding a status text and a message. Because values are set with
 * postValue from a coroutine, observers get them later on the main thread, and calls started
 * together can finish in any order.
 */
package com.kotlin.sbapp.activity.viewmodel

import androidx.lifecycle.MutableLiveData
import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.BrandResult
import com.kotlin.sbapp.repository.result.ErrorResult
import com.kotlin.sbapp.repository.result.GoldResult
import com.kotlin.sbapp.repository.result.LoginResult
import com.kotlin.sbapp.repository.result.MeResult
import com.kotlin.sbapp.repository.result.URLResult
import java.net.SocketTimeoutException
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.HttpException

class LoginViewModel : BaseViewModel() {

    /**
     * Each of these fields receives only successful results from its matching call. None is
     * cleared between calls, so an observer that attaches later still gets the last posted value.
     */
    val loginResponse = MutableLiveData<LoginResult>()
    val loginErrorResponse = MutableLiveData<ErrorResult>()
    val brandResponse = MutableLiveData<BrandResult>()
    val goldResponse = MutableLiveData<GoldResult>()
    val urlResponse = MutableLiveData<URLResult>()
    val meResponse = MutableLiveData<MeResult>()

    fun login(param: RequestBody) {
        ioScope.launch {
            try {
                val result = MainRepository.getLogin(param)
                loginResponse.postValue(result)
            } catch (e: Throwable) {
                if (e is HttpException) {
                    // A 406 on login goes to loginErrorResponse so the screen can handle it
                    // separately. Every other HTTP code goes to the shared errorResponse, as does
                    // failure(e) for a failure with no HTTP answer.
                    if (e.code() == 406) {
                        val result: ErrorResult = errorResult(e)
                        loginErrorResponse.postValue(result)
                    } else {
                        val result: ErrorResult = errorResult(e)
                        // status is turned into text so the entry has the same list form of status
                        // and message that errorResponse takes.
                        errorResponse.postValue(listOf(result.status.toString(), result.msg))
                    }
                } else errorResponse.postValue(failure(e))
            }
        }
    }

    /**
     * Unlike login, a 406 here is dropped. Nothing is posted, so the screen gets neither a result
     * nor an error for that case.
     */
    fun getBrand(param: RequestBody) {
        ioScope.launch {
            try {
                val result = MainRepository.getBrand(param)
                brandResponse.postValue(result)
            } catch (e: Throwable) {
                if (e is HttpException) {
                    if (e.code() != 406) {
                        val result: ErrorResult = errorResult(e)
                        errorResponse.postValue(listOf(result.status.toString(), result.msg))
                    }
                } else if (e is SocketTimeoutException) {
                    // A timeout uses "-1" as the status so the message fits the same two-item shape.
                    errorResponse.postValue(listOf("-1", "Time out"))
                } else errorResponse.postValue(failure(e))
            }
        }
    }

    /**
     * Handles errors like getBrand, except that a timeout is not singled out and goes through
     * failure(e).
     */
    fun getGold(param: RequestBody) {
        ioScope.launch {
            try {
                val result = MainRepository.getGold(param)
                goldResponse.postValue(result)
            } catch (e: Throwable) {
                if (e is HttpException) {
                    if (e.code() != 406) {
                        val result: ErrorResult = errorResult(e)
                        errorResponse.postValue(listOf(result.status.toString(), result.msg))
                    }
                } else errorResponse.postValue(failure(e))
            }
        }
    }

    /**
     * Handles errors like getGold: a 406 posts nothing, and a failure with no HTTP answer goes
     * through failure(e).
     */
    fun getURL(param: RequestBody) {
        ioScope.launch {
            try {
                val result = MainRepository.getURL(param)
                urlResponse.postValue(result)
            } catch (e: Throwable) {
                if (e is HttpException) {
                    if (e.code() != 406) {
                        val result: ErrorResult = errorResult(e)
                        errorResponse.postValue(listOf(result.status.toString(), result.msg))
                    }
                } else errorResponse.postValue(failure(e))
            }
        }
    }

    /**
     * No HTTP code is filtered here. A 406 reaches errorResponse like any other code.
     */
    fun getMe(param: RequestBody) {
        ioScope.launch {
            try {
                val result = MainRepository.getMe(param)
                meResponse.postValue(result)
            } catch (e: Throwable) {
                if (e is HttpException) {
                    val result: ErrorResult = errorResult(e)
                    errorResponse.postValue(listOf(result.status.toString(), result.msg))
                } else errorResponse.postValue(failure(e))
            }
        }
    }

    /**
     * The repository result is discarded and no LiveData is touched. Callers get no signal either
     * way, and can only treat the request as sent.
     */
    fun leave(param: RequestBody) {
        ioScope.launch {
            try {
                MainRepository.leave(param)
            } catch (e: Throwable) {
                // errors are ignored
            }
        }
    }
}
