/*
 * Shows the signed-in member's avatar, nickname, VIP upgrade progress and balances, and sends taps
 * on its tiles to other screens. onCreateView inflates the binding, and onViewCreated stores the
 * host activity and registers the view-model observers. Each onResume reloads the cached login
 * data, rebinds all views and listeners, then asks the view model for gold info. The answer fills
 * the withdrawable amount and a shortfall label. Logout posts a form whose URL response clears web
 * storage, the token and the login flag before opening the login screen.
 */
package com.kotlin.sbapp.ui.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebStorage
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.request.ImageRequest
import com.priletor.imf88.BaseActivity
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.MainActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.base.BaseFragment
import com.kotlin.sbapp.databinding.FragmentMyBinding
import com.kotlin.sbapp.repository.result.LoginResult
import java.text.DecimalFormat
import okhttp3.MultipartBody
import okhttp3.RequestBody

class MyFragment : BaseFragment() {

    /**
     * Assigned in onViewCreated by an unchecked cast, so hosting this fragment in any activity
     * other than MainActivity throws ClassCastException.
     */
    private var mActivity: MainActivity? = null
    private lateinit var viewBinding: FragmentMyBinding
    private val viewModel: MyViewModel by viewModels()
    /**
     * Reloaded from BaseApp on every resume; here it only supplies the avatar path.
     */
    private var mMemberData: LoginResult.Data? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding=FragmentMyBinding.inflate(inflater,container,false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        setToolBar("")
        // Read again on every resume so changes made on other screens show up before initView
        // binds them.
        mMemberData= BaseApp.instance?.loginData
        initView()
        // Sends the inherited basicRequestBody. The reply reaches the goldinfoResponse observer,
        // which was registered in onViewCreated before the first resume.
        viewModel.getGoldInfo(basicRequestBody)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = activity as MainActivity
        // Observers are registered once per view; the data refresh stays in onResume.
        observeViewModel()
    }

     /**
      * The fragment itself is every view's click listener, and onClick tells views apart by
      * identity. Setting the listener again on each resume replaces the old one rather than adding
      * another.
      */
     fun initView(){
        viewBinding.personalDataView.setOnClickListener(this)
        viewBinding.walletCenterView.setOnClickListener(this)
        viewBinding.mainWalletDetailView.setOnClickListener(this)
        viewBinding.betDetailView.setOnClickListener(this)
        viewBinding.recommandFriendView.setOnClickListener(this)
        viewBinding.manageBankView.setOnClickListener(this)
        viewBinding.commissionWalletView.setOnClickListener(this)
        viewBinding.btnLogout.setOnClickListener(this)
        viewBinding.includeViewMyinfo.vipLevelDetail.setOnClickListener(this)
        viewBinding.includeViewMyinfo.withdrawalTextView.setOnClickListener(this)
        viewBinding.includeViewMyinfo.depositTextView.setOnClickListener(this)
        viewBinding.includeViewMyinfo.imageView10.setOnClickListener(this)
        viewBinding.includeViewMyinfo.imageView9.setOnClickListener(this)
        viewBinding.includeViewMyinfo.imageView8.setOnClickListener(this)
        viewBinding.includeViewMyinfo.withdrawIcon.setOnClickListener(this)
        viewBinding.vipLuxuryBonusView.setOnClickListener(this)
        viewBinding.vipCenterView.setOnClickListener(this)
        // 個人資料
        val personalImageView = viewBinding.includeViewMyinfo.personalImage
        val imagePath = mMemberData?.member_info?.image
        Coil.imageLoader(personalImageView.context).enqueue(
            ImageRequest.Builder(personalImageView.context)
                .data(imagePath)
                .target(personalImageView)
                .build()
        )

        // The !! throws NullPointerException if BaseApp.instance or its me is null, so this screen
        // must not resume before member info is loaded.
        val me = BaseApp.instance?.me!!
        viewBinding.includeViewMyinfo.nickname.setText(me.member_info.nickname)
        viewBinding.includeViewMyinfo.vipLevelText.setText(me.vip_info.currentVipName)
        // Shows progress as "current/needed", for example "300/1000".
        viewBinding.includeViewMyinfo.upgradeDeposite.setText(me.vip_info.upgradeCurrentDepositAmount.toString()+"/"+me.vip_info.upgradeNeedDepositAmount.toString())
        viewBinding.includeViewMyinfo.depositeProgressBar.setMax(me.vip_info.upgradeNeedDepositAmount)
        // The bar's maximum is the needed deposit and its progress is the current amount converted
        // with toInt, since ProgressBar takes Int values.
        viewBinding.includeViewMyinfo.depositeProgressBar.setProgress(me.vip_info.upgradeCurrentDepositAmount.toInt())
        viewBinding.includeViewMyinfo.accumulateDeposite.setText(getString(R.string.total_deposite_amount) + ": " +me.vip_info.totalDepositAmount.toString())
        viewBinding.includeViewMyinfo.upgradeWater.setText(me.vip_info.upgradeCurrentPerformance.toString()+"/"+me.vip_info.upgradeNeedPerformance.toString())
        viewBinding.includeViewMyinfo.waterProgressBar.setMax(me.vip_info.upgradeNeedPerformance)
        viewBinding.includeViewMyinfo.waterProgressBar.setProgress(me.vip_info.upgradeCurrentPerformance.toInt())
        viewBinding.includeViewMyinfo.accumulateWater.setText(getString(R.string.total_validbet_amount) + ": " + me.vip_info.totalValidBetAmount.toString())

        // The global balance is converted to Double and shown with formatString, so 1234.567
        // appears as "1,234.56".
        viewBinding.includeViewMyinfo.accountPrice.setText(formatString(BaseApp.amount.toDouble()))
    }


