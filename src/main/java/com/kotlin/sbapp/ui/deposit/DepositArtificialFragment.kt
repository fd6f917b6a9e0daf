/*
 * Lets the user submit a manual deposit against one of the payment entries passed in the fragment
 * arguments. onCreate reads that list, then onViewCreated runs initView to wire the spinner, the
 * amount field and a four-column grid of price chips, and then observeViewModel to subscribe to
 * the results. The chip taps, the amount field's focus listener and textWatcher all share
 * priceIndex, which decides the single highlighted chip. The confirm button builds a multipart
 * form for viewModel.depositManual, and the observer either opens the deposit notice page with the
 * selected payment's bank details or passes the error to handleErrorResponse.
 */
package com.kotlin.sbapp.ui.deposit

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.base.BaseFragment
import com.kotlin.sbapp.databinding.FragmentArtificialDepositBinding
import com.kotlin.sbapp.repository.result.BaseResult
import com.kotlin.sbapp.repository.result.DepositTypeResult
import com.kotlin.sbapp.utils.Event
import com.kotlin.sbapp.utils.GridItemDecoration
import com.kotlin.sbapp.utils.Utils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import okhttp3.MultipartBody

/**
 * Bundle key of the payment list that onCreate reads.
 */
private const val ARG_PARAM1 = "payment"

class DepositArtificialFragment : BaseFragment() {
    /**
     * Set only when arguments exist, so the fragment must be created with a "payment" list or
     * initView fails on the uninitialised property.
     */
    private lateinit var param: List<DepositTypeResult.Data.Payment>
    private val viewModel: DepositArtificialViewModel by viewModels()
    /**
     * Position in param chosen in the spinner; it starts at 0 so the first payment is used before
     * any selection, and depositPayment and the notice bundle both read it.
     */
    private var index = 0
    private var payIndex = 0

    /**
     * Position of the highlighted chip in price: -1 highlights none, 0 the free-entry chip at the
     * head of the list.
     */
    private var priceIndex = -1

    private lateinit var viewBinding: FragmentArtificialDepositBinding

    companion object {
        fun newInstance() = DepositArtificialFragment()
    }

    /**
     * Chip labels: a fixed first entry, then the price_list of the payment at index when initView
     * runs.
     */
    var price: MutableList<String> = ArrayList()
    lateinit var priceAdapter: CommonAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if the key is present but holds no list.
            param = it.getParcelableArrayList<DepositTypeResult.Data.Payment>("payment")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setToolBar(getString(R.string.toolbar_title_deposit))
        viewBinding = FragmentArtificialDepositBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    var mDepositeMethodArray: List<ENUMS> = ArrayList()

