/*
 * Shows a member's account screen as three tab panels: a summary of deposits, withdrawals, bets
 * and results for a chosen period, two pie charts of win rate and referral deposit rate, and a
 * list of editable profile fields. Startup chains its requests: the gold-info reply triggers the
 * profile request, and the click on the today option requests the summary, whose reply then
 * requests both analyses. Each reply arrives through a view-model LiveData, and its observer fills
 * a panel and calls stopLoading on the activity. Profile edits go through PersonalInfoDialog or a
 * date picker into callUpdateUser, which posts one form field. The update reply refreshes the
 * account panel and saves the new member info in BaseApp.
 */
package com.kotlin.sbapp.ui.my

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import coil.load
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.android.material.tabs.TabLayout
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.MainActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.base.BaseFragment
import com.kotlin.sbapp.customview.dialog.PersonalInfoDialog
import com.kotlin.sbapp.databinding.FragmentMyDataOverviewBinding
import com.kotlin.sbapp.repository.result.GoldInfoResult
import com.kotlin.sbapp.repository.result.LoginResult
import com.kotlin.sbapp.repository.result.MeResult
import okhttp3.MultipartBody
import java.text.DecimalFormat
import java.util.Calendar
import kotlin.math.floor

/**
 * Implements OnDateSetListener so the birthday picker reports straight back to onDateSet. Every
 * view registered in initView sends its clicks to the single onClick override, which tells them
 * apart by comparing references.
 */
