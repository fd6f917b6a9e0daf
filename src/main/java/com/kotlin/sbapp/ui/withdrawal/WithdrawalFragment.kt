/*
 * Runs a withdrawal screen. When the view is created, it asks the view model for the withdrawable
 * wallets and the member's bank cards, using one shared form body, and shows each as a selectable
 * list whose chosen rows are held in walletIndex and bankIndex. Tapping a wallet or bank row sets
 * the wallet and walletType strings. Choosing the commission wallet also adds a row for
 * withdrawing to the main wallet. Confirming first sends the wallet and amount to checkPayment; a
 * result that is not denied opens TradeSuccessDialog with this fragment as its listener, and
 * onItemClick runs pay, which sends the full withdrawal. LiveData observers stop the loading
 * indicator and answer each result or error with a dialog or navigation.
 */
package com.kotlin.sbapp.ui.withdrawal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.base.BaseFragment
import com.kotlin.sbapp.customview.dialog.TradeFailDialog
import com.kotlin.sbapp.customview.dialog.TradeSuccessDialog
import com.kotlin.sbapp.databinding.FragmentWithdrawalBinding
import com.kotlin.sbapp.repository.result.BankCardResult
import com.kotlin.sbapp.repository.result.WithdrawalWalletResult
import com.kotlin.sbapp.utils.GridItemDecoration
import com.kotlin.sbapp.utils.OnItemClickListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import okhttp3.MultipartBody

/**
 * Acts as its own click listener for the two buttons and as the OnItemClickListener handed to
 * TradeSuccessDialog.
 */
class WithdrawalFragment : BaseFragment(),OnItemClickListener,View.OnClickListener {
    private lateinit var viewBinding:FragmentWithdrawalBinding

    private val viewModel by viewModels<WithdrawalViewModel>()

    lateinit var walletAdapter:CommonAdapter<WithdrawalWalletResult.Data>
    lateinit var adapter: CommonAdapter<BankCardResult.Data>

    /**
     * Backing list of the bank adapter: the fetched cards, then the manage-cards row, then the
     * main-wallet row while the commission wallet is chosen. It is changed in place, so the
     * adapter built over it shows the changes after notifyDataSetChanged.
     */
    val data = mutableListOf<BankCardResult.Data>()
    /**
     * Positions of the selected wallet and bank row; both start at 0, so the first row of each
     * list is highlighted before any tap.
     */
    var walletIndex = 0
    var bankIndex = 0
    /**
     * Set only by a wallet answer with status STATUS_SUCCESS; read by the withdraw-all button.
     */
    lateinit var walletResult:WithdrawalWalletResult

    /**
     * Sent as the wallet and type form fields. They keep these defaults until a wallet or bank row
     * is tapped, whichever wallet is highlighted first.
     */
    private var wallet:String = "common"
    private var walletType:String = "bank"

    /**
     * Sends the actual withdrawal with the values the form holds at that moment.
     */
    override fun onItemClick() {
        super.onItemClick()
        pay()
    }
    data class Withdrawal(
        val name:String,
        val type:String,
        val addition:String
    )
    override fun onClick(v: View?) {
        /**
         * "Withdraw all" fills in the max limit of the selected wallet; before a wallet answer of
         * status 200 has set walletResult, it does nothing.
         */
        if(v == viewBinding.withdrawalAll)
        {
            if (::walletResult.isInitialized) viewBinding.withdrawalEditAmount.setText(walletResult.data.get(walletIndex).amount_limit.max.toString())
        }
        else if(v == viewBinding.btnSure)
        {
            // Starts the check step only; pay is reached through onItemClick, the listener given
            // to TradeSuccessDialog.
            checkPay()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val title = getString(R.string.toolbar_title_withdrawal)
        setToolBar(title)
        viewBinding = FragmentWithdrawalBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        observeViewModel()
    }

    fun initView()
    {
        viewBinding.walletRecyclerView.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
        viewBinding.walletRecyclerView.isNestedScrollingEnabled = false

        // Overwritten by the grid manager set next, so the bank list ends up in two columns.
        viewBinding.withdrawalRecyclerview.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)

        viewBinding.withdrawalRecyclerview.layoutManager = GridLayoutManager(viewBinding.withdrawalRecyclerview.context,2)
        // Every spacing argument uses margin_8; the decoration is added once for each created
        // view.
        viewBinding.withdrawalRecyclerview.addItemDecoration(GridItemDecoration(2,resources.getDimension(R.dimen.margin_8).toInt(),resources.getDimension(R.dimen.margin_8).toInt(),resources.getDimension(R.dimen.margin_8).toInt()))

        viewBinding.withdrawalRecyclerview.isNestedScrollingEnabled = false

        // onClick tells the two buttons apart by comparing the clicked view.
        viewBinding.withdrawalAll.setOnClickListener(this)
        viewBinding.btnSure.setOnClickListener(this)


    }

