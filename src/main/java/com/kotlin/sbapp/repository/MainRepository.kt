/*
 * Wraps the server endpoints used by the app in suspend functions that pass a caller-built
 * RequestBody to MainApi and return the parsed result object. Each call first runs getApiService,
 * which builds a fresh Retrofit instance on a fresh OkHttpClient, so the base URL is read from
 * BaseApp at call time and no client state is kept between calls. Requests go through a logging
 * interceptor, then a header interceptor that sets User-Agent, before reaching the network, and
 * Gson turns the JSON reply into the result classes. Nothing here catches errors, so timeouts, I/O
 * failures and Retrofit HTTP errors reach the caller.
 */
package com.kotlin.sbapp.repository

import android.util.Log
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.repository.result.AllBankResult
import com.kotlin.sbapp.repository.result.BankCardResult
import com.kotlin.sbapp.repository.result.BaseResult
import com.kotlin.sbapp.repository.result.BrandResult
import com.kotlin.sbapp.repository.result.CheckPayResult
import com.kotlin.sbapp.repository.result.DepositPaymentResult
import com.kotlin.sbapp.repository.result.DepositTypeResult
import com.kotlin.sbapp.repository.result.GameLaunchResult
import com.kotlin.sbapp.repository.result.GameListResult
import com.kotlin.sbapp.repository.result.GetPhoneCodeResult
import com.kotlin.sbapp.repository.result.GoldInfoResult
import com.kotlin.sbapp.repository.result.GoldResult
import com.kotlin.sbapp.repository.result.LoginResult
import com.kotlin.sbapp.repository.result.MarqueeResult
import com.kotlin.sbapp.repository.result.MeResult
import com.kotlin.sbapp.repository.result.MenuInfoResult
import com.kotlin.sbapp.repository.result.PersonalAnalysisResult
import com.kotlin.sbapp.repository.result.PersonalSummaryResult
import com.kotlin.sbapp.repository.result.PromotionAnalysisResult
import com.kotlin.sbapp.repository.result.PromotionInfoResult
import com.kotlin.sbapp.repository.result.ResetPasswordResult
import com.kotlin.sbapp.repository.result.URLResult
import com.kotlin.sbapp.repository.result.VipDetailInfoResult
import com.kotlin.sbapp.repository.result.WithdrawalWalletResult
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Holds no mutable state. Its methods must be called from a coroutine, and BaseApp.instance must
 * already be set, or the non-null assertion in getApiService throws NullPointerException.
 */
object MainRepository {

    /**
     * Used alike for the connect, write and read timeouts; each is a separate limit, not a cap on
     * the whole call.
     */
    private const val TIMEOUT_SECONDS = 5

    /**
     * 创建带有配置的Retrofit实例
     */
    private fun getApiService(): MainApi {

        // 创建Retrofit实例
        val retrofit = Retrofit.Builder()
            .baseUrl(BaseApp.instance!!.getBaseUrl())
            .client(provideOkHttpClient(provideLoggingInterceptor()))  // 设置自定义OkHttpClient
            .addConverterFactory(GsonConverterFactory.create())  // 使用Gson进行JSON转换
            .build()

        // Retrofit generates the MainApi implementation here, and the wrappers below call its
        // suspend methods.
        return retrofit.create(MainApi::class.java)
    }

    /**
     * Interceptors run in the order they are added, so the logging interceptor sees each request
     * before the User-Agent header below is applied.
     */
    private fun provideOkHttpClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            // 设置超时时间
            .connectTimeout(TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .addInterceptor(Interceptor { chain ->
                val original = chain.request()
                // header() replaces any User-Agent already present instead of adding a second one,
                // and the method and body are copied unchanged, so only that header differs from
                // the original request.
                val request = original.newBuilder()
                    .header("User-Agent", "Android")
                    .method(original.method, original.body)
                    .build()

                // Logs the full header set after the rewrite, at debug level.
                Log.d("MainRepository", "header=${request.headers}")
                // Hands the rewritten request on; the response then flows back through the logging
                // interceptor.
                chain.proceed(request)
            })
            .build()
    }

