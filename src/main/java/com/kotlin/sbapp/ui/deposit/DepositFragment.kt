/*
 * Shows the deposit methods from DepositViewModel as a three-column grid and sends a tap on one of
 * them to the matching deposit screen. onCreate reads the title argument, and onCreateView sets
 * the toolbar and inflates the binding. onViewCreated then lays out the list, requests the deposit
 * types with basicRequestBody and starts observing. Each depositTypeResponse emission builds a new
 * adapter over result.data and attaches it, while errorResponse goes to handleErrorResponse. A
 * method whose code is "manual" opens depositArtificialFragment with its payments, and every other
 * code opens depositNormalFragment with its payments and its code.
 */
package com.kotlin.sbapp.ui.deposit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.kotlin.sbapp.R
import com.kotlin.sbapp.base.BaseFragment
import com.kotlin.sbapp.databinding.FragmentDepositBinding
import com.kotlin.sbapp.repository.result.DepositTypeResult
import com.kotlin.sbapp.utils.GridItemDecoration
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class DepositFragment : BaseFragment() {

    /**
     * Rebuilt on every depositTypeResponse emission and unset until the first one arrives, so
     * reading it earlier makes lateinit throw.
     */
    lateinit var adapter: CommonAdapter<DepositTypeResult.Data>

    private lateinit var viewBinding: FragmentDepositBinding

    private var depositeViewModel: DepositViewModel? = null

    private val viewModel: DepositViewModel by viewModels()

    /**
     * Stays empty when the fragment has no arguments. A non-empty value only decides whether the
     * toolbar shows the deposit title string, and the text itself is never displayed.
     */
    private var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When arguments exist they must hold a non-null "title", or the !! throws.
            title = it.getString("title")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (title != "") {
            setToolBar(getString(R.string.toolbar_title_deposit))
        } else {
            setToolBar("")
        }

        depositeViewModel = ViewModelProvider(this).get(DepositViewModel::class.java)

        viewBinding = FragmentDepositBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        observeViewModel()
    }

    fun initView() {
        viewBinding.depositRecyclerview.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // This three-column grid replaces the linear manager set just above, so it is the layout
        // the list keeps, and the decoration's column count of 3 matches it.
        viewBinding.depositRecyclerview.layoutManager =
            GridLayoutManager(viewBinding.depositRecyclerview.context, 3)
        viewBinding.depositRecyclerview.addItemDecoration(
            GridItemDecoration(
                3,
                resources.getDimension(R.dimen.margin_8).toInt(),
                resources.getDimension(R.dimen.margin_8).toInt(),
                resources.getDimension(R.dimen.margin_8).toInt()
            )
        )
        viewBinding.depositRecyclerview.isNestedScrollingEnabled = false
    }

    fun initData() {
        // The request starts before observeViewModel subscribes, and the answer still reaches the
        // observer because LiveData hands its latest value to a newly active observer.
        viewModel.getDepositType(basicRequestBody)
    }


    fun observeViewModel() {
        viewModel.errorResponse.observe(viewLifecycleOwner, {
            // The first entry is parsed with toInt, so it must be a numeric string, and the second
            // entry is the message shown.
            handleErrorResponse(it[0].toInt(), it[1])
        })

        viewModel.depositTypeResponse.observe(viewLifecycleOwner, { result ->
            adapter =
                object :
                    CommonAdapter<DepositTypeResult.Data>(
                        context,
                        R.layout.item_deposit_main,
                        result.data
                    ) {
                    override fun convert(holder: ViewHolder, t: DepositTypeResult.Data, position: Int) {
                        holder.getView<TextView>(R.id.tvDeposit).text = t.name
                        holder.getView<ImageView>(R.id.ivDepositImg).apply {
                            load(t.image)
                        }
                        holder.getView<ConstraintLayout>(R.id.layoutDeposit).setOnClickListener {
                            // DepositNormalFragment reads both "payment" and "code" with !!, so
                            // the code has to travel on this route, while the manual route passes
                            // only the payments.
                            if (t.code != "manual") {
                                val bundle = bundleOf(
                                    "payment" to t.payments,
                                    "code" to t.code
                                )
                                NavHostFragment.findNavController(this@DepositFragment).navigate(
                                    R.id.depositNormalFragment,
                                    bundle
                                )
                            } else {
                                val bundle = bundleOf(
                                    "payment" to t.payments
                                )
                                NavHostFragment.findNavController(this@DepositFragment).navigate(
                                    R.id.depositArtificialFragment,
                                    bundle
                                )
                            }
                        }
                    }
                }
            viewBinding.depositRecyclerview.adapter = adapter
        })
    }
}
