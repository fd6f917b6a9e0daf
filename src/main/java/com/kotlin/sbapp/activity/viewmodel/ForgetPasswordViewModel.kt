/*
 * Runs three repository requests on ioScope and publishes each result through its own LiveData.
 * Each function launches a coroutine, awaits the MainRepository call and posts the response with
 * postValue, which may be called off the main thread. Callers get nothing back and must observe
 * the LiveData, plus errorResponse from BaseViewModel for failures.
 */
package com.kotlin.sbapp.activity.viewmodel

import androidx.lifecycle.MutableLiveData
import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.ErrorResult
import com.kotlin.sbapp.repository.result.GetPhoneCodeResult
import com.kotlin.sbapp.repository.result.ResetPasswordResult
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.HttpException

/**
 * All three requests report HTTP errors and failures with no HTTP answer through the shared errorResponse.
 */
class ForgetPasswordViewModel:BaseViewModel() {
    /**
     * Holds the last successful result; a new observer receives it immediately on subscribing.
     */
    val phoneCodeResponse = MutableLiveData<GetPhoneCodeResult>()
    /**
     * Shares the GetPhoneCodeResult type with phoneCodeResponse but is posted only by
     * forgetPassword.
     */
    val forgetPasswordResponse = MutableLiveData<GetPhoneCodeResult>()
    val resetPasswordResponse = MutableLiveData<ResetPasswordResult>()
    fun getPhoneCode(param: RequestBody) {
        ioScope.launch {
            try {
                val response = MainRepository.getPhoneCode(param)
                phoneCodeResponse.postValue(response)
            } catch (e: Throwable) {
                // HTTP errors post their status and message; a failure with no HTTP answer posts failure(e).
                if (e is HttpException) {
                    // errorResult turns the HttpException into an ErrorResult. Its status comes
                    // first in the list and its msg second, matching the index 1 that observers
                    // read.
                    val result: ErrorResult = errorResult(e)
                    val errorDialogData = listOf(
                        result.status.toString(),
                        result.msg
                    )
                    errorResponse.postValue(errorDialogData)
                } else errorResponse.postValue(failure(e))
            }
        }
    }

    fun forgetPassword(param: RequestBody) {
        ioScope.launch {
            try {
                // A thrown exception skips the postValue below, so this LiveData only ever carries
                // successful responses.
                val response = MainRepository.forgetPassword(param)
                forgetPasswordResponse.postValue(response)
            } catch (e: Throwable) {
                if (e is HttpException) {
                    val result: ErrorResult = errorResult(e)
                    val errorDialogData = listOf(
                        result.status.toString(),
                        result.msg
                    )
                    errorResponse.postValue(errorDialogData)
                } else errorResponse.postValue(failure(e))
            }
        }
    }

    fun resetPassword(param: RequestBody) {
        ioScope.launch {
            try {
                // A response with a non-success status still arrives here; the activity checks
                // result.status itself.
                val response = MainRepository.resetPassword(param)
                resetPasswordResponse.postValue(response)
            } catch (e: Throwable) {
                if (e is HttpException) {
                    val result: ErrorResult = errorResult(e)
                    val errorDialogData = listOf(
                        result.status.toString(),
                        result.msg
                    )
                    // Posts to the same errorResponse as the other two requests, so an observer
                    // cannot tell which call failed.
                    errorResponse.postValue(errorDialogData)
                } else errorResponse.postValue(failure(e))
            }
        }
    }
}