    fun initData()
    {
        startLoading()
        // One request body is shared by both calls. Each response observer calls stopLoading.
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("token", BaseApp.mToken?:"")
            .addFormDataPart("language", BaseApp.language)
            .build()
        // Both calls run at once; the two answers may arrive in either order and are handled by
        // separate observers.
        viewModel.getWithdrawalWallet(requestBody)
        viewModel.getBank(requestBody)
    }

    fun observeViewModel()
    {

        viewModel.errorResponse.observe(viewLifecycleOwner,androidx.lifecycle.Observer {

            stopLoading()
            // The error arrives as a list. Index 1 is the message shown, and index 2 (wallet errors
            // only; bank-list errors have two entries) is checked for "bank_card" to send the user
            // to card management instead of the data overview.
            if(it.getOrNull(2)?.contains("bank_card") == true)
            {
                MaterialDialog(requireContext()).show {
                    message(text = it[1])
                    positiveButton(text = getString(R.string.text_forsure),click = {
                        NavHostFragment.findNavController(this@WithdrawalFragment).navigate(R.id.bankCardFragment)
                    })
                }
            }
            else
            {
                MaterialDialog(requireContext()).show {
                    message(text = it[1])
                    positiveButton(text = getString(R.string.text_forsure),click = {
                        val bundle = bundleOf(
                            "type" to 2
                        )
                        NavHostFragment.findNavController(this@WithdrawalFragment).navigate(R.id.navigation_to_my_dataoverview,bundle)
                    })
                }
            }
        })

        viewModel.withdrawalWalletResponse.observe(viewLifecycleOwner,androidx.lifecycle.Observer {
            // Runs for every answer. An answer without the success status leaves the wallet list
            // empty and sets no limit text.
            stopLoading()

            if(it.status == BaseApp.STATUS_SUCCESS)
            {
                walletResult = it
                // A new adapter over it.data is built for each successful answer. Tapping a row
                // moves walletIndex and redraws all rows so only that row stays activated, then
                // updates the limit and the bank rows.
                walletAdapter = object : CommonAdapter<WithdrawalWalletResult.Data>(context,R.layout.item_withdeawal_wallet,it.data)
                {
                    override fun convert(holder: ViewHolder, t: WithdrawalWalletResult.Data, position: Int) {
                        val textView = holder.getView<TextView>(R.id.withdrawal_main_textview)
                        textView.text = t.name
                        val layout = holder.getView<LinearLayout>(R.id.withdrawal_main_layout)
                        layout.isActivated = position == walletIndex
                        holder.getView<LinearLayout>(R.id.withdrawal_main_layout).setOnClickListener{
                            walletIndex = position
                            notifyDataSetChanged()
                            handleWalletEvent(t)
                        }
                    }

                }

                viewBinding.walletRecyclerView.adapter = walletAdapter
                // On the first answer walletIndex is still 0, so the limit text shows the first
                // wallet's min and max.
                viewBinding.withdrawalLimited.text =getString(R.string.withdrawal_limit_text,it.data.get(walletIndex).amount_limit.min,it.data.get(walletIndex).amount_limit.max)

            }


        })

        viewModel.bankCardResponse.observe(viewLifecycleOwner,androidx.lifecycle.Observer {
            stopLoading()
            //清空資料
            data.clear()
            //把資料更新到 RecyclerView
            data.addAll(it.data)
            //同時把 "新增銀行卡" 的view加到 RecyclerView 的data中
            data.add(addBankCardObject())

            // A fresh adapter over the shared data list; a non-empty addition marks a synthetic
            // row, and an empty one marks a real card.
            adapter = object : CommonAdapter<BankCardResult.Data>(context,R.layout.item_withdeawal_type,data)
            {
                override fun convert(
                    holder: ViewHolder,
                    t: BankCardResult.Data,
                    position: Int
                ) {

                    // Synthetic rows show only their addition text; real cards show bank name and
                    // type label. Both branches set every visibility because row views are
                    // recycled.
                    if(t.addition?.isNotEmpty()== true)
                    {
                        holder.getView<TextView>(R.id.withdrawal_bank).visibility = View.GONE
                        holder.getView<TextView>(R.id.withdrawal_type).visibility = View.GONE
                        holder.getView<TextView>(R.id.withdrawal_addition).apply {
                            visibility = View.VISIBLE
                        }
                        holder.setText(R.id.withdrawal_addition,t.addition)
                        holder.getView<ConstraintLayout>(R.id.withdrawal_item).isActivated = position == bankIndex

                    }else
                    {
                        holder.getView<TextView>(R.id.withdrawal_bank).visibility = View.VISIBLE
                        holder.getView<TextView>(R.id.withdrawal_type).visibility = View.VISIBLE
                        holder.getView<TextView>(R.id.withdrawal_addition).apply {
                            visibility = View.GONE
                        }

                        holder.setText(R.id.withdrawal_bank,t.bank_name)
                        holder.setText(R.id.withdrawal_type,t.bank_type_label)
                        holder.getView<ConstraintLayout>(R.id.withdrawal_item).isActivated = position == bankIndex

                    }


                    // Tapping any row, the manage-cards row included, moves the selection to it
                    // before handleEvent acts on its bank_id.
                    holder.getView<ConstraintLayout>(R.id.withdrawal_item).setOnClickListener {
                        bankIndex = position
                        notifyDataSetChanged()
                        handleEvent(t)
                    }
                }

            }

            viewBinding.withdrawalRecyclerview.adapter = adapter
        })

        viewModel.withdrawalPaymentResponse.observe(viewLifecycleOwner,androidx.lifecycle.Observer { event ->
            stopLoading()
            // A re-created view gets the last answer again and skips it.
            event.getContentIfNotHandled()?.let {
                // Shows the server message; confirming opens the web view with the withdraw URL
                // from BaseApp and an empty title.
                MaterialDialog(requireContext()).show {
                    message(text = it.msg)
                    positiveButton(text = getString(R.string.text_forsure),click = {
                        val bundle = bundleOf(
                            "url" to  BaseApp.instance?.getURL()!!.withdraw,
                            "title" to ""
                        )
                        NavHostFragment.findNavController(this@WithdrawalFragment).navigate(R.id.action_withdrawalFragment_to_webViewFragment,bundle)
                    })
                }
            }
        })

        viewModel.checkPaymentResponse.observe(viewLifecycleOwner,androidx.lifecycle.Observer { event ->
            stopLoading()
            // A re-created view gets the last answer again and skips it.
            event.getContentIfNotHandled()?.let {
                // Any status other than "deny" counts as passing. The success dialog shows the
                // amount, fee and actual amount and receives this fragment as its
                // OnItemClickListener.
                if(it.data.status != "deny")
                {
                    TradeSuccessDialog(requireContext(),
                        it.data.amount,
                        it.data.withdrawal_fee.toString(),
                        it.data.actual_amount.toString(),this).show()
                }
                else
                {
                    // A denied check shows the server's reason and does not lead on to pay.
                    TradeFailDialog(requireContext(),it.data.message).show()
                }
            }
        })

        viewModel.withdrawalErrorResponse.observe(viewLifecycleOwner,androidx.lifecycle.Observer {
            stopLoading()
            // Errors from the withdrawal calls show the message at index 1; the button only closes
            // the dialog.
            MaterialDialog(requireContext()).show {
                message(text = it[1])
                positiveButton(text = getString(R.string.text_forsure),click = {
                })
            }
        })

    }


