/*
 * Declares the backend endpoints as Retrofit suspend functions: each is a POST whose body is an
 * OkHttp RequestBody built by the caller, and whose response Retrofit decodes into the named
 * result class through its configured converter. Because they suspend and return the body type
 * directly, a non-2xx response or a network or decoding error is thrown as an exception rather
 * than returned, so callers need to catch around each call. No method takes path or query
 * parameters, so every input travels in the body.
 */
package com.kotlin.sbapp.repository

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

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface MainApi {

    /**
     * Registration is decoded as GetPhoneCodeResult, the same type used by getPhoneCode and
     * forgetPassword, so all three share one response shape.
     */
    @POST("user/register")
    suspend fun register(@Body param: RequestBody): GetPhoneCodeResult

    /**
     * Shares MeResult with getMe and updateUser, so one response handler fits all three.
     */
    @POST("user/verify-phone-code")
    suspend fun verifyPhoneCode(@Body param: RequestBody): MeResult

    @POST("user/login-app")
    suspend fun getLogin(@Body param: RequestBody): LoginResult

    //重置密码
    @POST("user/reset-password")
    suspend fun resetPassword(@Body param: RequestBody): ResetPasswordResult
    //取得用户信息
    @POST("user/me")
    suspend fun getMe(@Body param: RequestBody): MeResult

    @POST("user/get-personal-summary")
    suspend fun getPersonalSummary(@Body param: RequestBody): PersonalSummaryResult

    @POST("user/get-personal-analysis")
    suspend fun getPersonalAnalysis(@Body param: RequestBody): PersonalAnalysisResult

    @POST("vip/get-detail-info")
    suspend fun getVIPDetailInfo(@Body param: RequestBody): VipDetailInfoResult

    @POST("user/get-promotion-analysis")
    suspend fun getPromotionAnalysis(@Body param: RequestBody): PromotionAnalysisResult

    @POST("user/get-promotion-info")
    suspend fun getPromotionInfo(@Body param: RequestBody): PromotionInfoResult

    @POST("user/get-phone-code")
    suspend fun getPhoneCode(@Body param: RequestBody): GetPhoneCodeResult

    @POST("user/forget-password")
    suspend fun forgetPassword(@Body param: RequestBody): GetPhoneCodeResult

    @POST("user/update")
    suspend fun updateUser(@Body param: RequestBody): MeResult
    //轮播
    @POST("/brand/marquee")
    suspend fun getMarquee(@Body param: RequestBody): MarqueeResult
    //金额
    @POST("/user/gold")
    suspend fun getGold(@Body param: RequestBody): GoldResult

    /**
     * Unslashed, so resolved relative to the base URL like the user/ routes, unlike the slashed
     * /brand/marquee.
     */
    @POST("brand")
    suspend fun getBrand(@Body param: RequestBody): BrandResult

    /**
     * The leading '/' makes Retrofit resolve this path from the host root, discarding any path in
     * the base URL, whereas unslashed paths such as user/login-app are appended to it; the two
     * styles only reach the same place when the base URL has no path.
     */
    @POST("/game/menu-info")
    suspend fun getMenuInfo(@Body param: RequestBody): MenuInfoResult

    @POST("/game")
    suspend fun getGameList(@Body param: RequestBody): GameListResult

    @POST("/game/launch")
    suspend fun getGameLaunch(@Body param: RequestBody): GameLaunchResult

    @POST("/payment/deposit-type")
    suspend fun getDepositType(@Body param: RequestBody): DepositTypeResult

    @POST("/payment/deposit-payment")
    suspend fun depositPayment(@Body param: RequestBody): DepositPaymentResult

    /**
     * Manual deposit, withdrawal payment, card creation and deletion, and leave all decode into
     * the generic BaseResult rather than an endpoint-specific type.
     */
    @POST("/payment/deposit-manual")
    suspend fun depositManual(@Body param: RequestBody): BaseResult

    @POST("/payment/withdrawal-wallet")
    suspend fun getWithdrawalWallet(@Body param: RequestBody): WithdrawalWalletResult

    @POST("/payment/withdrawal-payment")
    suspend fun withdrawalPayment(@Body param: RequestBody): BaseResult

    @POST("/bank")
    suspend fun getBank(@Body param: RequestBody): BankCardResult

    @POST("/bank/create")
    suspend fun addBankCard(@Body param: RequestBody): BaseResult

    @POST("/bank/all-bank")
    suspend fun getAllBank(@Body param: RequestBody): AllBankResult

    @POST("/common/get-webview-page-url")
    suspend fun getURL(@Body param: RequestBody): URLResult

    /**
     * This payment route lacks the leading '/' that its neighbours have, so it resolves relative
     * to the base URL path rather than the host root.
     */
    @POST("payment/gold-info")
    suspend fun getGoldInfo(@Body param: RequestBody): GoldInfoResult

    @POST("/payment/withdrawal-check")
    suspend fun checkPayment(@Body param: RequestBody): CheckPayResult

    @POST("/bank/delete")
    suspend fun deleteBankCard(@Body param: RequestBody): BaseResult

    @POST("/game/leave")
    suspend fun leave(@Body param: RequestBody): BaseResult



}
