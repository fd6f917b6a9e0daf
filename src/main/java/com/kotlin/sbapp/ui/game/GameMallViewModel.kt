/*
 * Runs the game list and game launch requests on ioScope, off the main thread, and posts each
 * outcome into LiveData that fragments observe. A success goes to gameResponse, or to
 * gameLaunchResponse wrapped in Event. Any thrown error from either request goes to the shared
 * errorResponse from BaseViewModel, and nothing in that list says which request failed.
 */
package com.kotlin.sbapp.ui.game

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.GameLaunchResult
import com.kotlin.sbapp.repository.result.GameListResult
import com.kotlin.sbapp.utils.Event
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.HttpException

class GameMallViewModel : BaseViewModel() {
    val gameResponse: MutableLiveData<GameListResult> = MutableLiveData<GameListResult>()
    /**
     * Each launch result is wrapped in a new Event, which the observer unpacks through
     * getContentIfNotHandled before it opens a game.
     */
    val gameLaunchResponse: MutableLiveData<Event<GameLaunchResult>> =
        MutableLiveData<Event<GameLaunchResult>>()

    fun getGameList(param: RequestBody) {
        ioScope.launch {
            try {
                val response = MainRepository.getGameList(param)
                gameResponse.postValue(response)
            } catch (e: Throwable) {
                // HTTP errors reach errorResponse as a list of the status code as text followed by
                // the server message; a failure with no answer as "-1" and what went wrong.
                if (e is HttpException) {
                    val response = errorResult(e)
                    errorResponse.postValue(listOf(response.status.toString(), response.msg))
                } else errorResponse.postValue(failure(e))
            }
        }
    }

    /**
     * Errors are handled the same way as in getGameList. On success a fresh Event is posted for
     * each response, so two identical launch results still arrive as distinct values.
     */
    fun getGameLaunch(param: RequestBody) {
        ioScope.launch {
            try {
                val response = MainRepository.getGameLaunch(param)
                Log.e("Martin", "111=${gameLaunchResponse.value}")
                gameLaunchResponse.postValue(Event(response))
                Log.e("Martin", "222=${gameLaunchResponse.value}")
            } catch (e: Throwable) {
                if (e is HttpException) {
                    val response = errorResult(e)
                    errorResponse.postValue(listOf(response.status.toString(), response.msg))
                } else errorResponse.postValue(failure(e))
            }
        }
    }
}
