/*
 * Runs the sign-in screen: the user picks username or phone login, types credentials, and the
 * button sends a multipart form to LoginViewModel. Each reply LiveData drives the next call in a
 * fixed chain: login, then getMe, then getURL, and the URL reply finally opens MainActivity.
 * CHOOSE_METHOD, CHECKBOX_STATUS and mChooseCountry are set by the click handlers and read later
 * when the form is built and when the remember-me choice is saved. Saved accounts in BaseApp are
 * encrypted on save and decrypted to prefill the form.
 */
package com.kotlin.sbapp.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import coil.request.ImageRequest
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.viewmodel.LoginViewModel
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.customview.dialog.HomeNotifyDialog
import com.kotlin.sbapp.customview.dialog.TradeFailDialog
import com.kotlin.sbapp.databinding.ActivityLoginLayoutBinding
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.scottyab.aescrypt.AESCrypt

class LoginActivity : BaseActivity() {
    lateinit var binding: ActivityLoginLayoutBinding
    /**
     * True while the country list is shown, so the next tap on the country group hides it instead
     * of opening it again.
     */
    var isOpenSelectCountry = false
    private var LOGIN_METHOD_USERNAME = 1
    private var LOGIN_METHOD_PHONE = 2
    /**
     * Current login mode, compared against LOGIN_METHOD_USERNAME and LOGIN_METHOD_PHONE; it starts
     * in username mode, which matches the fields initView prefills.
     */
    private var CHOOSE_METHOD = 1
    /**
     * Remember-me state shown by the checkbox; it is only read when the URL reply arrives, not
     * when the form is sent.
     */
    private var CHECKBOX_STATUS = true
    private var mRealCode = ""
    /**
     * Dialling prefix put in front of the typed number in phone mode; "+86" matches the default
     * country.
     */
    var mChooseCountry = "+86"
    /**
     * Obtained through ViewModelProvider, so the instance outlives configuration changes while the
     * observers below are tied to this activity's lifecycle.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        this.supportActionBar?.hide()
        // initView must run after the binding is inflated and set, because every listener it
        // installs reaches views through binding.
        initView()
        observeViewModel()
    }


    fun initView() {
        // Only the username pair is prefilled here because the screen opens in username mode; a
        // non-empty saved account requires a saved password, or the !! throws.
        if(BaseApp.cbRemember){
            binding.checkbox.background = getDrawable(R.drawable.checkbox_on)
            CHECKBOX_STATUS = true
            if(!BaseApp.userAccount.isNullOrEmpty()){
                binding.customEditUsername.editText.setText(BaseApp.userAccount)
                binding.customEditPassword.editText.setText(AESCrypt.decrypt("rememberP", BaseApp.userPassword!!))
            }
        }
        // The terms dialog appears only when the flag equals exactly 1, and then terms_message
        // must be non-null.
        if(BaseApp.instance?.brandData?.permissionInfo?.enable_show_terms == 1){
            HomeNotifyDialog(this, BaseApp.instance?.brandData?.permissionInfo?.terms_message!!).show()
        }

        // The brand logo loads asynchronously through Coil only when brand data exists; otherwise
        // the view keeps its layout default.
        BaseApp.instance?.brandData?.let { brandData ->
            val imageView = binding.includeTopTitle.brandImage
            Coil.imageLoader(this).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(brandData.brandInfo.image)
                    .target(imageView)
                    .build()
            )
        }
        binding.includeTopTitle.brandImage.setOnClickListener {
            this@LoginActivity.intentTo(MainActivity::class.java)
            finish()
        }

        binding.registerCommandInfo.text = Html.fromHtml(getString(R.string.register_command_info))
        binding.customEditPassword.editText.transformationMethod = PasswordTransformationMethod.getInstance()
        // The button label shows the mode you would switch to, so in username mode it reads phone
        // login and the branch below moves to phone mode.
        binding.btnChangeLoginMethod.setOnClickListener {
            if (CHOOSE_METHOD == LOGIN_METHOD_USERNAME) {
                binding.btnChangeLoginMethod.text = getString(R.string.username_login)
                binding.btnChangeLoginMethod.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.userlogin), null, null, null)
                binding.rememberName.text = getString(R.string.remember_phonenumber)
                binding.customEditUsername.titleText.setText(getString(R.string.please_enter_phonenumber))
                binding.customEditUsername.editText.hint = getString(R.string.please_enter_phonenumber)
                binding.customEditUsername.showCountry(true)
                CHOOSE_METHOD = LOGIN_METHOD_PHONE
                // Switching modes replaces both fields with the saved credentials for the new
                // mode, or clears them, so one mode's input never carries into the other.
                if(!BaseApp.phoneAccount.isNullOrEmpty()){
                    binding.customEditUsername.editText.setText(BaseApp.phoneAccount)
                    binding.customEditPassword.editText.setText(AESCrypt.decrypt("rememberP", BaseApp.phonePassword!!))
                }
                else{
                    binding.customEditUsername.editText.setText("")
                    binding.customEditPassword.editText.setText("")
                }

            } else {
                binding.btnChangeLoginMethod.text = getString(R.string.phone_login)
                binding.btnChangeLoginMethod.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.phone), null, null, null)
                binding.rememberName.text = getString(R.string.remember_username)
                binding.customEditUsername.titleText.setText(getString(R.string.please_enter_username))
                binding.customEditUsername.editText.hint = getString(R.string.please_enter_username_hint)
                binding.customEditUsername.showCountry(false)
                CHOOSE_METHOD = LOGIN_METHOD_USERNAME
                if(!BaseApp.userAccount.isNullOrEmpty()){
                    binding.customEditUsername.editText.setText(BaseApp.userAccount)
                    binding.customEditPassword.editText.setText(AESCrypt.decrypt("rememberP", BaseApp.userPassword!!))
                }
                else{
                    binding.customEditUsername.editText.setText("")
                    binding.customEditPassword.editText.setText("")
                }
            }

        }

        // Toggles the country picker; each country entry sets the dialling prefix used for phone login
        binding.customEditUsername.countryGroupView.setAllOnClickListener(View.OnClickListener {
            // Country listeners are attached again on each open; picking a country only hides the
            // list and does not reset isOpenSelectCountry.
            if (!isOpenSelectCountry) {
                binding.chooseCountryLayout.visibility = View.VISIBLE
                binding.chinaGroup.setAllOnClickListener(View.OnClickListener {
                    binding.customEditUsername.setCountryIcon(R.drawable.china_icon)
                    binding.chooseCountryLayout.visibility = View.GONE
                    mChooseCountry = "+86"
                })
                binding.taiwanGroup.setAllOnClickListener(View.OnClickListener {
                    binding.customEditUsername.setCountryIcon(R.drawable.taiwan_icon)
                    binding.chooseCountryLayout.visibility = View.GONE
                    mChooseCountry = "+886"
                })
                // Set after the listeners so the next tap on the country group takes the hide
                // branch.
                isOpenSelectCountry = true

            } else {
                binding.chooseCountryLayout.visibility = View.GONE
                isOpenSelectCountry = false
            }
        })

        binding.btnCreateAccount.setOnClickListener {

            this@LoginActivity.intentTo(RegisterActivity::class.java)
            finish()
        }
        binding.customEditPassword.editText.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
        // The checkbox and the remember label below flip the same CHECKBOX_STATUS, so tapping
        // either one toggles remember-me.
        binding.checkbox.setOnClickListener {
            if (CHECKBOX_STATUS) {
                binding.checkbox.background = getDrawable(R.drawable.checkbox_off)
                CHECKBOX_STATUS = false
            } else {
                binding.checkbox.background = getDrawable(R.drawable.checkbox_on)
                CHECKBOX_STATUS = true
            }
        }
        binding.rememberName.setOnClickListener {
            if (CHECKBOX_STATUS) {
                binding.checkbox.background = getDrawable(R.drawable.checkbox_off)
                CHECKBOX_STATUS = false
            } else {
                binding.checkbox.background = getDrawable(R.drawable.checkbox_on)
                CHECKBOX_STATUS = true
            }
        }
        // The partner URL comes from BaseApp.getURL(); the !! throws if BaseApp.instance is null.
        binding.includePartnerIcon.parentLayout.setOnClickListener {
            val intent = Intent(this@LoginActivity, WebViewActivity::class.java)
            intent.putExtra(
                "url", BaseApp.instance?.getURL()!!.partner
            )
            startActivity(intent)
            finish()
        }
        binding.forgetPassword.setOnClickListener {
           this@LoginActivity.intentTo(ForgetPasswordActivity::class.java)
        }
        binding.btnLogin.setOnClickListener {
            // An empty username or password makes the tap do nothing, with no message and no
            // request.
            if(binding.customEditUsername.editText.text.toString().isEmpty()){
                return@setOnClickListener
            }
            if(binding.customEditPassword.editText.text.toString().isEmpty()){
                return@setOnClickListener
            }

            var requestBody: RequestBody? = null

            // Both forms send the same fields, with one difference: in phone mode the username is
            // the prefix plus the typed digits, for example "+886" and "912345678" become
            // "+886912345678".
            if (CHOOSE_METHOD == LOGIN_METHOD_USERNAME) {
                 requestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.brandCode).addFormDataPart("username", binding.customEditUsername.editText.text.toString())
                    .addFormDataPart("password", binding.customEditPassword.editText.text.toString()).addFormDataPart("platform", "android ${Build.VERSION.RELEASE}")
                    .addFormDataPart("device_code", BaseApp.deviceID!!).addFormDataPart("version_no", "1.0.20")
                    .build()
            }
            else{
                requestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.brandCode).addFormDataPart("username", mChooseCountry + binding.customEditUsername.editText.text.toString())
                    .addFormDataPart("password", binding.customEditPassword.editText.text.toString()).addFormDataPart("platform", "android ${Build.VERSION.RELEASE}")
                    .addFormDataPart("device_code", BaseApp.deviceID!!).addFormDataPart("version_no", "1.0.20")
                    .build()
            }

            // The loading indicator started here is stopped by the error observers or by the URL
            // observer at the end of the chain.
            startLoading()
            viewModel.login(requestBody)
        }
    }
    private fun observeViewModel(){
        // errorList[1] is shown as the message, so the list must hold at least two entries.
        viewModel.errorResponse.observe(this) { errorList ->
            stopLoading()
            TradeFailDialog(this, errorList[1]).show()
        }

        viewModel.loginResponse.observe(this) { loginData ->
            if (loginData.status == BaseApp.STATUS_SUCCESS && loginData.data != null && loginData.data.member_info.password_valid != 0) {
                BaseApp.instance?.saveLoginData(loginData.data)
                BaseApp.instance!!.setIsLogin(true)
                // The token is read from BaseApp.mToken after saveLoginData has run; if it is
                // null, an empty string is sent.
                val requestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.brandCode).addFormDataPart("token", BaseApp.mToken ?: "")
                    .build()
                viewModel.getMe(requestBody)
            } else {
                // loginData.data is saved even on this branch, where it may be null, before the
                // reset-password screen opens.
                BaseApp.instance?.saveLoginData(loginData.data)
                this@LoginActivity.intentTo(ResetPasswordActivity::class.java)
                finish()
            }
        }

        // The second step of the chain saves the profile and then asks for the URL configuration
        // with the same code and token form.
        viewModel.meResponse.observe(this) { meResult ->
            BaseApp.instance?.saveMe(meResult.data)
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode).addFormDataPart("token", BaseApp.mToken ?: "")
                .build()
            viewModel.getURL(requestBody)
        }

        viewModel.loginErrorResponse.observe(this) { errorResult ->
            stopLoading()
            // Only one field error is shown: the first password message, or the first username
            // message if there is no password error.
            if(!errorResult.data.password.isNullOrEmpty()){
                binding.customEditPassword.errorTextView.setText(errorResult.data.password!![0])
            }
            else if(!errorResult.data.username.isNullOrEmpty()){
                binding.customEditUsername.errorTextView.setText(errorResult.data.username!![0])
            }

        }

        viewModel.urlResponse.observe(this) { urlResult ->
            stopLoading()
            // The remember choice is applied only after the whole chain succeeds, using the field
            // text at that moment; when remember is off, all saved account data is cleared.
            if(CHECKBOX_STATUS &&CHOOSE_METHOD == LOGIN_METHOD_USERNAME){
                BaseApp.saveCbRemember(true)
                BaseApp.saveUserAccount(binding.customEditUsername.editText.text.toString())
                BaseApp.saveUserPassword(AESCrypt.encrypt("rememberP", binding.customEditPassword.editText.text.toString()))

            }
            else if(CHECKBOX_STATUS &&CHOOSE_METHOD == LOGIN_METHOD_PHONE){
                BaseApp.saveCbRemember(true)
                BaseApp.savePhoneAccount(binding.customEditUsername.editText.text.toString())
                BaseApp.savePhonePassword(AESCrypt.encrypt("rememberP", binding.customEditPassword.editText.text.toString()))
            }
            else{
                BaseApp.clearAccountdata()
            }
            BaseApp.instance?.saveURL(urlResult.data)
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TASK with NEW_TASK makes MainActivity the only activity in a fresh task, so
            // pressing back does not return to this screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }
    }
}
