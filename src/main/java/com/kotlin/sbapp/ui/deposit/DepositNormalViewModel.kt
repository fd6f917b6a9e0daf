package com.kotlin.sbapp.ui.deposit

import androidx.lifecycle.MutableLiveData
import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.DepositPaymentResult
import com.kotlin.sbapp.utils.Event
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.HttpException

class DepositNormalViewModel : BaseViewModel() {

    /** Wrapped in Event, so a re-created view does not open the payment page again. */
    val depositPaymentResponse = MutableLiveData<Event<DepositPaymentResult>>()

    fun depositPayment(param:RequestBody) {
        // This runs on ioScope, so results go out through postValue.
        ioScope.launch {
            try {
                val result = MainRepository.depositPayment(param)
                depositPaymentResponse.postValue(Event(result))
            } catch (e: Throwable) {
                // HTTP errors post [status, msg]; any other failure posts failure's ["-1", message].
                if (e is HttpException) {
                    // The error body is read as ErrorResult and sent as a list of status text and
                    // message.
                    val response = errorResult(e)
                    errorResponse.postValue(
                        listOf(
                            response.status.toString(),
                            response.msg)
                    )
                } else errorResponse.postValue(failure(e))
            }
        }
    }
}
