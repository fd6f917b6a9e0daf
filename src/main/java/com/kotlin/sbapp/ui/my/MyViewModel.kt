/*
 * Turns screen requests into network calls and then into observable state. A caller passes a
 * prepared RequestBody to one method, which forwards it unchanged to the matching MainRepository
 * function and publishes the answer on the LiveData field paired with it. Failures from every
 * method go to the one errorResponse inherited from BaseViewModel. The posted list carries only a
 * status and a message, so an observer cannot tell from it which request failed. Values are
 * delivered with postValue, so if several results are posted to one LiveData before the main
 * thread runs, only the last is kept.
 */
package com.kotlin.sbapp.ui.my

import androidx.lifecycle.MutableLiveData
import com.kotlin.sbapp.base.BaseViewModel
import com.kotlin.sbapp.repository.MainRepository
import com.kotlin.sbapp.repository.result.GetPhoneCodeResult
import com.kotlin.sbapp.repository.result.GoldInfoResult
import com.kotlin.sbapp.repository.result.MeResult
import com.kotlin.sbapp.repository.result.PersonalAnalysisResult
import com.kotlin.sbapp.repository.result.PersonalSummaryResult
import com.kotlin.sbapp.repository.result.PromotionAnalysisResult
import com.kotlin.sbapp.repository.result.PromotionInfoResult
import com.kotlin.sbapp.repository.result.URLResult
import com.kotlin.sbapp.repository.result.VipDetailInfoResult
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import retrofit2.HttpException

/**
 * Each request method launches one coroutine in ioScope and reports through its own LiveData on
 * success, or through the shared errorResponse on a failure: an HTTP error as its status and msg,
 * a request with no HTTP answer as status "-1" (BaseViewModel.failure). Calls are neither deduplicated
 * nor cancelled, so two overlapping calls of one method both post, in the order they complete.
 */
class MyViewModel : BaseViewModel() {

    /**
     * Each field holds the latest successful result of exactly one method and is never cleared
     * here, so an observer that attaches later, or attaches again after a configuration change,
     * receives that last value at once.
     */
    val goldinfoResponse = MutableLiveData<GoldInfoResult>()
    val meResponse = MutableLiveData<MeResult>()
    val personalSummaryResponse = MutableLiveData<PersonalSummaryResult>()
    val personalAnalysisResponse = MutableLiveData<PersonalAnalysisResult>()
    val promotionAnalysisResponse = MutableLiveData<PromotionAnalysisResult>()
    /**
     * updateUser and verifyPhoneCode answer with the same MeResult type as getMe, but each posts
     * to its own field, so a screen observing meResponse does not see their results.
     */
    val updateUserResponse = MutableLiveData<MeResult>()
    val phoneCodeResponse = MutableLiveData<GetPhoneCodeResult>()
    val verifyphoneCodeResponse = MutableLiveData<MeResult>()
    val vipdetailinfoResponse = MutableLiveData<VipDetailInfoResult>()
    val promotioninfoResponse = MutableLiveData<PromotionInfoResult>()
    val urlResponse = MutableLiveData<URLResult>()

    /**
     * Unlike every other method here, this one filters HTTP failures by code: a 406 answer posts
     * to neither urlResponse nor errorResponse, so an observer waiting on this call gets no signal
     * at all.
     */
    fun getURL(param: RequestBody) {
        ioScope.launch {
            try {
                val result = MainRepository.getURL(param)
                // postValue is the LiveData setter that may be called off the main thread; it
                // hands the value over to the main thread, where observers run.
                urlResponse.postValue(result)
            } catch (t: Throwable) {
                // An HTTP status failure reaches observers with its status; any other Throwable,
                // such as an I/O error or a failure to parse the success body, as status "-1".
                if (t is HttpException) {
                    // HTTP 406 errors are not reported
                    if (t.code() != 406) {
                        // The error body is a one-shot stream: errorResult reads and closes it, so it
                        // can be read only once per response.
                        val errorResult = errorResult(t)
                        // The list is positional: index 0 is the status as text and index 1 the
                        // message, so a status of 401 with msg "expired" is posted as ["401",
                        // "expired"].
                        errorResponse.postValue(
                            listOf(
                                errorResult.status.toString(),
                                errorResult.msg
                            )
                        )
                    }
                } else errorResponse.postValue(failure(t))
            }
        }
    }

    fun getGoldInfo(param: RequestBody) {
        ioScope.launch {
            try {
                // Same flow as getURL without the status filter: any HTTP failure, 406 included,
                // reaches errorResponse.
                val result = MainRepository.getGoldInfo(param)
                goldinfoResponse.postValue(result)
            } catch (t: Throwable) {
                // The is-check smart-casts t, so errorResult receives it as an HttpException.
                if (t is HttpException) {
                    val errorResult = errorResult(t)
                    errorResponse.postValue(
                        listOf(
                            errorResult.status.toString(),
                            errorResult.msg
                        )
                    )
                } else errorResponse.postValue(failure(t))
            }
        }
    }

