package com.kotlin.sbapp.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

open class BaseViewModel : ViewModel() {
  val errorResponse = MutableLiveData<List<String>>()

  /**
   * With a SupervisorJob, one failing child does not cancel the others. Both scopes share it, so
   * onCleared cancels all their work.
   */
  val viewModelJob = SupervisorJob()
  val mainScope = CoroutineScope(Dispatchers.Main + viewModelJob)
  val ioScope = CoroutineScope(Dispatchers.IO + viewModelJob)


  override fun onCleared() {
    super.onCleared()
    viewModelJob.cancel()
  }
}
