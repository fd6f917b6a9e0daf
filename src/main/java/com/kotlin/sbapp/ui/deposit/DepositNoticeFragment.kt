/*
 * Shows deposit account details passed in as fragment arguments and lets the user copy each one.
 * onCreate reads the strings into fields, onCreateView inflates the binding and sets the toolbar,
 * and onViewCreated then calls initView, which puts the fields into the text views and wires the
 * copy buttons to onClick. Each copy button copies whatever its paired text view currently shows,
 * so the copied value is the argument value that initView set.
 */
package com.kotlin.sbapp.ui.deposit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.MainActivity
import com.kotlin.sbapp.base.BaseFragment
import com.kotlin.sbapp.databinding.FragmentDepositNoticeBinding
import com.kotlin.sbapp.utils.Utils

private const val ACCOUNTNAME = "accountname"
private const val ARG_PARAM1 = "param1"
private const val PRICE = "param2"
private const val BANKNAME = "bankname"
private const val CARDNUMBER = "cardnumber"
private const val NOTE = "note"

/**
 * 显示存款账户信息，各项内容可点击复制
 */
class DepositNoticeFragment : BaseFragment() {
    /**
     * Assigned only in onCreateView; initView and onClick read it, so they must not run before the
     * view has been created.
     */
    private lateinit var viewBinding: FragmentDepositNoticeBinding
    /**
     * Only tested for emptiness to choose the toolbar text; its own value is never shown.
     */
    private var title: String = ""
    private var mPrice: String = ""
    private var mBankname: String = ""
    private var mAccountname: String = ""
    private var mCardnumber: String = ""
    private var mNote: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments every field stays empty; with arguments, any missing key makes
        // getString return null and the !! throw.
        arguments?.let {
            title = it.getString("title")!!
            // The amount is read from the key "param2", not from a key named after it.
            mPrice = it.getString(PRICE)!!
            mBankname = it.getString(BANKNAME)!!
            mAccountname = it.getString(ACCOUNTNAME)!!
            mCardnumber = it.getString(CARDNUMBER)!!
            mNote = it.getString(NOTE)!!
        }
    }

    override fun onClick(v: View?) {
        // Views are matched against the bound copy buttons, and a click from any other view does
        // nothing. Each branch copies with an empty label and then shows a toast.
        if (v == viewBinding.bankCopy) {
            Utils.copy2Clipboard(context, "", viewBinding.bankText.text.toString())
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
        } else if (v == viewBinding.nameCopy) {
            Utils.copy2Clipboard(context, "", viewBinding.artificialNameText.text.toString())
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
        } else if (v == viewBinding.cardnumberCopy) {
            Utils.copy2Clipboard(context, "", viewBinding.cardnumberText.text.toString())
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
        } else if (v == viewBinding.msgCopy) {
            Utils.copy2Clipboard(context, "", viewBinding.msgText.text.toString())
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
        } else if (v == viewBinding.priceCopy) {
            Utils.copy2Clipboard(context, "", viewBinding.priceText.text.toString())
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        if (title != "") {
            setToolBar(getString(R.string.text_notice))
        } else {
            setToolBar("")
        }
        viewBinding = FragmentDepositNoticeBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        viewBinding.bankCopy.setOnClickListener(this)
        viewBinding.nameCopy.setOnClickListener(this)
        viewBinding.cardnumberCopy.setOnClickListener(this)
        viewBinding.msgCopy.setOnClickListener(this)
        viewBinding.priceCopy.setOnClickListener(this)
        viewBinding.bankText.text = mBankname
        viewBinding.artificialNameText.text = mAccountname
        viewBinding.cardnumberText.text = mCardnumber
        viewBinding.msgText.text = mNote
        viewBinding.priceText.text = mPrice
        // The confirm button casts the host to MainActivity, which throws if another activity
        // hosts this fragment, and then runs its back handling twice in a row.
        viewBinding.btnSure.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                (activity as MainActivity).onBackPressed()
                (activity as MainActivity).onBackPressed()
            }

        })
    }

}