    override fun onPause() {
        super.onPause()

    }

    /**
     * Maps the tapped row's bank_id to an action: -1 opens add-bank-card, -2 selects withdrawal
     * type "ub", and any real card selects "bank".
     */
    fun handleEvent(t:BankCardResult.Data)
    {
        //管理銀行卡
        if(t.bank_id == -1)
        {
            NavHostFragment.findNavController(this).navigate(R.id.addBankCardFragment)
        }
        //提款至主錢包
        else if(t.bank_id == -2)
        {
            walletType = "ub"
        }
        else
        {
            walletType = "bank"
        }
    }

    /**
     * Runs on every wallet tap, after walletIndex has been set and the rows redrawn.
     */
    fun handleWalletEvent(t:WithdrawalWalletResult.Data)
    {

        viewBinding.withdrawalLimited.text =getString(R.string.withdrawal_limit_text,t.amount_limit.min,t.amount_limit.max)

        // Only the commission wallet offers withdrawing to the main wallet. Every other key maps
        // to wallet "common" and drops that row. The bank rows may not have arrived yet.
        if(t.key == "commission")
        {
            //佣金錢包加入"提款至主錢包"
            if(!data.contains(addDigitalBankObject()))
            {
                // contains and remove compare against a newly built object, so they find the
                // existing row only through BankCardResult.Data's equals. The check stops a second
                // tap on commission from adding the row twice.
                data.add(addDigitalBankObject())
            }
            viewBinding.withdrawalRecyclerview.adapter?.notifyDataSetChanged()

            wallet = "commission"
        }
        else
        {
            //非佣金錢包需把"提款至主錢包"刪除
            data.remove(addDigitalBankObject())
            // A selection of that row goes back to the first row and a bank withdrawal.
            if (bankIndex >= data.size) bankIndex = 0
            // Example: two cards fill rows 0 and 1, the manage row is 2 and the main-wallet row is
            // 3. With row 3 selected, removing it leaves three rows, so bankIndex 3 resets to 0.
            // The type goes back to "bank" because "ub" belongs only to the removed row.
            walletType = "bank"
            viewBinding.withdrawalRecyclerview.adapter?.notifyDataSetChanged()
            wallet = "common"
        }

    }