    @SuppressLint("SetTextI18n")
    fun initView() {
        viewBinding.btnSure.setOnClickListener(this)
        viewBinding.depositClear.setOnClickListener(this)
        viewBinding.depositBankCopy.setOnClickListener(this)
        // The listener ignores hasFocus, so both gaining and losing focus move the highlight to
        // chip 0.
        viewBinding.depositEditAmount.setOnFocusChangeListener { v, hasFocus ->
            priceIndex = 0
            priceAdapter.notifyDataSetChanged()
        }
        // handleEvent's setText also fires this watcher, so every chip tap is re-checked against
        // the typed amount.
        viewBinding.depositEditAmount.addTextChangedListener(textWatcher)

        val names = ArrayList<String>()
        // Names keep param's order, so a spinner position is a valid index into param; a null name
        // throws here.
        param.forEach {
            names.add(it.name!!)
        }
        viewBinding.spinner.background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_select_green_active)
        viewBinding.spinner.setItems(names)
        // A selection stores the position and shows that payment's bank name and its min/max
        // limit.
        viewBinding.spinner.setOnItemSelectedListener { view, position, id, item ->
            index = position
            priceAdapter.notifyDataSetChanged()
            viewBinding.depositBank.setText(param[index].others.info.bank_name)
            viewBinding.depositLimited.text =
                getString(R.string.withdrawal_limit_text, param[index].amount_limit.min, param[index].amount_limit.max)
            viewBinding.depositLimited.visibility = View.VISIBLE
        }
        viewBinding.depositEdittextName.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_758cab))
        viewBinding.depositBanknumber.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.grey_758cab))

        viewBinding.depositBanknumber.editText.inputType = InputType.TYPE_CLASS_NUMBER
        val selectedDepositMethod = param[0].others.another_field.find { p: DepositTypeResult.Data.Payment.Others.AnotherField ->
            p.name == "deposit_method"
        } as DepositTypeResult.Data.Payment.Others.AnotherField
        with(viewBinding.priceRecyclerView) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Four columns, matching the span count of 4 given to GridItemDecoration with equal
            // margin_8 spacing.
            layoutManager = GridLayoutManager(context, 4)
            addItemDecoration(
                GridItemDecoration(
                    4, resources.getDimension(R.dimen.margin_8).toInt(), resources.getDimension(
                        R.dimen.margin_8
                    ).toInt(), resources.getDimension(R.dimen.margin_8).toInt()
                )
            )
            isNestedScrollingEnabled = false
        }

        price.add("自订")
        // Each label is the toInt() form of the price, so textWatcher can match it to typed text:
        // typing 100 highlights a chip labelled "100".
        for (i in 0 until param[index].price_list.size) {
            price.add("${param[index].price_list[i].toInt()}")
        }

        priceAdapter = object : CommonAdapter<String>(context, R.layout.item_deposit_price, price) {

            override fun convert(holder: ViewHolder, t: String, position: Int) {
                holder.setText(R.id.money, t)
                val moneyItem = holder.getView<TextView>(R.id.money)
                // Only the chip at priceIndex is drawn activated; every other chip is reset on
                // rebind.
                moneyItem.isActivated = position == priceIndex

                holder.getView<LinearLayout>(R.id.price_main_layout).let {
                    // Sets the highlight first, then fills the field; the watcher then lands on
                    // the same chip for a price, or on chip 0 for the free-entry chip.
                    it.setOnClickListener { v ->
                        priceIndex = position
                        notifyDataSetChanged()

                        handleEvent(t, position)
                    }
                }
            }
        }
        viewBinding.priceRecyclerView.adapter = priceAdapter
    }

    fun observeViewModel() {
        viewModel.errorResponse.observe(viewLifecycleOwner, Observer<List<String>> { error ->
            stopLoading()
            // The error list is [status, msg]; toInt throws if the status text is not a number.
            handleErrorResponse(error[0].toInt(), error[1])
        })

        viewModel.depositManualResponse.observe(viewLifecycleOwner, Observer<Event<BaseResult>> { event ->
            stopLoading()
            // A re-created view gets the last answer again and skips it.
            event.getContentIfNotHandled()?.let {
                // Amount and bank details are read when the answer arrives, from the field and the
                // payment at index at that moment.
                val bundle = Bundle()
                bundle.putString("param2", viewBinding.depositEditAmount.text.toString())
                bundle.putString("title", "")
                bundle.putString("bankname", param[index].others.info.bank_name)
                bundle.putString("accountname", param[index].others.info.account_name)
                bundle.putString("cardnumber", param[index].others.info.card_number)
                bundle.putString("note", param[index].others.info.note)

                NavHostFragment.findNavController(this).navigate(R.id.depositeNoticeFragment, bundle)
            }
        })
    }

    // Highlights the price item matching the typed amount, otherwise the custom item
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        // If several labels equal the amount, the last match wins; an empty or unlisted amount
        // such as "123" gives chip 0, not -1.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val amount = viewBinding.depositEditAmount.text.toString().trim()
            var triggered = false
            price.forEachIndexed { index, s ->
                if (s == amount) {
                    priceIndex = index
                    priceAdapter.notifyDataSetChanged()

                    triggered = true
                }
            }

            if (!triggered) {
                priceIndex = 0
                priceAdapter.notifyDataSetChanged()
            }
        }
    }

    data class ENUMS(val id: String, val deposite_method: String)

    override fun onClick(v: View?) {
        if (v == viewBinding.btnSure) {
            depositPayment()
        } else if (v == viewBinding.depositClear) {
            // This setText fires textWatcher, which sets priceIndex to 0; the next line must
            // follow it to leave no chip highlighted.
            viewBinding.depositEditAmount.setText("")
            priceIndex = -1
            priceAdapter.notifyDataSetChanged()
        } else if (v == viewBinding.depositBankCopy) {
            Utils.copy2Clipboard(context, "", viewBinding.depositBank.text.toString())

            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Position 0 is the free-entry chip: the field is cleared and focused, and the focus listener
     * keeps chip 0 highlighted.
     */
    fun handleEvent(t: String, position: Int) {
        if (position != 0) {
            viewBinding.depositEditAmount.setText(t)
        } else {
            viewBinding.depositEditAmount.setText("")
            viewBinding.depositEditAmount.requestFocus()
        }
    }

    fun depositPayment() {
        // Only an empty depositor name stops the request; the dialog is shown and nothing is sent.
        if (viewBinding.depositEdittextName.editText.text.isEmpty()) {
            showDialog("为确保您存取款的权益，请确实填妥资料")
            return
        }
        // Either observer calls stopLoading, whether the request succeeds or fails.
        startLoading()
        // The token is sent as an empty string when absent, and bank_account_id comes from the
        // payment selected in the spinner.
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("token", BaseApp.mToken ?: "")
            .addFormDataPart("bank_account_id", param[index].payment_id.toString())
            .addFormDataPart("amount", viewBinding.depositEditAmount.text.toString())
            .addFormDataPart("deposit_name", viewBinding.depositEdittextName.editText.text.toString())
            .addFormDataPart("check_number", viewBinding.depositBanknumber.editText.text.toString())
            .addFormDataPart("language", BaseApp.language)
            .build()
        viewModel.depositManual(requestBody)
    }
}
