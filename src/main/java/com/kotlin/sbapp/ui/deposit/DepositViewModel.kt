package com.kotlin.sbapp.ui.deposit

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.DepositTypeResult
import com.kotlin.sbapp.repository.result.ErrorResult
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.HttpException

class DepositViewModel : BaseViewModel() {
    val depositTypeResponse = MutableLiveData<DepositTypeResult>()

    /**
     * The request runs in an IO coroutine, so results go out through postValue rather than a
     * direct set.
     */
    fun getDepositType(param: RequestBody) {
        ioScope.launch {
            runCatching {
                MainRepository.getDepositType(param)
            }.onSuccess {
                depositTypeResponse.postValue(it)
            }.onFailure {
                // Only HTTP errors reach getErrorResponse, as a list of the status and then the
                // message parsed from the error body. Other failures post nothing.
                when (it) {
                    is HttpException -> {
                        val s = it.response()?.errorBody()?.string()
                        var responseData = Gson().fromJson(s, ErrorResult::class.java)
                        errorResponse.postValue(
                            listOf(
                                responseData.status.toString(),
                                responseData.msg
                            )
                        )
                    }
                }
            }
        }
    }

}
