/*
 * Shows a password reset form and, once the reset succeeds, logs the user in and opens
 * MainActivity. The Sure button sends a multipart form to ForgetPasswordViewModel.resetPassword. A
 * success on resetPasswordResponse calls LoginViewModel.getMe. meResponse saves the member and
 * calls getURL, and urlResponse saves the URLs and then opens MainActivity. Errors from either
 * view model show their second list element in a TradeFailDialog.
 */
package com.kotlin.sbapp.activity

import android.os.Bundle
import android.text.Html
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import coil.load
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.viewmodel.ForgetPasswordViewModel
import com.kotlin.sbapp.activity.viewmodel.LoginViewModel
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.customview.dialog.OneBtnCallbackDialog
import com.kotlin.sbapp.customview.dialog.TradeFailDialog
import com.kotlin.sbapp.databinding.ActivityResetPasswordLayoutBinding
import okhttp3.MultipartBody

class ResetPasswordActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initView and observeViewModel run; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityResetPasswordLayoutBinding
    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so it
     * survives configuration changes.
     */
    private val viewModel: ForgetPasswordViewModel by lazy {
        ViewModelProvider(this).get(
            ForgetPasswordViewModel::class.java)
    }
    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        // initView must run after setContentView, because it reads views from binding.
        initView()
        observeViewModel()
    }

    fun initView(){
        binding.registerCommandInfo.text =
            Html.fromHtml(getString(R.string.register_command_info))
        binding.btnCancel.setOnClickListener {
            onBackPressed()
        }
        // The !! throws a NullPointerException if brand data has not been loaded into BaseApp by
        // the time this screen opens.
        binding.includeTopTitle.brandImage.load(
            BaseApp.instance?.brandData!!.brandInfo.image
        )
        binding.btnSure.setOnClickListener {
            // The new password is read from customEditUsername and the confirmation from
            // customEditPassword. A missing token is sent as an empty string.
            val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(
                    "code", BaseApp.brandCode
                )
                .addFormDataPart(
                    "token", BaseApp.mToken ?: ""
                )
                .addFormDataPart(
                    "newPassword", binding.customEditUsername.editText.text.toString()
                )
                .addFormDataPart(
                    "confirmPassword", binding.customEditPassword.editText.text.toString()
                )
            viewModel.resetPassword(bodyBuilder.build())
        }
    }

    private fun observeViewModel() {
        viewModel.errorResponse.observe(this, Observer {
            stopLoading()
            // For HTTP errors the view model posts listOf(status, msg), so index 1 is the server
            // message.
            TradeFailDialog(this,  it[1]).show()
        })
        viewModel.forgetPasswordResponse.observe(this, Observer { result ->
            stopLoading()
            // Any other status only stops the loading indicator and shows nothing.
            if(result.status == BaseApp.STATUS_SUCCESS){
                BaseApp.instance!!.setIsLogin(true)
                // Shows result.data. MainActivity opens only when the user presses the dialog's
                // button.
                OneBtnCallbackDialog(this,result.data, object : OneBtnCallbackDialog.clickDialog{
                    override fun onItemCallback() {
                        this@ResetPasswordActivity.intentTo(
                            MainActivity::class.java
                        )
                        finish()
                    }

                }).show()
            }
        })
        viewModel.resetPasswordResponse.observe(this, Observer { result ->
            stopLoading()
            if(result.status == BaseApp.STATUS_SUCCESS){
                BaseApp.instance!!.setIsLogin(true)
                // As after a login: the member, then the page URLs with the token, then MainActivity.
                loginViewModel.getMe(tokenBody())
            }
        })
        // These observers continue the login sequence that starts in resetPasswordResponse; each
        // step's result triggers the next request.
        loginViewModel.errorResponse.observe(this) { TradeFailDialog(this, it[1]).show() }
        loginViewModel.meResponse.observe(this) { meResult ->
            BaseApp.instance?.saveMe(meResult.data)
            loginViewModel.getURL(tokenBody())
        }
        loginViewModel.urlResponse.observe(this) { urlResult ->
            BaseApp.instance?.saveURL(urlResult.data)
            this@ResetPasswordActivity.intentTo(
                MainActivity::class.java
            )
            // Finishing removes this screen, so pressing back from MainActivity does not return to
            // the reset form.
            finish()
        }
    }

    /**
     * Builds a new body on each call, so mToken is read at call time. This picks up any token
     * stored after the screen was created.
     */
    private fun tokenBody() = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("code", BaseApp.brandCode).addFormDataPart("token", BaseApp.mToken ?: "")
        .build()
}
