/*
 * Runs withdrawal-related repository calls on ioScope and reports each outcome through LiveData
 * fields that a screen observes. Each public method launches one coroutine, awaits one
 * MainRepository call and posts the result with postValue, which may be called from a background
 * thread. Failures go to one of two error streams: the wallet and bank-card calls use the
 * inherited errorResponse, while payment and payment check use withdrawalErrorResponse, so a
 * screen must observe both. No call order is enforced, and concurrent calls may post in any order.
 */
package com.kotlin.sbapp.ui.withdrawal

import androidx.lifecycle.MutableLiveData

import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.BankCardResult
import com.kotlin.sbapp.repository.result.BaseResult
import com.kotlin.sbapp.repository.result.CheckPayResult
import com.kotlin.sbapp.repository.result.WithdrawalWalletResult
import com.kotlin.sbapp.utils.Event

import kotlinx.coroutines.launch

import okhttp3.RequestBody

import retrofit2.HttpException

/**
 * Each call posts either its result LiveData or an error list: an HttpException its status and
 * message, any other throwable failure's ["-1", message].
 */
class WithdrawalViewModel: BaseViewModel() {
    val withdrawalWalletResponse = MutableLiveData<WithdrawalWalletResult>()
    // Payment and check answers are wrapped in Event, so a re-created view does not show them again.
    val withdrawalPaymentResponse = MutableLiveData<Event<BaseResult>>()

    val checkPaymentResponse = MutableLiveData<Event<CheckPayResult>>()
    /**
     * Error list for the payment and check calls only, holding the status code as text and then
     * the message.
     */
    val withdrawalErrorResponse = MutableLiveData<List<String>>()

    val bankCardResponse = MutableLiveData<BankCardResult>()

    fun getWithdrawalWallet(param: RequestBody) {
        ioScope.launch {
            try {
                val res = MainRepository.getWithdrawalWallet(param)
                withdrawalWalletResponse.postValue(res)
            } catch(t: Throwable) {
                // An HttpException is parsed by errorResult for status and message, and any other
                // throwable is turned into a list by failure.
                when(t) {
                    is HttpException -> {
                        errorResult(t).run {
                            // Unlike the other calls, this error list has a third item, data.type,
                            // so observers of errorResponse must not assume exactly two elements.
                            errorResponse.postValue(listOf(status.toString(), msg, data.type))
                        }
                    }
                    else -> errorResponse.postValue(failure(t))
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
                        errorResult(t).run {
                            errorResponse.postValue(listOf(status.toString(), msg))
                        }
                    }
                    else -> errorResponse.postValue(failure(t))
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
                        errorResult(t).run {
                            // This shares withdrawalErrorResponse with checkPayment, so an
                            // observer cannot tell from the list alone which of the two calls
                            // failed.
                            withdrawalErrorResponse.postValue(listOf(status.toString(), msg))
                        }
                    }
                    else -> withdrawalErrorResponse.postValue(failure(t))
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
                        errorResult(t).run {
                            withdrawalErrorResponse.postValue(listOf(status.toString(), msg))
                        }
                    }
                    else -> withdrawalErrorResponse.postValue(failure(t))
                }
            }
        }
    }
}
