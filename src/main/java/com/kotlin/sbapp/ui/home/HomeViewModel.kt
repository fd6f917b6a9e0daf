/*
 * Runs three fetches (menu, marquee, brand) through MainRepository on ioScope coroutines. Each
 * success goes to its own LiveData, and each reported failure goes to the shared errorResponse as
 * a two-item list: a status string, then a message. The calls don't depend on each other and may
 * run at the same time in any order. Observers only ever see posted values.
 */
package com.kotlin.sbapp.ui.home

import androidx.lifecycle.MutableLiveData
import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.BrandResult
import com.kotlin.sbapp.repository.result.MarqueeResult
import com.kotlin.sbapp.repository.result.MenuInfoResult
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.HttpException
import java.net.SocketTimeoutException

class HomeViewModel : BaseViewModel() {

    val menuResponse = MutableLiveData<MenuInfoResult>()
    val marqueeResponse = MutableLiveData<MarqueeResult>()
    val brandResponse = MutableLiveData<BrandResult>()

    fun getMenu(param: RequestBody) {
        ioScope.launch {
            try {
                val result = MainRepository.getMenuInfo(param)
                // postValue is used because this runs off the main thread. If two results are
                // posted before the main thread takes them, observers get only the later one.
                menuResponse.postValue(result)
            } catch (e: Throwable) {
                // An HTTP error posts its status and message; a failure with no answer posts "-1"
                // and what went wrong.
                if (e is HttpException) {
                    val errorResult = errorResult(e)
                    errorResponse.postValue(listOf(errorResult.status.toString(), errorResult.msg))
                } else errorResponse.postValue(failure(e))
            }
        }
    }

    fun getMarquee(param: RequestBody) {
        ioScope.launch {
            try {
                val result = MainRepository.getMarquee(param)
                marqueeResponse.postValue(result)
            } catch (e: Throwable) {
                if (e is HttpException) {
                    val errorResult = errorResult(e)
                    errorResponse.postValue(listOf(errorResult.status.toString(), errorResult.msg))
                } else errorResponse.postValue(failure(e))
            }
        }
    }

    fun getBrand(param: RequestBody) {
        ioScope.launch {
            try {
                val result = MainRepository.getBrand(param)
                brandResponse.postValue(result)
            } catch (e: Throwable) {
                if (e is HttpException) {
                    // A 406 response posts nothing, so errorResponse observers never learn of it
                    // and brandResponse keeps whatever it held before.
                    if (e.code() != 406) {
                        val errorResult = errorResult(e)
                        errorResponse.postValue(listOf(errorResult.status.toString(), errorResult.msg))
                    }
                } else if (e is SocketTimeoutException) {
                    errorResponse.postValue(listOf("-1", "Time out"))
                } else errorResponse.postValue(failure(e))
            }
        }
    }

}