    // 提供日志拦截器
    private fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        // 不记录请求体，避免密码和银行卡号写入日志
        logging.level = HttpLoggingInterceptor.Level.BASIC
        // BASIC logs each request's method and URL and each response's status, duration and size,
        // without headers.
        return logging
    }

    /**
     * Each wrapper builds a new API service and awaits exactly one call; param is passed through
     * untouched, so its contents and encoding are up to the caller.
     */
    suspend fun getLogin(param: RequestBody): LoginResult {
        return getApiService().getLogin(param)
    }

    /**
     * Delegates to MainApi.register; registration, phone-code and forgotten-password requests all
     * decode into GetPhoneCodeResult.
     */
    suspend fun getRegister(param: RequestBody): GetPhoneCodeResult {
        return getApiService().register(param)
    }

    suspend fun getMenuInfo(param: RequestBody): MenuInfoResult {
        return getApiService().getMenuInfo(param)
    }

    suspend fun getBrand(param: RequestBody): BrandResult {
        return getApiService().getBrand(param)
    }

    suspend fun getMarquee(param: RequestBody): MarqueeResult {
        return getApiService().getMarquee(param)
    }

    suspend fun getGoldInfo(param: RequestBody): GoldInfoResult {
        return getApiService().getGoldInfo(param)
    }

    suspend fun getGameList(param: RequestBody): GameListResult {
        return getApiService().getGameList(param)
    }

    suspend fun getGameLaunch(param: RequestBody): GameLaunchResult {
        return getApiService().getGameLaunch(param)
    }

    suspend fun getMe(param: RequestBody): MeResult {
        return getApiService().getMe(param)
    }

    suspend fun resetPassword(param: RequestBody): ResetPasswordResult {
        return getApiService().resetPassword(param)
    }

    /**
     * Shares MeResult with getMe and verifyPhoneCode, so an update reply decodes into the same
     * user fields.
     */
    suspend fun updateUser(param: RequestBody): MeResult {
        return getApiService().updateUser(param)
    }

    suspend fun getPersonalSummary(param: RequestBody): PersonalSummaryResult {
        return getApiService().getPersonalSummary(param)
    }

    suspend fun getPersonalAnalysis(param: RequestBody): PersonalAnalysisResult {
        return getApiService().getPersonalAnalysis(param)
    }

    suspend fun getPromotionAnalysis(param: RequestBody): PromotionAnalysisResult {
        return getApiService().getPromotionAnalysis(param)
    }

    suspend fun getGold(param: RequestBody): GoldResult {
        return getApiService().getGold(param)
    }

    suspend fun getWithdrawalWallet(param: RequestBody): WithdrawalWalletResult {
        return getApiService().getWithdrawalWallet(param)
    }

    suspend fun getPhoneCode(param: RequestBody): GetPhoneCodeResult {
        return getApiService().getPhoneCode(param)
    }

    suspend fun verifyPhoneCode(param: RequestBody): MeResult {
        return getApiService().verifyPhoneCode(param)
    }

    suspend fun getBank(param: RequestBody): BankCardResult {
        return getApiService().getBank(param)
    }

    suspend fun getAllBank(param: RequestBody): AllBankResult {
        return getApiService().getAllBank(param)
    }

    suspend fun forgetPassword(param: RequestBody): GetPhoneCodeResult {
        return getApiService().forgetPassword(param)
    }

    /**
     * Adding or deleting a card, withdrawing, manual deposit and leave all decode into BaseResult,
     * with no endpoint-specific payload.
     */
    suspend fun addBankCard(param: RequestBody): BaseResult {
        return getApiService().addBankCard(param)
    }

    suspend fun getVIPDetailInfo(param: RequestBody): VipDetailInfoResult {
        return getApiService().getVIPDetailInfo(param)
    }

    suspend fun getPromotionInfo(param: RequestBody): PromotionInfoResult {
        return getApiService().getPromotionInfo(param)
    }

    suspend fun deleteBankCard(param: RequestBody): BaseResult {
        return getApiService().deleteBankCard(param)
    }

    suspend fun withdrawalPayment(param: RequestBody): BaseResult {
        return getApiService().withdrawalPayment(param)
    }

    suspend fun checkPayment(param: RequestBody): CheckPayResult {
        return getApiService().checkPayment(param)
    }

    suspend fun getDepositType(param: RequestBody): DepositTypeResult {
        return getApiService().getDepositType(param)
    }

    suspend fun depositPayment(param: RequestBody): DepositPaymentResult {
        return getApiService().depositPayment(param)
    }

    suspend fun depositManual(param: RequestBody): BaseResult {
        return getApiService().depositManual(param)
    }

    suspend fun getURL(param: RequestBody): URLResult {
        return getApiService().getURL(param)
    }

    /**
     * As with every wrapper here, a failed request throws rather than returning a result, so the
     * calling coroutine must handle it.
     */
    suspend fun leave(param: RequestBody): BaseResult {
        return getApiService().leave(param)
    }
}
