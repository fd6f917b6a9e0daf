/*
 * Requests the deposit types on ioScope and hands the outcome to observers: a result goes to
 * depositTypeResponse, and any failure goes to the errorResponse inherited from BaseViewModel.
 */
package com.kotlin.sbapp.ui.deposit

import androidx.lifecycle.MutableLiveData
import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.DepositTypeResult
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.HttpException

class DepositViewModel : BaseViewModel() {
    /**
     * Receives only successful results, set with postValue because the update comes from a
     * coroutine that may be off the main thread.
     */
    val depositTypeResponse = MutableLiveData<DepositTypeResult>()

    fun getDepositType(param: RequestBody) {
        ioScope.launch {
            // runCatching turns any exception from the repository call into the onFailure branch
            // instead of letting it escape the coroutine.
            runCatching {
                MainRepository.getDepositType(param)
            }.onSuccess {
                depositTypeResponse.postValue(it)
            }.onFailure {
                // HTTP errors reach errorResponse as a list of the status and then the message
                // parsed from the error body; other failures as failure's ["-1", message].
                when (it) {
                    is HttpException -> {
                        var responseData = errorResult(it)
                        errorResponse.postValue(
                            listOf(
                                responseData.status.toString(),
                                responseData.msg
                            )
                        )
                    }
                    else -> errorResponse.postValue(failure(it))
                }
            }
        }
    }

}