    fun formatString(data:Double):String{
        // DecimalFormat built from a pattern uses the default locale's symbols, so the grouping
        // and decimal characters can differ by device locale.
        val df = DecimalFormat("#,###.##")
        // Truncates toward negative infinity to two decimals before formatting, so 1234.567 shows
        // "1,234.56" and 5.0 shows "5". Negative values move away from zero: -1.234 shows "-1.24".
        // The cut works on the number's decimal digits, so 1.15 stays 1.15.
        return df.format(java.math.BigDecimal(data.toString()).setScale(2, java.math.RoundingMode.FLOOR))
    }
    private fun observeViewModel() {

        // Splits the error pair and hands the code, converted to Int, to the inherited error
        // handler.
        viewModel.errorResponse.observe(viewLifecycleOwner, { (code, message) ->
            handleErrorResponse(code.toInt(), message)
        })

        viewModel.goldinfoResponse.observe(viewLifecycleOwner, {
            // A non-success status or null data leaves the labels as they were last shown.
            if (it.status == BaseApp.STATUS_SUCCESS) {
                it.data?.let {
                    viewBinding.includeViewMyinfo.canTakePrice.setText(formatString(it.withdrawal_limit))
                    // Example: withdrawal_limit 500 and performance_pool 200 give diff 300, so the
                    // label appears with "300" filled in. If the pool is at or above the limit,
                    // the label becomes INVISIBLE and still keeps its layout space.
                    val diff = it.withdrawal_limit - it.performance_pool
                    if(diff > 0){
                        viewBinding.includeViewMyinfo.bbb.visibility = View.VISIBLE
                        viewBinding.includeViewMyinfo.bbb.setText(getString(R.string.not_yet, formatString(diff)))
                    }else{
                        viewBinding.includeViewMyinfo.bbb.visibility = View.INVISIBLE
                    }
                }
            }
        })

        viewModel.urlResponse.observe(viewLifecycleOwner, {
            // Runs when urlResponse emits, which only the logout branch triggers here. It saves
            // the returned URLs before clearing the session, so the login screen still has them.
            WebStorage.getInstance().deleteAllData()
            BaseApp.instance?.saveURL(it.data)
            BaseApp.mToken = ""
            // The !! throws if the application instance is null. The socket is stopped before
            // navigation, while the activity is still cast as MainActivity.
            BaseApp.instance!!.setIsLogin(false)
            (activity as MainActivity).stopSocket()
            (activity as BaseActivity).intentToLogin()
        })
    }

