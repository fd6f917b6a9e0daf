/*
 * Shows the member's VIP detail screen: balances, withdrawal shortfall, upgrade progress bars, and
 * the current and next VIP level texts. onCreateView builds the binding, and onViewCreated sets
 * the click listeners, attaches the LiveData observers, shows the loading indicator and fires the
 * gold-info request. Each observer starts the next request, so the three loads run one after
 * another. The VIP detail observer is the only place here that calls stopLoading. onClick routes
 * taps on the info panel and the check button to navigation destinations, some of them web views
 * whose URL comes from BaseApp.
 */
package com.kotlin.sbapp.ui.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.MainActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.base.BaseFragment
import com.kotlin.sbapp.databinding.FragmentMyVipDetailBinding
import java.text.DecimalFormat

class MyVipDetailFragment : BaseFragment() {
    /**
     * Scoped to this fragment, so the responses observed below belong to this screen's own
     * instance.
     */
    private val viewModel: MyViewModel by viewModels()
    /**
     * Set by a cast in onViewCreated, which throws ClassCastException if the fragment is hosted by
     * any other activity.
     */
    private lateinit var mActivity: MainActivity
    private lateinit var viewBinding: FragmentMyVipDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setToolBar(getString(R.string.toolbar_title_vip_detail))
        viewBinding = FragmentMyVipDetailBinding.inflate(inflater, container, false)
        return viewBinding.root
    }
    // Truncates (does not round) to two decimals before grouping
    fun formatString(data:Double) : String {
        // Groups thousands and drops trailing fraction zeros, e.g. 1234.5 -> "1,234.5" and 1000.00
        // -> "1,000". Separators follow the default locale.
        val format = "#,###.##"
        // Negative values move away from zero, e.g. -12.341 -> -12.35. The cut works on the
        // number's decimal digits, so 1.15 stays 1.15.
        val result = java.math.BigDecimal(data.toString()).setScale(2, java.math.RoundingMode.FLOOR)
        // The value already has at most two decimals, so DecimalFormat's own rounding leaves it
        // unchanged.
        return DecimalFormat(format).format(result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = activity as MainActivity
        initView()
        observeViewModel()
        mActivity.startLoading()
        // The spinner started here stays up until the last request in the chain answers.
        viewModel.getGoldInfo(basicRequestBody)
    }

    fun initView(){
        // Hidden on this screen; its listener is still attached, so its onClick branch runs only
        // if the view is made visible again.
        viewBinding.includeViewMyinfo.vipLevelDetail.visibility = View.GONE
        // this is passed as the listener, so every tap below lands in onClick.
        viewBinding.includeViewMyinfo.vipLevelDetail.setOnClickListener(this)
        viewBinding.includeViewMyinfo.withdrawalTextView.setOnClickListener(this)
        viewBinding.includeViewMyinfo.depositTextView.setOnClickListener(this)
        viewBinding.includeViewMyinfo.imageView10.setOnClickListener(this)
        viewBinding.includeViewMyinfo.imageView9.setOnClickListener(this)
        viewBinding.includeViewMyinfo.imageView8.setOnClickListener(this)
        viewBinding.includeViewMyinfo.withdrawIcon.setOnClickListener(this)
        viewBinding.btnCheckVipDetail.setOnClickListener(this)
    }

    private fun observeViewModel() {
        // The list is read as [code, message]; a non-numeric first entry makes toInt throw, and
        // fewer than two entries throw an index error.
        viewModel.errorResponse.observe(viewLifecycleOwner, { list ->
            handleErrorResponse(list[0].toInt(), list[1])
        })
        // Requests are chained: gold info -> me -> vip detail info
        viewModel.goldinfoResponse.observe(viewLifecycleOwner, {
            // Called before the status check, so a failed gold-info response still moves the chain
            // on.
            viewModel.getMe(basicRequestBody)
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                // Shows the app-wide BaseApp.amount, not a field from this response.
                viewBinding.includeViewMyinfo.accountPrice.text =formatString(BaseApp.amount.toDouble())
                viewBinding.includeViewMyinfo.canTakePrice.text = formatString(it.data.withdrawal_limit)
                // E.g. limit 500 and pool 320.5 give 179.5, shown through not_yet. When the pool
                // is at or above the limit, the label turns INVISIBLE and keeps its layout space.
                val demand = it.data.withdrawal_limit - it.data.performance_pool
                if(demand > 0){
                    viewBinding.includeViewMyinfo.bbb.visibility = View.VISIBLE
                    viewBinding.includeViewMyinfo.bbb.text =getString(R.string.not_yet,formatString(demand))
                }else{
                    viewBinding.includeViewMyinfo.bbb.visibility = View.INVISIBLE
                }
            }
        })
        viewModel.meResponse.observe(viewLifecycleOwner, {
            // Also called before the status check, so the VIP detail request is sent even when
            // this response failed.
            viewModel.getVipDetailInfo(basicRequestBody)
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                viewBinding.includeViewMyinfo.nickname.text = it.data.member_info.nickname
                viewBinding.includeViewMyinfo.vipLevelText.text = it.data.vip_info.currentVipName
                viewBinding.includeViewMyinfo.upgradeDeposite.text = it.data.vip_info.upgradeCurrentDepositAmount.toString() + "/" + it.data.vip_info.upgradeNeedDepositAmount.toString()
                viewBinding.includeViewMyinfo.depositeProgressBar.max = it.data.vip_info.upgradeNeedDepositAmount
                // toInt drops the fraction (150.8 -> 150), and ProgressBar clamps progress to max.
                viewBinding.includeViewMyinfo.depositeProgressBar.progress = it.data.vip_info.upgradeCurrentDepositAmount.toInt()
                viewBinding.includeViewMyinfo.accumulateDeposite.text = getString(R.string.total_deposite_amount) + ": " + it.data.vip_info.totalDepositAmount.toString()
                viewBinding.includeViewMyinfo.upgradeWater.text = it.data.vip_info.upgradeCurrentPerformance.toString() + "/" + it.data.vip_info.upgradeNeedPerformance.toString()
                viewBinding.includeViewMyinfo.waterProgressBar.max = it.data.vip_info.upgradeNeedPerformance
                // Same truncation and clamping as the deposit bar.
                viewBinding.includeViewMyinfo.waterProgressBar.progress = it.data.vip_info.upgradeCurrentPerformance.toInt()
                viewBinding.includeViewMyinfo.accumulateWater.text =getString(R.string.total_validbet_amount) + ": " + it.data.vip_info.totalValidBetAmount.toString()
            }
        })
        viewModel.vipdetailinfoResponse.observe(viewLifecycleOwner, {
            // Runs before the status check, so the spinner also stops on a failed response.
            mActivity.stopLoading()
            if (it.status == BaseApp.STATUS_SUCCESS && !it.data.isNullOrEmpty()) {
                // An empty list leaves the layout text. The next-level fields are filled only when
                // a second entry exists, and otherwise keep their layout text.
                viewBinding.nowLevelTitle.text = it.data[0].title
                viewBinding.nowLevelContent.text = it.data[0].contents
                if(it.data.size > 1){
                    viewBinding.nextLevelTitle.text = it.data[1].title
                    viewBinding.nextLevelContent.text = it.data[1].contents
                }
            }
        })
    }

    /**
     * Matches the view by identity against the bound views. A null view or any view not listed
     * here does nothing.
     */
    override fun onClick(v: View?) {
        if(v == viewBinding.includeViewMyinfo.imageView10){
            findNavController().navigate(R.id.navigation_to_my_dataoverview)
        }else if (v == viewBinding.includeViewMyinfo.imageView9){
            // The !! throws NullPointerException if BaseApp.instance or getURL() is null; the same
            // holds for the letter and vip URLs below.
            val args = bundleOf("url" to  BaseApp.instance?.getURL()!!.task, "title" to "")
            findNavController().navigate(R.id.webViewFragment, args)
        }else if (v == viewBinding.includeViewMyinfo.imageView8){
            val args = bundleOf("url" to  BaseApp.instance?.getURL()!!.letter, "title" to "")
            findNavController().navigate(R.id.webViewFragment, args)
        }else if (v == viewBinding.includeViewMyinfo.withdrawalTextView){
            findNavController().navigate(R.id.withdrawalFragment)
        }else if (v == viewBinding.includeViewMyinfo.depositTextView){
            val args = bundleOf("title" to  "123")
            findNavController().navigate(R.id.depositFragment,args)
        }else if (v == viewBinding.includeViewMyinfo.vipLevelDetail){
            // Only reachable if vipLevelDetail is shown, since initView hides it.
            findNavController().navigate(R.id.navigation_to_my_vipdetail)
        }else if (v == viewBinding.btnCheckVipDetail){
            val args = bundleOf("url" to  BaseApp.instance?.getURL()!!.vip, "title" to "")
            findNavController().navigate(R.id.webViewFragment, args)
        }else if (v == viewBinding.includeViewMyinfo.withdrawIcon){
            findNavController().navigate(R.id.withdrawRuleFragment)
        }
    }

}
