/*
 * Fetches the bank list and adds a bank card through MainRepository inside ioScope coroutines, and
 * posts each result to its own LiveData. Both methods share one error path: an HttpException goes
 * through errorResult into a three-item list on errorResponse, and any other throwable goes
 * through failure. postValue works from a background thread.
 */
package com.kotlin.sbapp.ui.bank

import androidx.lifecycle.MutableLiveData
import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.AllBankResult
import com.kotlin.sbapp.repository.result.BaseResult
import com.kotlin.sbapp.repository.result.ErrorResult
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.HttpException

class AddBankCardViewModel : BaseViewModel() {

    val allBankResponse = MutableLiveData<AllBankResult>()

    val addCardResponse = MutableLiveData<BaseResult>()

    fun getAllBank(param: RequestBody) {
        ioScope.launch {
            try {
                val result = MainRepository.getAllBank(param)
                allBankResponse.postValue(result)
            } catch (e: Throwable) {
                if (e is HttpException) {
                    val error: ErrorResult = errorResult(e)
                    // Observers read this list by position (status, message, data type), so
                    // changing its order breaks them.
                    errorResponse.postValue(listOf(error.status.toString(), error.msg, error.data.type))
                } else errorResponse.postValue(failure(e))
            }
        }
    }

    fun addBank(param: RequestBody) {
        ioScope.launch {
            try {
                val result = MainRepository.addBankCard(param)
                addCardResponse.postValue(result)
            } catch (e: Throwable) {
                if (e is HttpException) {
                    val error: ErrorResult = errorResult(e)
                    errorResponse.postValue(listOf(error.status.toString(), error.msg, error.data.type))
                } else errorResponse.postValue(failure(e))
            }
        }
    }
}
