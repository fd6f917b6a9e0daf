/*
 * Holds app-wide state for the process: the Application instance, login and profile data kept in
 * memory, and values persisted in two SharedPreferences files. onCreate must run before anything
 * in the companion reads myPref or acountPasswordPref, since they are assigned only there and
 * dereferenced with !!. The remember flag and the account and phone credentials live in
 * account_password_pref, while the device ID lives in the default preferences. Fields such as
 * loginData, me, brandData and mToken are only held in memory and are not written to preferences.
 */
package com.kotlin.sbapp.base

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.kotlin.sbapp.repository.result.BrandResult
import com.kotlin.sbapp.repository.result.LoginResult
import com.kotlin.sbapp.repository.result.MeResult
import com.kotlin.sbapp.repository.result.URLResult

class BaseApp : Application() {
    private var eSportClose = false
    private var newsClose = false
    private var bottomCount = 2
    private var recommandCode = ""
    private var themeName = ""
    /**
     * Starts as the built-in value and changes only through setBaseUrl; getBaseUrl returns
     * whatever was set last.
     */
    private var baseURL = "https://clientapi.backend.example/"


    val defaultLanguage = "zh"
    private var isLogin = false
    private var mURLData: URLResult.Data? = null
    var loginData: LoginResult.Data? = null
        private set
    var me: MeResult.Data? = null
        private set
    var brandData: BrandResult.Data? = null
        private set
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate() {
        super.onCreate()
        // Before this assignment both getInstance functions throw; after it they return this
        // object.
        instance = this
        // 初始預設值及讀取 preference 的參數值
        myPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Kept in its own file: clearAlldata wipes only myPref and leaves these entries, and
        // clearAccountdata wipes only this file.
        acountPasswordPref = getSharedPreferences("account_password_pref", MODE_PRIVATE)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = Firebase.analytics

    }

    /**
     * Despite the nullable return type this never returns null, because a missing instance throws
     * IllegalStateException.
     */
    fun getInstance(): BaseApp? {
        if (instance === null) {
            throw IllegalStateException("Application not be created yet.")
        } else {
            return instance
        }
    }

    fun getIsLogin(): Boolean {
        return isLogin
    }

    fun setIsLogin(isLogin: Boolean) {
        this.isLogin = isLogin
    }

    companion object {
        private var myPref: SharedPreferences? = null
        private var acountPasswordPref: SharedPreferences? = null
        val brandCode = "saibo"
        var amount = "0"
            private set
        var language = "zh"
            private set

        /**
         * The JvmName renames the getter on the JVM, since its default name getInstance would
         * clash with the companion's getInstance() function.
         */
        @get:JvmName("instanceOrNull") var instance: BaseApp? = null
            private set

        val proxyCode = ""

        var STATUS_SUCCESS = 200
        /**
         * Set by saveLoginData from the nested login token, and null when that token is absent.
         */
        var mToken: String? = null

        fun saveLanguage(language: String) {
            BaseApp.language = language
        }

        fun saveAmount(amount: String) {
            BaseApp.amount = amount
        }

        fun getInstance(): BaseApp? {
            if (instance === null) {
                throw IllegalStateException("Application not be created yet.")
            }
            return instance
        }

        //移除所有資料
        fun clearAlldata() {
            // Throws NullPointerException if called before onCreate has assigned myPref. clear()
            // removes every key in the default preferences, deviceID included.
            val dataPref = myPref!!.edit()
            dataPref.clear().apply()
            // getInstance throws rather than returning null, so the ?. never skips this
            // assignment.
            getInstance()?.isLogin = false
        }

        //記住密碼
        fun saveCbRemember(check: Boolean) {
            BaseApp.cbRemember = check
        }
        /**
         * Reads false when the key was never written. The setter uses apply(), which updates the
         * in-memory value at once and writes to disk asynchronously.
         */
        var cbRemember: Boolean
            get() = acountPasswordPref!!.getBoolean("cb_remember", false)
            set(check) {
                val isCheckPref = acountPasswordPref!!.edit()
                isCheckPref.putBoolean("cb_remember", check)
                isCheckPref.apply()
            }
        //記憶登入帳號
        fun saveUserAccount(userAccount: String) {
            BaseApp.userAccount = userAccount
        }
        /**
         * Each string getter here returns an empty string, not null, when the key is absent.
         * Passing null to a setter removes the key, because putString treats null as a removal.
         */
        var userAccount: String?
            get() = acountPasswordPref!!.getString("user_account", "")
            set(userAccount) {
                val useracountPref = acountPasswordPref!!.edit()
                useracountPref.putString("user_account", userAccount)
                useracountPref.apply()
            }
        //記住登入密碼
        fun saveUserPassword(userPassword: String) {
            BaseApp.userPassword = userPassword
        }

        var userPassword: String?
            get() = acountPasswordPref!!.getString("user_password", "")
            set(userPassword) {
                val userpasswordPref = acountPasswordPref!!.edit()
                userpasswordPref.putString("user_password", userPassword)
                userpasswordPref.apply()
            }
        //記住行動電話
        fun savePhoneAccount(phoneAccount: String) {
            BaseApp.phoneAccount = phoneAccount
        }

        var phoneAccount: String?
            get() = acountPasswordPref!!.getString("phone_account", "")
            set(phoneAccount) {
                val phoneAccountPref = acountPasswordPref!!.edit()
                phoneAccountPref.putString("phone_account", phoneAccount)
                phoneAccountPref.apply()
            }
        //記住密碼
        fun savePhonePassword(phonePassword: String) {
            BaseApp.phonePassword = phonePassword
        }

        var phonePassword: String?
            get() = acountPasswordPref!!.getString("phone_password", "")
            set(phonePassword) {
                val phonePasswordPref = acountPasswordPref!!.edit()
                phonePasswordPref.putString("phone_password", phonePassword)
                phonePasswordPref.apply()
            }

        /**
         * Removes the remember flag, both accounts and both passwords together. Afterwards
         * cbRemember reads false and the string properties read empty.
         */
        fun clearAccountdata() {
            val accountPref = acountPasswordPref!!.edit()
            accountPref.clear().apply()
        }

        //記住裝置
        fun saveDeviceID(deviceid: String) {
            BaseApp.deviceID = deviceid
        }
        /**
         * Stored in the default preferences rather than the account file, so clearAlldata erases
         * it.
         */
        var deviceID: String?
            get() = myPref!!.getString("deviceid", "")
            set(deviceID) {
                val deviceIdPref = myPref!!.edit()
                deviceIdPref.putString("deviceid", deviceID)
                deviceIdPref.apply()
            }

    }

    fun saveBrandData(data: BrandResult.Data) {
        brandData = data
    }
    fun saveLoginData(loginData: LoginResult.Data) {
        this.loginData = loginData
        // For example, a login whose token object is null sets mToken to null and discards any
        // earlier token.
        mToken = loginData.token?.token
    }
    fun saveURL(data: URLResult.Data){
        mURLData = data
    }
    fun getURL(): URLResult.Data? {
        return mURLData
    }
    fun saveMe(data: MeResult.Data){
        this.me = data
    }
    fun setBaseUrl(url:String){
        this.baseURL = url
    }
    fun getBaseUrl(): String {
        return baseURL
    }
}
