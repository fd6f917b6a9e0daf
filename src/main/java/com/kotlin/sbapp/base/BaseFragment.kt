/*
 * Base for fragments hosted in MainActivity: onCreate stores the host activity, and the toolbar,
 * loading and error-handling helpers all act through it. Because of that, these helpers work only
 * after onCreate has run. Subclasses must assign rootView before calling setAllOnClickListener.
 * The fragment is its own click listener, so subclasses override onClick.
 */
package com.kotlin.sbapp.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.kotlin.sbapp.R
import com.kotlin.sbapp.activity.LoginActivity
import com.kotlin.sbapp.activity.MainActivity
import com.kotlin.sbapp.customview.dialog.TradeFailDialog
import okhttp3.MultipartBody

abstract class BaseFragment : Fragment(), View.OnClickListener {
  /**
   * Set in onCreate. Any helper using it before then throws an uninitialized-property exception.
   */
  private lateinit var mActivity: MainActivity
  protected lateinit var rootView: View

  protected val fm: FragmentManager by lazy {
    requireActivity().supportFragmentManager
  }

  /**
   * Built once per fragment instance, so it carries the token and language held at construction.
   * A missing token is sent as an empty string.
   */
  var basicRequestBody: MultipartBody = MultipartBody.Builder()
    .setType(MultipartBody.FORM)
    .addFormDataPart("code", BaseApp.brandCode)
    .addFormDataPart("token", BaseApp.mToken ?: "")
    .addFormDataPart("language", BaseApp.language)
    .build()

  /**
   * Looks up each referenced id in rootView, so rootView must already be assigned.
   */
  fun Group.setAllOnClickListener(listener: View.OnClickListener) {
    referencedIds.forEach { id ->
      rootView.findViewById<View>(id).setOnClickListener(listener)
    }
  }

  fun setToolBar(title: String) {
    // An empty title marks a top-level screen: the navigation drawer is set up, and the logged-in
    // state picks which toolbar group shows. Any other text gets a back arrow instead, with both
    // groups hidden.
    if (title.isEmpty()) {
      mActivity.setNavDrawer()
      // Throws if BaseApp.instance is still null.
      if (BaseApp.instance!!.getIsLogin()) {
        mActivity.setToolBarGroupStatus(View.VISIBLE)
        mActivity.setToolBarLoginGroupStatus(View.GONE)
      } else {
        mActivity.setToolBarGroupStatus(View.GONE)
        mActivity.setToolBarLoginGroupStatus(View.VISIBLE)
      }
      mActivity.setToolBarTitle("")
    } else {
      this.setHasOptionsMenu(true)
      mActivity.apply {
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        setToolBarTitle(title)
        setToolBarGroupStatus(View.GONE)
        setToolBarLoginGroupStatus(View.GONE)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mActivity.getToolBar().setNavigationOnClickListener { requireActivity().onBackPressed() }

      }
    }

  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The cast throws if the fragment is hosted by any other activity.
    mActivity = activity as MainActivity

  }

  fun showDialog(message: String) {
    if (context == null) return
    MaterialDialog(requireContext()).apply {
      message(text = message)
      positiveButton(text = getString(R.string.text_forsure))
      show()
    }.show()
  }

  fun handleErrorResponse(status: Int, errorMsg: String) {
    mActivity.stopLoading()
    // For example, status 500 shows a TradeFailDialog with errorMsg. Status 401 opens the login
    // screen and finishes the host. 403, 503 and 505 only stop the loading indicator.
    when (status) {
      403, 503, 505 -> {
        // no dialog for these statuses
      }
      401 -> {
        startActivityForResult(Intent(mActivity, LoginActivity::class.java), 2)
        mActivity.finish()
      }
      else -> {
        TradeFailDialog(
          mActivity,
          errorMsg
        ).show()
      }
    }

  }
  /**
   * Re-reads activity on each call, so calling it while detached throws.
   */
  fun startLoading(){
    (activity as MainActivity).startLoading()
  }
  fun stopLoading(){
    (activity as MainActivity).stopLoading()
  }

  fun showToast(message:String){
    // requireView throws if the fragment's view is not created or is already destroyed.
    Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT)
      .setTextColor(ContextCompat.getColor(requireContext(),R.color.blue_323754))
      .apply {
        view.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.white))
      }.show()
  }
  /**
   * Empty by default. Subclasses override it to handle their clicks.
   */
  override fun onClick(v: View?) {

  }
}
