package com.kotlin.sbapp.ui.withdrawal

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.BankCardResult
import com.kotlin.sbapp.repository.result.BaseResult
import com.kotlin.sbapp.repository.result.CheckPayResult
import com.kotlin.sbapp.repository.result.ErrorResult
import com.kotlin.sbapp.repository.result.WithdrawalWalletResult
import com.kotlin.sbapp.utils.Event

import kotlinx.coroutines.launch

import okhttp3.RequestBody

import retrofit2.HttpException

/**
 * Each call posts either its result LiveData or an error list. Only HttpException posts an error;
 * any other throwable ends the coroutine with nothing posted.
 */
class WithdrawalViewModel: BaseViewModel() {
    val withdrawalWalletResponse = MutableLiveData<WithdrawalWalletResult>()
    // Payment and check answers are wrapped in Event, so a re-created view does not show them again.
    val withdrawalPaymentResponse = MutableLiveData<Event<BaseResult>>()

    val checkPaymentResponse = MutableLiveData<Event<CheckPayResult>>()
    val withdrawalErrorResponse = MutableLiveData<List<String>>()

    val bankCardResponse = MutableLiveData<BankCardResult>()

    fun getWithdrawalWallet(param: RequestBody) {
        ioScope.launch {
            try {
                val res = MainRepository.getWithdrawalWallet(param)
                // postValue hands the value to the main thread, so it works from a background
                // coroutine.
                withdrawalWalletResponse.postValue(res)
            } catch(t: Throwable) {
                when(t) {
                    is HttpException -> {
                        val body = t.response()?.errorBody()?.string()
                        Gson().fromJson(body, ErrorResult::class.java).run {
                            // Wallet errors carry three entries, status, msg and data.type. Bank
                            // errors go to the same errorResponse with only two.
                            errorResponse.postValue(listOf(status.toString(), msg, data.type))
                        }
                    }
                }
            }
        }
    }

    fun getBank(param: RequestBody) {
        ioScope.launch {
            try {
                val res = MainRepository.getBank(param)
                bankCardResponse.postValue(res)
            } catch(t: Throwable) {
                when(t) {
                    is HttpException -> {
                        val body = t.response()?.errorBody()?.string()
                        Gson().fromJson(body, ErrorResult::class.java).run {
                            errorResponse.postValue(listOf(status.toString(), msg))
                        }
                    }
                }
            }
        }
    }

    fun withdrawalPayment(param: RequestBody) {
        ioScope.launch {
            try {
                val res = MainRepository.withdrawalPayment(param)
                withdrawalPaymentResponse.postValue(Event(res))
            } catch(t: Throwable) {
                when(t) {
                    is HttpException -> {
                        val body = t.response()?.errorBody()?.string()
                        Gson().fromJson(body, ErrorResult::class.java).run {
                            // Payment and check errors go to withdrawalErrorResponse, not
                            // errorResponse, as a two-entry list [status, msg].
                            withdrawalErrorResponse.postValue(listOf(status.toString(), msg))
                        }
                    }
                }
            }
        }
    }

    fun checkPayment(param: RequestBody) {
        ioScope.launch {
            try {
                val res = MainRepository.checkPayment(param)
                checkPaymentResponse.postValue(Event(res))
            } catch(t: Throwable) {
                when(t) {
                    is HttpException -> {
                        val body = t.response()?.errorBody()?.string()
                        Gson().fromJson(body, ErrorResult::class.java).run {
                            withdrawalErrorResponse.postValue(listOf(status.toString(), msg))
                        }
                    }
                }
            }
        }
    }
}
