/*
 * Lets the user pick one of the payment channels passed in, choose or type an amount, fill in any
 * extra fields the channel asks for, and submit the deposit. The channel list, the preset-amount
 * grid and the extra-field list share two pieces of state: index, which selects the channel in
 * param, and priceIndex, which selects the highlighted entry in price. Picking a channel rebuilds
 * price from that channel's price_list, and picking or typing an amount keeps priceIndex in step
 * with the amount field through handleEvent and textWatcher. The submit button posts a multipart
 * form through DepositNormalViewModel. A reply with data opens its content in WebViewActivity, and
 * a reply without data shows its message in a dialog.
 */
package com.kotlin.sbapp.ui.deposit

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.KeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.WebViewActivity
import com.kotlin.sbapp.base.BaseApp
import com.kotlin.sbapp.base.BaseFragment
import com.kotlin.sbapp.customview.EditTextCustomView
import com.kotlin.sbapp.databinding.FragmentDepositNormalBinding
import com.kotlin.sbapp.repository.result.DepositTypeResult
import com.kotlin.sbapp.utils.GridItemDecoration
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import okhttp3.MultipartBody

private const val ARG_PARAM1 = "payment"
private const val ARG_PARAM2 = "code"

/**
 *   存款Normal Type
 */

class DepositNormalFragment : BaseFragment() {