    /**
     * A chain of identity checks. A view that matches none of them does nothing. Every URL branch
     * uses !! on getURL, so it throws if no URL set has been saved.
     */
    override fun onClick(v: View?) {
        if (v == viewBinding.personalDataView) {
            // The same overview destination is opened with a different "type": 0 from this tile
            // and 2 from the account-amount icon.
            val bundle = bundleOf("type" to 0)
            findNavController().navigate(R.id.navigation_to_my_dataoverview, bundle)
        } else if (v == viewBinding.walletCenterView) {
            // Web pages open in webViewFragment with "url" and "title" arguments. The title is
            // empty here and "VIP" for both VIP entries.
            val bundle = bundleOf("url" to BaseApp.instance!!.getURL()!!.deposit, "title" to "")
            findNavController().navigate(R.id.webViewFragment, bundle)
        } else if (v == viewBinding.mainWalletDetailView) {

            val bundle = bundleOf("url" to BaseApp.instance!!.getURL()!!.transaction, "title" to "")
            findNavController().navigate(R.id.webViewFragment, bundle)
        } else if (v == viewBinding.betDetailView) {

            val bundle = bundleOf("url" to BaseApp.instance!!.getURL()!!.bet, "title" to "")
            findNavController().navigate(R.id.webViewFragment, bundle)
        } else if (v == viewBinding.recommandFriendView) {
            findNavController().navigate(R.id.navigation_to_recommandfriend)
        } else if (v == viewBinding.commissionWalletView) {
            val bundle =bundleOf("url" to BaseApp.instance!!.getURL()!!.commission, "title" to "")
            findNavController().navigate(R.id.webViewFragment, bundle)
        } else if (v == viewBinding.manageBankView) {
            findNavController().navigate(R.id.bankCardFragment)

        }else if(v == viewBinding.vipLuxuryBonusView){
            val bundle =bundleOf("url" to BaseApp.instance!!.getURL()!!.vip, "title" to "VIP")
            findNavController().navigate(R.id.webViewFragment, bundle)
        }else if(v == viewBinding.vipCenterView){
            // Backticks are needed because the property name contains a hyphen.
            val bundle =bundleOf("url" to BaseApp.instance!!.getURL()!!.`vip-prize`, "title" to "VIP")
            findNavController().navigate(R.id.webViewFragment, bundle)
        }else if(v == viewBinding.btnLogout){
            // A multipart form carrying the brand code and an empty token.
            val formBody : RequestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", "")
                .build()
            // The reply arrives through the urlResponse observer, which completes the logout.
            viewModel.getURL(formBody)
        }else if(v == viewBinding.includeViewMyinfo.imageView10){
            //帳戶金額
            val bundle = bundleOf("type" to 2)
            findNavController().navigate(R.id.navigation_to_my_dataoverview, bundle)
        }else if(v == viewBinding.includeViewMyinfo.imageView9){
            //任務
            val bundle = bundleOf("url" to BaseApp.instance!!.getURL()!!.task, "title" to "")
            findNavController().navigate(R.id.webViewFragment, bundle)
        }else if(v == viewBinding.includeViewMyinfo.imageView8){
            //站內信
            val bundle = bundleOf("url" to BaseApp.instance!!.getURL()!!.letter, "title" to "")
            findNavController().navigate(R.id.webViewFragment, bundle)
        }else if(v == viewBinding.includeViewMyinfo.withdrawalTextView){
            //提領
            findNavController().navigate(R.id.withdrawalFragment)
        }else if(v == viewBinding.includeViewMyinfo.depositTextView){
            // 儲存值
            val bundle = bundleOf("title" to "123")
            // The deposit screen gets a fixed "title" argument.
            findNavController().navigate(R.id.depositFragment, bundle)
        }else if(v == viewBinding.includeViewMyinfo.vipLevelDetail){
            findNavController().navigate(R.id.navigation_to_my_vipdetail)
        }
        else if(v == viewBinding.includeViewMyinfo.withdrawIcon){
            // Opens the withdrawal rules from the withdraw icon, while the withdrawal text opens
            // the withdrawal form itself.
            findNavController().navigate(R.id.withdrawRuleFragment)
        }
    }
}