class MyDataOverViewFragment : BaseFragment(), DatePickerDialog.OnDateSetListener {
    /**
     * Inflated in onCreateView and read by every later method; reading it before onCreateView has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentMyDataOverviewBinding
    /**
     * Set in onViewCreated by casting the host activity, so the cast throws if any other activity
     * hosts this fragment. Used for the loading indicator and for toasts.
     */
    private lateinit var mActivity: MainActivity
    /**
     * Latest successful profile reply. It stays null until meResponse delivers, so the nickname
     * and address dialogs open empty if they are tapped before then. Its member_info is replaced
     * after each successful update and after phone verification.
     */
    private var mMeResult: MeResult? = null
    /**
     * Login data cached in BaseApp; here it is read only to load the avatar in initView.
     */
    private var mMemberData: LoginResult.Data? = null
    private val viewModel: MyViewModel by viewModels()
    /**
     * Index of the tab to open first. It is 0 when no arguments are passed, and getInt also
     * returns 0 when the key is missing.
     */
    var type = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the "type" key is read; initView uses it to select the opening tab.
        arguments?.let {
            type = it.getInt("type")
        }
        viewBinding = FragmentMyDataOverviewBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * The order matters. initView and observeViewModel register listeners and observers before any
     * request goes out, the gold-info request starts the profile chain, and the click on
     * radioToday loads the first summary through onClick.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = activity as MainActivity
        mMemberData = BaseApp.instance?.loginData
        setToolBar(getString(R.string.personal_data_review))
        initView()
        observeViewModel()
        mActivity.startLoading()
        viewModel.getGoldInfo(basicRequestBody)
        // performClick runs the radioToday branch of onClick, so the first summary covers the
        // "today" period as if the user had picked it.
        viewBinding.includePersonalData.radioToday.performClick()
    }

    /**
     * Registers this fragment as the click listener for every tappable view, so each of these
     * views needs a matching branch in onClick. Also wires tab switching and loads the avatar.
     */
    fun initView() {
        viewBinding.includeViewMyinfo.vipLevelDetail.setOnClickListener(this)
        viewBinding.includeViewMyinfo.withdrawalTextView.setOnClickListener(this)
        viewBinding.includeViewMyinfo.depositTextView.setOnClickListener(this)
        viewBinding.includeViewMyinfo.imageView10.setOnClickListener(this)
        viewBinding.includeViewMyinfo.imageView9.setOnClickListener(this)
        viewBinding.includeViewMyinfo.imageView8.setOnClickListener(this)
        viewBinding.includeViewMyinfo.withdrawIcon.setOnClickListener(this)
        viewBinding.includeDataAnalysis.checkYourPromotion.setOnClickListener(this)
        // Each tab shows exactly one of the three included panels: position 0 is personal data, 1
        // is data analysis, and any other position falls through to account data.
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    viewBinding.includePersonalData.root.visibility = View.VISIBLE
                    viewBinding.includeDataAnalysis.root.visibility = View.GONE
                    viewBinding.includeAccountData.root.visibility = View.GONE
                } else if (tab.position == 1) {
                    viewBinding.includePersonalData.root.visibility = View.GONE
                    viewBinding.includeDataAnalysis.root.visibility = View.VISIBLE
                    viewBinding.includeAccountData.root.visibility = View.GONE
                } else {
                    viewBinding.includePersonalData.root.visibility = View.GONE
                    viewBinding.includeDataAnalysis.root.visibility = View.GONE
                    viewBinding.includeAccountData.root.visibility = View.VISIBLE
                }
            }
        })
        // Must run after the listener is added so that the selection reaches onTabSelected.
        // getTabAt returns null for an index outside the tab count, and the !! then throws, so
        // type must be a valid tab index.
        viewBinding.tabLayout.getTabAt(type)!!.select()

        viewBinding.includeAccountData.customBirth.settingBtn.setOnClickListener(this)
        viewBinding.includeAccountData.customNickname.settingBtn.setOnClickListener(this)
        viewBinding.includeAccountData.customPersonalName.settingBtn.setOnClickListener(this)
        viewBinding.includeAccountData.customPhoneNumber.settingBtn.setOnClickListener(this)
        viewBinding.includeAccountData.customEmail.settingBtn.setOnClickListener(this)
        viewBinding.includeAccountData.customLoginpassword.settingBtn.setOnClickListener(this)
        viewBinding.includeAccountData.customWithdrawpassword.settingBtn.setOnClickListener(this)
        viewBinding.includeAccountData.customDelivery.settingBtn.setOnClickListener(this)
        viewBinding.includePersonalData.radioToday.setOnClickListener(this)
        viewBinding.includePersonalData.radioYesterday.setOnClickListener(this)
        viewBinding.includePersonalData.radioRecentSeven.setOnClickListener(this)
        viewBinding.includePersonalData.radioThisMonth.setOnClickListener(this)
        viewBinding.includePersonalData.radioLastMonth.setOnClickListener(this)

        // Coil loads the avatar from the image URL in the cached login data.
        viewBinding.includeViewMyinfo.personalImage.load(
            mMemberData?.member_info?.image
        )
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed when the view is destroyed
     * and registered again on the next onViewCreated.
     */
    private fun observeViewModel() {
        viewModel.errorResponse.observe(viewLifecycleOwner, Observer {
            // The error payload is read by position: element 0 is converted to an Int and passed
            // with element 1 to handleErrorResponse, so the payload must hold at least two
            // elements.
            handleErrorResponse(it[0].toInt(), it[1])
        })
        viewModel.personalSummaryResponse.observe(viewLifecycleOwner, Observer {
            // Both analysis requests go out on every summary reply, before the status check.
            // Changing the period therefore also refreshes both pie charts, even when the summary
            // itself failed.
            viewModel.getPersonalAnalysis(basicRequestBody)
            viewModel.getPromotionAnalysis(basicRequestBody)
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                // Fields update only on success, so a failed reply leaves the previous period's
                // figures on screen.
                viewBinding.includePersonalData.customDeposite.setNumber(it.data.deposit)
                viewBinding.includePersonalData.customWithdraw.setNumber(it.data.withdrawal)
                viewBinding.includePersonalData.customValidBet.setNumber(it.data.valid_bet)
                viewBinding.includePersonalData.customGameEarn.setNumber(it.data.bet_result)
                viewBinding.includePersonalData.customBonus.setNumber(it.data.bonus)
                viewBinding.includePersonalData.customReturnWater.setNumber(it.data.rebate)
                viewBinding.includePersonalData.customCommission.setNumber(it.data.commission)
                viewBinding.includePersonalData.customTotalResult.setNumber(it.data.total_result)
            }
        })
        viewModel.personalAnalysisResponse.observe(viewLifecycleOwner, Observer {
            mActivity.stopLoading()
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                // The win rate combines sport and game counts. Example: 4 sport wins and 3 game
                // wins out of 9 bets gives 7/9*100 = 77.777…; the floor of 777.77 divided by 10
                // gives 77.7, so the slices are 77.7 and 22.3. A win count of zero sets the rate
                // to 0 and skips the division.
                val totalWinCount = it.data.sport.total_win_count + it.data.game.total_win_count
                val winPer: Float
                if (totalWinCount == 0) winPer = 0.toFloat() else winPer =
                    totalWinCount.toFloat() / (it.data.sport.total_count + it.data.game.total_count).toFloat() * 100
                val winPercent =
                    floor((winPer * 10).toDouble()).toFloat() / 10
                val entries: MutableList<PieEntry> = ArrayList()
                entries.add(PieEntry(winPercent))
                entries.add(PieEntry(100 - winPercent))
                val pieDataSet = PieDataSet(entries, "")
                // A text size of 0 hides the number on each slice; the rate appears only in the
                // HTML text below.
                pieDataSet.valueTextSize = 0f
                val colors: MutableList<Int> = ArrayList()
                colors.add(requireContext().getColor(R.color.green_00caa1))
                colors.add(requireContext().getColor(R.color.green_036d75))
                // The first color paints the win slice and the second the remainder, in the order
                // the entries were added.
                pieDataSet.colors = colors
                val pieData = PieData(pieDataSet)
                viewBinding.includeDataAnalysis.pieChart.legend.isEnabled = false //設置指示
                viewBinding.includeDataAnalysis.pieChart.data = pieData

                viewBinding.includeDataAnalysis.pieChart.description.text = ""
                // A hole radius of 0 draws a solid pie instead of a ring.
                viewBinding.includeDataAnalysis.pieChart.holeRadius = 0f
                viewBinding.includeDataAnalysis.pieChart.setTransparentCircleAlpha(0) //透明度
                viewBinding.includeDataAnalysis.pieChart.setDrawEntryLabels(true) //設置繪製每個匯入的實體
                // invalidate forces a redraw so that the new data appears at once.
                viewBinding.includeDataAnalysis.pieChart.invalidate()

                // The format string takes nine arguments in this order: sport, game and combined
                // bet counts, the three matching win counts, the two percentages from the server,
                // and the win rate computed locally with a percent sign. Html.fromHtml renders the
                // string's markup.
                viewBinding.includeDataAnalysis.analysisContentOne.text =
                    Html.fromHtml(
                        getString(
                            R.string.personal_analysis_text,
                            it.data.sport.total_count,
                            it.data.game.total_count,
                            it.data.sport.total_count + it.data.game.total_count,
                            it.data.sport.total_win_count,
                            it.data.game.total_win_count,
                            it.data.sport.total_win_count + it.data.game.total_win_count,
                            it.data.sport.percentage,
                            it.data.game.percentage,
                            "$winPercent%"
                        )
                    )

            }
        })
        viewModel.promotionAnalysisResponse.observe(viewLifecycleOwner, Observer {
            mActivity.stopLoading()
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                val depositPercent: Float
                // The deposit rate is referrals who deposited divided by all referrals. If either
                // count is zero the rate is 0 and the division is skipped. Unlike the win rate it
                // is not floored. Example: 3 depositors out of 8 referrals gives 37.5, so the
                // slices are 37.5 and 62.5.
                if (it.data.children_deposit_count == 0 || it.data.children_count == 0) depositPercent =
                    0f else depositPercent =
                    it.data.children_deposit_count.toFloat() / it.data.children_count.toFloat() * 100
                val entries: MutableList<PieEntry> = ArrayList()
                entries.add(PieEntry(depositPercent))
                entries.add(PieEntry(100 - depositPercent))
                val pieDataSet = PieDataSet(entries, "")
                pieDataSet.valueTextSize = 0f
                val colors: MutableList<Int> = ArrayList()
                colors.add(requireContext().getColor(R.color.green_00caa1))
                colors.add(requireContext().getColor(R.color.green_036d75))
                pieDataSet.colors = colors
                val pieData = PieData(pieDataSet)
                viewBinding.includeDataAnalysis.pieChartPromotion.legend.isEnabled = false //設置指示
                viewBinding.includeDataAnalysis.pieChartPromotion.data = pieData

                viewBinding.includeDataAnalysis.pieChartPromotion.description.text = ""
                viewBinding.includeDataAnalysis.pieChartPromotion.holeRadius = 0f
                viewBinding.includeDataAnalysis.pieChartPromotion.setTransparentCircleAlpha(0) //透明度
                viewBinding.includeDataAnalysis.pieChartPromotion.setDrawEntryLabels(true) //設置繪製每個匯入的實體
                viewBinding.includeDataAnalysis.pieChartPromotion.invalidate()

                // The text uses the server's deposite_percentage rather than depositPercent,
                // alongside the counts and the commission.
                viewBinding.includeDataAnalysis.promotionContentOne.text =
                    Html.fromHtml(
                        getString(
                            R.string.promotion_analysis_text,
                            it.data.children_count,
                            it.data.children_deposit_count,
                            it.data.deposite_percentage,
                            it.data.commission
                        )
                    )

            }
        })
        viewModel.goldinfoResponse.observe(viewLifecycleOwner, Observer<GoldInfoResult> {
            // The profile request is chained on every gold-info reply, success or not, so the
            // header and the account panel fill after the balance.
            viewModel.getMe(basicRequestBody)
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                // The balance comes from BaseApp.amount, not from this reply; only the
                // withdrawable amount and the remaining demand come from the reply.
                viewBinding.includeViewMyinfo.accountPrice.setText(
                    formatString(
                        BaseApp.amount.toDouble()
                    )
                )
                viewBinding.includeViewMyinfo.canTakePrice.setText(
                    formatString(
                        it.data.withdrawal_limit
                    )
                )
                // Remaining demand is the withdrawal limit minus the performance pool. Example: a
                // limit of 500.0 and a pool of 320.5 gives 179.5, shown through not_yet as
                // "179.5". A pool at or above the limit hides the hint with INVISIBLE, which keeps
                // its layout space.
                var demand = it.data.withdrawal_limit - it.data.performance_pool
                if (demand > 0) {
                    viewBinding.includeViewMyinfo.bbb.visibility = View.VISIBLE
                    viewBinding.includeViewMyinfo.bbb.setText(
                        getString(
                            R.string.not_yet,
                            formatString(demand)
                        )
                    )
                } else {
                    viewBinding.includeViewMyinfo.bbb.visibility = View.INVISIBLE
                }

            }
        })
        viewModel.meResponse.observe(viewLifecycleOwner, Observer {
            mActivity.stopLoading()
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                // Stored before any view is updated, so dialogs opened afterwards can prefill from
                // it.
                mMeResult = it
                viewBinding.includeViewMyinfo.nickname.setText(it.data.member_info.nickname)
                viewBinding.includeViewMyinfo.vipLevelText.setText(it.data.vip_info.currentVipName)
                viewBinding.includeViewMyinfo.upgradeDeposite.setText(
                    it.data.vip_info.upgradeCurrentDepositAmount.toString() + "/" + it.data.vip_info.upgradeNeedDepositAmount.toString()
                )
                // Each bar's max is the amount needed for the next VIP level, and its progress is
                // the current amount truncated by toInt. Example: 1500.9 of 3000 sets progress
                // 1500 with max 3000, while the label shows the full values.
                viewBinding.includeViewMyinfo.depositeProgressBar.max =
                    it.data.vip_info.upgradeNeedDepositAmount
                viewBinding.includeViewMyinfo.depositeProgressBar.progress =
                    it.data.vip_info.upgradeCurrentDepositAmount.toInt()
                viewBinding.includeViewMyinfo.accumulateDeposite.setText(
                    getString(R.string.total_deposite_amount) + ": " + it.data.vip_info.totalDepositAmount
                )
                viewBinding.includeViewMyinfo.upgradeWater.setText(
                    it.data.vip_info.upgradeCurrentPerformance.toString() + "/" + it.data.vip_info.upgradeNeedPerformance.toString()
                )
                viewBinding.includeViewMyinfo.waterProgressBar.max =
                    it.data.vip_info.upgradeNeedPerformance
                viewBinding.includeViewMyinfo.waterProgressBar.progress =
                    it.data.vip_info.upgradeCurrentPerformance.toInt()
                viewBinding.includeViewMyinfo.accumulateWater.setText(
                    getString(R.string.total_validbet_amount) + ": " + it.data.vip_info.totalValidBetAmount
                )

                viewBinding.includeAccountData.customNickname.setContentText(it.data.member_info.nickname)
                viewBinding.includeAccountData.customBirth.setContentText(it.data.member_info.birthday)
                viewBinding.includeAccountData.customPersonalName.setContentText(it.data.member_info.name)
                viewBinding.includeAccountData.customPhoneNumber.setContentText(it.data.member_info.phone)
                viewBinding.includeAccountData.customEmail.setContentText(it.data.member_info.email)
                // A field's setting button is hidden once the field has a value, so name, phone,
                // email, birthday and address can be set here only while they are empty. No code
                // in this file shows those buttons again. The nickname and both password buttons
                // stay visible.
                if (it.data.member_info.name.isNotEmpty()) viewBinding.includeAccountData.customPersonalName.settingBtn.visibility =
                    View.GONE
                if (it.data.member_info.phone.isNotEmpty()) viewBinding.includeAccountData.customPhoneNumber.settingBtn.visibility =
                    View.GONE
                if (it.data.member_info.email.isNotEmpty()) viewBinding.includeAccountData.customEmail.settingBtn.visibility =
                    View.GONE
                if (it.data.member_info.birthday.isNotEmpty()) viewBinding.includeAccountData.customBirth.settingBtn.visibility =
                    View.GONE
                if (it.data.member_info.address.isNotEmpty()) viewBinding.includeAccountData.customDelivery.settingBtn.visibility =
                    View.GONE
                viewBinding.includeAccountData.customLoginpassword.setContentText(it.data.member_info.password)
                viewBinding.includeAccountData.customWithdrawpassword.setContentText(it.data.member_info.withdrawal_pass)
                viewBinding.includeAccountData.customDelivery.setContentText(it.data.member_info.address)
            }
        })
        viewModel.updateUserResponse.observe(viewLifecycleOwner, Observer {
            mActivity.stopLoading()
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                // The new member info is written to three places: mMeResult for dialog prefills,
                // the cached login data, and the saved profile. loginData!! throws when BaseApp
                // holds no login data.
                mMeResult?.data?.member_info = it.data.member_info
                var loginData = BaseApp.instance?.loginData
                loginData!!.member_info = it.data.member_info
                BaseApp.instance?.saveLoginData(loginData)
                BaseApp.instance?.saveMe(it.data)

                // The panel refresh repeats the meResponse logic, including hiding the buttons of
                // fields that now have values.
                viewBinding.includeAccountData.customNickname.setContentText(it.data.member_info.nickname)
                viewBinding.includeAccountData.customBirth.setContentText(it.data.member_info.birthday)
                viewBinding.includeAccountData.customPersonalName.setContentText(it.data.member_info.name)
                viewBinding.includeAccountData.customPhoneNumber.setContentText(it.data.member_info.phone)
                viewBinding.includeAccountData.customEmail.setContentText(it.data.member_info.email)
                if (it.data.member_info.name.isNotEmpty()) viewBinding.includeAccountData.customPersonalName.settingBtn.visibility =
                    View.GONE
                if (it.data.member_info.phone.isNotEmpty()) viewBinding.includeAccountData.customPhoneNumber.settingBtn.visibility =
                    View.GONE
                if (it.data.member_info.email.isNotEmpty()) viewBinding.includeAccountData.customEmail.settingBtn.visibility =
                    View.GONE
                if (it.data.member_info.birthday.isNotEmpty()) viewBinding.includeAccountData.customBirth.settingBtn.visibility =
                    View.GONE
                if (it.data.member_info.address.isNotEmpty()) viewBinding.includeAccountData.customDelivery.settingBtn.visibility =
                    View.GONE
                viewBinding.includeAccountData.customLoginpassword.setContentText(it.data.member_info.password)
                viewBinding.includeAccountData.customWithdrawpassword.setContentText(it.data.member_info.withdrawal_pass)
                viewBinding.includeAccountData.customDelivery.setContentText(it.data.member_info.address)
            }
        })
        viewModel.phoneCodeResponse.observe(viewLifecycleOwner, Observer {
            mActivity.stopLoading()
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                // A successful code request only shows a toast; the user types the code later in
                // the phone dialog.
                mActivity.showToast(getString(R.string.text_send_success))
            }
        })
        viewModel.verifyphoneCodeResponse.observe(viewLifecycleOwner, Observer {
            mActivity.stopLoading()
            if (it.status == BaseApp.STATUS_SUCCESS && it.data != null) {
                // Verification updates mMeResult and the account panel but, unlike
                // updateUserResponse, does not write the member info back into BaseApp.
                mMeResult?.data?.member_info = it.data.member_info
                viewBinding.includeAccountData.customNickname.setContentText(it.data.member_info.nickname)
                viewBinding.includeAccountData.customBirth.setContentText(it.data.member_info.birthday)
                viewBinding.includeAccountData.customPersonalName.setContentText(it.data.member_info.name)
                viewBinding.includeAccountData.customPhoneNumber.setContentText(it.data.member_info.phone)
                viewBinding.includeAccountData.customEmail.setContentText(it.data.member_info.email)
                if (it.data.member_info.name.isNotEmpty()) viewBinding.includeAccountData.customPersonalName.settingBtn.visibility =
                    View.GONE
                if (it.data.member_info.phone.isNotEmpty()) viewBinding.includeAccountData.customPhoneNumber.settingBtn.visibility =
                    View.GONE
                if (it.data.member_info.email.isNotEmpty()) viewBinding.includeAccountData.customEmail.settingBtn.visibility =
                    View.GONE
                if (it.data.member_info.birthday.isNotEmpty()) viewBinding.includeAccountData.customBirth.settingBtn.visibility =
                    View.GONE
                if (it.data.member_info.address.isNotEmpty()) viewBinding.includeAccountData.customDelivery.settingBtn.visibility =
                    View.GONE
                viewBinding.includeAccountData.customLoginpassword.setContentText(it.data.member_info.password)
                viewBinding.includeAccountData.customWithdrawpassword.setContentText(it.data.member_info.withdrawal_pass)
                viewBinding.includeAccountData.customDelivery.setContentText(it.data.member_info.address)
            }
        })
    }

    /**
     * Truncates to two decimals, then groups thousands and drops trailing zeros. The BigDecimal is
     * built from the Double's string, which keeps its shortest decimal form, so 0.29 stays 0.29
     * instead of flooring its binary value to 0.28. Examples: 1234.567 gives "1,234.56" and 5.0
     * gives "5". FLOOR rounds toward negative infinity, so -1.234 gives "-1.24".
     */
    fun formatString(data: Double): String {
        var truncated = java.math.BigDecimal(data.toString()).setScale(2, java.math.RoundingMode.FLOOR)
        val formatter = DecimalFormat("#,###.##")
        return formatter.format(truncated)
    }

    /**
     * Callback passed to each PersonalInfoDialog. onItemCallback returns the dialog's type
     * together with the entered text. onPhoneVerify is implemented only for the phone dialog;
     * every other dialog leaves it empty.
     */
    interface clickDialog {
        fun onItemCallback(type: Int, content: String)
        fun onPhoneVerify(phone: String, verifycode: String)
    }

    /**
     * Compares the clicked view against the bound views; the first match wins, and an unmatched
     * view does nothing. Setting buttons open editors, period options fetch summaries, and header
     * icons navigate.
     */
    override fun onClick(v: View?) {
        if (v == viewBinding.includeAccountData.customPersonalName.settingBtn) {
            // The name dialog opens empty and passes the type it reports on to callUpdateUser.
            var dialog = PersonalInfoDialog(
                requireContext(),
                "",
                type = PersonalInfoDialog.TYPE_PERSONAL_SETTING,
                dialogClick = object : clickDialog {
                    override fun onItemCallback(type: Int, content: String) {
                        callUpdateUser(type, content)
                    }

                    override fun onPhoneVerify(phone: String, verifycode: String) {
                    }

                })
            dialog.show()
        } else if (v == viewBinding.includeAccountData.customPhoneNumber.settingBtn) {
            var dialog = PersonalInfoDialog(
                requireContext(),
                "",
                type = PersonalInfoDialog.TYPE_PHONE_NUMBER_SETTING,
                dialogClick = object : clickDialog {
                    override fun onItemCallback(type: Int, content: String) {
                        callUpdateUser(type, content)
                    }

                    override fun onPhoneVerify(phone: String, verifycode: String) {
                        // Loading starts for both branches; the phoneCode or verifyphoneCode
                        // observer stops it.
                        mActivity.startLoading()
                        // An empty code requests a new SMS code; otherwise the code is verified
                        if (verifycode.isEmpty()) {
                            // The code request carries no token and a fixed type of "0". The +86
                            // prefix is added here, so phone must not already contain it.
                            var body = MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("code", BaseApp.brandCode)
                                .addFormDataPart("phone","+86" + phone)
                                .addFormDataPart("type","0")
                                .build()
                            viewModel.getPhoneCode(body)
                        } else {
                            // Verification adds the session token, or an empty string when none is
                            // set, along with the typed code; the reply goes to
                            // verifyphoneCodeResponse.
                            var body = MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("code", BaseApp.brandCode)
                                .addFormDataPart("token", BaseApp.mToken?:"")
                                .addFormDataPart("phone","+86" +phone)
                                .addFormDataPart("validateCode",verifycode)
                                .build()
                            viewModel.verifyPhoneCode(body)
                        }
                    }

                })
            dialog.show()
        } else if (v == viewBinding.includeAccountData.customEmail.settingBtn) {
            var dialog = PersonalInfoDialog(
                requireContext(),
                "",
                type = PersonalInfoDialog.TYPE_EMAIL_SETTING,
                dialogClick = object : clickDialog {
                    override fun onItemCallback(type: Int, content: String) {
                        callUpdateUser(type, content)
                    }
                    override fun onPhoneVerify(phone: String, verifycode: String) {

                    }

                })
            dialog.show()
        } else if (v == viewBinding.includeAccountData.customNickname.settingBtn) {
            // The nickname and delivery dialogs prefill the current value from mMeResult; the
            // other dialogs always open empty.
            var dialog = PersonalInfoDialog(
                requireContext(),
                mMeResult?.data?.member_info?.nickname ?: "",
                type = PersonalInfoDialog.TYPE_NICKNAME_SETTING,
                dialogClick = object : clickDialog {
                    override fun onItemCallback(type: Int, content: String) {
                        callUpdateUser(type, content)
                    }

                    override fun onPhoneVerify(phone: String, verifycode: String) {

                    }

                })
            dialog.show()
        } else if (v == viewBinding.includeAccountData.customBirth.settingBtn) {
            // Adding 0 years leaves maxDate at the current moment, so the picker blocks future
            // birthdays. It opens on today's date and reports to onDateSet through this listener.
            val maxDate = Calendar.getInstance()
            maxDate.add(Calendar.YEAR, 0)
            DatePickerDialog(
                requireContext(),
                R.style.DatePickerSpinner,
                this,
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            ).apply {
                datePicker.maxDate = maxDate.timeInMillis
                show()
            }
        }  else if (v == viewBinding.includeAccountData.customLoginpassword.settingBtn) {
            var dialog = PersonalInfoDialog(
                requireContext(),
                "",
                type = PersonalInfoDialog.TYPE_LOGIN_PASSWORD_SETTING,
                dialogClick = object : clickDialog {
                    override fun onItemCallback(type: Int, content: String) {
                        callUpdateUser(type, content)
                    }

                    override fun onPhoneVerify(phone: String, verifycode: String) {

                    }

                })
            dialog.show()
        } else if (v == viewBinding.includeAccountData.customWithdrawpassword.settingBtn) {
            var dialog = PersonalInfoDialog(
                requireContext(),
                "",
                type = PersonalInfoDialog.TYPE_WITHDRAW_PASSWORD_SETTING,
                dialogClick = object : clickDialog {
                    override fun onItemCallback(type: Int, content: String) {
                        callUpdateUser(type, content)
                    }

                    override fun onPhoneVerify(phone: String, verifycode: String) {

                    }
                })
            dialog.show()
        } else if (v == viewBinding.includeAccountData.customDelivery.settingBtn) {
            var dialog = PersonalInfoDialog(
                requireContext(),
                mMeResult?.data?.member_info?.address ?: "",
                type = PersonalInfoDialog.TYPE_SHIPP_ADDRESS_SETTING,
                dialogClick = object : clickDialog {
                    override fun onItemCallback(type: Int, content: String) {
                        callUpdateUser(type, content)
                    }

                    override fun onPhoneVerify(phone: String, verifycode: String) {

                    }

                })
            dialog.show()
        } else if (v == viewBinding.includePersonalData.radioToday) {
            // Each period option posts the same form with a different type value (today,
            // yesterday, 7days, thisMonth, lastMonth). personalSummaryResponse handles the reply
            // and then requests both analyses.
            var body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.mToken ?: "")
                .addFormDataPart("type", "today")
                .build()
            mActivity.startLoading()
            viewModel.getPersonalSummary(body)
        } else if (v == viewBinding.includePersonalData.radioYesterday) {
            var body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.mToken ?: "")
                .addFormDataPart("type", "yesterday")
                .build()
            mActivity.startLoading()
            viewModel.getPersonalSummary(body)
        } else if (v == viewBinding.includePersonalData.radioRecentSeven) {
            var body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.mToken ?: "")
                .addFormDataPart("type", "7days")
                .build()
            mActivity.startLoading()
            viewModel.getPersonalSummary(body)
        } else if (v == viewBinding.includePersonalData.radioThisMonth) {
            var body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.mToken ?: "")
                .addFormDataPart("type", "thisMonth")
                .build()
            mActivity.startLoading()
            viewModel.getPersonalSummary(body)
        } else if (v == viewBinding.includePersonalData.radioLastMonth) {
            var body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.mToken ?: "")
                .addFormDataPart("type", "lastMonth")
                .build()
            mActivity.startLoading()
            viewModel.getPersonalSummary(body)
        } else if (v == viewBinding.includeViewMyinfo.imageView10) {
            // Passes type 0 under the same key that onCreateView reads to choose the opening tab.
            var bundle = bundleOf("type" to 0)
            NavHostFragment.findNavController(this).navigate(R.id.navigation_to_my_dataoverview, bundle)
        } else if (v == viewBinding.includeViewMyinfo.imageView9) {
            // The target URL comes from BaseApp.getURL(); the !! throws if BaseApp has no instance
            // or getURL returns null.
            var bundle = bundleOf("url" to BaseApp.instance?.getURL()!!.task,"title" to "")
            NavHostFragment.findNavController(this).navigate(R.id.webViewFragment, bundle)
        } else if (v == viewBinding.includeViewMyinfo.imageView8) {
            var bundle = bundleOf("url" to BaseApp.instance?.getURL()!!.letter,"title" to "")
            NavHostFragment.findNavController(this).navigate(R.id.webViewFragment, bundle)
        } else if (v == viewBinding.includeViewMyinfo.withdrawalTextView) {
            NavHostFragment.findNavController(this).navigate(R.id.withdrawalFragment)
        } else if (v == viewBinding.includeViewMyinfo.depositTextView) {
            var bundle = bundleOf("title" to "123")
            NavHostFragment.findNavController(this).navigate(R.id.depositFragment, bundle)
        } else if (v == viewBinding.includeViewMyinfo.vipLevelDetail) {
            NavHostFragment.findNavController(this).navigate(R.id.navigation_to_my_vipdetail)
        } else if (v == viewBinding.includeDataAnalysis.checkYourPromotion) {
            NavHostFragment.findNavController(this).navigate(R.id.navigation_to_recommandfriend)
        } else if (v == viewBinding.includeViewMyinfo.withdrawIcon) {
            NavHostFragment.findNavController(this).navigate(R.id.withdrawRuleFragment)
        }
    }

    /**
     * Maps a PersonalInfoDialog type to the single form field the update request carries, always
     * with the brand code and the token. The loading indicator started here is stopped by the
     * updateUserResponse observer.
     */
    fun callUpdateUser(type: Int, content: String) {
        mActivity.startLoading()
        if (type == PersonalInfoDialog.TYPE_NICKNAME_SETTING) {
            var body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.mToken ?: "")
                .addFormDataPart("nickname", content)
                .build()
            viewModel.updateUser(body)
        } else if (type == PersonalInfoDialog.TYPE_PERSONAL_SETTING) {
            var body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.mToken ?: "")
                .addFormDataPart("name", content)
                .build()
            viewModel.updateUser(body)
        } else if (type == PersonalInfoDialog.TYPE_PHONE_NUMBER_SETTING) {
            // As in the verification flow, the +86 prefix is added here to the entered number.
            var body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.mToken ?: "")
                .addFormDataPart("phone", "+86" + content)
                .build()
            viewModel.updateUser(body)
        } else if (type == PersonalInfoDialog.TYPE_EMAIL_SETTING) {
            var body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.mToken ?: "")
                .addFormDataPart("email", content)
                .build()
            viewModel.updateUser(body)
        } else if (type == PersonalInfoDialog.TYPE_LOGIN_PASSWORD_SETTING) {
            // The entered text is sent as both newPassword and confirmPassword; the form includes
            // no current password.
            var body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.mToken ?: "")
                .addFormDataPart("newPassword", content)
                .addFormDataPart("confirmPassword", content)
                .build()
            viewModel.updateUser(body)
        } else if (type == PersonalInfoDialog.TYPE_WITHDRAW_PASSWORD_SETTING) {
            var body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.mToken ?: "")
                .addFormDataPart("withdrawal_pass", content)
                .build()
            viewModel.updateUser(body)
        }
        else if (type == PersonalInfoDialog.TYPE_BIRTHDAY_SETTING) {
            // The birthday comes from onDateSet as a yyyy-MM-dd string, not from a dialog.
            var body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.mToken ?: "")
                .addFormDataPart("birthday", content)
                .build()
            viewModel.updateUser(body)
        }
        else if (type == PersonalInfoDialog.TYPE_SHIPP_ADDRESS_SETTING) {
            var body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.mToken ?: "")
                .addFormDataPart("address", content)
                .build()
            viewModel.updateUser(body)
        }
    }

    /**
     * DatePicker months count from 0, so 1 is added, and month and day are padded to two digits.
     * Example: year 1990, month 4, day 7 gives "1990-05-07", which is sent as the birthday update.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        var realMonth = month + 1
        var calendar = Calendar.getInstance()
        calendar[year, realMonth] = dayOfMonth
        var monthS = ""
        var dayS = ""
        if (realMonth < 10) {
            monthS = "0" + realMonth
        } else monthS = realMonth.toString()
        if (dayOfMonth < 10) {
            dayS = "0" + dayOfMonth
        } else dayS = dayOfMonth.toString()
        var content = year.toString() + "-" + monthS + "-" + dayS
        callUpdateUser(PersonalInfoDialog.TYPE_BIRTHDAY_SETTING, content)
    }
}
