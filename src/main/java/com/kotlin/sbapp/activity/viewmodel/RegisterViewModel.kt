/*
 * Sends the registration and phone-code requests through MainRepository inside ioScope and
 * publishes each outcome as LiveData. A success posts the repository result to its own LiveData. A
 * failure is sorted by type in the catch block. Non-HTTP throwables, and most HTTP errors, go to
 * the errorResponse inherited from BaseViewModel.
 */
package com.kotlin.sbapp.activity.viewmodel

import androidx.lifecycle.MutableLiveData
import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.ErrorResult
import com.kotlin.sbapp.repository.result.GetPhoneCodeResult
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.HttpException

class RegisterViewModel: BaseViewModel() {
    val registerResponse = MutableLiveData<GetPhoneCodeResult>()
    val registerErrorResponse = MutableLiveData<ErrorResult>()
    val phoneCodeResponse = MutableLiveData<GetPhoneCodeResult>()

    fun register(param:RequestBody){
        // postValue is used throughout because it may be called from any thread, whereas setValue
        // must run on the main thread.
        ioScope.launch {
            try {

                val result = MainRepository.getRegister(param)

                registerResponse.postValue(result)

            }catch (e: Throwable){
                when(e) {
                    is HttpException -> {
                        // Only a 406 reaches registerErrorResponse as a whole ErrorResult. Any
                        // other code, say 500, is flattened onto errorResponse as a two-item list
                        // of the status as text and the message.
                        if (e.code() == 406) {
                            val errorResult = errorResult(e)
                            registerErrorResponse.postValue(errorResult)
                        } else {
                            val errorResult = errorResult(e)
                            errorResponse.postValue(listOf(errorResult.status.toString(), errorResult.msg))
                        }

                    }
                    else -> errorResponse.postValue(failure(e))
                }
            }
        }
    }

    fun getPhoneCode(param:RequestBody){
        ioScope.launch {
            try {

                val result = MainRepository.getPhoneCode(param)

                phoneCodeResponse.postValue(result)

            }catch (e: Throwable){
                when(e) {
                    is HttpException -> {
                        // Unlike register, every HTTP status here, 406 included, is flattened onto
                        // errorResponse.
                        val result = errorResult(e)
                        errorResponse.postValue(listOf(result.status.toString(), result.msg))
                    }
                    else -> errorResponse.postValue(failure(e))
                }
            }
        }
    }
}