    fun getMe(param: RequestBody) {
        ioScope.launch {
            try {
                val result = MainRepository.getMe(param)
                meResponse.postValue(result)
            } catch (t: Throwable) {
                if (t is HttpException) {
                    val errorResult = errorResult(t)
                    errorResponse.postValue(
                        listOf(
                            errorResult.status.toString(),
                            errorResult.msg
                        )
                    )
                } else errorResponse.postValue(failure(t))
            }
        }
    }

    fun getPersonalSummary(param: RequestBody) {
        ioScope.launch {
            try {
                // personalSummaryResponse and personalAnalysisResponse are filled by separate
                // requests, so a screen showing both may see one of them updated before the other.
                val result = MainRepository.getPersonalSummary(param)
                personalSummaryResponse.postValue(result)
            } catch (t: Throwable) {
                if (t is HttpException) {
                    val errorResult = errorResult(t)
                    errorResponse.postValue(
                        listOf(
                            errorResult.status.toString(),
                            errorResult.msg
                        )
                    )
                } else errorResponse.postValue(failure(t))
            }
        }
    }

    fun getPersonalAnalysis(param: RequestBody) {
        ioScope.launch {
            try {
                val result = MainRepository.getPersonalAnalysis(param)
                personalAnalysisResponse.postValue(result)
            } catch (t: Throwable) {
                if (t is HttpException) {
                    val errorResult = errorResult(t)
                    errorResponse.postValue(
                        listOf(
                            errorResult.status.toString(),
                            errorResult.msg
                        )
                    )
                } else errorResponse.postValue(failure(t))
            }
        }
    }

    fun getPromotionAnalysis(param: RequestBody) {
        ioScope.launch {
            try {
                // Only a success replaces promotionAnalysisResponse; after a failure it still
                // holds the previous answer, so an observer cannot clear a shown value from the
                // error alone.
                val result = MainRepository.getPromotionAnalysis(param)
                promotionAnalysisResponse.postValue(result)
            } catch (t: Throwable) {
                if (t is HttpException) {
                    val errorResult = errorResult(t)
                    errorResponse.postValue(
                        listOf(
                            errorResult.status.toString(),
                            errorResult.msg
                        )
                    )
                } else errorResponse.postValue(failure(t))
            }
        }
    }

    fun updateUser(param: RequestBody) {
        ioScope.launch {
            try {
                // The result goes to updateUserResponse only; meResponse keeps whatever getMe last
                // posted and shows the old data until getMe is called again.
                val result = MainRepository.updateUser(param)
                updateUserResponse.postValue(result)
            } catch (t: Throwable) {
                if (t is HttpException) {
                    val errorResult = errorResult(t)
                    errorResponse.postValue(
                        listOf(
                            errorResult.status.toString(),
                            errorResult.msg
                        )
                    )
                } else errorResponse.postValue(failure(t))
            }
        }
    }

    /**
     * Nothing in this class links getPhoneCode to verifyPhoneCode; each sends whatever body it is
     * given, and any pairing of the two is left to the caller.
     */
    fun getPhoneCode(param: RequestBody) {
        ioScope.launch {
            try {
                val result = MainRepository.getPhoneCode(param)
                phoneCodeResponse.postValue(result)
            } catch (t: Throwable) {
                if (t is HttpException) {
                    val errorResult = errorResult(t)
                    errorResponse.postValue(
                        listOf(
                            errorResult.status.toString(),
                            errorResult.msg
                        )
                    )
                } else errorResponse.postValue(failure(t))
            }
        }
    }

    fun verifyPhoneCode(param: RequestBody) {
        ioScope.launch {
            try {
                val result = MainRepository.verifyPhoneCode(param)
                // On success the verification result lands in verifyphoneCodeResponse as a
                // MeResult; on failure only errorResponse changes, so that field keeps any earlier
                // success.
                verifyphoneCodeResponse.postValue(result)
            } catch (t: Throwable) {
                if (t is HttpException) {
                    val errorResult = errorResult(t)
                    errorResponse.postValue(
                        listOf(
                            errorResult.status.toString(),
                            errorResult.msg
                        )
                    )
                } else errorResponse.postValue(failure(t))
            }
        }
    }

    fun getVipDetailInfo(param: RequestBody) {
        ioScope.launch {
            try {
                // The repository function is spelled getVIPDetailInfo, while this method and its
                // field use other capitalisation; the call still maps one to one.
                val result = MainRepository.getVIPDetailInfo(param)
                vipdetailinfoResponse.postValue(result)
            } catch (t: Throwable) {
                if (t is HttpException) {
                    val errorResult = errorResult(t)
                    errorResponse.postValue(
                        listOf(
                            errorResult.status.toString(),
                            errorResult.msg
                        )
                    )
                } else errorResponse.postValue(failure(t))
            }
        }
    }

    fun getPromotionInfo(param: RequestBody) {
        ioScope.launch {
            try {
                val result = MainRepository.getPromotionInfo(param)
                promotioninfoResponse.postValue(result)
            } catch (t: Throwable) {
                // A non-HTTP failure takes the else branch and is shaped by failure(t), so
                // observers get the same list form as for an HTTP error.
                if (t is HttpException) {
                    val errorResult = errorResult(t)
                    errorResponse.postValue(
                        listOf(
                            errorResult.status.toString(),
                            errorResult.msg
                        )
                    )
                } else errorResponse.postValue(failure(t))
            }
        }
    }
}
