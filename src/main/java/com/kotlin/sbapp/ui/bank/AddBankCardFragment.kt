/*
 * Lets the user register a bank card: once the view exists it requests the bank list, fills a
 * spinner with the bank names, and posts the entered card details when the confirm button is
 * tapped. Results come back through three AddBankCardViewModel LiveData streams. allBankResponse
 * fills the spinner and sets cardId, addCardResponse shows the server's message and then leaves
 * the screen, and errorResponse goes to handleErrorResponse. cardId carries the chosen bank from
 * the spinner to the submit form.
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
import com.kotlin.sbapp.databinding.FragmentAddBankCardBinding
import com.kotlin.sbapp.repository.result.AllBankResult
import okhttp3.MultipartBody

class AddBankCardFragment : BaseFragment() {

    private val viewModel: AddBankCardViewModel by viewModels()

    private lateinit var viewBinding: FragmentAddBankCardBinding

    /**
     * Set only when allBankResponse emits; its indices match the spinner positions.
     */
    lateinit var allBank: List<AllBankResult.Data>

    /**
     * Empty means no bank is chosen yet, and onClick refuses to submit while it is empty.
     */
    var cardId = ""

    companion object {
        fun newInstance(): AddBankCardFragment{
            return AddBankCardFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        setToolBar(getString(R.string.toolbar_title_add_bank_card))
        viewBinding = FragmentAddBankCardBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered after the request starts; LiveData still delivers the latest
        // value once observation begins.
        initView()
        initData()
        observeViewModel()
    }

    fun initView(){
        // The fragment is the listener, and the tap is handled in onClick.
        viewBinding.btnSure.setOnClickListener(this)
    }

    /**
     * Both forms send the brand code and token, and the token is sent as an empty string when none
     * is set.
     */
    fun initData() {
        val formBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("token", BaseApp.mToken?: "")
            .addFormDataPart("type", "1")
            .addFormDataPart("language", BaseApp.language)
            .build()
        viewModel.getAllBank(formBody)
    }

    fun observeViewModel(){
        viewModel.errorResponse.observe(viewLifecycleOwner, {
            // The error payload is read as a pair: element 0 is parsed to an Int code and element
            // 1 is the message; toInt throws if element 0 is not numeric.
            handleErrorResponse(it[0].toInt(), it[1])
        })

        viewModel.allBankResponse.observe(viewLifecycleOwner, {
            allBank = it.data
            val items = mutableListOf<String>()
            for (item: AllBankResult.Data in it.data){
                items.add(item.bank_name)
            }
            viewBinding.spinner.setItems(items)
            // Spinner positions line up with allBank because items was built from the same list in
            // the same order; cardId starts as the first bank, the one the spinner shows.
            cardId = allBank.firstOrNull()?.id?.toString() ?: ""
            // A new listener is set on each emission and replaces the previous one.
            viewBinding.spinner.setOnItemSelectedListener { view, position, id, item ->
                cardId = allBank[position].id.toString()
            }
        })
        viewModel.addCardResponse.observe(viewLifecycleOwner, {
            (activity as MainActivity).stopLoading()
            val materialDialog = MaterialDialog(requireContext())
                .message(text = it.data)
            // Confirming the dialog pops this fragment through the activity's back handling.
            materialDialog.positiveButton(text = getString(R.string.text_forsure)){
                (activity as MainActivity).onBackPressed()
            }
            materialDialog.show()
            materialDialog.show()
        })
    }

    override fun onClick(v: View?) {
        if (v == viewBinding.btnSure) {
            // A bank, an account name and a card number are required
            if (cardId == "" || viewBinding.addBankcardName.editText.text.toString().length == 0 || viewBinding.addBankcardNumber.editText.text.toString().length == 0){
                // Returns without a request, so no loading state is started.
                showDialog("为确保您存取款的权益，请确实填妥资料")
                return
            }
            addBankCard()
        }
    }

    /**
     * Province, city and branch are not checked and are sent as typed, possibly empty; the loading
     * indicator stays until addCardResponse emits.
     */
    fun addBankCard() {
        (activity as MainActivity).startLoading()
        val formBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("token", BaseApp.mToken?: "")
            .addFormDataPart("bank_id", cardId)
            .addFormDataPart("type", "1")
            .addFormDataPart("card_number", viewBinding.addBankcardNumber.editText.text.toString())
            .addFormDataPart("state", viewBinding.addBankcardProvince.editText.text.toString())
            .addFormDataPart("city", viewBinding.addBankcardCity.editText.text.toString())
            .addFormDataPart("branch", viewBinding.addBankcardPay.editText.text.toString())
            .addFormDataPart("account_name", viewBinding.addBankcardName.editText.text.toString())
            .build()
        viewModel.addBank(formBody)
    }

}
