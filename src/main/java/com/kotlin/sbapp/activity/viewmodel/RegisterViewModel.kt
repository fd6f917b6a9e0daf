package com.kotlin.sbapp.activity.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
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
        ioScope.launch {
            try {

                val result = MainRepository.getRegister(param)

                registerResponse.postValue(result)

            }catch (e: Throwable){
                when(e) {
                    is HttpException -> {
                        if (e.code() == 406) {
                            val errorResult = Gson().fromJson(e.response()?.errorBody()?.string(), ErrorResult::class.java)
                            registerErrorResponse.postValue(errorResult)
                        } else {
                            val errorResult = Gson().fromJson(e.response()?.errorBody()?.string(), ErrorResult::class.java)
                            errorResponse.postValue(listOf(errorResult.status.toString(), errorResult.msg))
                        }

                    }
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
                        val result = Gson().fromJson(e.response()?.errorBody()?.string(), ErrorResult::class.java)
                        errorResponse.postValue(listOf(result.status.toString(), result.msg))
                    }
                }
            }
        }
    }
}