    /**
     * Sends the check fields plus password, withdrawal type and the id of the row at bankIndex.
     * All values are read when sending, so edits made after the check are included.
     */
    fun pay(){

        startLoading()
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("token", BaseApp.mToken?:"")
            .addFormDataPart("wallet",wallet)
            .addFormDataPart("amount",viewBinding.withdrawalEditAmount.text.toString())
            .addFormDataPart("withdrawal_pass",viewBinding.withdrawalEdittextPassword.editText.text.toString())
            .addFormDataPart("type",walletType)
            .addFormDataPart("member_bank_id",data[bankIndex].id.toString())
            .build()

        viewModel.withdrawalPayment(requestBody)

    }

    /**
     * Sends only the brand code, token, wallet and amount; the amount goes exactly as typed.
     */
    fun checkPay()
    {
        startLoading()
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("token", BaseApp.mToken?:"")
            .addFormDataPart("wallet",wallet)
            .addFormDataPart("amount",viewBinding.withdrawalEditAmount.text.toString())
            .build()

        viewModel.checkPayment(requestBody)
    }

    /**
     * Builds the manage-cards row, which handleEvent recognises by bank_id -1 and the adapter
     * shows through its addition label; its other values are placeholders.
     */
    fun addBankCardObject(): BankCardResult.Data {
        return BankCardResult.Data(-1,
            "",
            -1,
            "",
            -1,
            "",
            "",
            -1,
            -1,
            -1,
            -1,
            -1,
            "+  管理银行卡")

    }

    /**
     * Builds the main-wallet row (bank_id -2). Each call returns a new object, which the
     * commission logic compares against to find or remove the row.
     */
    fun addDigitalBankObject(): BankCardResult.Data{
        return BankCardResult.Data(-2,
            "",
            -1,
            "",
            -1,
            "",
            "",
            -1,
            -1,
            -1,
            -1,
            -1,
            "取款到主钱包")
    }

}
