/*
 * Runs a password-reset screen where the user enters a phone number and a verification code.
 * initView wires the widgets. The send-code and confirm buttons each show the shared loading
 * dialog from BaseActivity, build a multipart form from the chosen country prefix plus the typed
 * number, and pass it to the view model. observeViewModel listens to the view model's three
 * LiveData streams and hides the loading dialog on each reply, so every request started here needs
 * one of those replies to clear the non-cancelable dialog. The prefix lives in mChooseCountry and
 * is switched by a pop-up chooser.
 */
package com.kotlin.sbapp.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import coil.request.ImageRequest
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.viewmodel.ForgetPasswordViewModel
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.customview.dialog.OneBtnCallbackDialog
import com.kotlin.sbapp.customview.dialog.TradeFailDialog
import com.kotlin.sbapp.databinding.ActivityForgotPasswordLayoutBinding
import okhttp3.MultipartBody

class ForgetPasswordActivity : BaseActivity() {
    private lateinit var binding: ActivityForgotPasswordLayoutBinding
    /**
     * Dialing prefix put in front of the typed number in both forms; picking the second option and
     * typing 912345678 sends "+886912345678".
     */
    var mChooseCountry: String = "+86"
    /**
     * Records whether the chooser is shown, so one tap on the country group can toggle it open or
     * closed.
     */
    private var isOpenSelectCountry = false
    /**
     * Lazy, so the provider is only queried once the activity exists; ViewModelProvider returns
     * the same instance across configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(ForgetPasswordViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        initView()
        // Observers are bound to this activity's lifecycle, so a reply that arrives while it is
        // stopped is delivered when it becomes active again.
        observeViewModel()
    }

    fun initView() {
        binding.registerCommandInfo.text = Html.fromHtml(getString(R.string.register_command_info))
        binding.btnCancel.setOnClickListener { this.onBackPressed() }

        val brandImage = binding.includeTopTitle.brandImage
        val loader = Coil.imageLoader(this)
        // Coil loads the brand logo asynchronously; the brand data in BaseApp must already be set,
        // because a null there throws.
        loader.enqueue(
            ImageRequest.Builder(brandImage.context)
                .data(BaseApp.instance?.brandData!!.brandInfo.image)
                .target(brandImage)
                .build()
        )
        // Tapping the logo opens MainActivity and finishes this screen, so Back does not return
        // here.
        binding.includeTopTitle.brandImage.setOnClickListener {
            this@ForgetPasswordActivity.intentTo(MainActivity::class.java)
            this@ForgetPasswordActivity.finish()
        }
        binding.customEditPassword.sendVerifyCode.setOnClickListener {
            startLoading()
            // The phone value is built the same way as in the confirm form below, so both requests
            // carry the identical number.
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("phone", mChooseCountry + binding.customEditUsername.editText.text.toString())
                .addFormDataPart("type", "1")
                .addFormDataPart("language", BaseApp.language)
                .build()
            viewModel.getPhoneCode(body)
        }
        binding.customEditUsername.showCountry(true)

        // Opening the chooser (re)registers the two option listeners; each option sets the icon
        // and the prefix, then hides the chooser.
        binding.customEditUsername.countryGroupView.setAllOnClickListener(View.OnClickListener {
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
                isOpenSelectCountry = true
            } else {
                binding.chooseCountryLayout.visibility = View.GONE
                isOpenSelectCountry = false
            }
        })
        binding.btnSure.setOnClickListener {
            // Both fields must be non-empty, otherwise the tap does nothing and no loading dialog
            // appears.
            if (binding.customEditUsername.editText.text.toString()
                    .isNotEmpty() && binding.customEditPassword.editText.text.toString().isNotEmpty()
            ) {
                startLoading()
                val body = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("code", BaseApp.brandCode)
                    .addFormDataPart("phone", mChooseCountry + binding.customEditUsername.editText.text.toString())
                    .addFormDataPart("validateCode", binding.customEditPassword.editText.text.toString())
                    .addFormDataPart("language", BaseApp.language)
                    .build()
                viewModel.forgetPassword(body)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.errorResponse.observe(this, Observer {
            stopLoading()
            // Shows the second element of the error payload in a failure dialog.
            TradeFailDialog(this, it[1]).show()
        })
        viewModel.phoneCodeResponse.observe(this, Observer {
            stopLoading()
            // Only a success status gives feedback; any other status just hides the loading
            // dialog.
            if (it.status == BaseApp.STATUS_SUCCESS) {
                showToast(getString(R.string.text_send_success))
            }
        })
        viewModel.forgetPasswordResponse.observe(this, Observer {
            stopLoading()
            if (it.status == BaseApp.STATUS_SUCCESS) {
                // On success, the server's data text is shown in a one-button dialog whose
                // callback closes this screen.
                OneBtnCallbackDialog(this, it.data, object : OneBtnCallbackDialog.clickDialog {
                    override fun onItemCallback() {
                        finish()
                    }
                }).show()
            }
        })
    }
}
