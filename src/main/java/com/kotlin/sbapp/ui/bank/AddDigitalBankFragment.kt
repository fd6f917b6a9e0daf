/*
 * Shows a form for adding a bank card: it requests the bank list, fills a spinner with bank names
 * and tracks the chosen bank's id in cardId. Confirm checks the input, starts loading and sends
 * the add-card request. The reply stops loading and shows the server message in a dialog whose
 * button goes back.
 */
package com.kotlin.sbapp.ui.bank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.MainActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.base.BaseFragment
import com.kotlin.sbapp.databinding.FragmentAddDigitalBankBinding
import com.kotlin.sbapp.repository.result.AllBankResult
import okhttp3.MultipartBody

class AddDigitalBankFragment : BaseFragment() {

    companion object {
        fun newInstance() = AddDigitalBankFragment()
    }

    private lateinit var viewBinding: FragmentAddDigitalBankBinding

    private val viewModel by viewModels<AddBankCardViewModel>()

    lateinit var allBank: List<AllBankResult.Data>

    /**
     * Stays empty until the bank list arrives, so onClick refuses to submit before then or when
     * the list is empty.
     */
    var cardId: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setToolBar(getString(R.string.bank_card_add_digital))
        viewBinding = FragmentAddDigitalBankBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        observeViewModel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    fun initView() {
        viewBinding.btnSure.setOnClickListener(this)
    }

    fun initData() {
        // Form fields for the bank list request; a null token is sent as an empty string rather
        // than leaving the field out.
        val param = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("token", BaseApp.mToken ?: "")
            .addFormDataPart("type", "2")
            .build()
        viewModel.getAllBank(param)
    }

    fun observeViewModel() {
        viewModel.errorResponse.observe(viewLifecycleOwner, {
            // Index 0 is the status string, parsed to Int, and index 1 is the message, matching
            // the order the view model builds.
            handleErrorResponse(it[0].toInt(), it[1])
        })
        viewModel.allBankResponse.observe(viewLifecycleOwner, {
            allBank = it.data
            val bankList = mutableListOf<String>()
            it.data.forEach {
                bankList.add(it.bank_name)
            }
            viewBinding.spinner.setItems(bankList)
            // Spinner positions match allBank because bankList is filled from it.data in the same
            // order; cardId starts as the first bank, the one the spinner shows.
            cardId = allBank.firstOrNull()?.id?.toString() ?: ""
            // The listener is set after allBank is assigned, so the lateinit list is already set
            // when a position arrives.
            viewBinding.spinner.setOnItemSelectedListener { view, position, id, item ->
                cardId = allBank[position].id.toString()
            }
        })
        // Ends the loading state started in addBankCard before showing the server's message from
        // it.data.
        viewModel.addCardResponse.observe(viewLifecycleOwner, {
            (activity as MainActivity).stopLoading()
            MaterialDialog(requireContext()).show {
                message(text = it.data)
                positiveButton(text = getString(R.string.text_forsure)) {
                    (activity as MainActivity).onBackPressed()
                }
                show()
            }
        })
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding.btnSure -> {
                // A bank id and a card number are both required; whitespace-only input counts as
                // filled because only isEmpty is checked.
                if (cardId == "" ||
                    viewBinding.addBankcardNumber.editText.text.toString().isEmpty()
                ) {
                    showDialog("为确保您存取款的权益，请确实填妥资料")
                } else {
                    addBankCard()
                }
            }
        }
    }

    fun addBankCard() {
        (activity as MainActivity).startLoading()
        // Same code, token and type fields as the bank list request, plus the chosen bank_id and
        // the typed card number.
        val param = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("token", BaseApp.mToken ?: "")
            .addFormDataPart("bank_id", cardId)
            .addFormDataPart("type", "2")
            .addFormDataPart("card_number", viewBinding.addBankcardNumber.editText.text.toString())
            .build()

        viewModel.addBank(param)
    }
}
