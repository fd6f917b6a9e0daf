/*
 * Runs the splash screen, which sets the app up from the server: it shows an animated loading
 * image, posts the brand code and token to fetch URLs, and posts the same form again to fetch
 * brand data once the URLs arrive. The brand response stores brand data, the API base URL and the
 * matching system language. It then either forces an update dialog or opens MainActivity,
 * depending on the server's Android version. Each step starts only when LoginViewModel's LiveData
 * delivers the previous response.
 */
package com.kotlin.sbapp.activity

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.load
import com.afollestad.materialdialogs.MaterialDialog
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.viewmodel.LoginViewModel
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.customview.dialog.TradeFailDialog
import com.kotlin.sbapp.databinding.ActivityLaunchLayoutBinding
import com.kotlin.sbapp.ui.UpdateActivity
import okhttp3.MultipartBody

class LaunchActivity : BaseActivity() {

    private lateinit var binding: ActivityLaunchLayoutBinding
    /**
     * Built on first access, which is the getURL call in initView; ViewModelProvider scopes it to
     * this activity.
     */
    private val viewModel: LoginViewModel by lazy { ViewModelProvider(this).get(
        LoginViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLaunchLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        // initView starts the URL request before observeViewModel subscribes, but LiveData hands
        // the latest value to an observer once it becomes active, so an early response is still
        // observed.
        initView()
        observeViewModel()
    }

    fun initView() {
        val imageLoader = ImageLoader.Builder(this).componentRegistry {
            // ImageDecoderDecoder needs API 28; older devices fall back to GifDecoder so the
            // animated loading drawable still plays.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder(this@LaunchActivity))
            } else {
                add(GifDecoder())
            }
        }.build()
        binding.loadingIcon.load(R.drawable.loading, imageLoader)

        // A null token is sent as an empty string field rather than being left out.
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("token", BaseApp.mToken ?: "")
            .build()

        viewModel.getURL(requestBody)

        saveDeviceID()
    }

    private fun observeViewModel() {
        viewModel.urlResponse.observe(this, Observer {
            // Brand data is requested once the URL has been saved, so MainActivity opens once, with the URLs.
            BaseApp.instance?.saveURL(it.data)
            val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.mToken ?: "")
                .build()
            viewModel.getBrand(requestBody)
        })
        viewModel.errorResponse.observe(this, Observer {
            // Uses the second element of the error value as the message; a value with fewer than
            // two elements would throw.
            TradeFailDialog(this, it[1]).show()
        })

        viewModel.brandResponse.observe(this, Observer {
            // On a failed status or null data nothing happens here, so the user stays on the
            // loading screen.
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                BaseApp.instance?.saveBrandData(it.data)

                //获取设备系统语言
                val systemLanguage = resources.configuration.locale.language
                // Unlike the safe calls above, this throws if BaseApp.instance is null.
                BaseApp.instance!!.setBaseUrl(it.data.urlInfo.apiUrl)

                //存储设备系统语言
                for (i in 0 until it.data.brandInfo.language.size) {
                    // Saves the entry equal to the system language code, e.g. "en" in the list
                    // ["zh","en"]; with no match, no language is saved here.
                    if (it.data.brandInfo.language[i] == systemLanguage) {
                        BaseApp.saveLanguage(it.data.brandInfo.language[i])
                    }
                }

                // Example: installed version 12 against server version 13 gives true and shows the
                // update dialog; since getVersionCode returns 0 on failure, any positive server
                // version then forces the update.
                val bl = getVersionCode() < (it.data.appInfo.app_version_android).toInt()
                if (bl) { //版本更新
                    MaterialDialog(this).show {
                        message(text = it.data.appInfo.app_message_android)
                        positiveButton(text = "确定") { dialog ->
                            // UpdateActivity downloads app_url_android (saved above) and installs it.
                            this@LaunchActivity.intentTo(UpdateActivity::class.java)
                        }
                        // There is no negative button and cancelling is off, so the only way out
                        // of this dialog is the update.
                        cancelable(false)
                        show()
                    }
                } else { //直接进入APP
                    // Finishing removes the splash screen from the back stack, so Back from
                    // MainActivity does not return here.
                    finish()
                    this@LaunchActivity.intentTo(MainActivity::class.java)
                }
            }
        })
    }

    fun getVersionCode(): Int {
        var versionCode = 0
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // Reads the deprecated int versionCode; on any exception the method returns 0.
            versionCode = packageInfo.versionCode
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionCode
    }

    @SuppressLint("HardwareIds")
    fun saveDeviceID() {
        // ANDROID_ID is read from secure settings; the annotation above silences lint's
        // hardware-identifier warning.
        val deviceID = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
        BaseApp.saveDeviceID(deviceID)
        Toast.makeText(this, "Device ID: $deviceID", Toast.LENGTH_SHORT)
    }
}