    private val viewModel: DepositNormalViewModel by viewModels()
    private lateinit var viewBinding: FragmentDepositNormalBinding
    private lateinit var param: MutableList<DepositTypeResult.Data.Payment>
    /**
     * Position in param of the selected channel, starting at 0, so param must not be empty when
     * initView runs.
     */
    var index = 0
    /**
     * Position in price of the highlighted amount entry, where -1 means no entry is highlighted.
     */
    var priceIndex = -1
    /**
     * Holds the amount field's original key listener so typing can be turned back on when a
     * channel that allows custom amounts is picked after one that removed the listener.
     */
    private lateinit var mKeyListener :KeyListener
    private var code = ""
    lateinit var adapter: CommonAdapter<DepositTypeResult.Data.Payment>
    lateinit var priceAdapter : CommonAdapter<String>
    lateinit var anotherFieldAdapter : CommonAdapter<DepositTypeResult.Data.Payment.Others.AnotherField>
    /**
     * Labels for the amount grid: an optional custom entry at position 0, then one label for each
     * preset.
     */
    var price =mutableListOf<String>()
    override fun onClick(v: View?) {

        when (v) {
            viewBinding.btnSure -> {
                depositPayment()
            }
            viewBinding.depositClear -> {
                viewBinding.depositEditAmount.setText("")
                // setText fires textWatcher, which sets priceIndex to 0 when no label matches.
                // Setting it to -1 after that call is what leaves no entry highlighted.
                priceIndex = -1
                priceAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Both arguments are required whenever arguments exist, and the !! throws if the list
            // or the code is missing.
            param = it.getParcelableArrayList<DepositTypeResult.Data.Payment>("payment")!!
            code = it.getString("code")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        setToolBar(getString(R.string.toolbar_title_deposit))
        viewBinding =
            FragmentDepositNormalBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
    }

    // Highlights the preset price matching the typed amount, or the custom entry otherwise
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            // Compares the trimmed text with every label, so typing "100" highlights the entry
            // "100". If several labels are equal, the last matching position wins.
            val content = viewBinding.depositEditAmount.text.toString().trim()
            var matched = false
            price.forEachIndexed { index, s ->
                if (s.equals(content)) {
                    priceIndex = index
                    priceAdapter.notifyDataSetChanged()
                    matched = true
                }
            }
            if(matched.not()){
                // When nothing matches, the highlight falls back to position 0, which is the
                // custom entry's slot when the channel shows one.
                priceIndex = 0
                priceAdapter.notifyDataSetChanged()
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
    }

    fun initView() {
        viewBinding.btnSure.setOnClickListener(this)
        viewBinding.depositClear.setOnClickListener(this)

        if(param[index].others.another_field == null || param[index].others.another_field.isEmpty()){
            viewBinding.layoutOther.visibility = View.GONE
        }else{
            viewBinding.layoutOther.visibility = View.VISIBLE
        }

        viewBinding.depositLimited.text=getString(R.string.withdrawal_limit_text, param[index].amount_limit.min,param[index].amount_limit.max)

        viewBinding.depositLimited.visibility = View.VISIBLE
        // Runs on both gaining and losing focus, because hasFocus is ignored, and highlights
        // position 0 either way.
        viewBinding.depositEditAmount.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                priceIndex = 0
                priceAdapter.notifyDataSetChanged()
            }
        viewBinding.depositEditAmount.addTextChangedListener(textWatcher)

        mKeyListener = viewBinding.depositEditAmount.keyListener

        viewBinding.depositRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        viewBinding.depositRecyclerView.isNestedScrollingEnabled = false
        adapter = object : CommonAdapter<DepositTypeResult.Data.Payment>(
            context,
            R.layout.item_withdeawal_wallet, param
        ) {
            override fun convert(holder: ViewHolder, t: DepositTypeResult.Data.Payment, position: Int) {
                holder.getView<TextView>(R.id.withdrawal_main_textview).text = t.name
                holder.getView<LinearLayout>(R.id.withdrawal_main_layout).isActivated = position == index

                holder.getView<LinearLayout>(R.id.withdrawal_main_layout)
                    .setOnClickListener {
                        // Called before index changes, but the rebind it requests runs on a later
                        // layout pass, so the rows are drawn with the new index.
                        notifyDataSetChanged()
                        index = position
                        if(param[index].others.another_field == null || param[index].others.another_field.isEmpty()){
                            viewBinding.layoutOther.visibility = View.GONE

                        }else{
                            viewBinding.layoutOther.visibility = View.VISIBLE
                        }

                        viewBinding.depositEditAmount.setText("")
                        price.clear()
                        // A non-zero show_custom_amount puts the custom entry at position 0 and
                        // restores typing. Zero leaves only presets and removes the key listener,
                        // so the field takes amounts only from taps.
                        if(param[index].show_custom_amount!=0){
                            price.add("自订")
                            viewBinding.depositEditAmount.setKeyListener(mKeyListener)
                        }else{
                          viewBinding.depositEditAmount.keyListener = null
                        }
                        for(i in 0 until param[index].price_list.size){
                            // Presets become whole-number labels through toInt, and textWatcher
                            // and handleEvent compare and copy these exact labels.
                            price.add(param[index].price_list[i].toInt().toString())
                        }

                        priceAdapter.notifyDataSetChanged()
                        viewBinding.depositLimited.text=getString(R.string.withdrawal_limit_text, param[index].amount_limit.min,param[index].amount_limit.max)
                    }
            }
        }
        viewBinding.depositRecyclerView.adapter = adapter

        //price init
        viewBinding.priceRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Four columns, matching the column count given to GridItemDecoration. This manager
        // replaces the linear one set just above.
        val layoutManager = GridLayoutManager(viewBinding.priceRecyclerView.context, 4)
        viewBinding.priceRecyclerView.layoutManager = layoutManager
        val horizontalSpace = resources.getDimension(R.dimen.margin_8).toInt()
        val verticalSpace = resources.getDimension(R.dimen.margin_8).toInt()
        viewBinding.priceRecyclerView.addItemDecoration(
            GridItemDecoration(
                4,
                horizontalSpace,
                verticalSpace,
                verticalSpace

            )
        )
        viewBinding.priceRecyclerView.isNestedScrollingEnabled = false

        // The view is created again on back, while the fragment keeps its list.
        price.clear()
        if(param[index].show_custom_amount!=0){
            price.add("自订")
        }else{
            viewBinding.depositEditAmount.keyListener = null
        }

        for(i in 0 until param[index].price_list.size){
            price.add(param[index].price_list[i].toInt().toString())
        }


        priceAdapter = object : CommonAdapter<String>(
            context,
            R.layout.item_deposit_price, price
        ) {
            override fun convert(holder: ViewHolder, t: String, position: Int) {
                holder.setText(R.id.money, t)
                holder.getView<TextView>(R.id.money).isActivated = position == priceIndex
                holder.getView<LinearLayout>(R.id.price_main_layout)
                    .setOnClickListener {
                        // The highlight is set before handleEvent writes the label into the field,
                        // which fires textWatcher. For example, tapping "500" at position 2 sets
                        // priceIndex to 2, and textWatcher then finds "500" at 2 again. Tapping
                        // the custom entry clears the field, finds no match and sets 0.
                        priceIndex = position
                        notifyDataSetChanged()
                        handleEvent(t, position)
                    }
            }
        }
        viewBinding.priceRecyclerView.adapter = priceAdapter


        viewBinding.anotherfieldRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        viewBinding.anotherfieldRecyclerView.isNestedScrollingEnabled = false

        anotherFieldAdapter= object : CommonAdapter<DepositTypeResult.Data.Payment.Others.AnotherField>(
            context,
            R.layout.item_withdeawal_another_field, param[index].others.another_field
        ) {
            override fun convert(holder: ViewHolder, t: DepositTypeResult.Data.Payment.Others.AnotherField?, position: Int) {
                holder.getView<EditTextCustomView>(R.id.deposit_edittext_other).titleText.text = t?.label
                holder.getView<EditTextCustomView>(R.id.deposit_edittext_other).editText.hint = t?.placeholder
            }
        }
        viewBinding.anotherfieldRecyclerView.adapter = anotherFieldAdapter

    }

    fun observeViewModel() {
        viewModel.errorResponse.observe(viewLifecycleOwner, Observer{
            stopLoading()
            // first() is the status, parsed with toInt, and [1] is the message, matching the
            // two-entry list the view model posts.
            handleErrorResponse(it.first().toInt(), it[1])
        })

        viewModel.depositPaymentResponse.observe(viewLifecycleOwner, Observer { event ->

            stopLoading()
            // A re-created view gets the last answer again and skips it.
            event.getContentIfNotHandled()?.let {
                // Non-null data is treated as success, and otherwise msg is shown in a dialog with
                // a single button.
                if (it.data != null) {
                    val url = it.data.content

                    val intent =
                        Intent(context, WebViewActivity::class.java)
                    intent.putExtra("url",url)
                    // The returned content is opened as a URL; started through the activity, so
                    // MainActivity gets its result under request code 1.
                    requireActivity().startActivityForResult(intent, 1)
                } else {

                    MaterialDialog(requireContext())
                        .message(text = it.msg)
                        .positiveButton(text = getString(R.string.text_forsure)) { dialog ->
                            dialog.dismiss()
                        }.show()

                }
            }
        })
    }

    fun handleEvent(
        t: String,
        position: Int
    ) {
        // Position 0 is the custom amount entry when custom amounts are allowed
        if(position==0){
            // When custom amounts are off, position 0 is a preset, so execution falls through and
            // the label is copied into the field like any other.
            if(param[index].show_custom_amount!=0){
                viewBinding.depositEditAmount.setText("")
                viewBinding.depositEditAmount.requestFocus()
                return
            }
        }
        viewBinding.depositEditAmount.setText(t)
    }

    fun depositPayment() {
        startLoading()

        // Both branches send code, token (empty when there is none), payment_id and the amount
        // exactly as typed. The second branch adds one part for each extra field.
        if(param[index].others.another_field == null || param[index].others.another_field.isEmpty()){

            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.mToken?:"")
                .addFormDataPart("payment_id", param[index].payment_id.toString())
                .addFormDataPart("amount", viewBinding.depositEditAmount.text.toString())
                .build()

            viewModel.depositPayment(requestBody)
        }else{
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("code", BaseApp.brandCode)
                .addFormDataPart("token", BaseApp.mToken?:"")
                .addFormDataPart("payment_id", param[index].payment_id.toString())
                .addFormDataPart("amount", viewBinding.depositEditAmount.text.toString())
            // The lambda's index is the field's position, and it shadows the channel index. Each
            // field is sent under its name with the text of the row at the same position. Every
            // row must be laid out when submitting, because findViewByPosition gives null for a
            // row that is not laid out and the !! then throws.
            param[index].others.another_field.forEachIndexed { index, anotherField ->
                val name = anotherField.name
                requestBody.addFormDataPart(name,viewBinding.anotherfieldRecyclerView.layoutManager!!.findViewByPosition(index)!!.findViewById<EditTextCustomView>(R.id.deposit_edittext_other).editText.text.toString())
            }
            viewModel.depositPayment(requestBody.build())
        }



    }

}
