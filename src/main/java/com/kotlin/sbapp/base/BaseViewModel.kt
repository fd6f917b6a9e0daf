package com.kotlin.sbapp.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.kotlin.sbapp.repository.result.ErrorResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import retrofit2.HttpException

open class BaseViewModel : ViewModel() {
  val errorResponse = MutableLiveData<List<String>>()

  /**
   * With a SupervisorJob, one failing child does not cancel the others. Both scopes share it, so
   * onCleared cancels all their work.
   */
  val viewModelJob = SupervisorJob()
  val mainScope = CoroutineScope(Dispatchers.Main + viewModelJob)
  val ioScope = CoroutineScope(Dispatchers.IO + viewModelJob)


  /**
   * The ErrorResult in an HTTP error's body; where that body is empty or not JSON (a gateway's page), one made
   * of the HTTP code and message.
   */
  fun errorResult(e: HttpException): ErrorResult =
    runCatching { Gson().fromJson(e.response()?.errorBody()?.string(), ErrorResult::class.java) }.getOrNull()
      ?: ErrorResult(ErrorResult.Data("", e.message), e.message ?: "", e.code())

  /** A failure with no HTTP answer (no network, a timeout) as an error list: status "-1" and what went wrong. */
  fun failure(t: Throwable) = listOf("-1", t.message ?: t.toString())

  override fun onCleared() {
    super.onCleared()
    viewModelJob.cancel()
  }
}
