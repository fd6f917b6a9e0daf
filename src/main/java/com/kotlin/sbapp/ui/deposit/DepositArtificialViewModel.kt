package com.kotlin.sbapp.ui.deposit

import androidx.lifecycle.MutableLiveData
import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.BaseResult
import com.kotlin.sbapp.utils.Event
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.HttpException

class DepositArtificialViewModel: BaseViewModel() {

    /** Wrapped in Event, so a re-created view does not open the notice page again. */
    val depositManualResponse = MutableLiveData<Event<BaseResult>>()

    fun depositManual(param: RequestBody) {
        ioScope.launch {
            try {
                val response = MainRepository.depositManual(param)
                // Posted rather than set, because ioScope may run this off the main thread.
                depositManualResponse.postValue(Event(response))
            } catch (t: Throwable) {
                // HTTP failures reach errorResponse as [status, msg], the same layout
                // BankCardViewModel uses; other failures as failure's ["-1", message].
                if (t is HttpException) {
                    val error = errorResult(t)
                    errorResponse.postValue(listOf(error.status.toString(), error.msg))
                } else errorResponse.postValue(failure(t))
            }
        }
    }
}
