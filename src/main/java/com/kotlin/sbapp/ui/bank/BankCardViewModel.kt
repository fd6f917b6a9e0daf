package com.kotlin.sbapp.ui.bank

import androidx.lifecycle.MutableLiveData
import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.BankCardResult
import com.kotlin.sbapp.repository.result.BaseResult
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.HttpException

/**
 * Each call posts a server result to its own LiveData on success, and any failure to the shared
 * errorResponse.
 */
class BankCardViewModel: BaseViewModel() {

    val bankCardResponse = MutableLiveData<BankCardResult>()
    val deleteCardResponse = MutableLiveData<BaseResult>()

    fun getBank(param: RequestBody) {
        ioScope.launch {
            try {
                val response = MainRepository.getBank(param)
                // postValue is used, not setValue, because this runs inside ioScope and may be off
                // the main thread, where setValue throws.
                bankCardResponse.postValue(response)
            } catch (t: Throwable) {
                // HTTP errors reach the UI as [status, msg]; any other Throwable as failure's
                // ["-1", message].
                if (t is HttpException) {
                    val error = errorResult(t)
                    // Observers read this by position: index 0 is the status as text, e.g. 404
                    // becomes "404", and index 1 is the message.
                    errorResponse.postValue(listOf(error.status.toString(), error.msg))
                } else errorResponse.postValue(failure(t))
            }
        }
    }

    fun deleteBankCard(param: RequestBody) {
        ioScope.launch {
            try {
                val response = MainRepository.deleteBankCard(param)
                deleteCardResponse.postValue(response)
            } catch (t: Throwable) {
                if (t is HttpException) {
                    val error = errorResult(t)
                    errorResponse.postValue(listOf(error.status.toString(), error.msg))
                } else errorResponse.postValue(failure(t))
            }
        }
    }
}
