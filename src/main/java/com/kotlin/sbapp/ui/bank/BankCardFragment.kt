/*
 * Shows the user's saved cards in a two-column grid, followed by two tiles for adding a bank card
 * or an e-wallet. onViewCreated sets up the grid, posts a form request with the brand code and
 * token to BankCardViewModel, and observes its responses. A tap is routed by bank_id: -1 and -2
 * open the add screens, and any other value remembers the card and opens a confirmation dialog.
 * The dialog calls back onItemClick, which posts a delete request. A delete response reruns
 * initData, so the list reloads from the server, with loading shown until the list or an error
 * arrives.
 */
package com.kotlin.sbapp.ui.bank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.base.BaseFragment
import com.kotlin.sbapp.customview.dialog.DeleteBankCardDialog
import com.kotlin.sbapp.databinding.FragmentBankCardBinding
import com.kotlin.sbapp.repository.result.BankCardResult
import com.kotlin.sbapp.utils.GridItemDecoration
import com.kotlin.sbapp.utils.OnItemClickListener
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import okhttp3.MultipartBody

class BankCardFragment : BaseFragment(), OnItemClickListener {

    companion object {
        fun newInstance(): BankCardFragment {
            return BankCardFragment()
        }
    }

    private val viewModel: BankCardViewModel by viewModels()
    /**
     * Adapter position of the last tapped tile, assigned in the click listener; -1 until a tile is
     * tapped.
     */
    private var bankIndex = -1

    lateinit var adapter: CommonAdapter<BankCardResult.Data>
    private lateinit var viewBinding: FragmentBankCardBinding
    /**
     * Assigned in handleEvent just before the dialog opens and read by onItemClick, so a
     * confirmation without a prior tap would throw UninitializedPropertyAccessException.
     */
    lateinit var deleteCard: BankCardResult.Data

    /**
     * The row that leads to the add-bank-card screen. It differs from addDigitalBankObject only in
     * its first value (-1 versus -2) and its label text.
     */
    fun addBankCardObject(): BankCardResult.Data {
        return BankCardResult.Data(-1, "", -1, "", -1, "", "",
            -1, -1, -1, -1, -1,"+  添加银行卡")
    }
    fun addDigitalBankObject(): BankCardResult.Data {
        return BankCardResult.Data(-2, "", -1, "", -1, "", "",
            -1, -1, -1, -1, -1,"+  添加电子钱包")
    }

    // Confirmed in the delete dialog: remove the selected card
    override fun onItemClick() {
        super.onItemClick()
        startLoading()
        // A missing token is sent as an empty string rather than leaving the field out.
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("token", BaseApp.mToken?:"")
            .addFormDataPart("id", deleteCard.id.toString()).build()
        viewModel.deleteBankCard(requestBody)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val title = getString(R.string.toolbar_title_bank_card)
        setToolBar(title)

        viewBinding = FragmentBankCardBinding.inflate(inflater, container, false)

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

    fun initView(){
        viewBinding.bankCardRecyclerview.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // This grid manager replaces the one set on the line above; the decoration's column count
        // of 2 matches its span count.
        viewBinding.bankCardRecyclerview.layoutManager = GridLayoutManager(viewBinding.bankCardRecyclerview.context,2)
        viewBinding.bankCardRecyclerview.addItemDecoration(
            GridItemDecoration(
                2,
                resources.getDimension(R.dimen.margin_8).toInt(),
                resources.getDimension(R.dimen.margin_8).toInt(),
                resources.getDimension(R.dimen.margin_8).toInt()
            )
        )
        viewBinding.bankCardRecyclerview.isNestedScrollingEnabled = false
    }

    fun initData(){
        startLoading()
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("code", BaseApp.brandCode)
            .addFormDataPart("token", BaseApp.mToken?:"").build()
        viewModel.getBank(requestBody)
    }

    fun observeViewModel(){

        viewModel.errorResponse.observe(viewLifecycleOwner){
            stopLoading()
            // The first element must parse as an Int, otherwise toInt throws
            // NumberFormatException; the second element is passed on unchanged.
            handleErrorResponse(it[0].toInt(), it[1])
        }

        viewModel.deleteCardResponse.observe(viewLifecycleOwner){
            // Reloads the whole list after a delete; initData starts loading again, and
            // bankCardResponse stops it.
            initData()
        }

        viewModel.bankCardResponse.observe(viewLifecycleOwner) { result ->
            stopLoading()
            // The list is rebuilt on every response, with server cards first and the two add tiles
            // always last. For example, 3 cards give 5 tiles, and the add tiles sit at positions 3
            // and 4.
            val list = ArrayList<BankCardResult.Data>()
            list.addAll(result.data)
            list.add(addBankCardObject())
            list.add(addDigitalBankObject())

            // A new adapter is built and attached for each response instead of updating the old
            // one.
            adapter = object : CommonAdapter<BankCardResult.Data>(context, R.layout.item_withdeawal_type, list) {
                    override fun convert(holder: ViewHolder, t: BankCardResult.Data, position: Int) {
                        // Rows with empty addition text show the bank name and type; other rows
                        // show only the addition text.
                        if (t.addition.isNullOrEmpty()) {
                            holder.getView<TextView>(R.id.withdrawal_bank).visibility = View.VISIBLE
                            holder.getView<TextView>(R.id.withdrawal_type).visibility = View.VISIBLE
                            holder.getView<TextView>(R.id.withdrawal_addition).visibility = View.GONE
                            holder.setText(R.id.withdrawal_bank, t.bank_name)
                            holder.setText(R.id.withdrawal_type, t.bank_type_label)
                        } else {
                            holder.getView<TextView>(R.id.withdrawal_bank).visibility = View.GONE
                            holder.getView<TextView>(R.id.withdrawal_type).visibility = View.GONE
                            holder.getView<TextView>(R.id.withdrawal_addition).visibility = View.VISIBLE
                            holder.setText(R.id.withdrawal_addition, t.addition)
                        }

                        // The listener is set again on every bind, so the captured position and
                        // item always match the current binding.
                        holder.getView<ConstraintLayout>(R.id.withdrawal_item).setOnClickListener {
                            bankIndex = position
                            handleEvent(t)
                        }
                    }
                }
            viewBinding.bankCardRecyclerview.adapter = adapter
        }

    }

    fun handleEvent(t: BankCardResult.Data) {
        // Values -1 and -2 come only from the two add rows, so any other bank_id is treated as a
        // real card that can be deleted.
        if (t.bank_id == -1) {
            NavHostFragment.findNavController(this).navigate(R.id.addBankCardFragment)
        } else if (t.bank_id == -2) {
            NavHostFragment.findNavController(this).navigate(R.id.addDigitalBankFragment)
        } else {
            deleteCard = t
            // The fragment is passed as the OnItemClickListener, so confirming the dialog runs
            // onItemClick with deleteCard already set.
            DeleteBankCardDialog(requireContext(), this@BankCardFragment).show()
        }
    }
}
