/*
 * Runs the registration screen: it fills and configures the form from BaseApp brand settings,
 * sends phone-code and registration requests to RegisterViewModel as multipart forms, and reacts
 * to that view model's LiveData results. onCreate inflates the binding, then initView wires fields
 * and click handlers, then observeViewModel subscribes, so a handler can fire only after the
 * binding exists. Each request calls startLoading before it goes out, and the observer that
 * receives its result calls stopLoading. Whether the phone fields are shown and sent depends on
 * permissionInfo.register_need_phone, read again when the user taps the create button.
 */
package com.kotlin.sbapp.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import coil.request.ImageRequest
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.viewmodel.RegisterViewModel
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.customview.dialog.HomeNotifyDialog
import com.kotlin.sbapp.customview.dialog.TradeFailDialog
import com.kotlin.sbapp.databinding.ActivityRegisterLayoutBinding
import okhttp3.MultipartBody

/*
* 註冊功能
* */
class RegisterActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityRegisterLayoutBinding
    /**
     * Created on first access, so it is safe to use only after onCreate has run. ViewModelProvider
     * keeps the same instance across configuration changes, so results posted during a rotation
     * still reach the new observers.
     */
    private val viewModel: RegisterViewModel by lazy {
        ViewModelProvider(this).get(RegisterViewModel::class.java)
    }
    private var isOpenSelectCountry: Boolean = false
    private var mChooseCountry = "+86"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        initView()
        observeViewModel()

    }

    private fun observeViewModel() {
        // A success sends the user to login and closes this screen. Any other status only hides
        // the loading indicator.
        viewModel.registerResponse.observe(this) {
            stopLoading()
            if (it.status == BaseApp.STATUS_SUCCESS) {
                intentToLogin()
                finish()
            }
        }

        viewModel.phoneCodeResponse.observe(this) {
            stopLoading()
            if (it.status == BaseApp.STATUS_SUCCESS) {
                showToast(getString(R.string.text_send_success))
            }
        }

        // The checks run in a fixed order: password, confirmPassword, username, validateCode. Only
        // the first field with a non-empty error shows the message. For example, if both username
        // and password carry errors, only the password field shows it.
        viewModel.registerErrorResponse.observe(this) {
            stopLoading()

            if (!it.data.password.isNullOrEmpty()) {
                binding.customEditPassword.errorTextView.text = it.msg
                return@observe
            }

            if (!it.data.confirmPassword.isNullOrEmpty()) {
                binding.customEditConfirmPassword.errorTextView.text = it.msg
                return@observe
            }

            if (!it.data.username.isNullOrEmpty()) {
                binding.customEditUsername.errorTextView.text = it.msg
                return@observe
            }

            // Verification-code errors are shown under the phone-number field, not the verify-code
            // field.
            if (!it.data.validateCode.isNullOrEmpty()) {
                binding.customEditPhonenumber.errorTextView.text = it.msg
                return@observe
            }

        }

        // Shows the second element, so the emitted value must hold at least two entries or the
        // index fails.
        viewModel.errorResponse.observe(this) {
            stopLoading()
            TradeFailDialog(this, it[1]).show()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initView() {
        /* 代理碼有資料就直接帶，沒有就正常填寫*/
        if (BaseApp.proxyCode.isNotEmpty()) {
            // Clearing keyListener leaves the code visible but stops keyboard editing, so a proxy
            // code from BaseApp cannot be changed.
            binding.customEditProxyCode.editText.setText(BaseApp.proxyCode)
            binding.customEditProxyCode.editText.keyListener = null
        }
        binding.customEditPhonenumber.showCountry(true)
        binding.customEditPhonenumber.setOnClickListener(this)

        Log.e("Jordan","=${binding.customEditPhonenumber.countryIcon}")
        binding.customEditPhonenumber.countryIcon.setOnClickListener(this)

        binding.customEditPhonenumber.countryGroupView.setAllOnClickListener {
            /* 這裡不執行事件*/
            Log.e("Jordan","12123123312321321132")
        }

        /* 如果開關打開再顯示*/
        if (BaseApp.instance?.brandData?.permissionInfo?.enable_show_terms == 1) {
            // This runs only when enable_show_terms is 1, and it then needs terms_message to be
            // non-null because of the !! assertion.
            HomeNotifyDialog(
                this,
                BaseApp.instance?.brandData?.permissionInfo?.terms_message!!
            ).show()
        }

        binding.gotoLogin.text = Html.fromHtml(getString(R.string.register_goto_login))
        binding.gotoLogin.setOnClickListener {
            intentToLogin()
            finish()
        }

        val brandImage: ImageView = binding.includeTopTitle.brandImage
        // Coil loads the brand image into the view asynchronously. brandData must already be set,
        // or the !! assertion throws during setup.
        val request = ImageRequest.Builder(brandImage.context)
            .data(BaseApp.instance?.brandData!!.brandInfo.image)
            .target(brandImage)
            .build()
        Coil.imageLoader(this).enqueue(request)
        binding.includeTopTitle.brandImage.setOnClickListener {
            this.intentTo(MainActivity::class.java)
            finish()
        }

        /* 自己輸入並綁手機號 */
        binding.customEditPhonenumber.editText.setText("+86")


        // The text is parsed as HTML so that markup in the string resource is rendered.
        binding.registerCommandInfo.text = Html.fromHtml(getString(R.string.register_command_info))

        // A value of 0 hides both phone rows. Any other value shows them.
        if (BaseApp.instance?.brandData!!.permissionInfo.register_need_phone == 0) {
            binding.customEditPhonenumber.visibility = View.GONE
            binding.customEditPhoneVerifycode.visibility = View.GONE
        } else {
            binding.customEditPhonenumber.visibility = View.VISIBLE
            binding.customEditPhoneVerifycode.visibility = View.VISIBLE
        }

        binding.includePartnerIcon.parentLayout.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            // The partner URL is passed as the "url" extra, and this screen finishes, so Back does
            // not return to the form.
            intent.putExtra("url", BaseApp.instance?.getURL()!!.partner)
            startActivity(intent)
            finish()
        }

        //密碼欄位以遮罩顯示
        binding.customEditPassword.editText.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.customEditConfirmPassword.editText.transformationMethod = PasswordTransformationMethod.getInstance()

        // Sends the phone field's raw text, including whatever prefix the user left in it, with
        // type "0". The result arrives through phoneCodeResponse, which stops the loading
        // indicator.
        binding.customEditPhoneVerifycode.sendVerifyCode.setOnClickListener {
            startLoading()
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("phone",binding.customEditPhonenumber.editText.text.toString())
                .addFormDataPart("type",  "0")
                .build()
            viewModel.getPhoneCode(body)
        }

        binding.btnCreateAccount.setOnClickListener {
            if (binding.customEditUsername.editText.text.isNullOrEmpty()) {
                TradeFailDialog(
                    this,
                    getString(R.string.register_no_username)
                ).show()
                return@setOnClickListener
            }

            // Uses the non-short-circuit or, so both fields are read. A dialog appears if either
            // one is empty. Whether the two passwords match is not checked here.
            if (binding.customEditPassword.editText.text.isNullOrEmpty() or binding.customEditConfirmPassword.editText.text.isNullOrEmpty()) {
                TradeFailDialog(
                    this,
                    getString(R.string.register_no_password)
                ).show()
                return@setOnClickListener
            }

            /* 不需填寫電話的處理 */
            if (BaseApp.instance?.brandData!!.permissionInfo.register_need_phone == 0) {
                startLoading()


                // This body has no "phone" part. validateCode is taken from the hidden verify-code
                // field as it stands.
                val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.brandCode)
                    .addFormDataPart("username", binding.customEditUsername.editText.text.toString())
                    .addFormDataPart(
                        "newPassword",
                        binding.customEditPassword.editText.text.toString()
                    )
                    .addFormDataPart(
                        "confirmPassword",
                        binding.customEditConfirmPassword.editText.text.toString()
                    )
                    .addFormDataPart(
                        "validateCode",
                        binding.customEditPhoneVerifycode.editText.text.toString()
                    )
                    .addFormDataPart(
                        "promotion_code",
                        binding.customEditProxyCode.editText.text.toString()
                    )
                    .build()
                viewModel.register(body)
            } else {
                // Only a non-empty verification code is required to submit. An empty phone field
                // still passes this check.
                if (!binding.customEditPhoneVerifycode.editText.text.toString().isEmpty()) {

                    startLoading()
                    val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("code", BaseApp.brandCode)
                        .addFormDataPart(
                            "username",
                            binding.customEditUsername.editText.text.toString()
                        )
                        .addFormDataPart(
                            "newPassword",
                            binding.customEditPassword.editText.text.toString()
                        )
                        .addFormDataPart(
                            "confirmPassword",
                            binding.customEditConfirmPassword.editText.text.toString()
                        )
                        .addFormDataPart(
                            "validateCode",
                            binding.customEditPhoneVerifycode.editText.text.toString()
                        )
                        .addFormDataPart(
                            "phone",
                            binding.customEditPhonenumber.editText.text.toString()
                        )
                        .addFormDataPart(
                            "promotion_code",
                            binding.customEditProxyCode.editText.text.toString()
                        )
                        .build()
                    viewModel.register(body)
                } else {
                    // Shows a toast instead of a dialog. No loading indicator was started, so
                    // nothing needs stopping.
                    showToast("请填写手机号码并进行验证")
                }

            }
        }
    }

    /**
     * Registered for the phone row and its country icon in initView, but a click there triggers no
     * action.
     */
    override fun onClick(v: View?) {
    }
}
